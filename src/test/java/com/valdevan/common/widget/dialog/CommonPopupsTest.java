/*
 * Tests two popups shown through XPopup over MeActivity: the base-switching list and a
 * notification banner. show() displays a popup, idles the main looper so pending main-thread work
 * runs, and checks that the popup is attached to the window's decor view. bases() builds BaseBean
 * items from JSON with Gson. The tests cover row text, the height cap, tapping with and without a
 * listener, a null list, and the banner's full-width placement at the top.
 */
package com.valdevan.common.widget.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valdevan.common.bean.BaseBean;
import com.valdevan.common.utils.UserUtils;
import com.valdevan.m_common.R;
import com.valdevan.m_map.ui.activity.MapActivity;
import com.valdevan.m_me.ui.activity.MeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** SwitchBasePopup and NotificationMsgPopup shown on the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonPopupsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up
     * MeActivity to host its popups.
     */
    private final MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private BasePopupView show(BasePopupView popup) {
        new XPopup.Builder(activity).asCustom(popup).show();
        // Runs the queued main-thread work so the popup is attached and laid out before its parent
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.getWindow().getDecorView(), popup.getParent());
        return popup;
    }

    private static List<BaseBean> bases(int count) {
        List<BaseBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Bean i gets id b<i>, name 基地<i>, three plots, an area of 12.5 and the same address.
            // Gson's fromJson reads leniently, so the single-quoted JSON parses.
            list.add(new Gson().fromJson("{id:'b" + i + "',name:'基地" + i + "',massifTotal:3,area:'12.5',address:'昆明'}", BaseBean.class));
        }
        return list;
    }

    @Test
    public void switchBasePopupListsBasesAndSwitchesToTheTappedOne() {
        BasePopupView popup = show(new SwitchBasePopup(activity, bases(12)));
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        // Child 1 is the second row, bound to bean b1. The count line joins massifTotal 3 and area
        // 12.5 as "3个地块，12.5亩".
        View row = list.getChildAt(1);
        assertEquals("基地1", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("3个地块，12.5亩", ((TextView) row.findViewById(R.id.countTv)).getText().toString());
        assertEquals("昆明", ((TextView) row.findViewById(R.id.addressTv)).getText().toString());
        // Twelve rows would not fit: the popup stops at 70% of the screen.
        View content = (View) list.getParent().getParent();
        assertTrue(content.getHeight() <= (int) (XPopupUtils.getScreenHeight(activity) * 0.7f));
        // A positive height rules out passing the cap only because nothing was laid out.
        assertTrue(content.getHeight() > 0);

        // With no listener set, a tap stores the base id through UserUtils, finishes the activity
        // and starts MapActivity.
        row.performClick();
        assertEquals("b1", UserUtils.getBaseId());
        assertTrue(activity.isFinishing());
        assertEquals(MapActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchBasePopupWithListenerOrWithoutList() {
        SwitchBasePopup popup = new SwitchBasePopup(activity, bases(2));
        List<BaseBean> picked = new ArrayList<>();
        // With a listener set, the tapped bean goes to the listener, and the activity is not
        // finished.
        popup.setListener(picked::add);
        show(popup);
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        assertEquals("基地0", picked.get(0).getName());
        assertFalse(activity.isFinishing());

        // A null list still shows the popup, but the RecyclerView gets no adapter.
        BasePopupView empty = show(new SwitchBasePopup(activity, null));
        assertNull(((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void notificationMsgPopupSpansTheScreenAtItsPosition() {
        // The text appears in contentTv. Its parent box is as wide as the screen and sits at top
        // 0.
        BasePopupView popup = show(new NotificationMsgPopup(activity, "打卡成功"));
        TextView content = popup.findViewById(R.id.contentTv);
        assertEquals("打卡成功", content.getText().toString());
        View box = (View) content.getParent();
        assertEquals(ScreenUtils.getScreenWidth(), box.getWidth());
        assertEquals(0, box.getTop());
    }
}
