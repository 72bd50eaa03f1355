/*
 * Holds a new company's name, a logo string and a user id as a plain mutable bean; no setter
 * checks its input.
 */
package com.pelmerel.machine.proj;

public class NewCompanyReq {

    private String name;
    private String logo;
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
