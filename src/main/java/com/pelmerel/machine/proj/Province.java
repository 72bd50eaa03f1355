/*
 * Holds a province name with its list of City entries; the list stays null unless setCity is
 * called.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class Province {

    private String name;
    private List<City> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }
}
