// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A popup placed next to the Builder's atView; subclasses say where next to it through
 * positionBeside.
 */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo.atView;
        if (atView == null) {
            return;
        }
        int[] layer = new int[2];
        int[] anchor = new int[2];
        getLocationInWindow(layer);
        atView.getLocationInWindow(anchor);
        int[] place = positionBeside(anchor[0] - layer[0], anchor[1] - layer[1],
                atView.getWidth(), atView.getHeight(),
                popupContentContainer.getMeasuredWidth(), popupContentContainer.getMeasuredHeight());
        popupContentContainer.layout(place[0], place[1],
                place[0] + popupContentContainer.getMeasuredWidth(), place[1] + popupContentContainer.getMeasuredHeight());
    }

    /**
     * The top left corner of the popup, given the anchor's place and size in this layer and the
     * popup's size.
     */
    protected abstract int[] positionBeside(int anchorX, int anchorY, int anchorWidth, int anchorHeight,
                                            int popupWidth, int popupHeight);
}
