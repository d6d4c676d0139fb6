// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** A popup in the middle of the window, no taller than getMaxHeight(). */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }
}
