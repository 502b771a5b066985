package cn.evvitra.ad.inland.core.reward;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidResult;

/**
 * A reward video of the Evvitra mediation. It is told whether it won the app's price comparison.
 */
public class EvvitraRewardedVideoAd extends EvvitraBidResult {
}
