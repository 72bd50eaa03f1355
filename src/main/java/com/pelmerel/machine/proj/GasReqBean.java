/*
 * Holds request values for an oil record: amount and oilNum as doubles, the equipment and user as
 * long ids, times as longs, and dashboard, invoice and oilType as strings. It extends BaseBean, so
 * whatever BaseBean declares is inherited alongside these fields; the class itself adds only
 * getters and setters.
 */
package com.pelmerel.machine.proj;

public class GasReqBean extends BaseBean {

    /**
     * amount and oilNum are doubles, so fractions are kept. Primitives read 0 until set, so an
     * unset amount cannot be told apart from 0.0.
     */
    private double amount;
    private String dashboard;
    /**
     * Equipment and user are referred to by long id, not by Machine or User object as in the
     * nested beans of Approval.
     */
    private long equipmentId;
    private String invoice;
    private double oilNum;
    private long oilTime;
    private String oilType;
    private long reportTime;
    private long userId;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDashboard() {
        return dashboard;
    }

    public void setDashboard(String dashboard) {
        this.dashboard = dashboard;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public double getOilNum() {
        return oilNum;
    }

    public void setOilNum(double oilNum) {
        this.oilNum = oilNum;
    }

    public long getOilTime() {
        return oilTime;
    }

    public void setOilTime(long oilTime) {
        this.oilTime = oilTime;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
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
