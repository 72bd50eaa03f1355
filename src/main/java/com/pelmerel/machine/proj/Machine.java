/*
 * One machine record with its identity, int status and source codes, a type, User objects for
 * admin, manager and users, owning company data, rental prices and cycles, and a selected flag.
 * getType and getEquipmentType read the same field, and only setType writes it. The rental fields
 * match MachineDetail.Lease by name but are kept flat here. TypeBean is a static nested class, so
 * it serializes without an outer Machine.
 */
package com.pelmerel.machine.proj;

import java.io.Serializable;
import java.util.List;

/**
 * One machine row. Passed between screens in Intents, so every field type is Serializable.
 */
public class Machine implements Serializable {

    /**
     * Primitive, so it reads 0 when absent.
     */
    private long id;
    private String name;
    private String code;
    private String specification;
    private String photo;
    /**
     * status and source are bare int codes whose values this class does not define.
     */
    private int status;
    private int source;
    private TypeBean type;
    /**
     * admin and manager are single User objects and users is a list of them; all start null, and
     * the list is stored without copying.
     */
    private User admin;
    private User manager;
    private List<User> users;
    /**
     * Holds a whole Company (id and name); companyName is a separate String, and nothing here
     * keeps the two in step.
     */
    private Company belongingName;
    private String companyName;
    private String useCompany;
    private String contact;
    /**
     * originalPrice and price are independent doubles; nothing derives one from the other.
     */
    private double originalPrice;
    private double price;
    /**
     * cycle and delayCycle are Strings beside their double amounts; no parsing happens here.
     */
    private String cycle;
    private double delayPrice;
    private String delayCycle;
    /**
     * dashboardData and rentalMode are ints with no range check; MachineDetail.Lease carries
     * fields of the same names and types.
     */
    private int dashboardData;
    private int rentalMode;
    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean selected;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public TypeBean getType() {
        return type;
    }

    public void setType(TypeBean type) {
        this.type = type;
    }

    /** The same JSON "type" as getType(). */
    public TypeBean getEquipmentType() {
        return type;
    }

    public User getAdmin() {
        return admin;
    }

    public void setAdmin(User admin) {
        this.admin = admin;
    }

    public User getManager() {
        return manager;
    }

    public void setManager(User manager) {
        this.manager = manager;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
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

    public String getUseCompany() {
        return useCompany;
    }

    public void setUseCompany(String useCompany) {
        this.useCompany = useCompany;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Static, so a TypeBean holds no outer Machine reference and is serialized on its own as the
     * type field.
     */
    public static class TypeBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
