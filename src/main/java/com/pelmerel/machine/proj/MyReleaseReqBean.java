/*
 * Query holding a user id, an int type code, a keyword and paging ints.
 */
package com.pelmerel.machine.proj;

public class MyReleaseReqBean {

    private long userId;
    /**
     * A bare int whose values this class does not define; it reads 0 when unset.
     */
    private int type;
    private String keyword;
    /**
     * pageIndex and pageSize default to 0, so callers must set them.
     */
    private int pageIndex;
    private int pageSize;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
