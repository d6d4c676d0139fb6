// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class XPopupUtils {

    private XPopupUtils() {
    }

    /** The full height of the screen in pixels, system bars included. */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
