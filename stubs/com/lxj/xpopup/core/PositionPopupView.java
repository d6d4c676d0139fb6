// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/** A popup at a given place of the window (its top left when no offset is given), getPopupWidth() wide. */
public abstract class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
    }
}
