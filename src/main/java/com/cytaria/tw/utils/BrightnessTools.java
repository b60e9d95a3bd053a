package com.cytaria.tw.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Reads the system screen brightness and sets the brightness of one Activity's window. Both use
 * the system scale 0..255.
 */
public class BrightnessTools {

    /**
     * The system brightness, 0..255; 255 when it cannot be read.
     */
    public static int getScreenBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // Full brightness is the fallback when the setting is missing.
            return 255;
        }
    }

    /**
     * Sets this window's brightness only; the system setting is left as it is.
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clamped to 1..255 and scaled to 0..1, for example 128 gives about 0.502. A window never
        // goes fully dark and never falls back to the system value.
        lp.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
