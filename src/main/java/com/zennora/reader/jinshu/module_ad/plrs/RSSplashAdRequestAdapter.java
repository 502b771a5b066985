/*
 * Wraps a splash ad SDK as an ad-source adapter. request() checks the app key and SDK init state,
 * reports a request-start event, then loads the ad on the main thread with this adapter as the SDK
 * listener. On load success it derives a price, wraps the SDK ad in a LianSplashAd whose show and
 * destroy act on this adapter's fields, and passes the result through checkFilter to the request
 * listener. mAdLoaded decides where errors go: before it is set they reach the request listener,
 * afterwards the show listener. The show listener is stored only by the wrapper's show(), so
 * exposure, click, skip and close reach the host only after show.
 */
package com.zennora.reader.jinshu.module_ad.plrs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashListener;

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
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Splash adapter for the 瑞狮 (Evvitra) SDK. It receives the SDK's load, render, exposure, click and
 * close callbacks itself and forwards them to the request listener before load and to the show
 * listener after show().
 */
public class RSSplashAdRequestAdapter extends BaseSplashAdAdapter implements EvvitraSplashListener {
    /**
     * Activity and container are held weakly, so the adapter does not by itself keep them
     * reachable; every use checks get() or skips.
     */
    private WeakReference<Activity> mActivity;
    private WeakReference<ViewGroup> mContainer;
    /**
     * Scene passed to reportAdShow; set from the slot id when the ad is shown.
     */
    private String mScene;

    private ReqInfo mReqInfo;
    /**
     * Makes sure the show listener hears onAdShow once per show() call, however many exposure
     * callbacks the SDK sends.
     */
    private boolean isShow = false;

    public RSSplashAdRequestAdapter(ReqInfo info, Activity activity,
                                    AdRequestListener listener) {
        // All later reads use the ReqInfo returned by deepCopy, not the caller's instance.
        this.mReqInfo = ReqInfo.deepCopy(info);
        this.mRequestListener = listener;
        this.mActivity = new WeakReference<>(activity);
    }

    private AdRequestListener mRequestListener;

    private EvvitraSplashAd mEvvitraSplashAd;
    /**
     * Flipped to true once a loaded ad is wrapped; onError reads it to choose between a request
     * failure and a show failure.
     */
    private AtomicBoolean mAdLoaded = new AtomicBoolean(false);

    /**
     * Show listener from the host; null until the wrapper's show() runs and cleared again by both
     * destroy paths.
     */
    private SplashAdInteractionListener mLoaderListener;

    @Override
    public void request() {
        if (mReqInfo == null) return;

        // A blank app key fails the request at once: the request listener is told and a
        // request-start event is sent with failure flag 1 and the error text, and no SDK call is
        // made.
        if (mActivity == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            String errorMsg = "线上没有配置该广告源";
            onError(14200001, errorMsg);
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(this.mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010002, errorMsg, System.currentTimeMillis(), this.mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
            return;
        }

        // When the SDK is not ready, initSDK is started with the app key, but this request still
        // fails and is reported; only a later request can load.
        if (!RSSDKModule.isSdkInit()) {
            RSSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            String errorMsg = "瑞狮 SDK 未初始化";
            onError(14200001, errorMsg);
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), this.mReqInfo.getLoadId())
                    .addAdCacheStatus(0)
                    .send();
            return;
        }

        // Success-path request-start report, sent before the load is posted, with zero error code
        // and empty message.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(this.mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), this.mReqInfo.getLoadId())
                .addAdCacheStatus(0)
                .send();

