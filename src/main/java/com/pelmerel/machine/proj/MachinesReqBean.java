/*
 * Query holding company and user ids, a keyword, a source code, a list of status codes and paging
 * ints.
 */
package com.pelmerel.machine.proj;

import java.util.List;

public class MachinesReqBean {

    private long companyId;
    private long userId;
    private String keyword;
    private int source;
    /**
     * A list of Integer status codes, so several statuses fit in one request, while source is a
     * single int; the list is null until set.
     */
    private List<Integer> status;
    /**
     * Both paging ints default to 0 when not set.
     */
    private int pageIndex;
    private int pageSize;

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<Integer> getStatus() {
        return status;
    }

    public void setStatus(List<Integer> status) {
        this.status = status;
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
