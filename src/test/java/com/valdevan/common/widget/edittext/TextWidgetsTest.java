/*
 * Tests two text widgets inside MeActivity. RightDrawEditText should call its listener only for
 * touches over its right drawable. AlwaysMarqueeTextView should report itself focused without
 * holding focus, so several views can scroll at once. down() builds an ACTION_DOWN event at a
 * given x, with y fixed at 10.
 */
package com.valdevan.common.widget.edittext;

import static org.junit.Assert.*;

import android.graphics.drawable.ShapeDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdevan.common.widget.AlwaysMarqueeTextView;
import com.valdevan.m_me.ui.activity.MeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** RightDrawEditText's right-drawable taps and AlwaysMarqueeTextView's focus, on the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class TextWidgetsTest {
    private final MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private static MotionEvent down(float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0);
    }

    @Test
    public void rightDrawableTouchCallsListenerOnlyOverIt() {
        // A 48 px drawable with explicit bounds sits on the right of a 600 px wide field with 16
        // px right padding.
        RightDrawEditText editText = new RightDrawEditText(activity);
        ShapeDrawable right = new ShapeDrawable();
        right.setIntrinsicWidth(48);
        right.setIntrinsicHeight(48);
        right.setBounds(0, 0, 48, 48);
        editText.setCompoundDrawables(null, null, right, null);
        editText.setPadding(0, 0, 16, 0);
        editText.layout(0, 0, 600, 60);
        int[] clicks = {0};
        editText.setOnRightClickListener(() -> clicks[0]++);

        // The hit area is the drawable plus the right padding: x >= 600 - 48 - 16 = 536.
        assertFalse(editText.onTouchEvent(down(540)));
        // The touch at 540 fell inside the hit area, so it counted one click, and onTouchEvent
        // returned false for it.
        assertEquals(1, clicks[0]);
        // x = 100 is left of 536, so the count stays at 1.
        editText.onTouchEvent(down(100));
        assertEquals(1, clicks[0]);
    }

    @Test
    public void marqueeTextViewScrollsWithoutHoldingFocus() {
        // Each view gets 100 px of width for a long single line, so the text overflows and the
        // marquee ellipsis applies.
        AlwaysMarqueeTextView first = new AlwaysMarqueeTextView(activity);
        AlwaysMarqueeTextView second = new AlwaysMarqueeTextView(activity);
        LinearLayout row = new LinearLayout(activity);
        for (AlwaysMarqueeTextView view : new AlwaysMarqueeTextView[]{first, second}) {
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setText("一条很长很长很长很长很长很长很长很长很长很长的通知");
            row.addView(view, new LinearLayout.LayoutParams(100, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        activity.setContentView(row);
        // hasFocus is false while isFocused is true, and the second view also reports focused, so
        // both marquees can scroll side by side.
        assertFalse(first.hasFocus());
        assertTrue(first.isFocused());
        assertTrue(second.isFocused());
    }
}
