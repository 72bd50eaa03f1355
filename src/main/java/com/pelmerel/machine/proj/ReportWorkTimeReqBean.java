/*
 * Holds request values for one reported time span on an item of equipment: start and end times, a
 * report time, the equipment and user ids, and dashboard text plus an int reading. Every setter
 * stores its value as given.
 */
package com.pelmerel.machine.proj;

public class ReportWorkTimeReqBean {

    private String dashboard;
    /**
     * dashboardData is an int while dashboard is a String; the two are kept separately, and
     * nothing checks that one matches the other.
     */
    private int dashboardData;
    /**
     * endTime and startTime are separate longs with no ordering check here. An end of 100 with a
     * start of 200 is accepted and gives a span of -100 if a caller subtracts them.
     */
    private long endTime;
    private long equipmentId;
    private String remake;
    private long reportTime;
    private long startTime;
    private long userId;

    public String getDashboard() {
        return dashboard;
    }

    public void setDashboard(String dashboard) {
        this.dashboard = dashboard;
    }

    public int getDashboardData() {
        return dashboardData;
    }

    public void setDashboardData(int dashboardData) {
        this.dashboardData = dashboardData;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
