// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// its log.
package cn.evvitra.ad.inland.base.util.log;

import android.util.Log;

public class LogEvvitra {
    public static boolean isSdkOpenLog = false;

    public static void e(String msg) {
        Log.e("Evvitra", msg);
    }
}
