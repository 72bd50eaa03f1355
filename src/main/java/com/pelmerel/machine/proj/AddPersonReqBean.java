/*
 * Mutable holder for a person to add: company id, name, phone, photo and an int role, with plain
 * getters and setters and no checks. Unset strings stay null and unset numbers stay 0.
 */
package com.pelmerel.machine.proj;

public class AddPersonReqBean {

    private long companyId;
    private String name;
    private String phone;
    private String photo;
    private int role;

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
