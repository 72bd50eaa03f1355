/*
 * Query holding keyword, work type and workplace strings plus two paging ints.
 */
package com.pelmerel.machine.proj;

public class JobReqBean {

    private String keyword;
    private String workType;
    private String workplace;
    /**
     * Both paging ints default to 0, and this class fixes neither whether pageIndex counts from 0
     * or 1 nor a size limit, so callers must set them.
     */
    private int pageIndex;
    private int pageSize;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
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
