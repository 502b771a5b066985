/*
 * Per-platform operations on a draw ad: isReady takes an untyped object, while render and destroy
 * take the LianDrawExpressAd wrapper. render reports video and click events to the given
 * AdDrawListener.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;

/**
 * What a platform's draw ad does for its LianDrawExpressAd.
 */
public interface IDrawExpressAdAdapter<T> {

    boolean isReady(Object drawExpressAd);

    void render(LianDrawExpressAd<T> drawExpressAd, ViewGroup container, String scenes, AdDrawListener drawAdCallBack);

    void destroy(LianDrawExpressAd<T> drawExpressAd);
}
