package com.zennora.reader.jinshu.module_ad.bind;

import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.module_ad.view.AdBannerView;

/**
 * Binding adapters of the ad views.
 */
public class AdBindingAdapter {

    /** Shows or hides a bottom banner ad view. */
    @BindingAdapter(value = {"bannerAdShowState"})
    public static void setBannerAdShowState(AdBannerView view, boolean isShow) {
        if (view != null) {
            view.setShowBottomBannerAd(isShow);
        }
    }
}
