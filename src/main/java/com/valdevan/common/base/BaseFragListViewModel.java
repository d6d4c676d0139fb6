/*
 * Fragment-side list ViewModel adding a page counter and a notData flag with getters.
 */
package com.valdevan.common.base;

public class BaseFragListViewModel<R> extends BaseFragViewModel<R> {
    protected int page;
    protected boolean notData = false;

    public int getPage() {
        return page;
    }

    public boolean getNotData() {
        return notData;
    }
}
