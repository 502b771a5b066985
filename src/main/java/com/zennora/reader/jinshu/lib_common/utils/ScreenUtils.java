package com.zennora.reader.jinshu.lib_common.utils;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;

/**
 * 手机屏幕相关类
 */
public final class ScreenUtils {

    /**
     * The constructor throws so that this class is used only through its static methods.
     */
    public ScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return the rect of the notch screen.
     *
     * @param width  The width of the notch.
     * @param height The height of the notch.
     * @return the rect of the notch screen
     */
    public static Rect getNotchRect(final Context context, int width, int height) {
        // In portrait the notch is centred on the top edge. In landscape it lies along the left
        // edge, with its width running vertically. Example: realWidth 1080, width 200, height 80
        // in portrait gives Rect(440, 0, 640, 80). In landscape with realHeight 1080 it gives
        // Rect(0, 440, 80, 640).
        int realWidth = getRealWidth();
        int realHeight = getRealHeight();
        int l = 0;
        int t = 0;
        int r = 0;
        int b = 0;
        boolean isPortrait = isPortrait();
        if (isPortrait) {
            l = (realWidth - width) / 2;
            r = l + width;
            b = height;
        } else {
            t = (realHeight - width) / 2;
            b = t + width;
            r = height;
        }
        return new Rect(l, t, r, b);
    }

    /**
     * The int cast truncates. For example, 1.5dp at density 2.75 is 4.125, which becomes 4px.
     */
    public static int dp2px(final float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, ReaderApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * getMetrics reports the area available to the app, which can be smaller than getRealHeight
     * because system bars may be excluded.
     */
    public static int getScreenHeight(FragmentActivity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Return the density of screen.
     *
     * @return the density of screen
     */
    public static float getDensity() {
        // This reads the system resources, not the application resources used by dp2px and px2dp.
        // The two can differ if the app's configuration is overridden.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Return the screen density expressed as dpi.
     *
     * @return the screen density expressed as dpi
     */
    public static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Return the real height of screen.
     *
     * @return the real height of screen
     */
    public static int getRealHeight() {
        // getRealSize includes the system bars and follows the current rotation, so height and
        // width swap when the device turns.
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 获取屏幕旋转角度
     *
     * @param activity The activity.
     * @return 旋转角度
     */
    @SuppressLint("SwitchIntDef")
    public static int getRotationDegrees(@NonNull final AppCompatActivity activity) {
        // Any rotation value not listed below is reported as 0 degrees.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_0:
            default:
                degrees = 0;
                break;
        }
        return degrees;
    }

    /**
     * Return the real width of screen.
     *
     * @return the real width of screen
     */
    public static int getRealWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Return the screen width in dp.
     *
     * @return the screen width in dp
     */
    public static float getScreenWidthDp() {
        // The result is truncated to a whole number because px2dp returns an int.
        return px2dp(getRealWidth());
    }

    /**
     * Return the duration of screen sleep.
     *
     * @return the duration of screen sleep
     */
    public static int getScreenOffTimeout() {
        try {
            return Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // -123 is returned when the setting is missing. It is not a real timeout, so callers
            // must check for it.
            return -123;
        }
    }

    /**
     * Return whether screen is full.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isFullScreen(@NonNull final AppCompatActivity activity) {
        int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        return (activity.getWindow().getAttributes().flags & fullScreenFlag) == fullScreenFlag;
    }

    /**
     * Return whether screen is landscape.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isLandscape() {
        return Utils.getApp().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Return whether screen is portrait.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Return whether screen is locked.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isScreenLocked() {
        KeyguardManager km =
                (KeyguardManager) Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * Return whether screen is large.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isLargeScreen() {
        // Only the size bits of screenLayout are compared, so both LARGE and XLARGE screens return
        // true.
        return (Utils.getApp().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Value of pixel to value of dp.
     *
     * @param pxValue The value of px.
     * @return value of dp
     */
    public static int px2dp(final float pxValue) {
        final float scale = ReaderApplication.getInstance().getResources().getDisplayMetrics().density;
        // Truncates toward zero. For example, 100px at density 3 gives 33dp.
        return (int) (pxValue / scale);
    }

    /**
     * Value of pixel to value of sp.
     *
     * @param pxValue The value of px.
     * @return value of sp
     */
    public static int px2sp(final float pxValue) {
        final float fontScale = ReaderApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale);
    }

    /**
     * Set the screen to be full.
     *
     * @param activity The activity.
     */
    public static void setFullScreen(@NonNull final AppCompatActivity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Set the screen to be landscape.
     *
     * @param activity The activity.
     */
    public static void setLandscape(@NonNull final AppCompatActivity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Exit full screen.
     *
     * @param activity The activity.
     */
    public static void exitFullScreen(@NonNull final AppCompatActivity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Set the screen to be portrait.
     *
     * @param activity The activity.
     */
    public static void setPortrait(@NonNull final AppCompatActivity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Set the duration of screen sleep.
     *
     * @param duration The duration of screen sleep.
     */
    @RequiresPermission(permission.WRITE_SETTINGS)
    public static void setScreenOffTimeout(final int duration) {
        // Needs WRITE_SETTINGS to be granted. SCREEN_OFF_TIMEOUT is in milliseconds.
        Settings.System.putInt(Utils.getApp().getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT,
                duration);
    }

    /**
     * Value of sp to value of pixel.
     *
     * @param spValue The value of sp.
     * @return value of pixel
     */
    public static int sp2px(final float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, ReaderApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * Toggle full screen and non full screen.
     *
     * @param activity The activity.
     */
    public static void toggleFullScreen(@NonNull final AppCompatActivity activity) {
        Window window = activity.getWindow();
        // FLAG_LAYOUT_NO_LIMITS is added and cleared together with FLAG_FULLSCREEN. isFullScreen
        // checks only FLAG_FULLSCREEN.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Capture the screen.
     *
     * @param activity The activity.
     * @return the bitmap of screen
     */
    public static Bitmap captureScreen(@NonNull final AppCompatActivity activity) {
        return captureDecorView(activity, false);
    }

    /**
     * Capture DecorView's View of activity.
     *
     * @param activity        The activity.
     * @param isDeleteStatusBar True to delete status bar, false otherwise.
     * @return the bitmap of the DecorView
     */
    public static Bitmap captureDecorView(@NonNull final AppCompatActivity activity, boolean isDeleteStatusBar) {
        View decorView = activity.getWindow().getDecorView();
        // The drawing cache must be enabled before getDrawingCache can return a bitmap.
        decorView.setDrawingCacheEnabled(true);
        decorView.setWillNotCacheDrawing(false);
        Bitmap bitmap = decorView.getDrawingCache();
        if (bitmap == null) return null;
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Bitmap ret;
        if (isDeleteStatusBar) {
            Resources resources = activity.getResources();
            int statusBarHeightId = resources.getIdentifier("status_bar_height",
                    "dimen",
                    "android");
            int statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId);
            // The crop starts below the system status bar height. Bitmap.createBitmap throws
            // IllegalArgumentException if this region extends past the cached bitmap.
            ret = Bitmap.createBitmap(bitmap, 0, statusBarHeight, dm.widthPixels, dm.heightPixels - statusBarHeight);
        } else {
            ret = Bitmap.createBitmap(bitmap, 0, 0, dm.widthPixels, dm.heightPixels);
        }
        // The cache is released once the cropped copy has been created.
        decorView.destroyDrawingCache();
        return ret;
    }
    public static int dpToPx(final float dpValue) {
        return dp2px(dpValue);
    }

    /**
     * The width of the display in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The height of the display in pixels.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
