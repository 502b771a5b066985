package com.zennora.reader.jinshu.module_ad.plrs;

import android.content.Context;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

/**
 * A native ad of the RS(Evvitra) platform, holding the platform's ad for the price notices.
 */
public class RSAdvNativeAd extends LianAdvNativeAd {
    private EvvitraNativeAdvert adData;

    public RSAdvNativeAd(DefNativeAdAdapterImpl adapter, EvvitraNativeAdvert adData) {
        super(adapter);
        this.adData = adData;
    }

    public EvvitraNativeAdvert getFeedAd() {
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
