/*
 * Binds a CQ SDK native ad to app views and relays its click and show callbacks to the
 * OnNativeAdListener given at registration. Each callback carries the TKBean's session ad id. The
 * adapter makes itself the SDK ad's listener in the constructor, so callbacks can arrive before
 * registerViews has stored a listener. recycle detaches and releases the ad.
 */
package com.zennora.reader.jinshu.module_ad.plcq;

import android.view.View;
import android.view.ViewGroup;

import com.weltadex.cqadsdk.nativeAd.CQNativeAd;
import com.weltadex.cqadsdk.nativeAd.CQNativeAdListener;
import com.weltadex.cqadsdk.nativeAd.CQViewBinder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.List;

public class CQAdvNativeAdapterImpl extends DefNativeAdAdapterImpl implements CQNativeAdListener {

    public CQNativeAd nativeAd;

    public OnNativeAdListener listener;

    public final int displayType;

    @Override
    public int getDisplayType() {
        return displayType;
    }

    /**
     * nativeAd must be non-null because the listener is attached to it right away.
     */
    public CQAdvNativeAdapterImpl(TKBean tkBean, int slotIndex, CQNativeAd nativeAd, int displayType) {
        super(tkBean, slotIndex);
        this.displayType = displayType;
        this.nativeAd = nativeAd;
        this.nativeAd.setNativeAdListener(this);
    }

    /**
     * The listener is stored even when the click list is empty, although views are not registered
     * in that case. The same list is passed to the SDK twice.
     */
    public void registerViews(ViewGroup container, List<View> clickList, CQViewBinder cqViewBinder, OnNativeAdListener listener) {
        this.listener = listener;
        if (clickList != null && clickList.size() > 0) {
            LogUtils.d("tagReaderAdView", "注册云境交互View");
            nativeAd.registerView(container, clickList, clickList, cqViewBinder);
        }else{
            AdLogUtils.log("注册云境交互View 不能为空");
        }
    }

    @Override
    public void onAdClick() {
        if (listener != null) {
            TKBean tkBean = getTkBean();
            // When there is no TKBean, the session ad id sent is an empty string.
            listener.onAdClick(null,tkBean != null ? tkBean.getSessionAdId() : "");
            AdLogUtils.log("云境广告点击 回调开发者");
        }else{
            AdLogUtils.log("云境广告点击 未回调开发者");
        }
    }

    @Override
    public void onAdShow() {
        LogUtils.d("tagReaderAdView", "onAdShow");
        // Base-class show handling runs on every show, even when no listener has been registered
        // yet.
        onAdShowed(null);
        if (listener != null) {
            TKBean tkBean = getTkBean();
            listener.onAdShow(null,tkBean != null ? tkBean.getSessionAdId() : "");
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        if (nativeAd != null){
            // Listener detaching sits in its own catch-all so pause and destroy still run if it
            // throws.
            try {
                nativeAd.setNativeAdListener(null);
                nativeAd.setVideoListener(null);
            }catch (Throwable th){

            }
            // 暂停 Native
            nativeAd.onPause();

            // 释放 Native
            nativeAd.destroy();
        }
        // Clearing both fields means SDK callbacks after recycle find no listener and send
        // nothing.
        nativeAd = null;
        this.listener = null;
    }
}
