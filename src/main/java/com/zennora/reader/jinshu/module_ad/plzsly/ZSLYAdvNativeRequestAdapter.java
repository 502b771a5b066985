/*
 * Requests one native ad for a configured slot through FusionAdSDK and hands the result to an
 * AdRequestListener as a list of LianAdvNativeAd. request() checks the copied request info, sends
 * a request-start event and starts the load with this object as the SDK listener. The SDK then
 * calls back onNativeAdLoad or onError. A successful load wraps the first non-null SDK ad, sets
 * its eCPM and adds it to nativeAds. onAdShow and onAdClicked later read that list to forward show
 * and click events to the wrapper's adapter.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.app.Activity;
import android.text.TextUtils;

import com.leyou.fusionsdk.FusionAdSDK;
import com.leyou.fusionsdk.ads.nativ.NativeAd;
import com.leyou.fusionsdk.ads.nativ.NativeAdListener;
import com.leyou.fusionsdk.model.AdCode;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseNativeAdvRequester;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.ZslyTkBean;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告数据获取（拉取）
 */
public class ZSLYAdvNativeRequestAdapter extends BaseNativeAdvRequester implements NativeAdListener {
    /**
     * Held weakly so a pending request does not keep the Activity reachable, which means get() may
     * return null by the time request() starts the load.
     */
    private WeakReference<Activity> mActivity;
    private ReqInfo mReqInfo;

    private AdRequestListener<List<LianAdvNativeAd>> mRequestListener;

    /**
     * Filled by onNativeAdLoad. The success result takes the eCPM and tracking bean of element 0,
     * and onAdShow and onAdClicked only ever use element 0.
     */
    public List<LianAdvNativeAd> nativeAds = new ArrayList<>();

