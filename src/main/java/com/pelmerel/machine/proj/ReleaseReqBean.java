/*
 * Mutable request holder for an equipment record with both deliveryTime and rentalType, so it
 * covers the fields of ReleaseSell and ReleaseRent together. It has no logic, checks or defaults
 * beyond Java's own: the longs and the double start at 0, and the strings start at null.
 */
package com.pelmerel.machine.proj;

public class ReleaseReqBean {

    /**
     * Left at 0 when unset, which cannot be told apart from a real id of 0.
     */
    private long id;
    private long userId;
    private String title;
    private String equipmentType;
    private String brand;
    private String model;
    /**
     * deliveryTime is a string, unlike releaseTime, which is a long; no format is enforced.
     */
    private String deliveryTime;
    private String address;
    /**
     * Binary floating point, so a price like 19.99 is held only approximately, and sums of such
     * prices may show rounding error.
     */
    private double equipmentPrice;
    /**
     * This field is also present on ReleaseRent but not on ReleaseSell.
     */
    private String rentalType;
    private String liaison;
    private String phone;
    /**
     * A single string for the photo; no encoding is fixed here.
     */
    private String photo;
    private String remake;
    /**
     * Stored as given; the bean does not stamp the current time.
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

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getEquipmentPrice() {
        return equipmentPrice;
    }

    public void setEquipmentPrice(double equipmentPrice) {
        this.equipmentPrice = equipmentPrice;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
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

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }
}
