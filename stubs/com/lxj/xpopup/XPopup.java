// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    private XPopup() {
    }

    /** Collects the options of one popup and hands them to the popup it builds. */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder isLightNavigationBar(boolean isLightNavigationBar) {
            popupInfo.isLightNavigationBar = isLightNavigationBar;
            return this;
        }

        /**
         * View mode puts the popup into the activity's own window instead of a dialog window. This
         * stand-in shows every popup that way, so there is nothing to switch.
         */
        public Builder isViewMode(boolean isViewMode) {
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            popupInfo.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        /** The view an attach popup is placed beside. */
        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(String title) {
            LoadingPopupView popupView = new LoadingPopupView(context);
            popupView.setTitle(title);
            return (LoadingPopupView) asCustom(popupView);
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener selectListener) {
            return asCustom(new BottomListPopupView(context, title, data, selectListener));
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener selectListener) {
            return asCustom(new CenterListPopupView(context, title, data, selectListener));
        }
    }
}
