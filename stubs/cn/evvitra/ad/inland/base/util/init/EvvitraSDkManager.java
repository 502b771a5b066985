// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the SDK manager: it keeps the app id it was started with (none until then).
package cn.evvitra.ad.inland.base.util.init;

import android.content.Context;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class EvvitraSDkManager {
    private static final EvvitraSDkManager INSTANCE = new EvvitraSDkManager();
    private String appId;

    public static EvvitraSDkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    /** Whether the SDK logs; the app does not turn it on. */
    public boolean isEnableLog() {
        return false;
    }

    public String getAppId() {
        return appId;
    }

    /** The crash report goes to the SDK's server, which can't be had: it is logged. */
    public void upLoadCatchException(Throwable throwable) {
        LogEvvitra.e("caught " + throwable);
    }
}
