/*
 * Starts the app from its launcher intent under Robolectric, collects the screens the splash
 * opened, and checks where a first launch and a returning launch lead, along with the guide's
 * pages, dots and start button. What one launch leaves for the next lives in preferences and the
 * saved token, which tearDown clears along with ARouter. launch() empties the recorded starts, so
 * each call sees only the screens its own splash opened.
 */
package com.valdevan.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.valdevan.common.bean.TokenBean;
import com.valdevan.common.utils.MySPUtils;
import com.valdevan.common.utils.UserUtils;
import com.valdevan.m_main.R;
import com.valdevan.main.ui.activity.GuideActivity;
import com.valdevan.main.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch routing as SplashActivity is written, and the guide shown on the first launch. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String MAP = "com.valdevan.m_map.ui.activity.MapActivity";
    private static final String GUIDE = GuideActivity.class.getName();
    private static final String LOGIN = "com.valdevan.m_me.ui.activity.LoginActivity";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        UserUtils.removeToken();
        MySPUtils.clear();
        ARouter.getInstance().destroy();
    }

    /** Starts the app from its launcher entry; returns the screens the splash opened. */
    private List<Intent> launch() {
        // The launch intent comes from the manifest, so this also checks that SplashActivity is
        // the launcher entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash finishes itself once it has routed.
        assertTrue(splash.isFinishing());
        return started();
    }

    /** The recorded starts in the order made (Robolectric hands back the latest first). */
    private List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        // Pops come back latest first; inserting each at the front restores call order: starts A
        // then B pop as B, A and end as [A, B].
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            intents.add(0, i);
        }
        return intents;
    }

    private static List<String> names(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent i : intents) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    private static List<Integer> dots(Activity a) {
        List<Integer> dots = new ArrayList<>();
        for (int id : new int[] {R.id.index1, R.id.index2, R.id.index3}) {
            // getCreatedFromResId gives the drawable resource a background was loaded from, so
            // each dot reads as selected or normal.
            dots.add(shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId());
        }
        return dots;
    }

    @Test
    public void firstLaunchShowsGuideWhoseStartOpensLoginOnce() {
        List<Intent> opened = launch();
        assertEquals(asList(GUIDE), names(opened));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, opened.get(0)).setup().get();
        ViewPager pager = guide.findViewById(R.id.mViewPager);
        View dotRow = guide.findViewById(R.id.linIndex);
        View start = guide.findViewById(R.id.startLl);
        int s = R.drawable.main_bg_guide_s;
        int n = R.drawable.main_bg_guide_n;
        assertEquals(3, pager.getAdapter().getCount());
        // Page 0 marks the first dot selected and the others normal.
        assertEquals(asList(s, n, n), dots(guide));
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(1);
        assertEquals(asList(n, s, n), dots(guide));
        assertEquals(View.GONE, start.getVisibility());

        pager.setCurrentItem(2);
        // The last page hides the dot row and shows the start button.
        assertEquals(View.GONE, dotRow.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        // Start opens login alone and finishes the guide.
        assertEquals(asList(LOGIN), names(started()));
        assertTrue(guide.isFinishing());
        // The next launch skips the guide.
        assertEquals(asList(LOGIN), names(launch()));
    }

    @Test
    public void returningUserGoesToLoginUnlessLoggedInWithToken() {
        MySPUtils.saveBoolean(MySPUtils.ONCE_ENTER, false);
        // A returning user with no login flag goes to login.
        assertEquals(asList(LOGIN), names(launch()));

        MySPUtils.saveBoolean("userLoginSuccess", true);
        // The login flag alone still leads to login.
        assertEquals(asList(LOGIN), names(launch()));

        UserUtils.saveToken(GsonUtils.fromJson("{\"access_token\":\"t1\"}", TokenBean.class));
        // With the flag and a saved token the splash opens the map.
        assertEquals(asList(MAP), names(launch()));
    }
}
