/*
 * Lets each platform draw its own template banner into the bottom banner view. render gets the
 * wrapped ad, the activity and the scene. It reports show, click and close through the interaction
 * listener, and dislike, ad removal by reward video and the membership page through the dislike
 * listener.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;

import com.zennora.reader.jinshu.module_ad.base.adv.AdPageBottomBannerSdkView;
import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdDislikeListener;
import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

/**
 * A platform's express (template) banner, which renders itself into the banner view.
 */
public interface INativeExpressBannerAdapter {

    void render(LianAdvNativeAd nativeAd, Activity activity, AdPageBottomBannerSdkView bannerView, String scene,
                BaseAdInteractionListener interactionListener, BaseAdDislikeListener dislikeListener);
}
