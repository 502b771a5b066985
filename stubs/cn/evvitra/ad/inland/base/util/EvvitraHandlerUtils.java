// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the SDK's main-thread handler.
package cn.evvitra.ad.inland.base.util;

import android.os.Handler;
import android.os.Looper;

public class EvvitraHandlerUtils {
    private static final EvvitraHandlerUtils INSTANCE = new EvvitraHandlerUtils();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static EvvitraHandlerUtils instant() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
