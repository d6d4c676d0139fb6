/*
 * An edit text that reports taps on its right compound drawable to an OnRightClickListener and
 * leaves every other touch to the normal AppCompatEditText handling.
 */
package com.valdevan.common.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class RightDrawEditText extends AppCompatEditText {

    public OnRightClickListener onRightClickListener;

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public RightDrawEditText(Context context) {
        super(context);
    }

    public RightDrawEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightDrawEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (onRightClickListener != null) {
                // Index 2 is the right drawable. The hit zone is measured from the right edge:
                // with a width of 600, a drawable width of 48 and right padding of 24, any touch
                // at x >= 528 counts.
                Drawable drawable = getCompoundDrawables()[2];
                if (drawable != null && event.getX() >= getWidth() - drawable.getIntrinsicWidth() - getPaddingRight()) {
                    onRightClickListener.rightClick();
                    // Returning false without calling super leaves this down event unconsumed, so
                    // the rest of the gesture is not delivered to this view and no cursor or focus
                    // handling runs for it.
                    return false;
                }
            }
        }

        return super.onTouchEvent(event);
    }

    public interface OnRightClickListener {
        void rightClick();
    }
}
