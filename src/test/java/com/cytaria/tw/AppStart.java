/*
 * Runs the app's launch path under Robolectric with native graphics: it resolves the launcher
 * activity from the package manager, builds it, advances the clock past its countdown, then builds
 * whatever activity the first screen started. Each screen's visible texts are printed and its
 * decor view is drawn into a PNG under target/screens.
 */
package com.cytaria.tw;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command, not a test (surefire's default includes skip it): `mvn -B test -Dtest=AppStart`.
 * Runs the app in Robolectric against the backend stand-in: the manifest's launcher activity, its
 * countdown, then the activity it opens; prints each screen's texts and saves a screenshot under
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Harness.setUp();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("launcher activity", launch);
        // The class comes from the launch intent's component, so the manifest decides which
        // activity runs first.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(first, launch).setup();
        // Advances the main looper one second so the first screen has run its early posted work
        // before it is shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(splash.get(), "1-splash");
        Harness.settle();
        // Three more seconds let the splash countdown run out and start the next activity; the
        // assertion fails if nothing was started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash opens the next screen", next);
        Class<? extends Activity> second = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The second screen is built from the intent the splash started, extras included.
        ActivityController<? extends Activity> main = Robolectric.buildActivity(second, next).setup();
        Harness.settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(main.get(), "2-main");
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("SCREEN " + name + ": " + activity.getClass().getName());
        System.out.println("  texts: " + Harness.texts(decor));
        // The bitmap takes the decor's laid-out size; a zero width or height would make
        // createBitmap throw an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs leaves an existing folder as it is, and its result is not checked.
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  screenshot: " + out.getAbsolutePath());
    }
}
