package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * The outcome of one slot load: a source filled, or none did.
 */
public interface AdLoadCallback {
    void onAdLoadSuccess();

    void onAdLoadFailure(EvvitraAdError evvitraAdError);
}
