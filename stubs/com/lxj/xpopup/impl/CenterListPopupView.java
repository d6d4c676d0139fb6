// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A center popup listing the items; picking one calls the listener with its position and text and closes. */
public class CenterListPopupView extends CenterPopupView {
    private final String title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context, String title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    /** Built in code, so there is no layout resource. */
    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected View createImplView() {
        return SelectList.create(this, title, data, selectListener);
    }
}
