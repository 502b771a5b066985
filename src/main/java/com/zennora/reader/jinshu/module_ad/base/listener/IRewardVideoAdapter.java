/*
 * Per-platform operations on a reward video wrapped in LianRewardVideoAd: isReady takes an untyped
 * object. show plays the video in the activity for a scene and reports the reward and the play
 * state to the listener.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;

import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;

/**
 * What a platform's reward video does for its LianRewardVideoAd.
 */
public interface IRewardVideoAdapter<T> {

    boolean isReady(Object rewardVideoAd);

    void show(LianRewardVideoAd<T> ad, Activity activity, String scene, RewardAdInteractionListener listener);

    void destroy(LianRewardVideoAd<T> ad);
}
