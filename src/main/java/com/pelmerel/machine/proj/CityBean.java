/*
 * Groups City entries under one name with a selected flag that starts false and changes only
 * through setSelected.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class CityBean {

    private String name;
    private List<City> cities;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getCities.
     */
    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
