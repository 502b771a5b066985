package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;

/**
 * Status bar styles of the pages: the bar is transparent over the page; STYLE_DARK_ICONS (2) draws
 * dark icons for light pages, STYLE_LIGHT_ICONS (1) light icons for dark pages. In night mode the
 * icons are always light.
 */
public class StatusBarStyleUtil {

    public static final int STYLE_LIGHT_ICONS = 1;
    public static final int STYLE_DARK_ICONS = 2;

    public static void setStatusBarStyle(Activity activity, int style) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        boolean darkIcons = style == STYLE_DARK_ICONS && !NightModelManager.getInstance().isNightMode();
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStyle(Activity activity, int style) {
        setStatusBarStyle(activity, style);
    }

    public static void applyStyle(Activity activity, int style) {
        setStatusBarStyle(activity, style);
    }
}
