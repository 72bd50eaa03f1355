/*
 * Mutable request holder for equipment details plus company and user ids, with one nested
 * LeaseDtoBean carrying the lease terms. The caller fills the outer fields and sets leaseDto.
 * Until leaseDto is set it is null, so code reading getLeaseDto has to handle null. Numeric fields
 * start at 0 and strings at null, and no setter validates its input.
 */
package com.pelmerel.machine.proj;

public class RentInReqBean {

    private long id;
    private String name;
    private String code;
    private String specification;
    /**
     * An int code here, not the String used by the Release beans; this class does not define what
     * each number means.
     */
    private int equipmentType;
    /**
     * unit is an int code whose values are not defined here.
     */
    private int unit;
    /**
     * admin is a long, not a User object; it defaults to 0.
     */
    private long admin;
    private String address;
    private String photo;
    private String remake;
    /**
     * Both the company name and companyId are carried, and nothing keeps them consistent.
     */
    private String companyName;
    private long companyId;
    private long userId;
    /**
     * Null until setLeaseDto is called. The bean holds the very object it was given, so later
     * changes to that object show through the getter.
     */
    private LeaseDtoBean leaseDto;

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public LeaseDtoBean getLeaseDto() {
        return leaseDto;
    }

    public void setLeaseDto(LeaseDtoBean leaseDto) {
        this.leaseDto = leaseDto;
    }

    /**
     * A static nested class, so it can be built without an outer RentInReqBean. Unlike
     * RentalInformation, it has no id field.
     */
    public static class LeaseDtoBean {

        private long startTime;
        /**
         * Both prices are doubles, so decimal amounts are approximate; each is 0.0 when unset.
         */
        private double price;
        /**
         * cycle and delayCycle are free text, and no allowed values are listed here.
         */
        private String cycle;
        private double delayPrice;
        private String delayCycle;
        /**
         * rentalMode is an int code whose values are not defined in this class.
         */
        private int rentalMode;
        /**
         * Separate from the outer bean's remake; setting one does not touch the other.
         */
        private String remake;
        private int dashboardData;

        public void setDashboardData(int dashboardData) {
            this.dashboardData = dashboardData;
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

        public int getRentalMode() {
            return rentalMode;
        }

        public void setRentalMode(int rentalMode) {
            this.rentalMode = rentalMode;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }
    }
}
