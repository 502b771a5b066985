/*
 * Colours one activity's navigation bar from the current night-mode flag. On API 26 and up it also
 * flips the light-navigation-bar flag, so the buttons contrast with the bar colour.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;

/**
 * The navigation bar follows the page: white with dark buttons by day, black with light buttons
 * at night.
 */
public class NavigationBarUtils {

    public static void setNavigationBar(Activity activity) {
        if (activity == null) {
            return;
        }
        boolean night = NightModelManager.getInstance().isNightMode();
        activity.getWindow().setNavigationBarColor(night ? Color.BLACK : Color.WHITE);
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists from API 26 (O); below that only the colour
        // is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-nav bit changes, and other system UI flags already on the decor view
            // are kept. Clearing the bit at night gives light buttons on black.
            flags = night ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Alias of setNavigationBar.
     */
    public static void applyNavigationBar(Activity activity) {
        setNavigationBar(activity);
    }
}
