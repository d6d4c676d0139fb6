/*
 * Robolectric tests for the app's utility classes: time and percent formatting, screen density
 * adaptation, screenshot saving, location callbacks in one-shot and continuous modes, and the
 * main-thread flag of launch tasks. Every test runs against the Robolectric Application. The
 * location test reads the static MyLocationUtils.curLocation right after each locate call, because
 * each call overwrites that shared value.
 */
package com.valdevan.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdevan.common.utils.launchstarter.task.MainTask;
import com.valdevan.common.utils.map.MyLocationUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Serves as the context for ScreenUtils and the location manager, and as the object whose
     * recorded broadcasts and granted permissions the tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // ARouter.getInstance() is a process-wide singleton, so it is destroyed after each test to
        // keep router state from leaking into the next one.
        ARouter.getInstance().destroy();
    }

    @Test
    public void timeAndNumberFormats() {
        // A date-only string becomes the Chinese year-month-day form with leading zeros dropped
        // (03 becomes 3); null gives an empty string rather than an exception.
        assertEquals("2024年3月5日", MyTimeUtils.formatTime("2024-03-05"));
        assertEquals("", MyTimeUtils.formatTime(null));
        String time = "2024-03-05 08:09:00";
        assertEquals("2024.3.5", MyTimeUtils.formatTimeForCensus(time));
        assertEquals("20240305", MyTimeUtils.formatTimeForWeather(time));
        assertEquals("2024-03-05", MyTimeUtils.formatTimeForR(time));
        assertEquals("3月5日", MyTimeUtils.MMDD(time));
        assertEquals("2024年3月5日 08:09", MyTimeUtils.formatTimeToMin(time));
        // 2024 is a leap year, so February ends on the 29th; input that is not a year-month, such
        // as "March", yields an empty string.
        assertEquals("2024-02-29", MyTimeUtils.getMonthLastDay("2024-02"));
        assertEquals("", MyTimeUtils.getMonthLastDay("March"));
        // 3725 seconds is 1 h (3600) + 2 min (120) + 5 s, shown zero-padded as 01:02:05 and again
        // with Chinese unit labels.
        assertEquals("01:02:05", MyTimeUtils.getCountMove(3725));
        assertEquals("01小时02分05秒", MyTimeUtils.getCountMove2(3725));
        // A far-past and a far-future date are used so the result does not depend on the day the
        // test runs.
        assertTrue(MyTimeUtils.isBeforeOrToday("2000-01-01"));
        assertFalse(MyTimeUtils.isBeforeOrToday("2999-01-01"));
        // 0.256 as a percentage with one decimal place is 25.6%.
        assertEquals("25.6%", NumUtils.getPercent(0.256, 1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void customDensitySpans375dp() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The screen is 360 dp at xxhdpi, so 1080 px wide; spreading that over 375 dp gives
        // density 1080 / 375 = 2.88 and densityDpi 2.88 × 160 = 460.8, which the assertion expects
        // as 460; 10 dp is then 28.8 px, expected as 28.
        ScreenUtils.setCustomDensity(activity, app);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(2.88f, metrics.density, 0.001f);
        assertEquals(460, metrics.densityDpi);
        assertEquals(28, ScreenUtils.dp2px(10));
    }

    @Test
    public void screenshotsGoToDcim() {
        // Marks external storage as mounted so the save calls write under the external storage
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // Gives the view a 40×20 size so there is something to capture.
        view.layout(0, 0, 40, 20);

        // The screenshot and the gallery image each write one .jpg, which is why DCIM should hold
        // two; the gallery image is named after its "shot" argument.
        ScreenUtils.saveScreenshotFromView(view, activity);
        String path = ScreenUtils.saveImageToGallery("shot", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), activity);

        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        assertEquals(new File(dcim, "shot.jpg").getAbsolutePath(), path);
        assertEquals(2, dcim.listFiles((dir, name) -> name.endsWith(".jpg")).length);
        Intent scan = shadowOf(app).getBroadcastIntents().get(1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("file://" + path, scan.getDataString());
    }

    /**
     * Builds a GPS fix at the given latitude with a fixed longitude and accuracy. Both wall-clock
     * time and elapsed realtime are set, so the fix counts as complete and current.
     */
    private static Location fix(double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(120.1);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Starts MyLocationUtils in the given mode and feeds it two fixes, 30.1 and then 30.2. The
     * main looper is idled after each fix so the callback runs before the next one arrives. The
     * number of fixes collected shows whether updates stopped after the first.
     */
    private List<Location> locate(int mode) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        List<Location> got = new ArrayList<>();
        MyLocationUtils utils = new MyLocationUtils(app, mode);
        utils.setCallBackListener((location, source) -> got.add(location));
        utils.startLocation();
        shadowOf(manager).simulateLocation(fix(30.1));
        ShadowLooper.idleMainLooper();
        shadowOf(manager).simulateLocation(fix(30.2));
        ShadowLooper.idleMainLooper();
        utils.destroyLocation();
        return got;
    }

    @Test
    public void locationOnceStopsAlwaysGoesOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // ONCE delivers only the first fix (30.1), and curLocation keeps it. ALWAYS delivers both,
        // so curLocation ends on the last fix (30.2).
        assertEquals(1, locate(MyLocationUtils.MODE.ONCE).size());
        assertEquals(30.1, MyLocationUtils.curLocation.getLatitude(), 1e-9);
        assertEquals(2, locate(MyLocationUtils.MODE.ALWAYS).size());
        assertEquals(30.2, MyLocationUtils.curLocation.getLatitude(), 1e-9);
    }

    @Test
    public void mainTaskRunsOnMainThread() {
        // The empty run() exists only so the task can be created; the test checks MainTask's
        // default runOnMainThread, which is true.
        MainTask task = new MainTask() {
            @Override
            public void run() {
            }
        };
        assertTrue(task.runOnMainThread());
    }
}
