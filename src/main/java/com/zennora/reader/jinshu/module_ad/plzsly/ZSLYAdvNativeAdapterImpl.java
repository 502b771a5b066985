/*
 * Adapts a NativeAd to the app's native-ad adapter. It registers itself for the ad's status
 * changes and translates the SDK download status into the app's status codes. On each change it
 * notifies the OnNativeAdListener and updates the "btntext" entry in the ad content. setClickViews
 * stores the listener that status, show and click events go to, so until it is called those events
 * are not forwarded. recycle releases the NativeAd and clears the listener.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.view.View;
import android.view.ViewGroup;

import com.leyou.fusionsdk.ads.nativ.NativeAd;
import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.List;

public class ZSLYAdvNativeAdapterImpl extends DefNativeAdAdapterImpl implements NativeAd.NativeStatusChangeListener {
    public NativeAd nativeAd;

    public ZSLYAdvNativeAdapterImpl(TKBean tkBean, int slotIndex, NativeAd nativeAd) {
        super(tkBean, slotIndex);
        this.nativeAd = nativeAd;
        // Registering in the constructor means status changes from the moment the adapter exists
        // reach onAdStatusChanged.
        nativeAd.setNativeStatusChangeListener(this);
    }

    private OnNativeAdListener mListener;

    @Override
    public int getAPPStatus() {
        // Ads whose interaction type is not 2 report -1. Otherwise, for example, SDK status 4
        // becomes 1, 32 becomes 2, and any unlisted value becomes 0.
        if (nativeAd.getInteractionType() != 2) return -1;
        int downloadStatus = nativeAd.getDownloadStatus();
        // Maps the SDK's download status to the app's status code
        switch (downloadStatus) {
            case 1:
                return 6;
            case 4:
                return 1;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public void onAdStatusChanged() {
        AdLogUtils.log("onAdStatusChanged, nativeAd.getInteractionType():" + nativeAd.getInteractionType() + " nativeAd.getDownloadStatus():" + nativeAd.getDownloadStatus());
        // Status changes from ads of other interaction types are ignored, matching getAPPStatus.
        if (nativeAd.getInteractionType() != 2) return;
        if (mListener != null) {
            int appStatus = getAPPStatus();
            TKBean tkBean = getTkBean();
            mListener.onAdStatus(appStatus, tkBean != null ? tkBean.getSessionAdId() : "");
            try {
                if (mAd != null && mAd.getAdContentInfo() != null) {
                    // Only app statuses 1, 2 and 3 change the button text; other statuses leave it
                    // unchanged. JSON errors are ignored.
                    if (appStatus == 1) {
                        mAd.getAdContentInfo().put("btntext", "下载中...");
                    } else if (appStatus == 2) {
                        mAd.getAdContentInfo().put("btntext", "已暂停下载");
                    } else if (appStatus == 3) {
                        mAd.getAdContentInfo().put("btntext", "立即安装");
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void pauseAppDownload() {
        if (nativeAd.getInteractionType() != 2) return;
        nativeAd.pauseAppDownload();
    }

    @Override
    public void recycle() {
        // After this, nativeAd is null, and getAPPStatus, pauseAppDownload and resumeAppDownload
        // dereference it without a check.
        super.recycle();
        if (nativeAd != null) {
            nativeAd.pauseVideo();
            nativeAd.stopVideo();
            nativeAd.setNativeVideoListener(null);
            nativeAd.setNativeStatusChangeListener(null);
            nativeAd.destroy();
        }
        mListener = null;
        nativeAd = null;
    }

    @Override
    public void resumeAppDownload() {
        if (nativeAd.getInteractionType() != 2) return;
        nativeAd.resumeAppDownload();
    }

    public void sendClick(NativeAd clickedAd) {
        // A click also calls onAdShowed before the click is passed on.
        onAdShowed(null);
        if (mListener != null) {
            TKBean tkBean = getTkBean();
            mListener.onAdClick(null, tkBean != null ? tkBean.getSessionAdId() : "");
        }
    }

    public void sendShow(NativeAd shownAd) {
        onAdShowed(null);
        if (mListener != null) {
            TKBean tkBean = getTkBean();
            mListener.onAdShow(null, tkBean != null ? tkBean.getSessionAdId() : "");
        }
    }

    public void setClickViews(ViewGroup container, List<View> clickViews, OnNativeAdListener listener) {
        mListener = listener;
        // With a null or empty list the listener is still stored, but no views are registered with
        // the SDK.
        if (clickViews != null && clickViews.size() > 0) {
            nativeAd.registerViewForInteraction(container, clickViews);
        } else {
            AdLogUtils.log("注册掌上乐游交互View 不能为空");
        }
    }

}
