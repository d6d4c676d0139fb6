/*
 * The constructor builds the rounded background once from whatever background the XML or style
 * supplied. The corner radius is recomputed as half the height on every size change.
 */
package com.valdevan.common.widget.button;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button on a rounded background (ends as round as its height): the colour of the
 * android:background it is given, or a translucent dark one without.
 */
public class RoundedButton extends AppCompatTextView {
    private static final int DEFAULT_COLOR = 0x66000000;

    private final GradientDrawable roundedBackground = new GradientDrawable();

    public RoundedButton(Context context) {
        this(context, null);
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable given = getBackground();
        // Only a ColorDrawable passes its colour on. Example: a solid colour background such as
        // #FF2196F3 gives an opaque blue pill, while a shape or selector drawable falls back to
        // DEFAULT_COLOR.
        roundedBackground.setColor(given instanceof ColorDrawable ? ((ColorDrawable) given).getColor() : DEFAULT_COLOR);
        setBackground(roundedBackground);
        setGravity(Gravity.CENTER);
        // The default padding applies only when all four sides are zero, so padding set in XML,
        // even on a single side, is left as it is.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            int vertical = dp(4);
            int horizontal = dp(12);
            setPadding(horizontal, vertical, horizontal, vertical);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 40 px tall button gets a 20 px radius, which makes both ends semicircles.
        roundedBackground.setCornerRadius(h / 2f);
    }

    private int dp(int value) {
        // Scales dp by the display density; at a density of 2.0, dp(12) is 24 px and dp(4) is 8
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
