/*
 * Mutable request holder with the same ten fields and types as ReleaseJobBean.ReleaseJob. Unlike
 * that class it stands alone and is not Serializable, and it carries no logic beyond getters and
 * setters.
 */
package com.pelmerel.machine.proj;

public class ReleaseJobReqBean {

    /**
     * Primitive long, so an id left unset reads as 0, and a caller cannot tell it from an explicit
     * 0.
     */
    private long id;
    private long userId;
    private String title;
    private String workType;
    private String workplace;
    /**
     * Salary is carried as a string exactly as given; nothing here validates its format.
     */
    private String salary;
    private String liaison;
    /**
     * Phone is a plain string with no format check.
     */
    private String phone;
    private String remake;
    /**
     * Defaults to 0 unless set; the class assigns no time of its own.
     */
    private long releaseTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getLiaison() {
        return liaison;
    }

    public void setLiaison(String liaison) {
        this.liaison = liaison;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }
}
