package com.zennora.reader.jinshu.module_ad.plgdt;

import android.content.Context;

import com.qq.e.comm.pi.IBidding;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

/**
 * A native ad of the GDT platform, holding the platform's ad for the price notices.
 */
public class GdtAdvNativeAd extends LianAdvNativeAd {
    private IBidding adData;

    public GdtAdvNativeAd(DefNativeAdAdapterImpl adapter, IBidding adData) {
        super(adapter);
        this.adData = adData;
    }

    public IBidding getmData() {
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
