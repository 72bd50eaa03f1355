/*
 * Holds a start-repair request: long equipment and user ids, a report time, explain and remake
 * strings, and a photo string. It has the same fields as StartMaintainReqBean plus photo.
 */
package com.pelmerel.machine.proj;

public class StartRepairReq {

    private long equipmentId;
    private String explain;

    /**
     * photo is a plain String, the same type that RepairBean.photo holds, and it is stored
     * unchanged, so null stays null.
     */
    private String photo;
    private String remake;
    private long reportTime;
    private long userId;

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {

        return photo;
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

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {

        return userId;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }
}
