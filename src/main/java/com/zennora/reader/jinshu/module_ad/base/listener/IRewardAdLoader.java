package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;

import java.util.HashMap;

/**
 * Loads, keeps and shows the reward videos of one scene.
 */
public interface IRewardAdLoader {

    boolean isReady();

    void loadAds();

    void setActivity(Activity activity);

    String getPosId();

    String getAdInfo();

    int getEcpm();

    void showRewardVideoAd(Activity activity, HashMap<String, String> extMap, String scene);

    /** Drops cached videos older than expireSeconds; true when one was dropped. */
    boolean checkAndRemoveExpireAd(int expireSeconds);

    void printAdCacheInfo();

    void release();

    void destroy();

    String getCurrentVideoPosId();

    int getCurrentVideoEcpm();

    int rewardAdCachedSize();
}
