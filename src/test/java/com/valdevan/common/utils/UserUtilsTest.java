/*
 * Tests how UserUtils stores and derives the session. login() clears the preferences and the
 * in-memory cache, then saves a TokenBean built from JSON with the given user_classify and
 * properties. restart() nulls UserUtils's static cache fields by reflection, so the getters must
 * read back from MySPUtils storage. The cases cover reading the session back after a restart,
 * deriving the user type, what logout clears and sets, and that logout on the login screen stays
 * put. setUp starts every test with empty storage.
 */
package com.valdevan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.valdevan.common.bean.ExpertDetailBean;
import com.valdevan.common.bean.TokenBean;
import com.valdevan.common.bean.UserInfoBean;
import com.valdevan.m_me.ui.activity.LoginActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Forgets what UserUtils holds in memory, as a new process would. */
    private static void restart() throws Exception {
        // These names must match UserUtils's static fields: getDeclaredField throws if one is
        // renamed, and set(null, ...) works only on static fields.
        for (String name : new String[]{"mToken", "mCurBase", "mUserInfo", "mExpertInfo", "mAccessToken"}) {
            Field field = UserUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static void login(String classify, String bases) throws Exception {
        MySPUtils.clear();
        restart();
        // bases is inserted as raw JSON for properties, for example "null", "[]" or an array of
        // base objects.
        UserUtils.saveToken(GsonUtils.fromJson("{\"access_token\":\"tk\",\"user_id\":\"u1\",\"user_classify\":\""
                + classify + "\",\"properties\":" + bases + "}", TokenBean.class));
    }

    @Before
    public void setUp() throws Exception {
        MySPUtils.clear();
        restart();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void sessionIsReadBackAfterRestart() throws Exception {
        login("1", "[{\"id\":\"b1\",\"name\":\"一号基地\",\"userType\":1},{\"id\":\"b2\"}]");
        UserUtils.saveUserInfo(GsonUtils.fromJson("{\"nickname\":\"张三\",\"avatar\":\"a.png\"}", UserInfoBean.class));
        UserUtils.saveExpertInfo(GsonUtils.fromJson("{\"id\":\"e1\",\"name\":\"李四\"}", ExpertDetailBean.class));
        // Restarting after saving makes every assertion below read from storage rather than from
        // the cache.
        restart();

        assertTrue(MySPUtils.getInstance().getString("token").contains("tk"));
        assertEquals("tk", UserUtils.getAccessToken());
        assertEquals("u1", UserUtils.getUserId());
        // The base id and name come from the first element of properties, so b1 is used and b2 is
        // not.
        assertEquals("b1", UserUtils.getBaseId());
        assertEquals("一号基地", UserUtils.getBaseName());
        assertEquals("张三", UserUtils.getUserName());
        assertEquals("a.png", UserUtils.getAvatar());
        assertEquals("李四", UserUtils.getExpertInfo().getName());
    }

    @Test
    public void userTypeComesFromClassifyThenBase() throws Exception {
        // Classify 3 gives 高管 and marks a super manager; classify 2 gives 专家 and marks an expert.
        // With classify 1, the first base's userType decides: 1 gives 厂长, 2 gives 组长, and with no
        // base the type is "0", named 其他.
        login("3", "null");
        assertEquals("高管", UserUtils.getUserTypeName());
        assertTrue(UserUtils.isSuperManger());
        login("2", "null");
        assertEquals("专家", UserUtils.getUserTypeName());
        assertTrue(UserUtils.isExpert());
        login("1", "[{\"id\":\"b1\",\"userType\":1}]");
        assertEquals("厂长", UserUtils.getUserTypeName());
        login("1", "[{\"id\":\"b1\",\"userType\":2}]");
        assertEquals("组长", UserUtils.getUserTypeName());
        login("1", "[]");
        assertEquals("0", UserUtils.getUserType());
        assertEquals("其他", UserUtils.getUserTypeName());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        login("1", "[{\"id\":\"b1\",\"userType\":1}]");
        UserUtils.saveUserInfo(GsonUtils.fromJson("{\"nickname\":\"张三\",\"avatar\":\"a.png\"}", UserInfoBean.class));
        UserUtils.saveExpertInfo(GsonUtils.fromJson("{\"id\":\"e1\",\"name\":\"李四\"}", ExpertDetailBean.class));
        // After logout, ONCE_ENTER reads false against a default of true and IS_SELECT_POLICY
        // reads true against a default of false, so logout writes both flags.
        MySPUtils.saveBoolean(MySPUtils.ONCE_ENTER, true);
        MySPUtils.saveBoolean(MySPUtils.IS_SELECT_POLICY, false);
        // A plain resumed activity stands for any open screen; logout finishes it.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        UserUtils.logout();

        assertTrue(screen.isFinishing());
        assertEquals("", UserUtils.getAccessToken());
        assertEquals("", UserUtils.getBaseId());
        assertEquals("", UserUtils.getUserName());
        assertEquals("", UserUtils.getAvatar());
        assertNull(UserUtils.getExpertInfo());
        assertFalse(MySPUtils.getBoolean(MySPUtils.ONCE_ENTER, true));
        assertTrue(MySPUtils.getBoolean(MySPUtils.IS_SELECT_POLICY, false));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutOnLoginScreenStaysThere() throws Exception {
        login("1", "[]");
        // The loop below drains the starts recorded while building LoginActivity, so any later
        // start would come from logout.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;

        UserUtils.logout();

        // On the login screen, logout neither finishes it nor starts another LoginActivity, yet it
        // still clears the token.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", UserUtils.getAccessToken());
    }
}
