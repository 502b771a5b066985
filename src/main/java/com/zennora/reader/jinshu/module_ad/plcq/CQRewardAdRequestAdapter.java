/*
 * Loads one CQ rewarded video and reports the outcome to the ad request pipeline. request checks
 * the slot config and SDK setup, reports a request-start event and asks the SDK to fetch, with
 * this object as the callback. On success, the SDK ad is wrapped in a LianRewardVideoAd whose
 * show, isReady and destroy call back into the shared rewardVideoAd field. The price is worked
 * out, the result is filtered and passed to the request listener, and the timeout timer starts.
 * Later SDK callbacks report the click and show and forward them to the interaction listener that
 * show stored. Every failure goes through onError.
 */
package com.zennora.reader.jinshu.module_ad.plcq;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.weltadex.cqadsdk.AdError;
import com.weltadex.cqadsdk.CQAdSDKAdLoadStrategy;
import com.weltadex.cqadsdk.reward.CQAdSDKRewardVideoAdListener;
import com.weltadex.cqadsdk.reward.CQRewardVideoAd;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseRewardAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardVideoAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import org.json.JSONObject;

public class CQRewardAdRequestAdapter extends BaseRewardAdRequestAdapter implements CQAdSDKRewardVideoAdListener {

    public ReqInfo reqInfo;

    public Context context;

    public AdRequestListener requestListener;

    public CQRewardVideoAd rewardVideoAd;

    public String scene;

    /**
     * Set only by the wrapper's show and cleared by its destroy; callbacks arriving outside that
     * window are only reported, not forwarded.
     */
    public RewardAdInteractionListener interactionListener;

    public boolean closed = false;

    public CQRewardAdRequestAdapter(ReqInfo reqInfo, Context context, AdRequestListener requestListener) {
        this.reqInfo = ReqInfo.deepCopy(reqInfo);
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained.
        this.context = context.getApplicationContext();
        this.requestListener = requestListener;
    }

    @Override
    public void timeOut() {
        // Does nothing unless a load has succeeded, because mTkBean is created only in
        // onAdLoadSuccess. The cached flag is true when no ad is held or when the held ad is
        // ready.
        if (requestListener != null && mTkBean != null) {
            requestListener.onRequestMaterialCached(AdConstant.DspId.CQ.getId(), mTkBean.getKey(), rewardVideoAd == null || rewardVideoAd.isReady());
        }
    }

    @Override
    public void request() {
        // Missing slot config or app key fails at once without calling the SDK. The start event is
        // reported, when request info is present, with failure flag 1 and code 11010002.
        if (reqInfo == null || reqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(reqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14170001, "线上没有配置该广告源");
            if (reqInfo != null) {
                new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(
                                reqInfo.getReqType(),
                                reqInfo.getAdNum(100),
                                0,
                                1,
                                11010002,
                                "线上没有配置该广告源",
                                System.currentTimeMillis(),
                                reqInfo.getLoadId()
                        )
                        .addAdCacheStatus(2).send();
            }
            return;
        }

        // Starts SDK setup but still fails this request, so only a later request, after the flag
        // is set, reaches the SDK. reqInfo is known to be non-null here because of the check
        // above.
        if (!CQSDKModule.isInitialized()) {
            if (reqInfo != null && reqInfo.getDspSlotInfo() != null) {
                CQSDKModule.initSdk(reqInfo.getDspSlotInfo().getPlAppKey());
                onError(14170001, "云境 SDK 未初始化");
                new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(
                                reqInfo.getReqType(),
                                reqInfo.getAdNum(100),
                                0,
                                1,
                                11010001,
                                "SDK 未初始化",
                                System.currentTimeMillis(),
                                reqInfo.getLoadId()
                        )
                        .addAdCacheStatus(2).send();
                return;
            }
        }

        // Only the path that actually calls the SDK reports success flags 0 and code 0.
        new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(
                        reqInfo.getReqType(),
                        reqInfo.getAdNum(100),
                        0,
                        0,
                        0,
                        "",
                        System.currentTimeMillis(),
                        reqInfo.getLoadId()
                )
                .addAdCacheStatus(2).send();
        String plSlotId = reqInfo.getDspSlotInfo().getPlSlotId();
        CQAdSDKAdLoadStrategy adLoadStrategy = new CQAdSDKAdLoadStrategy();
        // The result arrives later through onAdLoadSuccess or onAdLoadFailed on this object.
        adLoadStrategy.fetchRewardVideoAd(context, plSlotId, this);
    }


