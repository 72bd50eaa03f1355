/*
 * Mutable request holder for editing rent-out data. The outer fields carry company, address, start
 * time, contact and remake text, and one nested RentalInformationListBean carries the equipment
 * id, staff ids and price terms. It mirrors RentOutReqBean but adds an id at both levels and holds
 * a single nested bean instead of a list. No field is validated.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class RentOutEditReqBean {

    /**
     * Left at 0 when unset, which reads the same as an explicit 0.
     */
    private long id;
    private String company;
    private String address;
    /**
     * The outer bean and the nested bean each carry their own startTime, and nothing keeps the two
     * equal.
     */
    private long startTime;
    private String contact;
    private String contactInformation;
    private String remake;
    /**
     * A single bean despite the List in its type's name; null until set.
     */
    private RentalInformationListBean rentalInformation;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public RentalInformationListBean getRentalInformation() {
        return rentalInformation;
    }

    public void setRentalInformation(RentalInformationListBean rentalInformation) {
        this.rentalInformation = rentalInformation;
    }

    /**
     * Unlike RentOutReqBean's class of the same name, this one has an id field.
     */
    public static class RentalInformationListBean {

        private long id;
        private long equipmentId;
        /**
         * Staff are referenced by id here: one administrator id and a list of operator ids, where
         * RentInfo carries whole User objects.
         */
        private long administratorsId;
        /**
         * Boxed Long values, so the list may hold null entries. The list itself is null unless
         * set, and the setter keeps the caller's list rather than a copy.
         */
        private List<Long> operatorIds;
        private long startTime;
        /**
         * price and delayPrice are doubles, so decimal amounts are approximate; both default to
         * 0.0.
         */
        private double price;
        private String cycle;
        private double delayPrice;
        private String delayCycle;
        /**
         * dashboardData and rentalMode are int codes; their meanings are not defined in this
         * class, and both default to 0.
         */
        private int dashboardData;
        private int rentalMode;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(long equipmentId) {
            this.equipmentId = equipmentId;
        }

        public long getAdministratorsId() {
            return administratorsId;
        }

        public void setAdministratorsId(long administratorsId) {
            this.administratorsId = administratorsId;
        }

        public List<Long> getOperatorIds() {
            return operatorIds;
        }

        public void setOperatorIds(List<Long> operatorIds) {
            this.operatorIds = operatorIds;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public double getDelayPrice() {
            return delayPrice;
        }

        public void setDelayPrice(double delayPrice) {
            this.delayPrice = delayPrice;
        }

        public String getDelayCycle() {
            return delayCycle;
        }

        public void setDelayCycle(String delayCycle) {
            this.delayCycle = delayCycle;
        }

        public int getDashboardData() {
            return dashboardData;
        }

        public void setDashboardData(int dashboardData) {
            this.dashboardData = dashboardData;
        }

        public int getRentalMode() {
            return rentalMode;
        }

        public void setRentalMode(int rentalMode) {
            this.rentalMode = rentalMode;
        }
    }
}
