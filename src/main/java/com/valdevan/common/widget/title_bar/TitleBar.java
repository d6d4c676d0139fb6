/*
 * Builds a fixed title bar in code: an image button at the start edge and a centred text label,
 * both drawn black. The title is read once from android:text in the constructor. The back button
 * walks the context chain at click time to find the Activity to finish.
 */
package com.valdevan.common.widget.title_bar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A screen's title bar: a back button on the left that closes the screen, and the title
 * (android:text) in the middle.
 */
public class TitleBar extends FrameLayout {

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is requested, so it sits at index 0. The array is recycled as soon as
        // the text is read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();

        // The button is a 48dp square, and a quarter of it, 12dp, pads the arrow. For example, at
        // density 2 the button is 96 px with 24 px of padding.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = size / 4;
        ImageView backIv = new ImageView(context);
        backIv.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backIv.setColorFilter(Color.BLACK);
        backIv.setPadding(padding, padding, padding, padding);
        backIv.setOnClickListener(v -> {
            Activity activity = findActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        addView(backIv, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The title is centred in the whole bar, not in the space beside the button.
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private Activity findActivity() {
        Context context = getContext();
        // A view created in a wrapped or themed context sees a ContextWrapper, so the chain is
        // unwrapped until an Activity or a non-wrapper appears. If no Activity is found, the back
        // click does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
