/*
 * Text view that reports itself as always focused, so a marquee can keep scrolling without holding
 * real input focus.
 */
package com.valdevan.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯效果的TextView（始终自动开启跑马灯效果）
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * TextView runs marquee scrolling only for a focused or selected view; returning true
     * satisfies that check at all times.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
