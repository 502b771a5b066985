package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;

/**
 * Load results and show events of a reward video loader.
 */
public interface IRewardAdLoadCallBack {

    void onAdLoadSuccess(String key);

    void onAdLoadFailed(int code, String message);

    /** The video's material is cached and it can be shown; isBackGround when no page waits for it. */
    void onRewardCached(Activity activity, String key, boolean isBackGround);

    void onAdShow();

    void onAdClick();

    void onAdClose(boolean isFinish);

    void onReward();

    void onAdVideoPlay();

    void onAdVideoStop();
}
