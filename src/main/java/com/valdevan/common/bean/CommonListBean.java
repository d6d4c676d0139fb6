/*
 * Wraps one page of results: records holds the items of type T. The paging values total, size,
 * current and pages are strings, so callers must parse them before doing arithmetic, for example
 * turning "3" and "10" into 3 and 10 before comparing current with pages.
 */
package com.valdevan.common.bean;

import java.util.List;

public class CommonListBean<T> {

    private String total;
    private String size;
    private String current;
    private boolean optimizeCountSql;
    /**
     * isSearchCount and searchCount are separate fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    private boolean isSearchCount;
    private boolean hitCount;
    private boolean searchCount;
    private String pages;
    /**
     * Null until setRecords is called; no empty list is supplied by default.
     */
    private List<T> records;

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal() {
        return total;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCurrent() {
        return current;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public boolean getOptimizeCountSql() {
        return optimizeCountSql;
    }

    public void setIsSearchCount(boolean isSearchCount) {
        this.isSearchCount = isSearchCount;
    }

    public boolean getIsSearchCount() {
        return isSearchCount;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public boolean getHitCount() {
        return hitCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public boolean getSearchCount() {
        return searchCount;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getPages() {
        return pages;
    }
}
