/*
 * Loads one CQ SDK native ad for a configured slot and reports success or failure to an
 * AdRequestListener. request() checks the slot config and SDK initialisation and sends a
 * request-start report. It then fetches, with this object as the SDK callback. The load callbacks
 * are handled on the main looper, either inline or posted, and lead to handleAds or reportError.
 * handleAds wraps the first usable ad in a CQAdvNativeAd with its adapter, sets its eCPM and
 * delivers the result.
 */
package com.zennora.reader.jinshu.module_ad.plcq;

import android.os.Looper;
import android.text.TextUtils;

import com.weltadex.cqadsdk.AdError;
import com.weltadex.cqadsdk.CQAdSDKAdLoadStrategy;
import com.weltadex.cqadsdk.nativeAd.CQAdOptionUtil;
import com.weltadex.cqadsdk.nativeAd.CQAdSDKNativeAdListener;
import com.weltadex.cqadsdk.nativeAd.CQNativeAd;
import com.weltadex.cqadsdk.nativeAd.CQNativeAdSlot;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseNativeAdvRequester;
import com.zennora.reader.jinshu.module_ad.base.adv.BaseNativeAds;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.util.ArrayList;
import java.util.List;

public class CQAdvNativeRequestAdapter extends BaseNativeAdvRequester implements CQAdSDKNativeAdListener {


    public List<LianAdvNativeAd> ads;
    public AdRequestListener<List<LianAdvNativeAd>> listener;
    public ReqInfo reqInfo;

    public CQAdvNativeRequestAdapter(ReqInfo reqInfo, AdRequestListener<List<LianAdvNativeAd>> listener) {
        this.ads = new ArrayList<>();
        // The requester works on the ReqInfo returned by deepCopy, not on the caller's instance.
        this.reqInfo = ReqInfo.deepCopy(reqInfo);
        this.listener = listener;
    }

