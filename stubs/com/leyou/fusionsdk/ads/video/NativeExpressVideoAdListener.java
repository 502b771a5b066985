// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
package com.leyou.fusionsdk.ads.video;

import android.view.View;

import java.util.List;

public interface NativeExpressVideoAdListener {
    void onError(int errorType, int errorCode, String errorMsg);

    void onNativeExpressVideoAdLoad(List<NativeExpressVideoAd> videoAdList);

    void onAdClicked(NativeExpressVideoAd ad, View view);

    void onAdShow(NativeExpressVideoAd ad);

    void onRenderFail(NativeExpressVideoAd ad);

    void onRenderSuccess(NativeExpressVideoAd ad);

    void onVideoAdComplete(NativeExpressVideoAd ad);

    void onVideoAdContinuePlay(NativeExpressVideoAd ad);

    void onVideoAdPaused(NativeExpressVideoAd ad);

    void onVideoAdStartPlay(NativeExpressVideoAd ad);

    void onVideoError(NativeExpressVideoAd ad, int code, String message);

    void onVideoLoad(NativeExpressVideoAd ad);

    void onVideoProgressUpdate(NativeExpressVideoAd ad, long current, long duration);
}
