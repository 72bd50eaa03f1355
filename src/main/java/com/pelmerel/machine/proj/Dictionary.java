/*
 * Id, name and remark triple with a no-argument constructor for empty instances and a
 * three-argument one that fills every field.
 */
package com.pelmerel.machine.proj;

public class Dictionary {

    private int id;
    private String name;
    private String remark;

    /**
     * Leaves id at 0 and both strings null until the setters run.
     */
    public Dictionary() {
    }

    public Dictionary(int id, String name, String remark) {
        this.id = id;
        this.name = name;
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