    @Override
    public void onAdLoadSuccess(CQRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
        mTkBean = TKBeanUtil.createTkBean(reqInfo, rewardVideoAd);
        // Bid type 3 marks bidding. Example: a bidding ad whose getECPM returns -5 is priced 0,
        // and if getECPM throws the price stays 0. A non-bidding slot configured at 300 is priced
        // 300 whatever the SDK reports.
        boolean isBidding = reqInfo.getDspSlotInfo().getBidType() == 3;
        int realPrice = 0;
        if (reqInfo.getDspSlotInfo().getBidType() == 3) {
            try {
                realPrice = rewardVideoAd.getECPM();
                AdLogUtils.log("云境 原生 激励视频 bidding   biddingecpm：" + realPrice + " 配置ecpm：" + reqInfo.getDspSlotInfo().getECPM() + "  mSlotId：" + reqInfo.getAdSlot().getAdSlotId());
                if (realPrice < 0) {
                    realPrice = 0;
                }
            } catch (Throwable e) {
                AdLogUtils.logThrowable(e);
            }
        } else {
            realPrice = reqInfo.getDspSlotInfo().getECPM();
        }
        LianRewardVideoAd<CQRewardVideoAd> lianRewardVideoAd = new LianRewardVideoAd<CQRewardVideoAd>(this.rewardVideoAd, new IRewardVideoAdapter<CQRewardVideoAd>() {

            @Override
            public boolean isReady(Object obj) {
                // The argument is ignored; readiness always comes from the adapter's current ad
                // field.
                return CQRewardAdRequestAdapter.this.rewardVideoAd != null && CQRewardAdRequestAdapter.this.rewardVideoAd.isReady();
            }

            @Override
            public void show(LianRewardVideoAd<CQRewardVideoAd> ad, Activity activity, String scene, RewardAdInteractionListener listener) {
                CQRewardAdRequestAdapter.this.scene = scene;

                if (listener != null) {
                    // A null listener keeps any listener stored by an earlier show.
                    interactionListener = listener;
                }

                if (CQRewardAdRequestAdapter.this.rewardVideoAd != null && activity != null) {
                    CQRewardAdRequestAdapter.this.rewardVideoAd.show(activity);
                }
            }

            @Override
            public void destroy(LianRewardVideoAd<CQRewardVideoAd> ad) {
                // Dropping the listener first means any close or reward callbacks that arrive
                // afterwards are reported but no longer forwarded.
                if (interactionListener != null) {
                    interactionListener = null;
                }
                if (CQRewardAdRequestAdapter.this.rewardVideoAd != null){
                    CQRewardAdRequestAdapter.this.rewardVideoAd.destroy();
                }
            }
        });
        lianRewardVideoAd.setDspId(AdConstant.DspId.CQ.getId());
        lianRewardVideoAd.setKey(mTkBean.getKey());
        lianRewardVideoAd.setTkBean(mTkBean);
        // For bidding only, the tracking content's ecpm is overwritten with the real price. For
        // example, a stored 200 and a bid of 350 leave 350 in the content. Failures here are
        // ignored.
        if (isBidding) {
            try {
                if (mTkBean.getAdContentInfo() != null) {
                    JSONObject newContent = mTkBean.getAdContentInfo();
                    if (newContent != null) {
                        int tkEcpm = newContent.optInt("ecpm", 0);
                        if (tkEcpm != realPrice) {
                            newContent.put("ecpm", realPrice);
                            AdLogUtils.log("云境 激励视频 bidding  biddingecpm：" + realPrice + " 配置ecpm：" + tkEcpm + "  mSlotId：" + reqInfo.getAdSlot().getAdSlotId());

                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Carries both the real price and the configured ECPM, so callers can compare bid and
        // floor.
        AdRequestListener.SuccessResult result = new AdRequestListener.SuccessResult<>(reqInfo, AdConstant.DspId.CQ.getId(), true, lianRewardVideoAd, realPrice, reqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding);
        checkFilter(reqInfo, result, requestListener);
        // If isFilter is true after checkFilter runs, the load is not reported as a success and no
        // timeout starts.
        if (isFilter) {
            return;
        }
        if (requestListener != null) {
            requestListener.onRequestSuccess(reqInfo.getDspSlotInfo().getReqMode(), result);
            //开始计时
            sendTimeOutEvent(5L);
        }
    }

    @Override
    public void onAdClicked() {
        reportAdClick();
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    @Override
    public void onAdExpose() {
        // Reports the show with the scene that show stored, and fires a video-start event before
        // onAdShow.
        reportAdShow(scene);
        if (interactionListener != null) {
            interactionListener.onVideoChanged("sdk_ad_video_start");
            interactionListener.onAdShow(null, this.scene);
        }
        checkAndCreateSkip(AdConstant.DspId.CQ.getId());
    }

    @Override
    public void onAdClose() {
        if (interactionListener != null) {
            // Passes the current closed field, which starts as false.
            interactionListener.onAdClose(closed);
        }

    }

    @Override
    public void onReward() {
        AdLogUtils.log("云境 onRewardVerify callback ");
        if (interactionListener != null) {
            interactionListener.onReward();
        }
    }

    @Override
    public void onAdLoadFailed(AdError adError) {
        if (adError != null) {
            AdLogUtils.log("云境 激励视频 回调请求广告失败 code:" + adError.getCode() + ",msg:" + adError.getMsg());
            // A code that is not numeric leaves -1. For example, a code of "E1" reports -1 with
            // the SDK's message.
            int errorCode = -1;
            try {
                errorCode = Integer.parseInt(adError.getCode());
            } catch (Exception ex) {
            }
            onError(errorCode, adError.getMsg());
        } else {
            onError(-1, "云境广告请求失败，但未返回具体原因");
        }
    }

    /**
     * cancelEvent runs before the failure is reported. Every failure path in this class, including
     * the config and initialization checks, comes through here.
     */
    public void onError(int code, String msg) {
        cancelEvent();
        if (requestListener != null) {
            requestListener.onRequestDspFailed(reqInfo, AdConstant.DspId.CQ.getId(), true, code, msg);
        }
    }
}
