/*
 * Turns a native ad slot into a running request and routes its outcome to one callback. loadAds
 * builds a ReqInfo from the slot and starts an anonymous AdRequester, whose configAdapter hands
 * each platform request to DspPlatformHandle. When the serial and parallel rounds finish, the
 * collected ad lists are merged and delivered once, behind the canCalled/called guard. In
 * all-accept mode, ads arriving after that delivery go to a separate callback method. destroy ends
 * the requester and drops the activity, slot and callback, and every delivery reads the callback
 * at run time, so nothing reaches it afterwards.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.app.Activity;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdRequester;
import com.zennora.reader.jinshu.module_ad.base.DspPlatformHandle;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeAdvAdLoader;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the native ads of one scene through an AdRequester and hands them to its callback: the
 * winners when the request completes, and in all-accept mode the ones still arriving after it.
 */
public class BaseNativeAdvAdapterImpl implements INativeAdvAdLoader {
    /**
     * Held weakly; destroy clears it.
     */
    private WeakReference<Activity> mActivity;
    private AdSlotConfig mAdSlot;
    private INativeAdvAdLoadCallBack<List<LianAdvNativeAd>> mCallBack;
    private AdRequester<List<LianAdvNativeAd>> mAdRequest;
    /**
     * Not copied at loadAds: getCacheMaxEcpm reads it each time. It is 0 until setCacheMaxEcpm is
     * called.
     */
    private int cacheMaxEcpm;

    public BaseNativeAdvAdapterImpl(Activity activity, AdSlotConfig adSlot, INativeAdvAdLoadCallBack<List<LianAdvNativeAd>> callBack) {
        this.mActivity = new WeakReference<>(activity);
        this.mAdSlot = adSlot;
        this.mCallBack = callBack;
    }

    @Override
    public void setCacheMaxEcpm(int cacheMaxEcpm) {
        this.cacheMaxEcpm = cacheMaxEcpm;
    }

    @Override
    public void loadAds() {
        // With the slot missing or the activity already collected, the callback gets 11000016 and
        // no request is built.
        if (mAdSlot == null || mActivity == null || mActivity.get() == null) {
            if (mCallBack != null) {
                mCallBack.onAdLoadFailed(11000016, "请添加广告位ID");
            }
            return;
        }
        // The request type is 2 for a live request and 1 otherwise. The supported platforms are
        // the slot's DSP list merged with the native-capable list.
        ReqInfo reqInfo = new ReqInfo(AdConstant.AdType.NATIVE.getId())
                .setAdSpaceInfo(mAdSlot)
                .setReqType(mAdSlot.isLiveRequest() ? 2 : 1)
                .setDisplayType(0)
                .setSupportPl(SupportPlConfig.mergeList(mAdSlot.getSupportDsps(), SupportPlConfig.getSupportNativePl()));
        mAdRequest = new AdRequester<List<LianAdvNativeAd>>(reqInfo) {
            @Override
            public void configAdapter(ReqInfo info) {
                // The activity may be collected, or destroy may have run, between loadAds and this
                // call. In that case no adapter is built and only a log line remains.
                Activity activity = mActivity == null ? null : mActivity.get();
                if (activity != null) {
                    DspPlatformHandle.getInstance().buildNativeRequestAdapter(info, activity, this);
                } else {
                    AdLogUtils.d("native loader destroyed before its request");
                }
            }

            @Override
            public int getCacheMaxEcpm(String sceneId) {
                return cacheMaxEcpm;
            }

            @Override
            public void onHandleReqSerialParallelResult() {
                super.onHandleReqSerialParallelResult();
                // The canCalled check followed by called() guards the single delivery;
                // onRequestFailed and destroy call called() too.
                if (canCalled()) {
                    called();
                    List<LianAdvNativeAd> ads = new ArrayList<>();
                    // Null lists are skipped and the rest are joined in result order, e.g. lists
                    // of 2 and 1 ads give 3 ads.
                    for (List<LianAdvNativeAd> list : getCompleteResults()) {
                        if (list != null) {
                            ads.addAll(list);
                        }
                    }
                    if (ads.isEmpty()) {
                        // If no ads were merged, the load fails with 11040001 and the requester's
                        // collected error text.
                        deliverFailure(11040001, getErrors());
                    } else {
                        LianAdSdk.runOnMainThread(() -> {
                            if (mCallBack != null) {
                                mCallBack.onAdLoadSuccess(ads);
                            }
                        });
                    }
                }
            }

            @Override
            public void onRequestSuccess(int reqMode, AdRequestListener.SuccessResult<List<LianAdvNativeAd>> result) {
                // After the request has answered, all-accept mode still takes later ads.
                if (!canCalled() && mAdSlot != null && mAdSlot.getAllAcceptMode() && result != null && result.ads != null) {
                    List<LianAdvNativeAd> late = new ArrayList<>(result.ads);
                    onBiddingFailedResponseTimeOut(result);
                    LianAdSdk.runOnMainThread(() -> {
                        if (mCallBack != null) {
                            mCallBack.onAdLoadSuccessRequestComplete(late);
                        }
                    });
                    return;
                }
                // Before the delivery, or without all-accept, the result goes to the requester's
                // normal collection.
                super.onRequestSuccess(reqMode, result);
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
                super.onRequestFailed(errCode, errMsg);
                // The failure is delivered only if no result or earlier failure has already
                // answered.
                if (canCalled()) {
                    called();
                    deliverFailure(errCode, getErrors());
                }
            }
        };
        mAdRequest.request();
    }

    private void deliverFailure(int code, String message) {
        LianAdSdk.runOnMainThread(() -> {
            if (mCallBack != null) {
                mCallBack.onAdLoadFailed(code, message);
            }
        });
    }

    @Override
    public void destroy() {
        if (mAdRequest != null) {
            // Marks the request answered before recycling it, using the same called() that the
            // delivery paths use to close it.
            mAdRequest.called();
            mAdRequest.recycle();
            mAdRequest = null;
        }
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
        mAdSlot = null;
        mCallBack = null;
    }
}