    @Override
    public void onAdLoadFailed(AdError adError) {
        // When the SDK calls back off the main thread, the work is posted through
        // LianAdSdk.runOnMainThread. Handling and listener calls therefore happen on the main
        // looper either way.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            reportError(adError);
        } else {
            LianAdSdk.runOnMainThread(() -> dispatchLoadFailure(adError));
        }
    }

    @Override
    public void onAdLoadSuccess(List<CQNativeAd> list) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleAds(list);
        } else {
            LianAdSdk.runOnMainThread(() -> dispatchLoadSuccess(list));
        }
    }

    private void dispatchLoadFailure(AdError adError) {
        reportError(adError);
    }

    private void dispatchLoadSuccess(List<CQNativeAd> list) {
        handleAds(list);
    }

    /**
     * Every SDK load failure is reported with code -1. A null error gets a generic message, and
     * any exception while reporting is swallowed.
     */
    public final void reportError(AdError adError) {
        try {
            if (adError != null){
                AdLogUtils.log("云境 自渲染 回调请求广告失败 code:" + adError.getCode() + ",msg:" + adError.getMsg());
                onError(-1, adError.getMsg());
            }else{
                onError(-1,"云境广告请求失败，但未返回具体原因");
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * A null or empty list fails with 11100006. Otherwise only the first non-null ad is used and
     * the rest are ignored. If every entry is null, ads stays empty and the failure branch below
     * reports 11100006.
     */
    public final void handleAds(List<CQNativeAd> list) {
        if (CollectionUtils.isEmpty(list)) {
            onError(11100006, "云境SDK 无广告填充");
            return;
        }
        CQNativeAd nativeAd = null;
        for (CQNativeAd ad : list) {
            if (ad != null) {
                nativeAd = ad;
                break;
            }
        }
        // Bid type 3 means the ad's own eCPM is used, with negatives clamped, so -5 becomes 0. Any
        // other bid type uses the configured slot eCPM instead.
        boolean isBidding = reqInfo.getDspSlotInfo().getBidType() == 3;
        if (nativeAd != null) {
            TKBean tkBean = TKBeanUtil.buildTKBean(reqInfo, nativeAd);
            BaseNativeAds ads = new CQAdvNativeAd(new CQAdvNativeAdapterImpl(tkBean, 0, nativeAd, reqInfo.getDisplayType()), nativeAd);
            this.ads.add((LianAdvNativeAd) ads);
            if (isBidding) {
                int eCPM = nativeAd.getECPM();
                if (eCPM < 0) {
                    eCPM = 0;
                }
                if (reqInfo != null && reqInfo.getDspSlotInfo() != null && reqInfo.getAdSlot() != null) {
                    AdLogUtils.log("云境 原生 需要bidding   ecpm：" + eCPM + " 配置ecpm：" + reqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + reqInfo.getAdSlot().getAdSlotId() + " " + reqInfo.getDspSlotInfo().getPlSlotId());
                }
                ads.changeECPM(eCPM);
            } else {
                ads.changeECPM(this.reqInfo.getDspSlotInfo().getECPM());
            }

        }
        // The success result carries the first ad's eCPM and TKBean together with the configured
        // eCPM and the bidding flag, so the caller can compare bid and config.
        if (this.ads != null && this.ads.size() > 0) {
            this.listener.onRequestSuccess(this.reqInfo.getDspSlotInfo().getReqMode(), new AdRequestListener.SuccessResult<>(reqInfo, AdConstant.DspId.CQ.getId(), true, this.ads, this.ads.get(0).getECPM(),
                    this.reqInfo.getDspSlotInfo().getECPM(), this.ads.get(0).getTKBean(), isBidding));
        } else {
            this.listener.onRequestDspFailed(this.reqInfo, AdConstant.DspId.CQ.getId(), true, 11100006, "云境 无广告");
        }
    }

    public void onError(int errorCode, String errorMessage) {
        if (this.listener != null) {
            this.listener.onRequestDspFailed(this.reqInfo, AdConstant.DspId.CQ.getId(), true, errorCode, errorMessage);
        }
    }

    /**
     * A request that has slot info and an app key, while the SDK is not yet initialised, starts
     * initialisation and fails at once with 14170001; the report for that failure uses 11010001. A
     * later request can then proceed. A missing app key or slot info takes the final branch and
     * reports 11010002.
     */
    @Override
    public void request() {
        if (reqInfo != null && reqInfo.getDspSlotInfo() != null && !TextUtils.isEmpty(reqInfo.getDspSlotInfo().getPlAppKey())) {
            if (!CQSDKModule.isInitialized()) {
                if (this.reqInfo != null && this.reqInfo.getDspSlotInfo() != null) {
                    CQSDKModule.initSdk(reqInfo.getDspSlotInfo().getPlAppKey());
                    onError(14170001, "SDK 未初始化");
                    AdReportAssemble adError = new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start");
                    adError.addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), reqInfo.getLoadId())
                            .addAdCacheStatus(0).send();
                    return;
                }
            }
            String plSlotId=reqInfo.getDspSlotInfo().getPlSlotId();
            // An empty slot id fails before any SDK call, with 14170001 in both the listener error
            // and the report.
            if (TextUtils.isEmpty(plSlotId)){
                onError(14170001, "配置请求的广告位为空");
                AdReportAssemble adError = new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start");
                adError.addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), 0, 1, 14170001, "配置为空", System.currentTimeMillis(), reqInfo.getLoadId())
                        .addAdCacheStatus(0).send();
                return;
            }
            // The start report is sent with success status and a zero error code just before the
            // fetch.
            AdReportAssemble adReport = new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start");
            adReport.addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), reqInfo.getLoadId())
                    .addAdCacheStatus(0).send();
            AdLogUtils.log("云境自渲染 请求代码位id:" + plSlotId);
            // The ad loads muted with a load count of 1, which matches handleAds keeping a single
            // ad. Per-network option builders are supplied for Baidu and GDT.
            CQNativeAdSlot options = new CQNativeAdSlot.Builder().setCQAdSlotBaiduOption(CQAdOptionUtil.getCQAdSlotBaiduOption().build()).setCQAdSlotGDTOption(CQAdOptionUtil.getCQAdSlotGDTOption().build()).setMuted(true).setLoadCount(1).build();
            CQAdSDKAdLoadStrategy loadStrategy = new CQAdSDKAdLoadStrategy();
            loadStrategy.fetchNativeAd(LianAdSdk.getApplication(), plSlotId, options, this);
            return;
        }
        onError(14170001, "线上没有配置该广告源");
        AdReportAssemble errorReport = new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start");
        errorReport.addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), 0,
                        1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), reqInfo.getLoadId())
                .addAdCacheStatus(0).send();
    }
}
