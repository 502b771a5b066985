// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// What a reward video fetch and the shown video report.
package com.weltadex.cqadsdk.reward;

import com.weltadex.cqadsdk.AdError;

public interface CQAdSDKRewardVideoAdListener {
    void onAdLoadSuccess(CQRewardVideoAd rewardVideoAd);

    void onAdLoadFailed(AdError adError);

    void onAdExpose();

    void onAdClicked();

    void onAdClose();

    void onReward();
}
