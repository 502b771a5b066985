// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the SDK manager. Its app id comes from the SDK's init, which nothing in the program runs, so it is empty.
package cn.evvitra.ad.inland.base.util.init;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class EvvitraSDkManager {
    private static final EvvitraSDkManager INSTANCE = new EvvitraSDkManager();
    private String appId;

    public static EvvitraSDkManager getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }

    /** The crash report goes to the SDK's server, which can't be had: it is logged. */
    public void upLoadCatchException(Throwable throwable) {
        LogEvvitra.e("caught " + throwable);
    }
}
