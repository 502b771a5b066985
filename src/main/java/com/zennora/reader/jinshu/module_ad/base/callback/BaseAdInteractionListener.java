package com.zennora.reader.jinshu.module_ad.base.callback;

import android.view.View;

/**
 * Show, click and close of a shown ad.
 */
public interface BaseAdInteractionListener {

    void onAdShow(View view, String sessionAdId);

    void onAdClick();

    void onAdClose(boolean isPlayCompletion);
}
