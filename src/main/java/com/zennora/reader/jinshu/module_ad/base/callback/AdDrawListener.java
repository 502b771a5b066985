package com.zennora.reader.jinshu.module_ad.base.callback;

import android.view.View;

/**
 * Events of a draw (full-screen video feed) ad: load, render, video playback and clicks.
 */
public interface AdDrawListener {

    void onAdShow(View view, int type);

    void onAdClicked(View view, int type);

    void onRenderSuccess(View view, float width, float height);

    void onRenderFail(int errorCode, String msg);

    void onAdLoadFail(int errorCode, String msg);

    void onClickRetry();

    void onVideoLoad();

    void onVideoError(int errorCode, int extraCode);

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onProgressUpdate(long current, long duration);

    void onVideoAdComplete();
}
