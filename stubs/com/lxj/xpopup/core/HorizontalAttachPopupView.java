// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * An attach popup to the left or right of its view, centred on it vertically: on the side with
 * more room, kept within the window.
 */
public abstract class HorizontalAttachPopupView extends AttachPopupView {

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected int[] positionBeside(int anchorX, int anchorY, int anchorWidth, int anchorHeight,
                                   int popupWidth, int popupHeight) {
        int roomLeft = anchorX;
        int roomRight = getWidth() - anchorX - anchorWidth;
        int x = roomRight >= roomLeft ? anchorX + anchorWidth : anchorX - popupWidth;
        int y = anchorY + (anchorHeight - popupHeight) / 2;
        y = Math.max(0, Math.min(y, getHeight() - popupHeight));
        return new int[]{x, y};
    }
}
