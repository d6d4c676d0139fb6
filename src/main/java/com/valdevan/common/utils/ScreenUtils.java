/*
 * Handles screen density and pixel sizes, and renders views into JPEG files under the external
 * DCIM folder. setCustomDensity rescales the application's and the activity's DisplayMetrics so
 * the screen width equals 375 dp, keeping the original density values in static fields from its
 * first call. dp2px and the size getters read metrics through the utility library's app context.
 * The view-saving methods draw a view into a bitmap, write it into the directory from getDCIM and
 * broadcast a media-scan intent so the gallery picks up the file.
 */
package com.valdevan.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenUtils {
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    /**
     * Throwing here means the class can be used only through its static methods.
     */
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    public static void setCustomDensity(final Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Zero marks that the original metrics are not captured yet, so capturing them and
        // registering the listener happen on the first call only.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            // 添加字体变化的监听
            application.registerComponentCallbacks(new ComponentCallbacks() {


                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Keeps the stored scaled density in step when the user changes font size, so
                    // later calls carry the new font-scale ratio into targetScaledDensity.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }

        // Fixes the design width at 375 dp: 1080 px gives density 2.88 and densityDpi (int)(160 *
        // 2.88) = 460, and an original scaled-to-plain ratio of 1.15 gives scaledDensity 3.312.
        final float targetDensity = appDisplayMetrics.widthPixels / 375f;
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        final int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);


        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
        appDisplayMetrics.scaledDensity = targetScaledDensity;


        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();

        // The activity's metrics get the same three values as the application's.
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;


    }


    public static int dp2px(double dpValue) {
        Context context = Utils.getApp();
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so 10 dp at density 2.75 gives 27, not 28.
        return (int) (dpValue * scale);
    }

    /**
     * 获取屏幕的宽度px
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕的高度px
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 根据view直接生成Bitmap图片
     */
    public static void saveScreenshotFromView(View view, Activity activity) {
        // A view that has not been laid out has zero size, so only a toast is shown and nothing is
        // saved.
        if (view.getHeight() == 0 || view.getWidth() == 0) {
            ToastUtils.showShort("生成图片失败");
        } else {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            // The current time in milliseconds becomes the file name, so each save normally gets
            // its own file.
            saveImageToGallery(System.currentTimeMillis() + "", bitmap, activity);
        }
    }

    /**
     * 保存图片到相册
     */
    public static String saveImageToGallery(String name, Bitmap bmp, Activity context) {
        // 首先保存图片
        File appDir = new File(getDCIM());
        if (!appDir.exists()) {
            // mkdir creates only the last path level; getDCIM has already created the folder when
            // it could.
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the least-compressed JPEG setting; try-with-resources closes the
            // stream on both success and failure.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            ToastUtils.showShort("图片已经保存到相册");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
            // A path is returned only after the file is written and the scan requested; a write
            // failure gives null.
            return null;
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        return file.getAbsolutePath();
    }


    public static String getDCIM() {
        //首先判断SD卡是否存在
        String sdcardState = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            //不存在直接返回
            return "";
        }
        //存在则获取
        String dcim = Environment.getExternalStorageDirectory().getPath() + "/dcim/";
        File vFile = new File(dcim);
        //如果存在则直接返回,不存在则建立一个
        if (vFile.exists()) {
            return dcim;
        } else {
            String newDcim = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
            File vNewFile = new File(newDcim);
            // When the folder is absent and cannot be created, the result is an empty string, as
            // in the unmounted case.
            if (!vNewFile.exists() && !vNewFile.mkdirs()) {
                return "";
            }
            // Both returned paths end with a slash.
            return newDcim;
        }
    }

    /**
     * 保存图片sd卡
     */
    public static String saveViewAppointName(String fileName, View view, Context context) {


        // Draws the view as saveScreenshotFromView does, but saves under the caller's name,
        // overwriting any file of that name, and shows a toast only on failure.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        view.draw(canvas);

        // 首先保存图片
        File appDir = new File(getDCIM());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileNameAll = fileName + ".jpg";
        File file = new File(appDir, fileNameAll);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("创建分享失败");
            return null;
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        return file.getAbsolutePath();
    }
}
