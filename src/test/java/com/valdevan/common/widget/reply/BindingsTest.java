/*
 * Checks under Robolectric that three data-binding layouts inflate into bindings whose fields hold
 * the very views that findViewById finds on the root, and that FlexBoxLayout lays fixed-size
 * children left to right and starts a new row when the next child would pass the right padding.
 * Both tests use one MeActivity only as context and inflater, and ARouter is destroyed after each
 * test.
 */
package com.valdevan.common.widget.reply;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdevan.common.widget.web_view.WebViewViewModel;
import com.valdevan.m_common.R;
import com.valdevan.m_common.databinding.ComActivityWebViewBinding;
import com.valdevan.m_common.databinding.ComWidgetRemarkBinding;
import com.valdevan.m_common.databinding.ComWidgetReplyBinding;
import com.valdevan.m_me.ui.activity.MeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web view, remark and reply bindings on the profile screen, and FlexBoxLayout's rows. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * freshly set-up activity.
     */
    private final MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
    private final LayoutInflater inflater = activity.getLayoutInflater();

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void bindingsInflateWithTheirFields() {
        // A null parent with attach false leaves the root detached, so each field is checked only
        // against the binding's own view tree; assertSame demands the same object, not an equal
        // one.
        ComActivityWebViewBinding web = DataBindingUtil.inflate(inflater, R.layout.com_activity_web_view, null, false);
        assertSame(web.getRoot().findViewById(R.id.titleBar), web.titleBar);
        assertSame(web.getRoot().findViewById(R.id.com_web_view), web.comWebView);
        WebViewViewModel vm = new WebViewViewModel();
        // Setting the variable and reading it back checks that the binding keeps the view model it
        // was given.
        web.setVm(vm);
        assertSame(vm, web.getVm());

        ComWidgetRemarkBinding remark = DataBindingUtil.inflate(inflater, R.layout.com_widget_remark, null, false);
        assertSame(remark.getRoot().findViewById(R.id.remarkEt), remark.remarkEt);
        assertSame(remark.getRoot().findViewById(R.id.remarkCountTv), remark.remarkCountTv);

        ComWidgetReplyBinding reply = DataBindingUtil.inflate(inflater, R.layout.com_widget_reply, null, false);
        assertSame(reply.getRoot().findViewById(R.id.replyFbl), reply.replyFbl);
    }

    @Test
    public void flexBoxWrapsChildrenIntoRows() {
        FlexBoxLayout box = new FlexBoxLayout(activity);
        box.setPadding(10, 10, 10, 10);
        for (int i = 0; i < 5; i++) {
            View child = new View(activity);
            // Each child is 100 by 40 with a 10 px right margin, so it takes 110 px of a row.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(100, 40);
            lp.rightMargin = 10;
            box.addView(child, lp);
        }
        // 240 px inside the padding holds two 110 px children a row: rows of 2, 2 and 1.
        box.measure(View.MeasureSpec.makeMeasureSpec(260, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring only sets sizes; layout is what places the children, so getLeft and getTop can
        // be read.
        box.layout(0, 0, 260, box.getMeasuredHeight());
        // Three rows of 40 plus 10 top and 10 bottom padding: 120 + 20 = 140.
        assertEquals(3 * 40 + 20, box.getMeasuredHeight());
        // Columns start at the left padding, 10, and at 10 + 100 + 10 = 120; rows start at the top
        // padding, 10, then 10 + 40 = 50 and 50 + 40 = 90.
        int[][] expected = {{10, 10}, {120, 10}, {10, 50}, {120, 50}, {10, 90}};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i][0], box.getChildAt(i).getLeft());
            assertEquals(expected[i][1], box.getChildAt(i).getTop());
        }
    }
}
