/*
 * Query holding a keyword, an address, equipment and rental type strings, a delivery time, a price
 * range and paging ints.
 */
package com.pelmerel.machine.proj;

public class LeaseReqBean {

    private String keyword;
    private String address;
    private String equipmentType;
    private String rentalType;
    /**
     * A String here, unlike the long time fields in the other request beans.
     */
    private String deliveryTime;
    /**
     * Primitive doubles default to 0.0, so an unset bound reads as 0; nothing here checks that
     * floorPrice is at most ceilingPrice, so floor 500 with ceiling 200 is kept as given.
     */
    private double floorPrice;
    private double ceilingPrice;
    /**
     * Paging ints default to 0 and must be set by the caller.
     */
    private int pageIndex;
    private int pageSize;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public double getCeilingPrice() {
        return ceilingPrice;
    }

    public void setCeilingPrice(double ceilingPrice) {
        this.ceilingPrice = ceilingPrice;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
