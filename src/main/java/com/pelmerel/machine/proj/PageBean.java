package com.pelmerel.machine.proj;

import java.util.List;

/**
 * One page of a paged list; data holds the rows of the page.
 */
public class PageBean<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
