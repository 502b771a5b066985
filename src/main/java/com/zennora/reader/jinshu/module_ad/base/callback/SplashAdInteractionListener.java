package com.zennora.reader.jinshu.module_ad.base.callback;

/**
 * Events of a shown splash ad; onAdClose(true) when its time ran out, false when skipped;
 * onAdLoadFailed when the platform fails the ad after it was loaded (render or show).
 */
public interface SplashAdInteractionListener extends BaseAdInteractionListener {
    void onAdLoadFailed(String reqId, int code, String msg);
}
