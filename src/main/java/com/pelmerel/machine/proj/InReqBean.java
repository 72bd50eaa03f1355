/*
 * Describes one piece of equipment: identity and descriptive strings, int codes for type and unit,
 * and the admin, company and user ids, plus two nested groups. FinancialBean holds purchase and
 * loan figures, and EquipmentMaintainBean holds maintenance settings. Both are static nested
 * classes that MachineDetailBean reuses for its detail reply, so a change to either alters both
 * shapes. Neither nested object is created here: financial and equipmentMaintain stay null until a
 * caller sets them.
 */
package com.pelmerel.machine.proj;

public class InReqBean {

    /**
     * Defaults to 0 when unset; as a primitive long it has no null state.
     */
    private long id;
    private String name;
    private String code;
    private String specification;
    /**
     * Bare int codes for type and unit; MachineDetail exposes its type and unit as a MachineSort
     * and a Dictionary object instead.
     */
    private int equipmentType;
    private int unit;
    /**
     * Only a long id for the admin, whereas Machine and MachineDetail carry a full User.
     */
    private long admin;
    private String address;
    /**
     * Held as a plain String; this class does no encoding or checking of its content.
     */
    private String photo;
    private String remake;
    private long companyId;
    private long userId;
    /**
     * Nothing in this class fills either nested group, so both are null unless a caller sets them.
     */
    private FinancialBean financial;
    private EquipmentMaintainBean equipmentMaintain;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public long getAdmin() {
        return admin;
    }

    public void setAdmin(long admin) {
        this.admin = admin;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public FinancialBean getFinancial() {
        return financial;
    }

    public void setFinancial(FinancialBean financial) {
        this.financial = financial;
    }

    public EquipmentMaintainBean getEquipmentMaintain() {
        return equipmentMaintain;
    }

    public void setEquipmentMaintain(EquipmentMaintainBean equipmentMaintain) {
        this.equipmentMaintain = equipmentMaintain;
    }

    /**
     * Static, so it can be built without an InReqBean instance and reused by MachineDetail.
     */
    public static class FinancialBean {

        private long id;
        /**
         * No field is derived from another: purchasePrice, loanFirst, loanTerm and
         * monthlyRepayment are stored as given, so keeping them consistent is up to the caller.
         */
        private double purchasePrice;
        private long purchaseTime;
        /**
         * A String, unlike the int codes in the outer class.
         */
        private String paymentType;
        /**
         * An int with no unit fixed here; it reads 0 when unset.
         */
        private int loanTerm;
        private double monthlyRepayment;
        private double loanFirst;
        /**
         * The three photo fields are plain strings, each stored independently.
         */
        private String certificatePhoto;
        private String invoicePhoto;
        private String transferPhoto;
        private String remake;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public double getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(double purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public long getPurchaseTime() {
            return purchaseTime;
        }

        public void setPurchaseTime(long purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public int getLoanTerm() {
            return loanTerm;
        }

        public void setLoanTerm(int loanTerm) {
            this.loanTerm = loanTerm;
        }

        public double getLoanFirst() {
            return loanFirst;
        }

        public void setLoanFirst(double loanFirst) {
            this.loanFirst = loanFirst;
        }

        public double getMonthlyRepayment() {
            return monthlyRepayment;
        }

        public void setMonthlyRepayment(double monthlyRepayment) {
            this.monthlyRepayment = monthlyRepayment;
        }

        public String getCertificatePhoto() {
            return certificatePhoto;
        }

        public void setCertificatePhoto(String certificatePhoto) {
            this.certificatePhoto = certificatePhoto;
        }

        public String getInvoicePhoto() {
            return invoicePhoto;
        }

        public void setInvoicePhoto(String invoicePhoto) {
            this.invoicePhoto = invoicePhoto;
        }

        public String getTransferPhoto() {
            return transferPhoto;
        }

        public void setTransferPhoto(String transferPhoto) {
            this.transferPhoto = transferPhoto;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }
    }

    /**
     * Static and reused by MachineDetail like FinancialBean; maintainCycle and currentValue are
     * separate ints with no check between them.
     */
    public static class EquipmentMaintainBean {

        private long id;
        private int maintainCycle;
        private int currentValue;
        private String maintainType;
        private String remake;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getMaintainCycle() {
            return maintainCycle;
        }

        public void setMaintainCycle(int maintainCycle) {
            this.maintainCycle = maintainCycle;
        }

        public int getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(int currentValue) {
            this.currentValue = currentValue;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }
    }
}
