// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// checks a custom ad request's settings before its ad is asked for.
package cn.evvitra.ad.inland.ad;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public class AdConfigValidator {
    /** Null when the settings can be requested; a request needs the source's slot id. */
    public static EvvitraAdError validate(EvvitraAdapterADConfig config) {
        return TextUtils.isEmpty(config.getSlotId()) ? EvvitraAdError.SLOT_ID_EMPTY : null;
    }
}
