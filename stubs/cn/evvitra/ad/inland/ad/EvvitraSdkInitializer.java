// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// starts its modules: core, network, log, config. Only the log switch applies here; the SDK's
// network and remote config can't be had.
package cn.evvitra.ad.inland.ad;

import android.app.Application;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class EvvitraSdkInitializer {
    public static void initCore(Application application) {
    }

    public static void initNetwork(Application application) {
    }

    public static void initLog(Application application) {
        LogEvvitra.isSdkOpenLog = EvvitraSDkManager.getInstance().isEnableLog();
    }

    public static void initConfig(Application application) {
    }
}
