/*
 * Wraps a NativeAd and its ZSLYAdvNativeAdapterImpl as a LianAdvNativeAd, creating a ZSLYMedia on
 * demand. destroy tears down the media, the NativeAd and the adapter in that order, and nulls each
 * one so repeated calls do nothing further.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.content.Context;

import com.leyou.fusionsdk.ads.nativ.NativeAd;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

public class ZSLYAdvNativeAd extends LianAdvNativeAd {

    public ZSLYAdvNativeAdapterImpl zslyAdvNativeAdapter;
    public NativeAd nativeAd;
    private ZSLYMedia media;

    public ZSLYAdvNativeAd(ZSLYAdvNativeAdapterImpl zslyAdvNativeAdapter, NativeAd nativeAd) {
        super(zslyAdvNativeAdapter);
        this.zslyAdvNativeAdapter = zslyAdvNativeAdapter;
        this.nativeAd = nativeAd;
    }

    @Override
    public void destroy() {
        // The superclass runs first; getMedia relies on the destroyed flag it inherits.
        super.destroy();
        if(media != null){
            media.recycle();
            media = null;
        }
        LogUtils.d("tagReaderAdView","乐游广告回收： "+(nativeAd != null));
        if (nativeAd != null) {
            nativeAd.pauseVideo();
            nativeAd.stopVideo();
            nativeAd.setNativeVideoListener(null);
            nativeAd.setNativeStatusChangeListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
        if(zslyAdvNativeAdapter != null){
            zslyAdvNativeAdapter.recycle();
            zslyAdvNativeAdapter = null;
        }
    }

    @Override
    public IMedia getMedia(Context context) {
        // After destroy no media is built, because the ad and adapter it would use have been
        // released.
        if (destroyed) {
            return null;
        }
        // Reuses the cached media until it is recycled, then builds a new one for the given
        // context.
        if(media == null || media.isRecycle()){
            media = new ZSLYMedia(context,nativeAd, zslyAdvNativeAdapter);
        }
        return media;
    }

    public ZSLYAdvNativeAdapterImpl getZslyAdvNativeAdapter(){
        return zslyAdvNativeAdapter;
    }
}
