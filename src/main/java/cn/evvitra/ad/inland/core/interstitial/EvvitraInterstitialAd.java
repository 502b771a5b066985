package cn.evvitra.ad.inland.core.interstitial;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidResult;

/**
 * An interstitial of the Evvitra mediation. It is told whether it won the app's price comparison.
 */
public class EvvitraInterstitialAd extends EvvitraBidResult {
}
