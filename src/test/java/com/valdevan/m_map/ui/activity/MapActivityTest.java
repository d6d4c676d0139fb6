/*
 * Drives MapActivity under Robolectric as a user would: it opens the screen, clicks buttons and
 * popups, taps the map and feeds simulated GPS fixes, then checks the tile source, the overlay
 * list, paint colours and the intents the screen started. The helpers read the controller,
 * activity and map fields that open() sets, so each test calls open() first. Clicks and fixes go
 * through idle(), so work posted or delayed by up to three seconds has run before any assertion.
 * The last two tests call switchLayerTile and switchShow on the activity's mMapUtils directly.
 * Preferences and the shared current location are cleared before and after each test, so a stored
 * layer choice or a fix cannot pass from one test to the next.
 */
package com.valdevan.m_map.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.valdevan.common.utils.MySPUtils;
import com.valdevan.common.utils.map.MyLocationUtils;
import com.valdevan.m_map.R;
import com.valdevan.m_map.bean.LayManageBean;
import com.valdevan.m_map.ui.widget.LayerManagerLegendPopup;
import com.valdevan.m_map.ui.widget.LayerManagerPopup;
import com.valdevan.m_map.ui.widget.MassifBuildPopup;
import com.valdevan.m_map.ui.widget.MassifBusinessPopup;
import com.valdevan.m_map.ui.widget.MassifDetailPopup;
import com.valdevan.m_map.ui.widget.MassifInfoPopup;
import com.valdevan.m_map.utils.MapLayerType;
import com.valdevan.m_map.utils.MyTitleSource;
import com.valdevan.m_map.utils.mylocation.XLocationNewOverlay;
import com.valdevan.m_me.ui.activity.MeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.MinimapOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.TilesOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The map screen: each job from the screen, then the branches of MapUtils they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    /**
     * The application context, used to read the recorded activity starts and to resolve colour
     * resources for comparison.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MapActivity> controller;
    private MapActivity activity;
    private MapView map;

    @Before
    public void setUp() {
        // utilcode keeps its preferences objects across tests: no stored layer choice before or after.
        MySPUtils.clear();
        // curLocation is reached through the class, so it is static and outlives any single
        // activity; clearing it makes every test start with no fix.
        MyLocationUtils.curLocation = null;
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
        MySPUtils.clear();
        MyLocationUtils.curLocation = null;
    }

    private void open() {
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MapActivity.class).setup();
        activity = controller.get();
        map = activity.findViewById(R.id.mapView);
        idle();
    }

    /**
     * Runs the paused main looper and advances its clock by three seconds, so delayed tasks such
     * as animations due in that window finish too.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Each call removes and returns the most recent recorded start, or null when none are left.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** utilcode's PermissionUtils asks through its transparent activity. */
    private boolean asksPermission() {
        Intent asked = nextStarted();
        // utilcode's permission request shows up as a started activity whose extra_delegate names
        // its PermissionActivityImpl.
        return asked != null && String.valueOf(asked.getExtras().get("extra_delegate")).contains("PermissionActivityImpl");
    }

    /**
     * Clears the starts recorded so far, for example the permission request made on opening, so
     * later checks see only what the action under test started.
     */
    private void drainStarted() {
        while (nextStarted() != null) ;
    }

    /**
     * Popups are added as direct children of the decor view; returns the first child of the class,
     * or null when none is shown.
     */
    private <T> T shown(Class<T> cls) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (cls.isInstance(decor.getChildAt(i))) return cls.cast(decor.getChildAt(i));
        }
        return null;
    }

    private <T> List<T> overlays(Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (Overlay o : map.getOverlays()) if (cls.isInstance(o)) found.add(cls.cast(o));
        return found;
    }

    /** The border folder drawn in that colour, null when it is not on the map. */
    private FolderOverlay border(int colorRes) {
        for (FolderOverlay f : overlays(FolderOverlay.class)) {
            // A border is told apart by the outline colour of its folder's first item, read as a
            // Polyline.
            if (((Polyline) f.getItems().get(0)).getOutlinePaint().getColor() == app.getColor(colorRes)) return f;
        }
        return null;
    }

    private Overlay label() {
        Overlay first = map.getOverlays().get(0);
        // The label tiles, when present, are overlay 0; the exact class test keeps subclasses such
        // as MinimapOverlay from being taken for labels.
        return first.getClass() == TilesOverlay.class ? first : null;
    }

    private ITileSource tiles() {
        return map.getTileProvider().getTileSource();
    }

    private int scaleTextColor() {
        // The scale bar text colour follows the base map, so the tests read it to tell a light
        // base map from a dark one.
        return overlays(ScaleBarOverlay.class).get(0).getTextPaint().getColor();
    }

    private boolean darkStatusFont() {
        // The light-status-bar flag gives dark status bar icons, which the screen sets over light
        // base maps.
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    private Polygon plot() {
        return overlays(Polygon.class).get(0);
    }

    /** A finger tap in the middle of the map, after the map has been drawn as the screen draws it. */
    private void tapPlot() {
        // Draws once onto an off-screen bitmap the size of the map, so the overlays have screen
        // positions before the touch arrives.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        // A down and an up at one point, 50 ms apart, make a single tap in the middle of the map,
        // where the plot lies.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void mapOpensOnSatelliteWithBordersPlotAndTools() {
        open();
        assertSame(MyTitleSource.tianDiTuImgWTileSource, tiles());
        assertNotNull(label());
        // Every point of both border lines must fall inside the visible box, so the start view
        // frames both borders.
        for (int color : new int[]{R.color.com_yellow, R.color.com_DarkOrange}) {
            for (GeoPoint p : ((Polyline) border(color).getItems().get(0)).getActualPoints()) {
                assertTrue(map.getBoundingBox().contains(p));
            }
        }
        assertEquals("A sample polygon", plot().getTitle());
        assertEquals(app.getColor(R.color.com_591EC93F), plot().getFillPaint().getColor());
        assertEquals(1, overlays(CompassOverlay.class).size());
        assertEquals(1, overlays(ScaleBarOverlay.class).size());
        assertEquals(1, overlays(MinimapOverlay.class).size());
        assertEquals(1, overlays(XLocationNewOverlay.class).size());
        assertEquals(25.081083, map.getMapCenter().getLatitude(), 1e-5);
        assertEquals(102.652205, map.getMapCenter().getLongitude(), 1e-5);
        assertEquals(19, map.getZoomLevelDouble(), 0);
        // Opening the map alone is enough to ask for location permission.
        assertTrue(asksPermission());
    }

    @Test
    public void layersSwitchBaseMapsBordersCloseAndSurviveRestart() {
        open();
        Overlay imgLabel = label();
        click(R.id.layerLl);
        LayerManagerPopup popup = shown(LayerManagerPopup.class);
        // typeLl holds, in order, satellite imagery, vector, OpenTopo and USGS imagery, as the
        // assertions below show.
        ViewGroup types = popup.findViewById(R.id.typeLl);

        types.getChildAt(1).performClick();
        idle();
        assertSame(MyTitleSource.tianDiTuVecWTileSource, tiles());
        // The labels come in the tile size of the base map they lie on.
        assertEquals(tiles().getTileSizePixels(), MyTitleSource.tianDiTuCvaWTileSource.getTileSizePixels());
        assertEquals(MyTitleSource.tianDiTuImgWTileSource.getTileSizePixels(), MyTitleSource.tianDiTuCiaWTileSource.getTileSizePixels());
        Overlay vecLabel = label();
        assertNotNull(vecLabel);
        // Changing the base map swaps the label overlay rather than adding one beside the old.
        assertFalse(map.getOverlays().contains(imgLabel));
        // The vector base map gives black scale text and a dark status bar font.
        assertEquals(app.getColor(R.color.com_black), scaleTextColor());
        assertTrue(darkStatusFont());

        types.getChildAt(2).performClick();
        idle();
        assertSame(MyTitleSource.OpenTopo, tiles());
        assertNull(label());
        assertTrue(darkStatusFont());

        types.getChildAt(3).performClick();
        idle();
        assertSame(MyTitleSource.USGS_SAT, tiles());
        assertNull(label());
        assertEquals(app.getColor(R.color.com_white), scaleTextColor());
        // USGS imagery has no label and gives white scale text with a light status bar font.
        assertFalse(darkStatusFont());

        types.getChildAt(0).performClick();
        idle();
        assertSame(MyTitleSource.tianDiTuImgWTileSource, tiles());
        // Going back to imagery restores the very label object shown at start, so the label
        // overlays are kept and reused rather than rebuilt.
        assertSame(imgLabel, label());

        // showLl child 0 toggles the orange border and child 1 the yellow one; each click flips
        // the border off or back on.
        ViewGroup shows = popup.findViewById(R.id.showLl);
        FolderOverlay bj = border(R.color.com_DarkOrange), sx = border(R.color.com_yellow);
        shows.getChildAt(0).performClick();
        assertFalse(map.getOverlays().contains(bj));
        shows.getChildAt(0).performClick();
        // The orange border goes back at index 2, above the label at 0 and the yellow border at 1.
        assertSame(bj, map.getOverlays().get(2));
        shows.getChildAt(1).performClick();
        assertFalse(map.getOverlays().contains(sx));
        shows.getChildAt(1).performClick();
        // After the yellow border is taken out the orange one moves down to 1, and putting the
        // yellow one back at 1 restores the start order.
        assertSame(sx, map.getOverlays().get(1));

        popup.findViewById(R.id.closeIv).performClick();
        assertNull(popup.getParent());

        // The last choice (vector, no city border) is what the next start shows.
        click(R.id.layerLl);
        types.getChildAt(1).performClick();
        shows.getChildAt(0).performClick();
        // Destroying the activity and opening a new one leaves the preferences untouched, so the
        // new screen must read the choice that the clicks saved.
        controller.pause().stop().destroy();
        open();
        assertSame(MyTitleSource.tianDiTuVecWTileSource, tiles());
        assertNotNull(label());
        assertNull(border(R.color.com_DarkOrange));
        assertNotNull(border(R.color.com_yellow));
    }

    @Test
    public void controlsZoomLegendProfileAndIdleButtons() {
        open();
        // Drops the permission request made on opening, so the null check on starts below sees
        // only what the buttons did.
        drainStarted();
        click(R.id.zoomInRl);
        // Each zoom button moves exactly one level: 19 to 20 and back to 19.
        assertEquals(20, map.getZoomLevelDouble(), 1e-6);
        click(R.id.zoomOutRl);
        assertEquals(19, map.getZoomLevelDouble(), 1e-6);

        View legendIv = activity.findViewById(R.id.legendIv);
        click(R.id.legendIv);
        LayerManagerLegendPopup legend = shown(LayerManagerLegendPopup.class);
        int[] icon = new int[2], shownAt = new int[2];
        legendIv.getLocationInWindow(icon);
        legend.getChildAt(0).getLocationInWindow(shownAt);
        // The legend's content starts where the legend icon ends, so it opens right beside the
        // icon.
        assertEquals(icon[0] + legendIv.getWidth(), shownAt[0]);
        ArrayList<View> words = new ArrayList<>();
        legend.findViewsWithText(words, "县界", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, words.size());

        click(R.id.userLl);
        // The user button opens the profile screen.
        assertEquals(MeActivity.class.getName(), nextStarted().getComponent().getClassName());

        int layers = ((ViewGroup) activity.getWindow().getDecorView()).getChildCount();
        click(R.id.massifLl);
        // These two buttons start no screen, add no window child and leave the zoom as it was.
        click(R.id.statisticLl);
        assertNull(nextStarted());
        assertEquals(layers, ((ViewGroup) activity.getWindow().getDecorView()).getChildCount());
        assertEquals(19, map.getZoomLevelDouble(), 1e-6);
    }

    @Test
    public void tappingThePlotSelectsItAndOpensItsPopups() {
        open();
        View normal = activity.findViewById(R.id.normalBtnGroup), select = activity.findViewById(R.id.selectBtnGroup);
        // At start the selection buttons are shifted 100 pt, converted to px, off their place; the
        // 1 px tolerance allows for rounding.
        assertEquals(AdaptScreenUtils.pt2Px(100F), select.getTranslationX(), 1);

        tapPlot();
        // A tap selects the plot: it gets the selected fill, a white outline, and the two button
        // groups swap places.
        assertEquals(app.getColor(R.color.com_CC1EC93F), plot().getFillPaint().getColor());
        assertEquals(app.getColor(R.color.com_white), plot().getOutlinePaint().getColor());
        assertEquals(0, select.getTranslationX(), 0);
        assertEquals(AdaptScreenUtils.pt2Px(100F), normal.getTranslationX(), 1);

        int[] buttons = {R.id.detailLl, R.id.infoLl, R.id.business, R.id.buildLl};
        Class<?>[] popups = {MassifDetailPopup.class, MassifInfoPopup.class, MassifBusinessPopup.class, MassifBuildPopup.class};
        String[] titles = {"地块详情", "地块信息", "经营信息", "建设信息"};
        // Each button opens its popup with its own title shown once; closing takes it off the
        // window, and opening it again shows the same popup object.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            ViewGroup popup = (ViewGroup) shown(popups[i]);
            ArrayList<View> words = new ArrayList<>();
            popup.findViewsWithText(words, titles[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, words.size());
            popup.findViewById(R.id.closeIv).performClick();
            assertNull(shown(popups[i]));
            click(buttons[i]);
            assertSame(popup, shown(popups[i]));
            popup.findViewById(R.id.closeIv).performClick();
        }

        // A second tap deselects: fill and outline go back to the unselected colour and the groups
        // return.
        tapPlot();
        assertEquals(app.getColor(R.color.com_591EC93F), plot().getFillPaint().getColor());
        assertEquals(app.getColor(R.color.com_591EC93F), plot().getOutlinePaint().getColor());
        assertEquals(0, normal.getTranslationX(), 0);
        assertEquals(AdaptScreenUtils.pt2Px(100F), select.getTranslationX(), 1);
    }

    private void fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Stamping the fix with the current time makes it a fresh one; simulateLocation hands it
        // to the listeners registered with the location manager.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /** toCurLocation's three cases: no permission, a fix, no fix yet. */
    @Test
    public void myLocationAsksCentresOrStartsLocating() {
        open();
        drainStarted();
        click(R.id.locationIv);
        // Without location permission the button asks for it.
        assertTrue(asksPermission());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The one-off locating started with the map takes this fix, then stops.
        fix(25.05, 102.7);
        click(R.id.locationIv);
        assertEquals(25.05, map.getMapCenter().getLatitude(), 1e-4);
        assertEquals(102.7, map.getMapCenter().getLongitude(), 1e-4);
        // With a fix the button centres the map on it at zoom 16 and starts nothing.
        assertEquals(16, map.getZoomLevelDouble(), 1e-6);
        assertNull(nextStarted());

        MyLocationUtils.curLocation = null;
        fix(25.2, 102.5);
        // With the one-off locating already stopped, a fix arriving now is not stored.
        assertNull(MyLocationUtils.curLocation);
        click(R.id.locationIv);
        fix(25.1, 102.6);
        assertEquals(25.1, MyLocationUtils.curLocation.getLatitude(), 1e-9);
        // With no fix the button starts locating; the next fix is stored but the map stays where
        // it was.
        assertEquals(25.05, map.getMapCenter().getLatitude(), 1e-4);
    }

    @Test
    public void backKeyLeavesTheApp() {
        open();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchLayerTileKeepsOneLabelAndNoneDropsIt() {
        open();
        int count = map.getOverlays().size();
        activity.mMapUtils.switchLayerTile(MapLayerType.SATELLITE);
        // Choosing the base map already shown keeps the overlay count, so no second label is
        // added.
        assertEquals(count, map.getOverlays().size());
        activity.mMapUtils.switchLayerTile(MapLayerType.NONE);
        assertNull(label());
        // NONE drops the label but keeps the imagery tiles, white scale text and light status
        // font.
        assertSame(MyTitleSource.tianDiTuImgWTileSource, tiles());
        assertEquals(app.getColor(R.color.com_white), scaleTextColor());
        assertFalse(darkStatusFont());
    }

    @Test
    public void switchShowRemovesAndInsertsBordersOnce() {
        open();
        FolderOverlay bj = border(R.color.com_DarkOrange), sx = border(R.color.com_yellow);
        int count = map.getOverlays().size();
        LayManageBean bean = new LayManageBean();
        // A new bean shows neither border; applying it twice removes each border once, two
        // overlays fewer in all.
        activity.mMapUtils.switchShow(bean);
        activity.mMapUtils.switchShow(bean);
        assertEquals(count - 2, map.getOverlays().size());
        bean.setKMBJShow(true);
        bean.setKMSXShow(true);
        // Setting both flags and applying twice puts each border back once: the count is as at
        // start and the same folder objects are on the map.
        activity.mMapUtils.switchShow(bean);
        activity.mMapUtils.switchShow(bean);
        assertEquals(count, map.getOverlays().size());
        assertTrue(map.getOverlays().contains(bj) && map.getOverlays().contains(sx));
    }
}
