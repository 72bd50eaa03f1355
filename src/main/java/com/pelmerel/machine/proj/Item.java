package com.pelmerel.machine.proj;

/**
 * One menu or card entry: id, label and drawable resource, plus a badge count.
 */
public class Item {

    private int id;
    private String name;
    private int resId;
    private int num;

    public Item(int id, String name, int resId) {
        this.id = id;
        this.name = name;
        this.resId = resId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
