/*
 * Holds one approval record as a serializable bean whose fields are read and written only through
 * plain getters and setters, with no logic between them. Approver slots pair a User with a time
 * for indexes one to six, while the remark and autographPhoto strings exist only for indexes two
 * to six. The record also carries a MaintainBean and a RepairBean reference, both nested here;
 * each holds the equipment, the reporter and text. Because Approval and both nested classes
 * implement Serializable, the whole graph can be written out only if the User and Machine objects
 * it references are serializable too or are null.
 */
package com.pelmerel.machine.proj;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and Approval objects serialized before the
 * change then fail to deserialize.
 */
public class Approval implements Serializable {

    /**
     * This is a double, so fractional amounts survive. estimatePrice is an int and holds whole
     * numbers only: 1250.5 fits here, but it would have to be cast down to 1250 to go into
     * estimatePrice.
     */
    private double actualPrice;
    /**
     * Despite the plural name this is an int, not text; the String remarks live in the
     * approvalRemake fields.
     */
    private int approvalComments;
    /**
     * Remark strings start at index 2, and there is no approvalRemake1. Approver and approvalTime
     * run from 1 to 6, so slot 1 has a User and a time but no remark or autographPhoto.
     */
    private String approvalRemake2;
    private String approvalRemake3;
    private String approvalRemake4;
    private String approvalRemake5;
    private String approvalRemake6;
    /**
     * Primitive long times default to 0 until set. A slot that was never filled therefore reads 0,
     * and nothing here tells that apart from a real zero value.
     */
    private long approvalTime1;
    private long approvalTime2;
    private long approvalTime3;
    private long approvalTime4;
    private long approvalTime5;
    private long approvalTime6;
    /**
     * Approver slots are independent User references that stay null until set. Nothing enforces
     * that a later slot is filled only after an earlier one, so callers must null-check each slot.
     */
    private User approver1;
    private User approver2;
    private User approver3;
    private User approver4;
    private User approver5;
    private User approver6;
    /**
     * The autographPhoto fields follow the same 2-to-6 numbering as the remarks, so a loop over
     * slots 1 to 6 has to skip slot 1 for both of these families.
     */
    private String autographPhoto2;
    private String autographPhoto3;
    private String autographPhoto4;
    private String autographPhoto5;
    private String autographPhoto6;
    /**
     * detailsId is an int while id is a long, so values above 2147483647 fit in id but not here.
     */
    private int detailsId;
    private int estimatePrice;
    /**
     * This record id is a long, yet MaintainBean.id and RepairBean.id are ints. Narrowing a large
     * id with a cast wraps it: 3000000000 stored into an int becomes -1294967296.
     */
    private long id;
    /**
     * maintain and repair are separate references, and either or both may be null. The class does
     * not choose between them, so callers should null-check each.
     */
    private MaintainBean maintain;
    private RepairBean repair;
    /**
     * status and type are raw ints with no range check; any value passed to their setters is
     * stored as it is.
     */
    private int status;
    private int type;

    public double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public int getApprovalComments() {
        return approvalComments;
    }

    public void setApprovalComments(int approvalComments) {
        this.approvalComments = approvalComments;
    }

    public String getApprovalRemake2() {
        return approvalRemake2;
    }

    public void setApprovalRemake2(String approvalRemake2) {
        this.approvalRemake2 = approvalRemake2;
    }

    public String getApprovalRemake3() {
        return approvalRemake3;
    }

    public void setApprovalRemake3(String approvalRemake3) {
        this.approvalRemake3 = approvalRemake3;
    }

    public String getApprovalRemake4() {
        return approvalRemake4;
    }

    public void setApprovalRemake4(String approvalRemake4) {
        this.approvalRemake4 = approvalRemake4;
    }

    public String getApprovalRemake5() {
        return approvalRemake5;
    }

    public void setApprovalRemake5(String approvalRemake5) {
        this.approvalRemake5 = approvalRemake5;
    }

    public String getApprovalRemake6() {
        return approvalRemake6;
    }

    public void setApprovalRemake6(String approvalRemake6) {
        this.approvalRemake6 = approvalRemake6;
    }

    public long getApprovalTime1() {
        return approvalTime1;
    }

    public void setApprovalTime1(long approvalTime1) {
        this.approvalTime1 = approvalTime1;
    }

    public long getApprovalTime2() {
        return approvalTime2;
    }

    public void setApprovalTime2(long approvalTime2) {
        this.approvalTime2 = approvalTime2;
    }

