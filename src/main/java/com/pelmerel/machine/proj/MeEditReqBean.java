/*
 * Request carrying a long id, a name and a headIcon string; unset strings stay null and the id
 * reads 0.
 */
package com.pelmerel.machine.proj;

public class MeEditReqBean {

    private long id;
    private String name;
    private String headIcon;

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

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }
}
