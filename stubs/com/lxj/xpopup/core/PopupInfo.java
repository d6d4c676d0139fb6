// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.core;

import android.view.View;

/** The options XPopup.Builder gives a popup. */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean moveUpToKeyboard = true;
    public boolean isLightNavigationBar = false;
    public View atView;
}
