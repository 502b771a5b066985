package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;

/**
 * What a platform's splash ad does for its LianSplashAd.
 */
public interface ISplashAdAdapter<T> {

    boolean isReady(T splashAd);

    void show(ViewGroup container, SplashAdInteractionListener interactionListener);

    void destroy();
}
