// Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only what this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup: a full-window layer added to the activity's window, holding the popup's own layout in
 * a container that the subclasses place. The layer shows a shadow when hasShadowBg, and catches
 * the back key and touches outside the container.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the popup's layout; the subclasses give its place on the screen. */
    protected final FrameLayout popupContentContainer;
    private boolean created;
    private int systemUiBeforeShow;

    public BasePopupView(Context context) {
        super(context);
        popupContentContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int maxHeight = BasePopupView.this.getMaxHeight();
                if (maxHeight > 0) {
                    int mode = MeasureSpec.getMode(heightMeasureSpec);
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    heightMeasureSpec = mode == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                            : MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), mode);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        popupContentContainer.setClickable(true);
        addView(popupContentContainer);
        setFocusableInTouchMode(true);
    }

    /** The layout shown in the popup. */
    protected abstract int getImplLayoutId();

    /** Places the container in the popup's full-window layer. */
    protected abstract void placeContent(FrameLayout.LayoutParams params);

    /** The highest the popup may be, in pixels; 0 lets its content decide. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The popup's width in pixels; 0 lets its content decide. */
    protected int getPopupWidth() {
        return 0;
    }

    /** The popup's view, put into the container by onCreate. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentContainer, false);
    }

    /** Runs once before the popup is first shown (again after a destroying dismiss). */
    protected void onCreate() {
        popupContentContainer.addView(createImplView());
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            onCreate();
            created = true;
        }
        int width = getPopupWidth();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        placeContent(params);
        popupContentContainer.setLayoutParams(params);
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        if (popupInfo.moveUpToKeyboard) {
            // Keeps the popup above the keyboard (and the navigation bar) the window reports.
            setOnApplyWindowInsetsListener((v, insets) -> {
                v.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
                return insets;
            });
        }
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        if (popupInfo.isLightNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            systemUiBeforeShow = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(systemUiBeforeShow | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        decorView.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        if (popupInfo.isLightNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            parent.setSystemUiVisibility(systemUiBeforeShow);
        }
        parent.removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            popupContentContainer.removeAllViews();
            created = false;
        }
    }

    protected Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The popup keeps the back key from the screen below while it shows.
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the layer are outside the container (it is clickable and keeps its
        // own); they do not pass to the screen below.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }
}
