package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.View;

/**
 * Events of a shown native ad, each with the ad's session id.
 */
public interface OnNativeAdListener {

    void onAdClick(View view, String sessionAdId);

    void onAdShow(View view, String sessionAdId);

    /** Download state of an app ad. */
    void onAdStatus(int status, String sessionAdId);

    void onAdError(int errorCode, String errorMsg, String sessionAdId);

    void onGroMoreAdShowEcpmCallBack(String ecpm);
}
