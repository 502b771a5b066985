package cn.evvitra.ad.inland.core.splash;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidResult;

/**
 * A splash ad of the Evvitra mediation. It is told whether it won the app's price comparison.
 */
public class EvvitraSplashAd extends EvvitraBidResult {
}
