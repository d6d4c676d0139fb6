/*
 * Tests the update check that MapActivity starts, with Constant.UPDATE_URL pointed at a
 * MockWebServer. When the server reports a newer version, a dialog appears showing the version
 * question and the change text, with a white-on-orange button and a width of 70% of the screen.
 * Clicking the button opens the download URL with ACTION_VIEW and closes the dialog. If the server
 * is unreachable, no dialog appears and the screen stays open. CustomUpdateParser is also tested
 * on its own for the Code, UpdateStatus and field mapping. tearDown restores the URL and shuts the
 * server down.
 */
package com.valdevan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonSyntaxException;
import com.valdevan.common.TestWait;
import com.valdevan.common.config.Constant;
import com.valdevan.m_map.ui.activity.MapActivity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private final MockWebServer server = new MockWebServer();
    private final String updateUrl = Constant.UPDATE_URL;

    /**
     * Builds the update JSON with only UpdateStatus varying; the parser maps 0 to no update, 1 to
     * an optional update and 2 to a forced one.
     */
    private static String json(int status) {
        return "{\"Code\":0,\"UpdateStatus\":" + status + ",\"VersionCode\":2,\"VersionName\":\"1.1.0\","
                + "\"ModifyContent\":\"修复已知问题\",\"DownloadUrl\":\"http://localhost/app.apk\","
                + "\"ApkSize\":2048,\"ApkMd5\":\"abc\"}";
    }

    @After
    public void tearDown() throws Exception {
        Constant.UPDATE_URL = updateUrl;
        server.shutdown();
        ARouter.getInstance().destroy();
    }

    @Test
    public void mapScreenPromptsForNewerVersion() throws Exception {
        server.enqueue(new MockResponse().setBody(json(1)));
        Constant.UPDATE_URL = server.url("/update.json").toString();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();

        // Waits up to 5 seconds for the background request; the path confirms that the overridden
        // URL was used.
        assertEquals("/update.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The dialog appears only once the response comes back to the main looper, which TestWait
        // keeps pumping.
        Dialog dialog = TestWait.until(ShadowDialog::getLatestDialog);
        assertTrue(dialog.isShowing());
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<String> texts = new ArrayList<>();
        Button button = null;
        // Button is checked before TextView because Button extends TextView. If there are several
        // buttons, the last one found is kept.
        for (View v : views) {
            if (v instanceof Button) button = (Button) v;
            else if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        }
        assertTrue(texts.contains("是否升级到1.1.0版本？"));
        assertTrue(texts.contains("修复已知问题"));
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        assertEquals(Color.parseColor("#FFAC5D"),
                ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        // The expected width is 0.7 times the screen width, truncated by the int cast; for
        // example, 1080 px gives 756.
        assertEquals((int) (map.getResources().getDisplayMetrics().widthPixels * 0.7f),
                dialog.getWindow().getAttributes().width);

        while (shadowOf(map.getApplication()).getNextStartedActivity() != null) ;
        // The loop just above drains the activity starts recorded so far, so the next one read
        // comes from this click.
        button.performClick();
        Intent view = shadowOf(map.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/app.apk", view.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mapScreenShowsNothingWithoutServer() throws Exception {
        // Starting and then stopping the server yields a URL with nothing listening on it, so the
        // update request cannot connect.
        server.start();
        Constant.UPDATE_URL = server.url("/update.json").toString();
        server.shutdown();
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();

        // Waits 1.5 s; a null result means no dialog was ever created, and the map screen keeps
        // running.
        assertNull(TestWait.until(ShadowDialog::getLatestDialog, 1500));
        assertFalse(map.isFinishing());
    }

    @Test
    public void parserMapsUpdateStatus() throws Exception {
        CustomUpdateParser parser = new CustomUpdateParser();
        assertFalse(parser.parseJson(json(0)).isHasUpdate());
        // A nonzero Code means no update even when UpdateStatus is 1.
        assertFalse(parser.parseJson("{\"Code\":500,\"UpdateStatus\":1}").isHasUpdate());

        UpdateEntity update = parser.parseJson(json(1));
        assertTrue(update.isHasUpdate());
        assertFalse(update.isForce());
        assertEquals(2, update.getVersionCode());
        assertEquals("1.1.0", update.getVersionName());
        assertEquals("修复已知问题", update.getUpdateContent());
        assertEquals("http://localhost/app.apk", update.getDownloadUrl());
        assertEquals(2048, update.getSize());
        assertEquals("abc", update.getMd5());

        UpdateEntity forced = parser.parseJson(json(2));
        assertTrue(forced.isHasUpdate() && forced.isForce());

        // A non-JSON body makes parseJson throw JsonSyntaxException; if nothing is thrown, fail()
        // ends the test.
        try {
            parser.parseJson("<html>not found</html>");
            fail();
        } catch (JsonSyntaxException expected) {
        }
    }

    /**
     * Collects the view tree depth-first, each parent before its children.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
