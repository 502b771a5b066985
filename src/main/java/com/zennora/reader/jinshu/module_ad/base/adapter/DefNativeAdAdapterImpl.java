package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.view.View;

import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;

import org.json.JSONObject;

/**
 * The part of a platform's native ad adapter every platform shares: its tracking bean, the
 * first-show report and the app-download hooks a platform overrides.
 */
public abstract class DefNativeAdAdapterImpl {
    protected TKBean mAd;
    protected final int slotIndex;
    private boolean showReported;

    public DefNativeAdAdapterImpl(TKBean mAd, int slotIndex) {
        this.mAd = mAd;
        this.slotIndex = slotIndex;
    }

    /** How the page shows the ad (the request's display type); 0 by default. */
    public int getDisplayType() {
        return 0;
    }

    public TKBean getTkBean() {
        return mAd;
    }

    /** The ad's material as reported (render_type, btntext, ...); empty when there is none. */
    public JSONObject getContent() {
        JSONObject content = mAd == null ? null : mAd.getAdContentInfo();
        return content == null ? new JSONObject() : content;
    }

    /** Reports the ad's first show once. */
    public void onAdShowed(View view) {
        if (showReported || mAd == null) {
            return;
        }
        showReported = true;
        new AdReportAssemble(mAd, "sdk_ad_show").send();
    }

    /** Download state of an app ad; -1 when the ad is no app download. */
    public int getAPPStatus() {
        return -1;
    }

    public void pauseAppDownload() {
    }

    public void resumeAppDownload() {
    }

    public void recycle() {
    }
}
