/*
 * Holds a start-maintain request as flat values: equipment and user as long ids, a report time,
 * and explain and remake strings. It has the same fields as StartRepairReq except that it has no
 * photo field.
 */
package com.pelmerel.machine.proj;

public class StartMaintainReqBean {

    /**
     * These long ids stand where Approval.MaintainBean holds whole Machine and User objects.
     */
    private long equipmentId;
    private String explain;
    private String remake;
    private long reportTime;
    private long userId;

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }
}
