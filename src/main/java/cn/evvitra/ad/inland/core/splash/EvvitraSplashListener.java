package cn.evvitra.ad.inland.core.splash;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * What a splash ad of the Evvitra mediation tells the app: load (with the price), render, exposure,
 * click, skip and close.
 */
public interface EvvitraSplashListener {
    void onAdLoadSuccess(double price);

    void onAdLoadFailure(EvvitraAdError evvitraAdError);

    void onAdRenderSuccess();

    void onAdRenderFailure(EvvitraAdError evvitraAdError);

    void onAdExposure();

    void onAdShowFailure(EvvitraAdError evvitraAdError);

    void onAdClick();

    void onAdSkip();

    void onAdClose();
}
