/*
 * Walks from the splash to the login screen and from the map to the profile screen, building each
 * next screen from the intent the previous one started, so each screen runs with the intent it was
 * actually given. Preferences and ARouter are cleared after each test.
 */
package com.valdevan.m_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdevan.common.utils.MySPUtils;
import com.valdevan.m_map.ui.activity.MapActivity;
import com.valdevan.m_me.ui.activity.LoginActivity;
import com.valdevan.m_me.ui.activity.MeActivity;
import com.valdevan.main.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login screen and the profile screen, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class LoginProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        MySPUtils.clear();
        ARouter.getInstance().destroy();
    }

    /** Builds the screen the app started last (Robolectric hands back the latest first). */
    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails at once if routing led to another screen, before building it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void loginButtonOpensMapAndClosesLogin() {
        // A returning user who is not logged in: the splash opens the map, then login over it.
        MySPUtils.saveBoolean(MySPUtils.ONCE_ENTER, false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);

        Button button = login.findViewById(R.id.loginBtn);
        assertEquals("登录", button.getText().toString());
        // Logging in starts the map and finishes the login screen.
        button.performClick();
        assertEquals(MapActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void mapUserButtonOpensProfile() {
        // Opens the map by its route path, as the app's own navigation does.
        ARouter.getInstance().build("/map/MapActivity").navigation();
        MapActivity map = next(MapActivity.class);
        map.findViewById(R.id.userLl).performClick();
        // Runs what the click posted, so the profile screen's start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        MeActivity me = next(MeActivity.class);
        ViewGroup content = me.findViewById(android.R.id.content);
        // The title is read as the first child of the content view's first child.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("我的", title.getText().toString());
    }
}
