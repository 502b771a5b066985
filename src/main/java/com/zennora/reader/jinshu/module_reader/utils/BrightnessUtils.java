package com.zennora.reader.jinshu.module_reader.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import com.zennora.reader.jinshu.lib_common.utils.Utils;

/**
 * Screen brightness of the reader: the system's (0-255) and the reader window's (0-1).
 */
public class BrightnessUtils {

    /** The system brightness 0-255, or 255 when the setting can't be read. */
    public static int getSystemBrightness() {
        try {
            return Settings.System.getInt(Utils.getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return 255;
        }
    }

    /** Sets the window's brightness, 0-1 (out-of-range values are clamped). */
    public static void setWindowBrightness(Activity activity, float brightness) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0f, Math.min(1f, brightness));
        activity.getWindow().setAttributes(lp);
    }

    public static void setBrightness(Activity activity, float brightness) {
        setWindowBrightness(activity, brightness);
    }
}
