/*
 * Holds request data: an outTime, a reason and a remake text, plus a list of equipment id and
 * value pairs. The list setter keeps the caller's reference instead of copying it, so later
 * changes to that list show through getEquipmentValues.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class OutReqBean {

    private long outTime;
    private String reason;
    private String remake;
    /**
     * Null until set; an empty list and null are stored as given and stay distinct.
     */
    private List<EquipmentValuesBean> equipmentValues;

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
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

    public List<EquipmentValuesBean> getEquipmentValues() {
        return equipmentValues;
    }

    public void setEquipmentValues(List<EquipmentValuesBean> equipmentValues) {
        this.equipmentValues = equipmentValues;
    }

    /**
     * Each entry pairs a long equipmentId with a double equipmentValue, and both default to 0 when
     * unset.
     */
    public static class EquipmentValuesBean {

        private long equipmentId;
        private double equipmentValue;

        public long getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(long equipmentId) {
            this.equipmentId = equipmentId;
        }

        public double getEquipmentValue() {
            return equipmentValue;
        }

        public void setEquipmentValue(double equipmentValue) {
            this.equipmentValue = equipmentValue;
        }
    }
}
