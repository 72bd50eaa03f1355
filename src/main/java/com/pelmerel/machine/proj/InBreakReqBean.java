/*
 * Request holding a list of equipment ids with one reason, remake text, report time and user id,
 * so several machines share a single report.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class InBreakReqBean {

    /**
     * Boxed Long elements, so the list may hold nulls; the setter keeps the caller's list, not a
     * copy.
     */
    private List<Long> equipmentId;
    private String reason;
    private String remake;
    private long reportTime;
    private long userId;

    public List<Long> getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(List<Long> equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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
}
