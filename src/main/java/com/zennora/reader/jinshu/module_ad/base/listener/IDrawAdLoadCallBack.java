package com.zennora.reader.jinshu.module_ad.base.listener;

/**
 * Load results of a draw ad loader.
 */
public interface IDrawAdLoadCallBack<T> {

    void onAdLoadSuccess(String key);

    void onAdLoadFailed(int code, String message);

    /** An ad's material is cached; timeOver when the request had already run out of time. */
    void onDrawAdCached(String key, T ad, boolean timeOver);
}
