package com.zennora.reader.jinshu.module_ad.plwm;

import android.content.Context;

import com.talnobex.appsdkdex.ads.WMAdNativePot;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

/**
 * A native ad of the WM platform, holding the platform's ad for the price notices.
 */
public class WMAdvNativeAd extends LianAdvNativeAd {
    private WMAdNativePot adData;

    public WMAdvNativeAd(DefNativeAdAdapterImpl adapter, WMAdNativePot adData) {
        super(adapter);
        this.adData = adData;
    }

    public WMAdNativePot getAdData() {
        return adData;
    }

    /** This platform shows no media of its own here. */
    @Override
    public IMedia getMedia(Context context) {
        return null;
    }

    @Override
    public void destroy() {
        super.destroy();
        adData = null;
    }
}
