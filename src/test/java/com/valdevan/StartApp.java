package com.valdevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would on a fresh install: the Application from the manifest, then the
 * launcher activity, then each activity the app starts, in turn (Robolectric records startActivity
 * and starts nothing, so this plays Android's part). Prints each screen it opens and saves a PNG
 * of the last one of the app's as target/start-screen.png. Run with `mvn test -Pstart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        ArrayDeque<Intent> toStart = new ArrayDeque<>();
        toStart.add(launch.setClassName(app, launchers.get(0).activityInfo.name));
        Activity last = null;
        // A bound keeps a screen that keeps starting screens from running forever.
        for (int i = 1; !toStart.isEmpty() && i <= 10; i++) {
            Intent intent = toStart.poll();
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            if (target == null) {
                // A screen of the system's, such as the permission dialog: Android shows it.
                System.out.println("system screen: " + intent.getAction());
                continue;
            }
            Class<? extends Activity> screen =
                    Class.forName(target.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // ARouter starts screens from its own thread through the main looper: let them land.
            for (int wait = 0; wait < 10; wait++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            System.out.println("screen " + i + ": " + screen.getName()
                    + (activity.isFinishing() ? " (finished itself)" : ""));
            // The library's own screens (the permission request) are see-through: keep the app's.
            if (!activity.isFinishing() && screen.getName().startsWith("com.valdevan")) {
                last = activity;
            }
            // Robolectric hands back the latest start first; Android starts them in call order.
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            toStart.addAll(started);
        }
        View root = last.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen saved to " + png.getAbsolutePath());
    }
}
