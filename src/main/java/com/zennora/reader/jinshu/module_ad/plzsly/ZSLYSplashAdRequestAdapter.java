/*
 * Requests a full-screen splash ad from the fusion SDK and adapts it to the module's splash
 * pipeline. request validates the slot config, makes sure the SDK is initialized, sends a
 * request-start report and starts loadSplashAd2 with this object as the SDK listener. The SDK then
 * calls onSplashAdLoad or onError, which report success or failure to the AdRequestListener. On
 * success the ad is wrapped in a LianSplashAd whose show callback stores the interaction listener,
 * which the later show, click and close callbacks forward to. The reported price comes from the
 * loaded ad for bid type 3 and from the configured ECPM otherwise.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.leyou.fusionsdk.FusionAdSDK;
import com.leyou.fusionsdk.ads.splash.SplashAd2;
import com.leyou.fusionsdk.ads.splash.SplashAd2Listener;
import com.leyou.fusionsdk.model.AdCode;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseSplashAdAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdInteractionListener;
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
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ZSLYSplashAdRequestAdapter extends BaseSplashAdAdapter implements SplashAd2Listener {

    /**
     * Set to true once a loaded ad has been wrapped for the request listener.
     */
    private AtomicBoolean mAdLoaded = new AtomicBoolean(false);
    private ReqInfo mReqInfo;
    private AdRequestListener mRequestListener;
    /**
     * Held weakly so this adapter does not keep the activity alive; null when the constructor got
     * no activity.
     */
    private WeakReference<Activity> mActivity;
    private String mScene;
    /**
     * Assigned in show and cleared in destroy; each callback reads it into a local first and
     * checks for null.
     */
    private SplashAdInteractionListener adSplashListener;
    private SplashAd2 mSplashAd;
    /**
     * Makes the show report and onAdShow forwarding happen once per adapter even if the SDK
     * reports showing again.
     */
    private boolean hasShown;

    public ZSLYSplashAdRequestAdapter(ReqInfo requestInfo, Activity activity, AdRequestListener requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(requestInfo);
        this.mRequestListener = requestListener;
        if (activity != null) {
            this.mActivity = new WeakReference<>(activity);
            AdLogUtils.d("zsly mactivity: " + this.hashCode() + " - " + activity.getClass().getName());
        }
    }

    /**
     * Only logs the activity's state when the adapter is collected; it releases nothing.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        AdLogUtils.d("zsly finalize: " + this.hashCode());
        if (mActivity != null) {
            Activity activity = mActivity.get();
            if (activity != null) {
                AdLogUtils.d("zsly activity: " + activity.isDestroyed() + " - " + activity.isFinishing());
            } else {
                AdLogUtils.d("zsly activity is null");
            }
        }
    }

    @Override
    public void request() {
        // Without an app key in the slot config the request fails, both through onError and
        // through a request-start report carrying failure fields; the report is skipped if
        // mReqInfo itself is null.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14150001, "线上没有配置该广告源");
            if (mReqInfo != null) {
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(
                            mReqInfo.getReqType(),
                            mReqInfo.getAdNum(100),
                            0,
                            1,
                            11010002,
                            "线上没有配置该广告源",
                            System.currentTimeMillis(),
                            mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
            }

            return;
        }
        // When the SDK is not initialized, this starts initialization with the slot's key but
        // still fails the current request. initSDK sets the flag right away, so a later request
        // goes on to load.
        if (!ZslySDKModule.isSdkInit()) {
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                ZslySDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(
                                mReqInfo.getReqType(),
                                mReqInfo.getAdNum(100),
                                0,
                                1,
                                11010001,
                                "SDK 未初始化",
                                System.currentTimeMillis(),
                                mReqInfo.getLoadId())
                        .addAdCacheStatus(0)
                        .send();
                onError(14150001, "掌上乐游 SDK 未初始化");
                return;
            }
        }

        // Success-path request-start report with zeroed error fields, sent before loading begins.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(
                        mReqInfo.getReqType(),
                        mReqInfo.getAdNum(100),
                        0,
                        0,
                        0,
                        "",
                        System.currentTimeMillis(),
                        mReqInfo.getLoadId())
                .addAdCacheStatus(0)
                .send();

        // Initialization is re-run with the cached key before every load.
        ZslySDKModule.initSDKForce();

        int width = ScreenUtils.getRealWidth();
        int height = ScreenUtils.getRealHeight();

        // The screen size is converted to dp for the express view and kept in pixels for images;
        // both sizes are passed height first.
        float dpWidth = ScreenUtils.px2dp(1.0f * width);
        float dpHeight=ScreenUtils.px2dp(1.0f * height);

        AdCode adCode = new AdCode.Builder().setCodeId(mReqInfo.getDspSlotInfo().getPlSlotId())
                .setExpressViewAcceptedSize(dpHeight, dpWidth)
                .setImgAcceptedSize(height, width)
                .build();
        AdLogUtils.d("zsly load splash ad 2: " + this.hashCode());
        FusionAdSDK.loadSplashAd2(mActivity.get(), adCode, this);
    }

    /**
     * Passes the code as both the error type and the error code, so validation failures go through
     * the same listener path as SDK errors.
     */
    private void onError(int code, String msg) {
        AdLogUtils.d("zsly load splash ad error: " + code + " - " + msg);
        onError(code, code, msg);
    }

    @Override
    public void onSplashAdLoad(SplashAd2 splashAd2) {
        AdLogUtils.d("zsly load splash ad load: " + this.hashCode());
        mSplashAd = splashAd2;
        mTkBean = TKBeanUtil.createTkBean(mReqInfo, splashAd2);
        // Bid type 3 takes the price from the loaded ad and clamps negatives to 0, so -5 becomes
        // 0. Any other bid type reports the configured ECPM, e.g. 200.
        boolean isBiding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int biddingecpm = 0;
        int basecpm = mReqInfo.getDspSlotInfo().getECPM();

        if (isBiding) {
            if (mSplashAd != null) {
                biddingecpm = mSplashAd.getEcpm();
                AdLogUtils.d("乐游 开屏 需要bidding " + "  ecpm："+biddingecpm +" 配置ecpm："+basecpm +"  mSlotId："+mReqInfo.getAdSlot().getAdSlotId());
                if (biddingecpm < 0) {
                    biddingecpm = 0;
                }
            }
        } else {
            biddingecpm = basecpm;
        }
        if (mRequestListener != null) {
            // The wrapper always reports ready; destroy drops the interaction listener before
            // destroying the SDK ad.
            LianSplashAd lianSplashAd = new LianSplashAd(mSplashAd, new ISplashAdAdapter<SplashAd2>() {
                @Override
                public void destroy() {
                    AdLogUtils.d("zsly destroy");
                    adSplashListener = null;
                    if (mSplashAd != null) {
                        mSplashAd.destroy();
                    }
                }

                @Override
                public boolean isReady(SplashAd2 splashAd) {
                    return true;
                }

                @Override
                public void show(ViewGroup containView, SplashAdInteractionListener listener) {
                    // Scene and listener are stored before showAd so onAdShow can report them; the
                    // container is emptied first so only the splash view remains.
                    mScene = mReqInfo.getSlotId();
                    adSplashListener = listener;
                    AdLogUtils.d("乐游开屏调用展示方法");
                    containView.removeAllViews();
                    mSplashAd.showAd(containView);
                }
            });

            lianSplashAd.setCreateTime(System.currentTimeMillis());
            lianSplashAd.setAdBean(mTkBean);
            lianSplashAd.setDspId(mReqInfo.getDspId());
            lianSplashAd.setQid(mReqInfo.getReqId());
            mAdLoaded.set(true);
            // For bidding, the tracking bean's ecpm is overwritten when it differs from the bid
            // price (a bean value of 100 with a bid of 150 becomes 150); any exception from the
            // JSON write is swallowed.
            if (isBiding) {
                try {
                    if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
                        JSONObject json = mTkBean.getAdContentInfo();
                        if (json != null) {
                            int ecpm = json.optInt("ecpm",0);
                            if (ecpm != biddingecpm) {
                                json.put("ecpm", biddingecpm);
                                AdLogUtils.d("乐游  开屏 bidding   biddingecpm："+biddingecpm + " 当前bean中ecpm值："+ecpm + "  mSlotId："+mReqInfo.getAdSlot().getAdSlotId());
                            }
                        }

                    }
                }catch (Exception exception) {
                }
            }
            // Both the bid price and the configured ECPM go to the listener, with the bidding
            // flag.
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.ZSLY.getId(), true,
                    lianSplashAd, biddingecpm, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBiding));

        }

    }

    /**
     * SDK failures reach the listener with errCode and errMsg only; errType is only logged.
     */
    @Override
    public void onError(int errType, int errCode, String errMsg) {
        AdLogUtils.d("zsly load splash ad error: " + errType + " - " + errCode + " - " + errMsg);

        AdLogUtils.d("乐游  开屏 onError："+"type="+errType + " code=：" + errCode + "  msg=" + errMsg);
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, errCode, errMsg);
        }
    }

    @Override
    public void onAdClicked() {
        AdLogUtils.d("zsly load splash ad click");
        // The click is reported even when no interaction listener is set.
        reportAdClick();
        BaseAdInteractionListener listener = adSplashListener;
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public void onAdShow() {
        AdLogUtils.d("zsly load splash ad show");
        // The scene saved in show goes with the one-time show report.
        if (!hasShown) {
            hasShown = true;
            reportAdShow(mScene);
            BaseAdInteractionListener listener = adSplashListener;
            if (listener != null) {
                listener.onAdShow(null, mReqInfo.getSlotId());
            }
        }

        // Logs the activity's state 7 seconds after each show callback; the Handler is bound to
        // the looper of the thread running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = mActivity.get();
                if (activity != null) {
                    AdLogUtils.d("zsly load splash ad activity: " + activity.isFinishing() + " - " + activity.isDestroyed());
                } else {
                    AdLogUtils.d("zsly load splash ad activity is null ");
                }
            }
        }, 7000L);
    }

    /**
     * Exposure is only logged; show reporting happens in onAdShow.
     */
    @Override
    public void onAdExposure() {
        AdLogUtils.d("zsly load splash ad exposure");
    }

    /**
     * Close is forwarded as onAdClose(false) when a listener is still attached.
     */
    @Override
    public void onAdClosed() {
        AdLogUtils.d("zsly load splash ad close");
        BaseAdInteractionListener listener = adSplashListener;
        if (listener != null) {
            listener.onAdClose(false);
        }
    }
}