    public ZSLYAdvNativeRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener<List<LianAdvNativeAd>> requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mRequestListener = requestListener;
        this.mActivity = new WeakReference<>(activity);
    }

    /**
     * 请求数据
     */
    @Override
    public void request() {
        // Each failure path below follows the same order. It notifies the listener through
        // onError, then, when request info is present, sends a request-start event with status 1
        // and its own reason code.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            int code = 14150001;
            onError(code, "线上没有配置该广告源");
            if (mReqInfo != null) {
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId())
                        .addAdCacheStatus(0).send();
            }
            return;
        }
        // Reached only with a non-empty app key. If the SDK is not yet initialised, initialisation
        // is started with that key, but this request still fails and returns.
        if (!ZslySDKModule.isZSLYSDKInit.get() && mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
            ZslySDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());

            int code = 14150001;
            onError(code, "SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0).send();
            return;
        }
        // The platform slot id comes from config. An empty one fails with a report whose reason
        // code equals the code given to the listener.
        String pid = mReqInfo.getDspSlotInfo().getPlSlotId();
        if (TextUtils.isEmpty(pid)) {
            int code = 14150001;
            String msg = "配置请求的广告位为空";
            onError(code, msg);
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, code, "配置为空", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0).send();
            return;
        }
        // Runs only after all checks pass, and comes before the status-0, reason-0 request-start
        // event and the load.
        ZslySDKModule.initSDKForce();
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(0).send();
        // Asks for a single ad with an accepted image size of 640 by 320.
        AdCode adSlot = new AdCode.Builder()
                .setCodeId(pid)
                .setImgAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        // mActivity.get() may be null if the Activity has been collected. Results arrive through
        // this object's NativeAdListener callbacks.
        FusionAdSDK.loadNativeAd(mActivity.get(), adSlot, this);
    }

    /**
     * @param type  异常类型
     * @param code  错误码
     * @param error 错误文案
     */
    @Override
    public void onError(int type, int code, String error) {
        // The log line dereferences mReqInfo and its slot info, which can be null on the first
        // failure path of request(). The catch keeps a logging exception from skipping the
        // listener call below.
        try {
            AdLogUtils.d("onError 掌上乐游 type=" + type + " code:" + code + " msg:" + error + " plslotid:" + mReqInfo.getDspSlotInfo().getPlSlotId());
        } catch (Exception e) {

        }
        if (mRequestListener != null) {
            // The type is appended to the failure message, e.g. type 3 with error "x" gives "x_3".
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, code, error + "_" + type);
        }
    }

    /**
     * 以错误码同时作为异常类型上报错误
     */
    public void onError(int code, String error) {
        onError(code, code, error);
    }

    /**
     * 可用于展示的广告数量 一般是一个 -> 也可能是多个
     */
    @Override
    public void onNativeAdLoad(List<NativeAd> nativeAdList) {
        LogUtils.d("tagReaderAdViewOak", "onNativeAdLoad: " + CollectionUtils.size(nativeAdList));
        // A null or empty list is reported as no fill through onError, so the listener gets code
        // 11100006 with the type equal to the code.
        if (nativeAdList == null || nativeAdList.isEmpty()) {
            int code = 11100006;
            String msg = "掌上乐游 无广告填充";
            onError(code, msg);
            return;
        }
        NativeAd nativeAd = null;
        // Only the first non-null ad is used, and the rest of the list is ignored.
        for (NativeAd ad : nativeAdList) {
            if (ad != null) {
                nativeAd = ad;
                break;
            }
        }
        // Bid type 3 selects bidding, where the eCPM comes from the SDK ad. Otherwise the
        // configured slot eCPM is used.
        boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3 ? true : false;
        if (nativeAd != null) {
            ZSLYAdvNativeAd advNativeAd = new ZSLYAdvNativeAd(new ZSLYAdvNativeAdapterImpl(ZslyTkBean.buildZslyNativeTKBean(mReqInfo, nativeAd), 0, nativeAd), nativeAd);
            nativeAds.add(advNativeAd);
            if (isBidding) {
                int ecpm = nativeAd.getEcpm();
                // A negative SDK eCPM is clamped, e.g. -5 becomes 0.
                if (ecpm < 0) {
                    ecpm = 0;
                }
                if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null && mReqInfo.getAdSlot() != null)
                    AdLogUtils.d("掌上乐游 原生 需要bidding   ecpm：" + ecpm + " 配置ecpm：" + mReqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId() + " " + mReqInfo.getDspSlotInfo().getPlSlotId());
                advNativeAd.changeECPM(ecpm);
            } else {
                advNativeAd.changeECPM(mReqInfo.getDspSlotInfo().getECPM());
            }
        }
        // If nothing has been added to nativeAds, for example because every ad in the list was
        // null, the listener gets a no-ad failure instead of success.
        if (nativeAds != null && nativeAds.size() > 0) {
            // The success result carries the first entry's eCPM and tracking bean, along with the
            // configured eCPM and the bidding flag.
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, nativeAds, nativeAds.get(0).getECPM(), mReqInfo.getDspSlotInfo().getECPM(), nativeAds.get(0).getTKBean(), isBidding));
        } else {
            int code = 11100006;
            String msg = "掌上乐游 无广告";
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, code, msg);
        }
    }

    @Override
    public void onAdClicked(NativeAd nativeAd) {
        if (nativeAds != null && nativeAds.size() > 0) {
            // Clicks go to the wrapper at index 0 whatever SDK ad object is passed. The cast
            // relies on onNativeAdLoad adding only ZSLYAdvNativeAd entries.
            ZSLYAdvNativeAd advNativeAd = (ZSLYAdvNativeAd) nativeAds.get(0);
            if (advNativeAd != null) {
                ZSLYAdvNativeAdapterImpl adapter = advNativeAd.getZslyAdvNativeAdapter();
                if (adapter != null) {
                    adapter.sendClick(nativeAd);
                }
            }
        }
    }

    @Override
    public void onAdShow(NativeAd nativeAd) {
        // Same routing as onAdClicked, passing the shown ad to sendShow.
        if (nativeAds != null && nativeAds.size() > 0) {
            ZSLYAdvNativeAd advNativeAd = (ZSLYAdvNativeAd) nativeAds.get(0);
            if (advNativeAd != null) {
                ZSLYAdvNativeAdapterImpl adapter = advNativeAd.getZslyAdvNativeAdapter();
                if (adapter != null) {
                    adapter.sendShow(nativeAd);
                }
            }
        }
    }
}
