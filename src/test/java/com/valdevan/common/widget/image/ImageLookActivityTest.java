/*
 * Tests ImageLookActivity opened through its ARouter route, with images served by a JDK HttpServer
 * on this machine. Before each test, serveImages encodes a 40×30 PNG and serves it on a free port;
 * tearDown stops the server. open() builds the image URLs, navigates, builds the activity from the
 * intent Robolectric recorded, and waits until every page has hidden its spinner. The tests cover
 * the start position and indicator, the back button, saving on long press with MediaStore
 * shadowed, no long-press action for local or failed images, and pinch zoom built from touch()
 * events.
 */
package com.valdevan.common.widget.image;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm.library.PhotoView;
import com.sun.net.httpserver.HttpServer;
import com.valdevan.common.TestWait;
import com.valdevan.m_common.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

/** The image preview opened at its route, with images served over HTTP from this machine. */
@RunWith(RobolectricTestRunner.class)
public class ImageLookActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Holds the base URL with the port the server picked, set in serveImages.
     */
    private String base;

    @Before
    public void serveImages() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A solid-colour bitmap is compressed losslessly to the PNG bytes that every path except
        // /missing returns.
        bitmap.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port; backlog 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /missing.png answers 404; every other path is the PNG.
        server.createContext("/", exchange -> {
            boolean missing = exchange.getRequestURI().getPath().startsWith("/missing");
            // A length of -1 sends the 404 with no body; otherwise the header carries the PNG's
            // byte count.
            exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : png.size());
            if (!missing) exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // Zero means the server stops without waiting for exchanges in progress.
        server.stop(0);
        ARouter.getInstance().destroy();
    }

    private ImageLookActivity open(boolean isLocal, int position, String... names) throws Exception {
        ArrayList<String> images = new ArrayList<>();
        for (String name : names) images.add(base + name);
        // Robolectric records the activity start instead of performing it, so the recorded intent
        // is taken back and used to build a real activity with the same extras.
        ARouter.getInstance().build("/common/ImageLookActivity")
                .withStringArrayList("images", images).withInt("position", position)
                .withBoolean("isLocal", isLocal).navigation();
        ImageLookActivity activity = Robolectric.buildActivity(ImageLookActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits until Glide is done with every page the pager made (its spinner hidden).
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        assertNotNull(TestWait.until(() -> {
            // Returning null keeps the wait going while there are no pages yet or while any page
            // still shows its progress bar.
            if (pager.getChildCount() == 0) return null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).findViewById(R.id.mGalleryProgressBar).getVisibility() != View.GONE) return null;
            }
            return true;
        }));
        return activity;
    }

    @Test
    public void opensAtPositionWithIndicatorAndBackCloses() throws Exception {
        // Opening at position 1 of three pages keeps all three pages alive, because a ViewPager by
        // default keeps one page on each side of the current one. The indicator counts from 1, so
        // index 1 shows "2/3".
        ImageLookActivity activity = open(false, 1, "a.png", "b.png", "c.png");
        ViewPager pager = activity.findViewById(R.id.mViewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) pager.getChildAt(i).findViewById(R.id.mGalleryIv)).getDrawable());
        }
        TextView indicator = activity.findViewById(R.id.mGalleryIndicatorTv);
        assertEquals("2/3", indicator.getText().toString());
        // Jumping to index 2 without animation updates the indicator to "3/3".
        pager.setCurrentItem(2, false);
        assertEquals("3/3", indicator.getText().toString());

        activity.findViewById(R.id.mToolbarBackBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Robolectric's ImageDecoder cannot read files, which insertImage does on API 35: record the call. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        /**
         * Static because shadow methods are static; holds the path passed to insertImage so the
         * save test can compare it.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
            inserted = imagePath;
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowMedia.class)
    public void longPressOnLoadedRemoteImageSavesJpegToDcim() throws Exception {
        // Long-pressing a loaded remote image is handled and opens a confirmation dialog.
        PhotoView photo = open(false, 0, "a.png").findViewById(R.id.mGalleryIv);
        assertTrue(photo.performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("保存图片到手机相册", shadowOf(dialog).getMessage().toString());

        // Creates the public DCIM directory before saving so the JPEG has somewhere to go.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the main-thread work queued by the save, including the toast.
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = dcim.listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(2, in.read(head));
        }
        // FF D8 is the JPEG start-of-image marker, which shows the served PNG was re-encoded as
        // JPEG.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        // The saved file's path is the one handed to MediaStore.
        assertEquals(saved[0].getAbsolutePath(), ShadowMedia.inserted);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDoesNothingOnLocalOrNotLoadedImages() throws Exception {
        PhotoView local = open(true, 0, "a.png").findViewById(R.id.mGalleryIv);
        assertNotNull(local.getDrawable());
        // In local mode the image still loads, but the long press is not handled.
        assertFalse(local.performLongClick());

        // missing.png returns 404, so no image loads, the long press is not handled and no dialog
        // appears.
        PhotoView failed = open(false, 0, "missing.png").findViewById(R.id.mGalleryIv);
        assertFalse(failed.performLongClick());
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void pinchZoomsThePreviewImage() throws Exception {
        PhotoView photo = open(false, 0, "a.png").findViewById(R.id.mGalleryIv);
        float[] before = new float[9];
        photo.getImageMatrix().getValues(before);

        // Two fingers 300 px apart spread to 600 px (the pinch starts), then to 900 px.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300));
        // ACTION_POINTER_DOWN for the second pointer carries pointer index 1 in the action bits.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 600));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 750));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 900));

        float[] after = new float[9];
        photo.getImageMatrix().getValues(after);
        assertEquals(ImageView.ScaleType.MATRIX, photo.getScaleType());
        // Scale is measured from the 600 px span at which the pinch began, so spreading to 900 px
        // scales by 900 / 600 = 1.5 on both axes.
        assertEquals(before[Matrix.MSCALE_X] * 1.5f, after[Matrix.MSCALE_X], 0.01f);
        assertEquals(before[Matrix.MSCALE_Y] * 1.5f, after[Matrix.MSCALE_Y], 0.01f);
    }

    /**
     * Builds a multi-pointer event with one pointer per x value, ids counting from 0 and y fixed
     * at 200. Both times are 0, x and y precision are 1, and the remaining fields are 0.
     */
    private static MotionEvent touch(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
