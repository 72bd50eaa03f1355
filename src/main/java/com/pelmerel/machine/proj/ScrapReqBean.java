package com.pelmerel.machine.proj;

import java.util.List;

/**
 * remake and scrapReason stay null until set.
 */
public class ScrapReqBean {

    private String remake;
    private String scrapReason;
    /**
     * Stored as a boxed Long, while the setter takes a primitive long and boxes it on the way in.
     * Unset, the getter reads 0.
     */
    private Long scrapTime;
    /**
     * Holds equipment ids only, not equipment objects. A null list and an empty list are not the
     * same value.
     */
    private List<Long>equipment;

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getScrapReason() {
        return scrapReason;
    }

    public void setScrapReason(String scrapReason) {
        this.scrapReason = scrapReason;
    }

    public long getScrapTime() {
        return scrapTime == null ? 0 : scrapTime;
    }

    public void setScrapTime(long scrapTime) {
        this.scrapTime = scrapTime;
    }

    public List<Long> getEquipment() {
        return equipment;
    }

    public void setEquipment(List<Long> equipment) {
        this.equipment = equipment;
    }
}
