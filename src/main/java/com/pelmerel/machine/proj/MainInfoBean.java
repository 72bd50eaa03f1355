/*
 * Wraps a response in a success flag, an errorCode, an errorMsg and a nested MainInfo payload of
 * ten int counters. Fields are read and written only through accessors, so nothing ties success to
 * errorCode or guarantees that result is non-null when success is true. Unlike Approval, it does
 * not implement Serializable.
 */
package com.pelmerel.machine.proj;

public class MainInfoBean {

    private int errorCode;
    private String errorMsg;
    /**
     * Null until setResult is called; callers that read counts must check result first, or they
     * get a NullPointerException.
     */
    private MainInfo result;
    /**
     * The boolean accessor is named isSuccess, the JavaBean form for boolean properties, so
     * accessor-based tools see a property called success.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public MainInfo getResult() {
        return result;
    }

    public void setResult(MainInfo result) {
        this.result = result;
    }


    /**
     * Static nested class, so instances can be built and filled without any MainInfoBean.
     */
    public static class MainInfo {

        /**
         * Each counter is a primitive int that defaults to 0, so a count the source never supplied
         * reads the same as a real zero, and values above 2147483647 cannot be held.
         */
        private int equipmentNum;
        private int examineNum;
        private int leaseNum;
        private int maintainNum;
        private int msgNum;
        private int rentNum;
        private int repairNum;
        private int scrapNum;
        private int spareNum;
        private int useNum;

        public void setRentNum(int rentNum) {
            this.rentNum = rentNum;
        }

        public int getRentNum() {

            return rentNum;
        }

        public int getEquipmentNum() {
            return equipmentNum;
        }

        public void setEquipmentNum(int equipmentNum) {
            this.equipmentNum = equipmentNum;
        }

        public int getUseNum() {
            return useNum;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public int getSpareNum() {
            return spareNum;
        }

        public void setSpareNum(int spareNum) {
            this.spareNum = spareNum;
        }

        public int getLeaseNum() {
            return leaseNum;
        }

        public void setLeaseNum(int leaseNum) {
            this.leaseNum = leaseNum;
        }

        public int getRepairNum() {
            return repairNum;
        }

        public void setRepairNum(int repairNum) {
            this.repairNum = repairNum;
        }

        public int getMaintainNum() {
            return maintainNum;
        }

        public void setMaintainNum(int maintainNum) {
            this.maintainNum = maintainNum;
        }

        public int getScrapNum() {
            return scrapNum;
        }

        public void setScrapNum(int scrapNum) {
            this.scrapNum = scrapNum;
        }

        public int getExamineNum() {
            return examineNum;
        }

        public void setExamineNum(int examineNum) {
            this.examineNum = examineNum;
        }

        public int getMsgNum() {
            return msgNum;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }
    }
}