        // The SDK ad is built and loaded on the main thread; the slot is sized to the real screen
        // width and height, and this adapter is set as listener so all SDK callbacks land in the
        // methods below.
        LianAdSdk.runOnMainThread(() -> {
            int screenH = ScreenUtils.getRealHeight();
            int screenW = ScreenUtils.getRealWidth();
            EvvitraSlotConfig evvitraSlotConfig = new EvvitraSlotConfig.Builder()
                    .setSlotID(mReqInfo.getDspSlotInfo().getPlSlotId())
                    .setSize(screenW, screenH)
                    .setTolerateTime(3f)
                    .setImageScale(2)
                    .build();
            mEvvitraSplashAd = new EvvitraSplashAd(mActivity.get(), evvitraSlotConfig);
            mEvvitraSplashAd.setEvvitraSplashListener(this);
            mEvvitraSplashAd.loadAd();

            AdLogUtils.d("瑞狮 开屏发起请求，请求的广告位：" + mReqInfo.getDspSlotInfo().getPlSlotId());
        });
    }

    @Override
    public void destroyAdapter() {
        // Only the SDK listener is detached here; the SDK ad's own destroy() is called by the
        // wrapper's destroy() further down.
        if (mLoaderListener != null) {
            mLoaderListener = null;
        }
        if (mEvvitraSplashAd != null) {
            try {
                // Failures while detaching are swallowed so teardown always continues to clear the
                // remaining fields.
                mEvvitraSplashAd.setEvvitraSplashListener(null);
            } catch (Throwable ignored) {

            }
            mEvvitraSplashAd = null;
        }
        mRequestListener = null;
        if (mActivity != null) {
            mActivity.clear();
        }
        mActivity = null;
        mScene = null;
    }

    private boolean hasLoaderListener() {
        return mLoaderListener != null;
    }

    @Override
    public void onAdLoadSuccess(double sdkPrice) {
        // A load callback arriving after destroyAdapter has nulled the ad is treated as no ad,
        // with the DSP id used as the error code.
        if (mEvvitraSplashAd == null) {
            String errorMsg = "瑞狮 无广告";
            onError(AdConstant.DspId.RS.getId(), errorMsg);
            return;
        }
        AdLogUtils.d("瑞狮 开屏 返回广告价格 price：" + sdkPrice);

        // mTkBean is shared by the wrapper, the success result and every later report of this ad.
        this.mTkBean = TKBeanUtil.createTkBean(mReqInfo, mEvvitraSplashAd);

        // Bid type 3 means the SDK price is used; any other type uses the configured eCPM.
        boolean isBidding = mReqInfo.getDspSlotInfo().getBidType() == 3;
        int price;
        if (isBidding) {
            price = (int) sdkPrice;
            AdLogUtils.d("瑞狮 开屏 需要bidding   ecpm：" + sdkPrice + " 配置ecpm：" + 0 + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
            // The cast truncates toward zero, so 12.7 becomes 12 and -3.5 becomes -3, which is
            // then clamped to 0.
            if (price < 0) {
                price = 0;
            }
        } else {
            price = mReqInfo.getDspSlotInfo().getECPM();
        }

        if (mRequestListener != null) {
            // The wrapper handed to the host: isReady is always true, and show and destroy read
            // and write this adapter's fields, so one adapter backs one wrapped ad.
            LianSplashAd lianSplashAd = new LianSplashAd(mEvvitraSplashAd, new ISplashAdAdapter<EvvitraSplashAd>() {
                @Override
                public boolean isReady(EvvitraSplashAd evvitraSplashAd) {
                    return true;
                }

                @Override
                public void destroy() {
                    // 销毁广告
                    if (mLoaderListener != null) {
                        mLoaderListener = null;
                    }
                    // Listener is detached before destroy so no callback reaches this adapter
                    // during teardown.
                    if (mEvvitraSplashAd != null) {
                        mEvvitraSplashAd.setEvvitraSplashListener(null);
                    }
                    if (mEvvitraSplashAd != null) {
                        mEvvitraSplashAd.destroy();
                        mEvvitraSplashAd = null;
                    }
                    if (mContainer != null) {
                        mContainer.clear();
                        mContainer = null;
                    }
                }

                @Override
                public void show(ViewGroup viewGroup, SplashAdInteractionListener listener) {
                    // This returns silently when the adapter's own activity is gone; the ad is
                    // shown with that activity.
                    if (viewGroup == null || mActivity == null || mActivity.get() == null) {
                        return;
                    }
                    // Scene and show listener are stored before showAd so that exposure and click
                    // callbacks can find them.
                    mScene = mReqInfo.getSlotId();
                    mLoaderListener = listener;
                    AdLogUtils.d("瑞狮开屏调用展示方法");
                    mContainer = new WeakReference<>(viewGroup);
                    // Reset per show so the next exposure is forwarded to the new listener.
                    isShow = false;
                    mEvvitraSplashAd.showAd(mActivity.get(), viewGroup);
                }
            });
            lianSplashAd.setCreateTime(System.currentTimeMillis());
            lianSplashAd.setAdBean(mTkBean);
            lianSplashAd.setQid(mReqInfo.getReqId());
            lianSplashAd.setDspId(mReqInfo.getDspId());

            // Set before filtering, so any later error routes to onSDKAdShowError even if the
            // result is then filtered out.
            mAdLoaded.set(true);

            if (isBidding) {
                try {
                    if (mTkBean != null && mTkBean.getAdContentInfo() != null) {
                        JSONObject jsonObject = mTkBean.getAdContentInfo();
                        if (jsonObject != null) {
                            int tkPrice = jsonObject.optInt("ecpm", 0);
                            // Keeps the tracking bean's ecpm equal to the bid price; with 10
                            // stored and a bid of 12, the JSON is rewritten to 12.
                            if (tkPrice != price) {
                                jsonObject.put("ecpm", price);
                                AdLogUtils.d("瑞狮  开屏 bidding   biddingecpm：" + price + " 配置ecpm：" + tkPrice + "  mSlotId：" + mReqInfo.getAdSlot().getAdSlotId());
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            // Carries both the effective price and the configured eCPM, plus whether the price
            // came from bidding.
            AdRequestListener.SuccessResult result = new AdRequestListener.SuccessResult(mReqInfo, AdConstant.DspId.RS.getId(), true, lianSplashAd, price, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding);
            checkFilter(mReqInfo, result, mRequestListener);
            // When isFilter is true after checkFilter, onRequestSuccess is not called for this
            // result.
            if (isFilter) return;

            if (mRequestListener != null) {
                mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), result);
            }
        }

    }

    @Override
    public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
        AdLogUtils.d("瑞狮 开屏请求返回失败");
        if (evvitraAdError != null) {
            // A non-numeric SDK error code is forwarded as -1, as the CQ adapters do.
            int code;
            try {
                code = Integer.parseInt(evvitraAdError.getCode());
            } catch (Exception e) {
                code = -1;
            }
            onError(code, evvitraAdError.getDesc());
        }
    }

    @Override
    public void onAdRenderSuccess() {
        AdLogUtils.d("瑞狮 开屏渲染成功");
        // Renders into the container only after show() has stored it; the container is emptied
        // first so the ad view replaces whatever was there.
        if (mContainer != null && mActivity != null && mContainer.get() != null && mActivity.get() != null) {
            ViewGroup viewGroup = mContainer.get();
            viewGroup.removeAllViews();
            mEvvitraSplashAd.showAd(mActivity.get(), mContainer.get());
        }

    }

    @Override
    public void onAdRenderFailure(EvvitraAdError evvitraAdError) {
        AdLogUtils.d("瑞狮 开屏广告渲染失败");
        if (evvitraAdError != null) {
            // A code string of "40001" is forwarded as 40001; a null error object produces no
            // callback at all.
            int code;
            try {
                code = Integer.parseInt(evvitraAdError.getCode());
            } catch (Exception e) {
                code = -1;
            }
            onError(code, evvitraAdError.getDesc());
        }
    }

    @Override
    public void onAdExposure() {
        AdLogUtils.d("瑞狮 开屏广告曝光回调");
        // reportAdShow runs on every exposure callback, while the listener's onAdShow is gated by
        // isShow.
        reportAdShow(mScene);
        if (hasLoaderListener() && !isShow) {
            mLoaderListener.onAdShow(null, mReqInfo.getSlotId());
            isShow = true;
        }
    }

    @Override
    public void onAdShowFailure(EvvitraAdError evvitraAdError) {

    }

    @Override
    public void onAdClick() {
        AdLogUtils.d("瑞狮 开屏广告点击回调");
        reportAdClick();
        if (hasLoaderListener()) {
            mLoaderListener.onAdClick();
        }
    }

    @Override
    public void onAdSkip() {
        AdLogUtils.d("瑞狮 开屏广告点击跳过");
        if (hasLoaderListener()) {
            // Skip and close are both passed on as onAdClose(false), so the host cannot tell them
            // apart.
            mLoaderListener.onAdClose(false);
        }
    }

    @Override
    public void onAdClose() {
        AdLogUtils.d("瑞狮 开屏广告关闭");
        if (hasLoaderListener()) {
            mLoaderListener.onAdClose(false);
        }
    }

    /**
     * Shared error sink for the request checks and the SDK load and render failures; the same code
     * and message go to whichever listener the current stage owns.
     */
    public void onError(int code, String msg) {
        AdLogUtils.d("瑞狮 开屏请求失败" + "code：" + code + ";失败原因：" + msg);
        if (mAdLoaded.get()) {
            onSDKAdShowError(code, msg);
        } else {
            if (mRequestListener != null) {
                mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.RS.getId(), true, code, msg);
            }
        }

    }

    /**
     * Sends a failure report tied to mTkBean with type 1, then tells the show listener, if one is
     * set, using the request id.
     */
    public void onSDKAdShowError(int code, String msg) {
        new AdReportAssemble(mTkBean, "sdk_ad_request_faied")
                .addErrorMsgWithType(1, code, msg)
                .send();
        if (mLoaderListener != null) {
            mLoaderListener.onAdLoadFailed(mReqInfo.getReqId(), code, msg);
        }
    }
}
