/*
 * Requests a splash ad from the CQ SDK and reports the result to an AdRequestListener on the main
 * thread. On success the loaded CQSplashAd is wrapped in a LianSplashAd. The adapter attached to
 * it shows the ad inside a new child layout of the caller's container, and destroy releases the
 * ad. The SDK's expose, click, timeout and skip callbacks come back to this class. They reach the
 * SplashAdInteractionListener only after show has stored it, and expose reporting uses the slotId
 * that show records, so request must run first and show before those callbacks matter.
 */
package com.zennora.reader.jinshu.module_ad.plcq;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.weltadex.cqadsdk.AdError;
import com.weltadex.cqadsdk.CQAdSDKAdLoadStrategy;
import com.weltadex.cqadsdk.CQAdSlot;
import com.weltadex.cqadsdk.splash.CQAdSDKSplashAdListener;
import com.weltadex.cqadsdk.splash.CQSplashAd;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseSplashAdAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianSplashAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class CQSplashAdRequestAdapter extends BaseSplashAdAdapter implements CQAdSDKSplashAdListener {

    public @Nullable ReqInfo reqInfo;
    public @Nullable AdRequestListener requestListener;
    /**
     * Held weakly so a pending request does not keep the launching activity alive; request checks
     * it before fetching.
     */
    public @Nullable WeakReference<Activity> activityRef;
    /**
     * Set by onSplashAdReady and read by the wrapper's isReady, show and destroy.
     */
    public @Nullable CQSplashAd splashAd;
    /**
     * Assigned only in show and cleared in destroy, so SDK callbacks that arrive outside that
     * window are not forwarded.
     */
    public @Nullable SplashAdInteractionListener interactionListener;
    /**
     * Filled from reqInfo in show and passed to reportAdShow on expose; it is still null if expose
     * fires before show.
     */
    public String slotId;

    public CQSplashAdRequestAdapter(
            @Nullable final ReqInfo reqInfo,
            final @Nullable Activity activity,
            final @Nullable AdRequestListener requestListener
    ) {
        this.reqInfo =ReqInfo.deepCopy(reqInfo);
        this.requestListener = requestListener;
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Target of the main-thread post in onAdLoadSuccess.
     */
    private void loadSplashOnMain(final @Nullable CQSplashAd splashAd) {
        onSplashAdReady(splashAd);
    }

    private void reportFailOnMain(final int code, final @Nullable String msg) {
        notifyRequestFailed(code, msg);
    }


    /**
     * Marks the failure with the CQ DSP id; nothing happens when no request listener was given.
     */
    public final void notifyRequestFailed(final int code, final @Nullable String msg) {
        if (requestListener != null) {
            requestListener.onRequestDspFailed(reqInfo,
                    AdConstant.DspId.CQ.getId(),
                    true,
                    code,
                    msg);
        }
    }

    /**
     * Stores the ad, builds the tracking bean and wrapper, works out the price and reports
     * success. A null ad or a missing listener returns early, and then neither success nor failure
     * is reported for this request.
     */
    public final void onSplashAdReady(final @Nullable CQSplashAd splashAd) {
        this.splashAd = splashAd;

        if (this.splashAd == null || requestListener == null) {
            return;
        }
        this.mTkBean= TKBeanUtil.createTkBean(reqInfo,splashAd);
        final LianSplashAd lianSplashAd = new LianSplashAd<>(
                this.splashAd,
                new ISplashAdAdapter<CQSplashAd>() {
                    @Override
                    public boolean isReady(@Nullable CQSplashAd splashAd) {
                        // Checks this adapter's field and ignores the argument, so it turns false
                        // once the stored ad is gone.
                        return CQSplashAdRequestAdapter.this.splashAd != null;
                    }

                    @Override
                    public void destroy() {
                        if (CQSplashAdRequestAdapter.this.splashAd != null) {
                            CQSplashAdRequestAdapter.this.splashAd.destroy();
                        }
                        // Dropping the listener stops later close, click or expose callbacks from
                        // reaching the caller after destroy.
                        interactionListener = null;
                    }

                    @Override
                    public void show(final @Nullable ViewGroup container,
                            final @Nullable SplashAdInteractionListener interactionListener) {
                        if (container == null || CQSplashAdRequestAdapter.this.splashAd == null) {
                            return;
                        }
                        // Clears earlier content so only this ad's layout sits in the container.
                        container.removeAllViews();
                        CQSplashAdRequestAdapter.this.interactionListener = interactionListener;
                        slotId = reqInfo.getSlotId();
                        FrameLayout adContainer = new FrameLayout(container.getContext());
                        FrameLayout.LayoutParams params =
                                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT);
                        // The 120dp bottom margin leaves a strip at the bottom of the container
                        // uncovered by the ad.
                        params.setMargins(0,0,0, ScreenUtils.dp2px(120.0f));
                        adContainer.setLayoutParams(params);
                        container.addView(adContainer);
                        CQSplashAdRequestAdapter.this.splashAd.show(adContainer);
                    }
                }
        );
        lianSplashAd.setCreateTime(System.currentTimeMillis());
        lianSplashAd.setAdBean(mTkBean);

        lianSplashAd.setDspId(reqInfo.getDspId());
        lianSplashAd.setQid(reqInfo.getReqId());
        // With bid type 3 the price comes from the SDK ad, otherwise from the configured slot
        // ECPM. Example: configured 50; non-bid gives 50, bid with getECPM returning 80 gives 80.
        // If getECPM throws, the bid price stays 0.
        boolean isBidRequest = reqInfo.getDspSlotInfo().getBidType() == 3;
        int ecpm = 0;
        if (isBidRequest) {
            try {
                ecpm = splashAd.getECPM();
                AdLogUtils.log("云境 开屏 需要bidding   ecpm：" + ecpm + " 配置ecpm："+reqInfo.getDspSlotInfo().getECPM()+"  mSlotId："+reqInfo.getDspSlotInfo().getPlSlotId());
            } catch (Throwable throwable) {
            }

        }else {
            ecpm =  reqInfo.getDspSlotInfo().getECPM();
        }
        // Keeps the tracking bean's "ecpm" in step with the bid price: a bean holding 50 with a
        // bid of 80 is rewritten to 80. JSON errors are ignored.
        if(isBidRequest) {
            try {
                if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
                    JSONObject adContentInfo = mTkBean.getAdContentInfo();
                    if (adContentInfo != null) {
                        int tkEcpm = adContentInfo.optInt("ecpm", 0);
                        if (tkEcpm != ecpm) {
                            adContentInfo.put("ecpm", ecpm);
                            AdLogUtils.log("云境 开屏 bidding   biddingecpm：" + ecpm + " 当前bean中ecpm值：" + tkEcpm + "  mSlotId："+reqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            }catch (Exception e){

            }
        }
        // Reports both the price used above and the configured ECPM, with the bid flag, so the
        // listener can tell which one applies.
        requestListener.onRequestSuccess(reqInfo.getDspSlotInfo().getReqMode(),
                new AdRequestListener.SuccessResult(reqInfo,
                        AdConstant.DspId.CQ.getId(),
                        true,
                        lianSplashAd,
                        ecpm,
                        reqInfo.getDspSlotInfo().getECPM(),
                        mTkBean,
                        isBidRequest));
    }

    /**
     * Reports the click before forwarding it, so the click is recorded even when no interaction
     * listener is set.
     */
    @Override
    public void onAdClicked() {
        reportAdClick();
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    @Override
    public void onAdExpose() {
        reportAdShow(slotId);
        if (interactionListener != null) {
            interactionListener.onAdShow(null, slotId);
        }
    }

    @Override
    public void onAdLoadFailed(final @Nullable AdError error) {
        // The SDK's code is a string; a non-numeric value falls back to -1.
        if (error != null) {
            AdLogUtils.log("云境 激励视频 回调请求广告失败 code:" + error.getCode() +  ",msg:" + error.getMsg());
            int code = -1;
            try {
                code = Integer.parseInt(error.getCode());
            } catch (Exception e) {
            }
            onError(code,error.getMsg());
        } else {
            onError(-1,"云境广告请求失败，但未返回具体原因");
        }
    }

    @Override
    public void onAdLoadSuccess(final @Nullable CQSplashAd ad) {
        // Success handling always runs on the main thread, either directly or by posting.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onSplashAdReady(ad);
        } else {
            LianAdSdk.runOnMainThread(() -> loadSplashOnMain(ad));
        }
    }

    @Override
    public void request() {
        // Each early exit sends a request-start event (when request info is present) carrying a
        // failure flag and the error code, then reports failure through onError.
        if (reqInfo == null || reqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(reqInfo.getDspSlotInfo().getPlAppKey())) {
            if (reqInfo != null) {
                new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start").addRequestEvent(reqInfo.getReqType(),reqInfo.getAdNum(100),0,1, 11010002,"线上没有配置该广告源",System.currentTimeMillis(),reqInfo.getLoadId()).addAdCacheStatus(0).send();
            }
            onError(11010002, "线上没有配置该广告源");
            return;
        }
        // When the SDK is not yet initialized, this starts initialization with the slot's app key
        // but still fails this request; a later request can proceed once isInitialized reports
        // true.
        if (!CQSDKModule.isInitialized()) {
            CQSDKModule.initSdk(reqInfo.getDspSlotInfo().getPlAppKey());
            new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start").addRequestEvent(reqInfo.getReqType(),reqInfo.getAdNum(100),0,1, 11010001,"SDK 未初始化",System.currentTimeMillis(),reqInfo.getLoadId()).addAdCacheStatus(0).send();
            onError(11010001, "云境 SDK 未初始化");
            return;
        }
        // A gone or finishing activity cannot host the splash, so the request fails before any
        // fetch.
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start").addRequestEvent(reqInfo.getReqType(),reqInfo.getAdNum(100),0,1, 11010001,"启动页已销毁",System.currentTimeMillis(),reqInfo.getLoadId()).addAdCacheStatus(0).send();
            onError(11010001, "启动页已销毁");
            return;
        }
        // A successful start event carries flag 0, code 0 and an empty message, unlike the failure
        // events above.
        new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start").addRequestEvent(reqInfo.getReqType(),reqInfo.getAdNum(100),0,0,0,"",System.currentTimeMillis(),reqInfo.getLoadId()).addAdCacheStatus(0).send();
        final String zoneId = reqInfo.getDspSlotInfo().getPlSlotId();
        // The accepted image size is the full real screen size in pixels.
        int height = ScreenUtils.getRealHeight();
        int width = ScreenUtils.getRealWidth();
        final CQAdSlot slot = new CQAdSlot.Builder()
                .setPlacementId(zoneId)
                .setImageAcceptedSize(width, height)
                .build();
        CQAdSDKAdLoadStrategy adLoadStrategy = new CQAdSDKAdLoadStrategy();
        // This adapter is the listener, so the results arrive in onAdLoadSuccess or onAdLoadFailed
        // and the other callbacks below.
        adLoadStrategy.fetchSplashAd(activityRef.get(), slot, 5000,  this);
    }

    /**
     * Failure reporting is always delivered on the main thread, matching onAdLoadSuccess.
     */
    public final void onError(int code, String msg){
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyRequestFailed(code, msg);
        } else {
            LianAdSdk.runOnMainThread(() -> reportFailOnMain(code, msg));
        }
    }

    @Override
    public void onTimeReached() {
        if (interactionListener != null) {
            interactionListener.onAdClose(true);
        }
    }

    @Override
    public void onAdSkip() {
        if (interactionListener != null) {
            interactionListener.onAdClose(false);
        }
    }

    @Override
    public void onAdRenderFailed(AdError adError) {
        CQAdSDKSplashAdListener.super.onAdRenderFailed(adError);
    }
}
