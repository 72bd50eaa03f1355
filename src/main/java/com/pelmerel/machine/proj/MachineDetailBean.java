/*
 * Binds BaseBean's type argument to one MachineDetail, a per-machine view built from other beans'
 * types. It nests a MachineSort for the type, a Dictionary for the unit, a User admin, a Company,
 * InReqBean's two nested groups and its own Lease record. Every nested reference starts null, so a
 * reader must check each one before use. Unlike Machine, none of the classes here implements
 * Serializable.
 */
package com.pelmerel.machine.proj;

/**
 * The type argument is the nested MachineDetail class itself; the outer class adds no members.
 */
public class MachineDetailBean extends BaseBean<MachineDetailBean.MachineDetail> {

    /**
     * financial and equipmentMaintain have the same shape as the ones InReqBean sends.
     */
    public static class MachineDetail {

        /**
         * name, code, specification and photo match Machine's fields of the same names; address
         * and remake have no counterpart in Machine.
         */
        private String name;
        private String code;
        private String specification;
        private String photo;
        private String address;
        private String remake;
        /**
         * The type is a full MachineSort with an int id, a company id, a name and a selected flag,
         * unlike Machine's TypeBean, which holds only a name.
         */
        private MachineSortBean.MachineSort type;
        /**
         * The unit is a Dictionary object with an int id, a name and a remark, whereas InReqBean
         * has a bare int unit field.
         */
        private Dictionary unit;
        /**
         * A full User, whereas InReqBean carries only a long admin id.
         */
        private User admin;
        /**
         * As in Machine, belongingName is a Company and companyName a separate String; nothing
         * links them here.
         */
        private Company belongingName;
        private String companyName;
        /**
         * Typed with InReqBean's nested classes, so adding or renaming a field there changes this
         * reply's shape too.
         */
        private InReqBean.FinancialBean financial;
        private InReqBean.EquipmentMaintainBean equipmentMaintain;
        /**
         * Null unless set; holds the rental terms that Machine keeps as flat fields.
         */
        private Lease lease;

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

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemake() {
            return remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public MachineSortBean.MachineSort getType() {
            return type;
        }

        public void setType(MachineSortBean.MachineSort type) {
            this.type = type;
        }

        public Dictionary getUnit() {
            return unit;
        }

        public void setUnit(Dictionary unit) {
            this.unit = unit;
        }

        public User getAdmin() {
            return admin;
        }

        public void setAdmin(User admin) {
            this.admin = admin;
        }

        public Company getBelongingName() {
            return belongingName;
        }

        public void setBelongingName(Company belongingName) {
            this.belongingName = belongingName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public InReqBean.FinancialBean getFinancial() {
            return financial;
        }

        public void setFinancial(InReqBean.FinancialBean financial) {
            this.financial = financial;
        }

        public InReqBean.EquipmentMaintainBean getEquipmentMaintain() {
            return equipmentMaintain;
        }

        public void setEquipmentMaintain(InReqBean.EquipmentMaintainBean equipmentMaintain) {
            this.equipmentMaintain = equipmentMaintain;
        }

        public Lease getLease() {
            return lease;
        }

        public void setLease(Lease lease) {
            this.lease = lease;
        }

        /**
         * Static and not Serializable; its fields share names and types with Machine's rental
         * fields, plus startTime and remake.
         */
        public static class Lease {

            /**
             * A bare long with no unit fixed here; it reads 0 when unset.
             */
            private long startTime;
            /**
             * Amounts are doubles and cycles are Strings; nothing here parses a cycle or checks an
             * amount's sign.
             */
            private double price;
            private String cycle;
            private double delayPrice;
            private String delayCycle;
            private int dashboardData;
            private int rentalMode;
            private String remake;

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

            public String getRemake() {
                return remake;
            }

            public void setRemake(String remake) {
                this.remake = remake;
            }
        }
    }
}
