package com.cytaria.tw;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.tw.activity.WelcomeActivity;
import com.cytaria.tw.utils.Constants;
import com.cytaria.tw.utils.SPUtils;
import com.cytaria.tw.utils.ShowToast;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubBackend;

/** Shared test set-up: the backend stand-in, the app's static state, waiting and reading screens. */
public final class Harness {

    private Harness() {
    }

    /** Starts (once) and reseeds the backend stand-in and clears the app's static state. */
    public static StubBackend setUp() throws Exception {
        // start() brings the backend up once; reset() reseeds it, so each test begins from the
        // same data.
        StubBackend backend = StubBackend.start();
        backend.reset();
        // These statics outlive a test in the same JVM. A URL left in hashMap_url would keep
        // settle() waiting until it times out.
        Constants.hashMap_url.clear();
        Constants.MAIN_Banner_JSON = "";
        Constants.MAIN_HomeCartoonType_JSON = "";
        Constants.APPConfiguration = "";
        // ShowToast keeps its toast in a private static field named "toast"; the field must keep
        // that name.
        Field toast = ShowToast.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        return backend;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, because replies arrive on other threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and returns without failing.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets in-flight requests finish: the app keeps a URL busy until its reply is handled. */
    public static void settle() {
        // An empty hashMap_url means every request's reply has been handled.
        await("requests to finish", Constants.hashMap_url::isEmpty);
    }

    /** The app's own splash: registers this device, then opens MainActivity. Returns the userId. */
    public static String deviceLogin() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // userId is stored once the registration reply has been handled.
        await("device registration", () -> !SPUtils.getString("userId").isEmpty());
        settle();
        // Moves the looper clock 3 s on, so the splash's delayed steps run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Tears the splash down so it does not stay around for the next screen.
        welcome.pause().stop().destroy();
        return SPUtils.getString("userId");
    }

    /** The texts of the visible TextViews (EditTexts and Buttons too) under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is GONE or INVISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