    public long getApprovalTime3() {
        return approvalTime3;
    }

    public void setApprovalTime3(long approvalTime3) {
        this.approvalTime3 = approvalTime3;
    }

    public long getApprovalTime4() {
        return approvalTime4;
    }

    public void setApprovalTime4(long approvalTime4) {
        this.approvalTime4 = approvalTime4;
    }

    public long getApprovalTime5() {
        return approvalTime5;
    }

    public void setApprovalTime5(long approvalTime5) {
        this.approvalTime5 = approvalTime5;
    }

    public long getApprovalTime6() {
        return approvalTime6;
    }

    public void setApprovalTime6(long approvalTime6) {
        this.approvalTime6 = approvalTime6;
    }

    public User getApprover1() {
        return approver1;
    }

    public void setApprover1(User approver1) {
        this.approver1 = approver1;
    }

    public User getApprover2() {
        return approver2;
    }

    public void setApprover2(User approver2) {
        this.approver2 = approver2;
    }

    public User getApprover3() {
        return approver3;
    }

    public void setApprover3(User approver3) {
        this.approver3 = approver3;
    }

    public User getApprover4() {
        return approver4;
    }

    public void setApprover4(User approver4) {
        this.approver4 = approver4;
    }

    public User getApprover5() {
        return approver5;
    }

    public void setApprover5(User approver5) {
        this.approver5 = approver5;
    }

    public User getApprover6() {
        return approver6;
    }

    public void setApprover6(User approver6) {
        this.approver6 = approver6;
    }

    public String getAutographPhoto2() {
        return autographPhoto2;
    }

    public void setAutographPhoto2(String autographPhoto2) {
        this.autographPhoto2 = autographPhoto2;
    }

    public String getAutographPhoto3() {
        return autographPhoto3;
    }

    public void setAutographPhoto3(String autographPhoto3) {
        this.autographPhoto3 = autographPhoto3;
    }

    public String getAutographPhoto4() {
        return autographPhoto4;
    }

    public void setAutographPhoto4(String autographPhoto4) {
        this.autographPhoto4 = autographPhoto4;
    }

    public String getAutographPhoto5() {
        return autographPhoto5;
    }

    public void setAutographPhoto5(String autographPhoto5) {
        this.autographPhoto5 = autographPhoto5;
    }

    public String getAutographPhoto6() {
        return autographPhoto6;
    }

    public void setAutographPhoto6(String autographPhoto6) {
        this.autographPhoto6 = autographPhoto6;
    }

    public int getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(int detailsId) {
        this.detailsId = detailsId;
    }

    public int getEstimatePrice() {
        return estimatePrice;
    }

    public void setEstimatePrice(int estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public MaintainBean getMaintain() {
        return maintain;
    }

    public void setMaintain(MaintainBean maintain) {
        this.maintain = maintain;
    }

    public RepairBean getRepair() {
        return repair;
    }

    public void setRepair(RepairBean repair) {
        this.repair = repair;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested class with no link back to an enclosing Approval. It implements Serializable
     * itself, so an Approval that holds it can be serialized.
     */
    public static class MaintainBean implements Serializable {

        private int id;
        /**
         * equipment and reporter are full Machine and User objects, whereas StartMaintainReqBean
         * sends the same facts as plain long ids.
         */
        private Machine equipment;
        private String explain;
        private String remake;
        private long reportTime;
        private User reporter;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Machine getEquipment() {
            return equipment;
        }

        public void setEquipment(Machine equipment) {
            this.equipment = equipment;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public long getReportTime() {
            return reportTime;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }

        public User getReporter() {
            return reporter;
        }

        public void setReporter(User reporter) {
            this.reporter = reporter;
        }
    }

    /**
     * Same shape as MaintainBean plus a photo string. The two classes share no common type, so
     * code that handles both must treat them separately.
     */
    public static class RepairBean implements Serializable {

        private Machine equipment;
        private String explain;
        private int id;
        private String photo;
        private String remake;
        private long reportTime;
        private User reporter;

        /**
         * photo is stored as given, null included; declaring its setter and getter first has no
         * effect on behaviour.
         */
        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhoto() {
            return photo;
        }

        public Machine getEquipment() {
            return equipment;
        }

        public void setEquipment(Machine equipment) {
            this.equipment = equipment;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public long getReportTime() {
            return reportTime;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }

        public User getReporter() {
            return reporter;
        }

        public void setReporter(User reporter) {
            this.reporter = reporter;
        }
    }
}
