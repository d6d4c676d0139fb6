/*
 * Tests three photo pickers added to MeActivity's content view: PhotoSelectView,
 * PhotoSelectTopView and PhotoSelectSingleUploadView. choose() taps a picker's last child, then
 * the popup item with the given text, and returns the intent that was started. pick() passes
 * LocalMedia results to the static PictureSelectionConfig.listener, as the selector would on
 * returning. Each image tile has its thumbnail as child 0 and its delete mark as child 1. The
 * tests cover results, preview, deletion, the count limit and permission gating.
 */
package com.valdevan.common.widget.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.valdevan.m_common.R;
import com.valdevan.m_me.ui.activity.MeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three photo pickers placed in the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
    /**
     * The last list the picker reported, copied so that later changes inside the picker do not
     * alter it.
     */
    private List<String> reported;

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    private <V extends ViewGroup> V place(V picker) {
        ((ViewGroup) me.findViewById(android.R.id.content)).addView(picker);
        return picker;
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** Taps the add tile (the last child) and the popup item named, returning what was started. */
    private Intent choose(ViewGroup picker, String item) {
        // PictureSelector ignores an open within 800 ms of the last one; the tests open it back to back.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", ShadowSystem.currentTimeMillis() - 1000);
        // The add tile is taken to be the last child; its click opens the popup, and the item is
        // then searched for by text across the whole decor view.
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        find(me.getWindow().getDecorView(), item).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null if
     * none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands paths to the result listener the picker registered with PictureSelector. */
    private static void pick(String... paths) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(path);
            result.add(media);
        }
        // The static listener is the one registered by the most recently opened picker, so the
        // paths reach that picker.
        PictureSelectionConfig.listener.onResult(result);
    }

    private static View thumbnail(ViewGroup picker, int i) {
        return ((ViewGroup) picker.getChildAt(i)).getChildAt(0);
    }

    private static View deleteMark(ViewGroup picker, int i) {
        return ((ViewGroup) picker.getChildAt(i)).getChildAt(1);
    }

    @Test
    public void galleryResultShowsThumbnailsThatOpenThePreviewAndDelete() {
        // Storage permissions are granted so the gallery choice opens PictureSelectorActivity
        // directly.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoSelectView picker = place(new PhotoSelectView(me));
        picker.setOnPhotoSelectedListener(images -> reported = new ArrayList<>(images));

        Intent gallery = choose(picker, "从相册选择");
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        // With nothing picked yet, the gallery may select up to 4 images.
        assertEquals(4, PictureSelectionConfig.getInstance().maxSelectNum);
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, gallery).setup().get();
        assertEquals(R.style.ComPictureCustom, PictureSelectionConfig.getInstance().themeStyleId);
        assertFalse(selector.isFinishing());
        // Two picks add two tiles in front of the add tile, giving 3 children, and the listener
        // receives both paths in order.
        pick("/sdcard/a.jpg", "/sdcard/b.jpg");
        assertEquals(3, picker.getChildCount());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), reported);

        // Tapping the second thumbnail opens ImageLookActivity in local mode at index 1, so the
        // indicator shows "2/2".
        thumbnail(picker, 1).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertTrue(preview.getBooleanExtra("isLocal", false));
        ImageLookActivity look = Robolectric.buildActivity(ImageLookActivity.class, preview).setup().get();
        assertEquals(1, ((ViewPager) look.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals("2/2", ((TextView) look.findViewById(R.id.mGalleryIndicatorTv)).getText().toString());

        // Deleting tile 0 twice removes a and then b; after each delete the listener gets the
        // remaining list, which ends empty with only the add tile left.
        deleteMark(picker, 0).performClick();
        assertEquals(2, picker.getChildCount());
        assertEquals(Arrays.asList("/sdcard/b.jpg"), reported);
        deleteMark(picker, 0).performClick();
        assertEquals(1, picker.getChildCount());
        assertEquals(Arrays.asList(), reported);
    }

    @Test
    public void addTileHidesAtTheLimitAndTheGalleryAsksOnlyForTheRest() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoSelectView picker = place(new PhotoSelectView(me));
        // While the picker is empty, the add tile is its only child.
        View addTile = picker.getChildAt(0);
        // With a limit of 3 and one image already picked, the next gallery open asks for only 3 −
        // 1 = 2.
        picker.setImageNum(3);
        choose(picker, "从相册选择");
        pick("/sdcard/a.jpg");

        choose(picker, "从相册选择");
        assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum);
        pick("/sdcard/b.jpg", "/sdcard/c.jpg");
        // At the limit, the add tile is detached and the three children are all image tiles.
        assertEquals(3, picker.getChildCount());
        assertNull(addTile.getParent());

        // Deleting one image brings the add tile back, and getImages keeps the remaining paths in
        // their order.
        deleteMark(picker, 2).performClick();
        assertSame(picker, addTile.getParent());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), picker.getImages());
    }

    @Test
    public void choicesOpenPictureSelectorOnlyWithTheirPermissions() {
        PhotoSelectView picker = place(new PhotoSelectView(me));
        // Without storage permission, the gallery choice starts something other than the selector.
        Intent asked = choose(picker, "从相册选择");
        assertNotEquals(PictureSelectorActivity.class.getName(), asked.getComponent().getClassName());

        // Camera permission alone is still not enough for the photo choice; once storage
        // permissions are also granted, the camera screen opens.
        grant(Manifest.permission.CAMERA);
        PhotoSelectTopView top = place(new PhotoSelectTopView(me));
        asked = choose(top, "拍照");
        assertNotEquals(PictureSelectorCameraEmptyActivity.class.getName(), asked.getComponent().getClassName());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        top.setOnPhotoSelectedListener(images -> reported = new ArrayList<>(images));
        Intent camera = choose(top, "拍照");
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), camera.getComponent().getClassName());
        pick("/sdcard/shot.jpg");
        // One photo tile plus the add tile makes 2 children.
        assertEquals(2, top.getChildCount());
        assertEquals(Arrays.asList("/sdcard/shot.jpg"), reported);
    }

    @Test
    public void singleUploadReportsTheFirstImageWhileAnyIsLeft() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoSelectSingleUploadView picker = place(new PhotoSelectSingleUploadView(me));
        List<String> firsts = new ArrayList<>();
        picker.setOnImgSelectedListener(firsts::add);

        choose(picker, "从相册选择");
        pick("/sdcard/a.jpg", "/sdcard/b.jpg");
        // The listener gets the current first image: a after the pick, then b after a is deleted.
        // Deleting b leaves no image, and the listener is not called again, so two reports remain.
        deleteMark(picker, 0).performClick();
        deleteMark(picker, 0).performClick();
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), firsts);
        assertEquals(1, picker.getChildCount());
    }
}
