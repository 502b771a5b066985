package cn.evvitra.ad.inland.core.splash;

import android.app.Activity;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidResult;
import cn.evvitra.ad.inland.base.util.EvvitraHandlerUtils;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.core.AdRequestValidator;
import cn.evvitra.ad.inland.core.AdSlotHelper;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/**
 * A splash ad of the Evvitra mediation. It is told whether it won the app's price comparison.
 * loadAd checks the request; the slot's ad sources come from the mediation's server
 * configuration, which nothing here fetches, so a valid request finds no source and reports no
 * fill. The result reaches the listener on the main thread.
 */
public class EvvitraSplashAd extends EvvitraBidResult {
    /** Ad type of a splash slot request. */
    public static final int AD_TYPE_SPLASH = 1;
    private final Activity activity;
    private final EvvitraSlotConfig slotConfig;
    private EvvitraSplashListener listener;

    public EvvitraSplashAd(Activity activity, EvvitraSlotConfig slotConfig) {
        this.activity = activity;
        this.slotConfig = slotConfig;
    }

    public void setEvvitraSplashListener(EvvitraSplashListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSlotHelper.submitAppRequest("splash", slotConfig);
        EvvitraAdError error = AdRequestValidator.validateRequest(activity, AdSlotHelper.createSlotRequest(slotConfig, AD_TYPE_SPLASH));
        if (error == null) {
            error = new EvvitraAdError(EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorCode(), EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorMessage());
        }
        final EvvitraAdError result = error;
        EvvitraHandlerUtils.instant().post(() -> {
            if (listener != null) {
                listener.onAdLoadFailure(result);
            }
        });
    }

    /** Nothing was loaded, so nothing is shown. */
    public void showAd(Activity activity, ViewGroup container) {
    }

    public void destroy() {
        listener = null;
    }
}
