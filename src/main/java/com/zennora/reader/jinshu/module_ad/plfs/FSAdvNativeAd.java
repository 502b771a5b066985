package com.zennora.reader.jinshu.module_ad.plfs;

import android.content.Context;

import com.zm.fissionsdk.api.interfaces.IFissionBidding;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

/**
 * A native ad of the FS(ZM platform, holding the platform's ad for the price notices.
 */
public class FSAdvNativeAd extends LianAdvNativeAd {
    private IFissionBidding adData;

    public FSAdvNativeAd(DefNativeAdAdapterImpl adapter, IFissionBidding adData) {
        super(adapter);
        this.adData = adData;
    }

    public IFissionBidding getAdData() {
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
