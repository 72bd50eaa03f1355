/*
 * Carries one freight release: a title, start and end points, a liaison with phone, remake text, a
 * release time, and the ids of the record and the user.
 */
package com.pelmerel.machine.proj;

/**
 * Freight release sent by ReleaseTransportPresenter; carries what ReleaseTransport shows.
 */
public class FreightReqBean {

    /**
     * Primitive long, so an unset id reads as 0 and can't be told apart from an explicit 0.
     */
    private long id;
    private String title;
    /**
     * Start and end points are free strings; nothing here checks that both are set or that they
     * differ.
     */
    private String startingPoint;
    private String endingPoint;
    private String liaison;
    private String phone;
    private String remake;
    /**
     * Stored as a bare long; this class fixes no unit or time zone for it.
     */
    private long releaseTime;
    /**
     * Defaults to 0 like id, so it must be set before the bean is sent.
     */
    private long userId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartingPoint() {
        return startingPoint;
    }

    public void setStartingPoint(String startingPoint) {
        this.startingPoint = startingPoint;
    }

    public String getEndingPoint() {
        return endingPoint;
    }

    public void setEndingPoint(String endingPoint) {
        this.endingPoint = endingPoint;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
