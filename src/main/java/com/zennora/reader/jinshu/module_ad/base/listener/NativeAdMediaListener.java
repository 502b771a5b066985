/*
 * Hears a native ad's video from init and loading through start, pause, resume and completion, and
 * also its errors, stop and clicks.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

/**
 * Video events of a native ad's media.
 */
public interface NativeAdMediaListener {

    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(int errorCode, String errorMsg);

    void onVideoStop();

    void onVideoClicked();
}
