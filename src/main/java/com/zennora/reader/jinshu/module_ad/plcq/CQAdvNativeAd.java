/*
 * Wraps a CQ SDK native ad as a LianAdvNativeAd. It creates the CQMedia view on first request and
 * hands back the same instance until that instance is recycled or the wrapper is destroyed.
 * Destroy releases the media, then the SDK ad, then the adapter.
 */
package com.zennora.reader.jinshu.module_ad.plcq;

import android.content.Context;

import com.weltadex.cqadsdk.nativeAd.CQNativeAd;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

public class CQAdvNativeAd extends LianAdvNativeAd {

    public CQNativeAd nativeAd;
    public CQAdvNativeAdapterImpl adapter;
    public CQMedia media;

    public CQAdvNativeAd(CQAdvNativeAdapterImpl adapter, CQNativeAd nativeAds) {
        super(adapter);
        this.nativeAd = nativeAds;
        this.adapter = adapter;
    }

    @Override
    public IMedia getMedia(Context context) {
        if (destroyed) {
            return null;
        }
        // A recycled media is replaced rather than returned. After destroy this method returns
        // null.
        if (media == null || media.isRecycle()) {
            media = new CQMedia(context, nativeAd, adapter);
        }
        return media;
    }

    @Override
    public void destroy() {
        // Each released field is set to null, so a second destroy skips those steps. The SDK ad's
        // listeners are detached before it is destroyed.
        super.destroy();
        if (media != null) {
            media.recycle();
            media = null;
        }
        LogUtils.d("tagReaderAdView", "云境广告回收： " + (nativeAd != null));
        if (this.nativeAd != null) {
            this.nativeAd.onPause();
            this.nativeAd.setNativeAdListener(null);
            this.nativeAd.setVideoListener(null);
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
        if (this.adapter != null) {
            this.adapter.recycle();
            this.adapter = null;
        }
    }
}
