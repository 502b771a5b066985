// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the result of an ad image load.
package cn.evvitra.ad.inland.base.network;

import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;

public interface ImageCallback {
    void onSuccess(EvvitraImageSuccessData iconSuccess);

    void onFail(EvvitraAdBaseError error);
}
