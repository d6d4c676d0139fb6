/*
 * Activity-side list ViewModel adding a page counter and a notData flag, both exposed through
 * getters.
 */
package com.valdevan.common.base;

/**
 * 用于带有下拉刷新的列表，多了一个分页字段
 */

public class BaseListViewModel<R> extends BaseViewModel<R> {
    protected int page;
    protected boolean notData = false;

    public int getPage() {
        return page;
    }
    public boolean getNotData() {
        return notData;
    }
}
