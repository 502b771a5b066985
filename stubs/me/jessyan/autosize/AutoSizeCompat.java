package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize, JitPack only): scales the
 * resources' density so the screen is as wide, in dp, as the design width the app declares in its
 * manifest (meta-data design_width_in_dp). Without that declaration the resources stay as they are.
 */
public final class AutoSizeCompat {
    private static int designWidthInDp = -1;

    private AutoSizeCompat() {
    }

    /**
     * Scales by width only; AndroidAutoSize's own method scales by width or by height as its
     * AutoSizeConfig says, width by default, and uses design_height_in_dp for height.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = designWidthInDp();
        if (designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / (float) designWidth;
        float scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = scaledDensity;
        resources.getConfiguration().densityDpi = metrics.densityDpi;
        resources.getConfiguration().screenWidthDp = designWidth;
    }

    private static int designWidthInDp() {
        if (designWidthInDp < 0) {
            designWidthInDp = 0;
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application != null) {
                    ApplicationInfo info = application.getPackageManager()
                            .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = info.metaData;
                    if (metaData != null) {
                        designWidthInDp = metaData.getInt("design_width_in_dp", 0);
                    }
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | ClassCastException e) {
                designWidthInDp = 0;
            }
        }
        return designWidthInDp;
    }
}
