/*
 * Loads one full-screen express video ad through FusionAdSDK and exposes it as a LianDrawExpressAd
 * whose adapter can render it into a container and destroy it. request() checks the copied request
 * info, sends a request-start event and calls loadAd. onNativeExpressVideoAdLoad keeps the first
 * non-null ad in nativeExpressVideoAd and builds the wrapper, and it reports success unless the
 * inherited filter marks the result. render stores the caller's AdDrawListener in drawAdCallBack,
 * and the SDK's show, click and video callbacks forward to it. onVideoLoad and timeOut both tell
 * the listener whether the video material has been cached.
 */
package com.zennora.reader.jinshu.module_ad.plzsly;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.leyou.fusionsdk.FusionAdSDK;
import com.leyou.fusionsdk.ads.video.NativeExpressVideoAd;
import com.leyou.fusionsdk.ads.video.NativeExpressVideoAdListener;
import com.leyou.fusionsdk.model.AdCode;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseDrawExpressAdAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawExpressAdAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;

import java.util.List;

public class ZSLYDrawVideoRequestAdapter extends BaseDrawExpressAdAdapter implements NativeExpressVideoAdListener {
    private static final String TAG_ZSLY_DRAW_ADAPTER = "ZSLYDrawRequestAdapterDrawOak";
    private Activity mActivity;

    /**
     * Only onVideoLoad sets this to true. timeOut reports its current value, so a timeout before
     * the video loads reports false.
     */
    private boolean isReady = false;
    /**
     * Shared by the load callback and the adapter's isReady, render and destroy. It holds the
     * first non-null ad of the last load result.
     */
    private NativeExpressVideoAd nativeExpressVideoAd;
    private String mScenes;
    private final ReqInfo mReqInfo;
    /**
     * Supplied by render and cleared by destroy. Each SDK callback checks it for null because it
     * is absent until render runs.
     */
    private AdDrawListener drawAdCallBack;
    private final AdRequestListener mRequestListener;

    public ZSLYDrawVideoRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        this.mReqInfo = ReqInfo.deepCopy(reqInfo);
        this.mActivity = activity;
        this.mRequestListener = requestListener;
    }

    private void loadAd(String pid) {
        // Height follows a 9:16 portrait ratio from the real screen width, e.g. a width of 1080
        // gives a height of 1920.
        float adWidth = ScreenUtils.getRealWidth();
        float adHeight = adWidth * 16f / 9f;

        AdCode adSlot = new AdCode.Builder()
                .setCodeId(pid)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setAdCount(1)
                .build();
        // Results arrive through this object's NativeExpressVideoAdListener callbacks.
        FusionAdSDK.loadNativeExpressVideoAd(mActivity, adSlot, this);
    }

    @Override
    public void onAdClicked(NativeExpressVideoAd nativeExpressVideoAd, View view) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + " ：onAdClicked");
        if (drawAdCallBack != null) {
            drawAdCallBack.onAdClicked(view, -300);
        }
    }

    @Override
    public void onAdShow(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "：onAdShow");
        if (drawAdCallBack != null) {
            drawAdCallBack.onAdShow(null, -300);
        }
    }

    @Override
    public void onError(int type, int code, String error) {
        // The inherited cancelEvent runs before the failure is passed on. Unlike the native
        // adapter, this one does not append the type to the message.
        cancelEvent();
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, code, error);
        }
    }

    /**
     * 广告加载回调
     */
    @Override
    public void onNativeExpressVideoAdLoad(List<NativeExpressVideoAd> videoAdList) {
        // A null or empty list means no fill, and handling ends here through onError.
        if (CollectionUtils.isEmpty(videoAdList)) {
            int code = 11100006;
            String msg = "掌上乐游 无广告填充";
            onError(code, code, msg);
            return;
        }
        // If every entry is null, nativeExpressVideoAd keeps its previous value, which is null on
        // a first load.
        for (NativeExpressVideoAd videoAd : videoAdList) {
            if (videoAd != null) {
                nativeExpressVideoAd = videoAd;
                break;
            }
        }
        LianDrawExpressAd<NativeExpressVideoAd> drawExpressAd = new LianDrawExpressAd<>(nativeExpressVideoAd, new IDrawExpressAdAdapter<NativeExpressVideoAd>() {
            @Override
            public boolean isReady(Object drawExpressAd) {
                // This reads the field, not the argument, so readiness means an SDK ad object is
                // held, not that the video has loaded.
                return nativeExpressVideoAd != null;
            }

            @Override
            public void render(LianDrawExpressAd<NativeExpressVideoAd> drawExpressAd, ViewGroup container, String scenes, AdDrawListener drawAdCallBack) {
                if (drawAdCallBack != null) {
                    // A null callback keeps any listener set by an earlier render.
                    ZSLYDrawVideoRequestAdapter.this.drawAdCallBack = drawAdCallBack;
                }
                mScenes = scenes;
                View nativeExpressVideoView = nativeExpressVideoAd.getNativeExpressView();
                // A View can have only one parent, so the ad view is detached from any previous
                // container before it is added to the new one.
                if (nativeExpressVideoView != null && nativeExpressVideoView.getParent() != null) {
                    ((ViewGroup) nativeExpressVideoView.getParent()).removeView(nativeExpressVideoView);
                }
                if (container != null) {
                    container.removeAllViews();
                    container.addView(nativeExpressVideoView);
                    // The SDK ad is rendered only after its view is in the container. With a null
                    // container nothing is added or rendered, though the scenes and callback are
                    // still stored.
                    nativeExpressVideoAd.render();
                }
            }

            @Override
            public void destroy(LianDrawExpressAd<NativeExpressVideoAd> drawExpressAd) {
                // With no ad held, destroy does nothing and leaves the callback and Activity
                // references in place.
                if (nativeExpressVideoAd != null) {
                    LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, "destroy: adSlotId" + mReqInfo.getAdSlot().getAdSlotId());
                    nativeExpressVideoAd.destroy();
                    drawAdCallBack = null;
                    mActivity = null;
                }
            }
        });
        drawExpressAd.setDspId(AdConstant.DspId.ZSLY.getId());
        // mTkBean is inherited and is dereferenced here without a null check, so it must be set
        // before a load result arrives.
        drawExpressAd.setKey(mTkBean.getKey());
        drawExpressAd.setTkBean(mTkBean);
        int ecpm;
        boolean isBidding = false;
        // Bid type 3 marks bidding. A bidding result reports eCPM 0 here, while the configured
        // eCPM is still passed as the separate configured value.
        if (mReqInfo.getDspSlotInfo().getBidType() == 3) {
            isBidding = true; //bidding
        }
        if (isBidding) {
            ecpm = 0;
        } else {
            ecpm = mReqInfo.getDspSlotInfo().getECPM();
        }
        AdRequestListener.SuccessResult successResult = new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.ZSLY.getId(), true, drawExpressAd, ecpm, mReqInfo.getDspSlotInfo().getECPM(), mTkBean, isBidding);
        // The inherited checkFilter may set isFilter. When it does, the success result is not
        // passed to the listener.
        checkFilter(mReqInfo, successResult, mRequestListener);
        if (isFilter) {
            return;
        }
        if (mRequestListener != null) {
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), successResult);
        }
    }

    @Override
    public void onRenderFail(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "渲染失败!");
    }

    @Override
    public void onRenderSuccess(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "渲染成功!");
    }

    @Override
    public void onVideoAdComplete(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoAdComplete!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoAdComplete();
        }
    }

    @Override
    public void onVideoAdContinuePlay(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoAdContinuePlay!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoAdContinuePlay();
        }
    }

    @Override
    public void onVideoAdPaused(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoAdPaused!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdStartPlay(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoAdStartPlay!!");
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoError(NativeExpressVideoAd nativeExpressVideoAd, int code, String message) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoError: code:" + code + " message:" + message);
        if (drawAdCallBack != null) {
            // The SDK code is passed for both arguments, and the message goes only to the log.
            drawAdCallBack.onVideoError(code, code);
        }
    }

    @Override
    public void onVideoLoad(NativeExpressVideoAd nativeExpressVideoAd) {
        LogUtils.d(TAG_ZSLY_DRAW_ADAPTER, printInfo() + "onVideoLoad!!");
        // Set before reporting, so both the listener and any later timeOut see the material as
        // cached.
        isReady = true;
        if (mRequestListener != null && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.ZSLY.getId(), mTkBean.getKey(), isReady);
        }
        if (drawAdCallBack != null) {
            drawAdCallBack.onVideoLoad();
        }
    }

    @Override
    public void onVideoProgressUpdate(NativeExpressVideoAd ad, long current, long duration) {
        if (drawAdCallBack != null) {
            drawAdCallBack.onProgressUpdate(current, duration);
        }
    }

    public String printInfo() {
        // The log prefix is built from the platform slot id, so mReqInfo and its slot info must be
        // present when any callback logs.
        return "掌上乐游 模版Draw Ad: " + mReqInfo.getDspSlotInfo().getPlSlotId() + " ";
    }

    @Override
    public void request() {
        // The checks run in the same order as the native adapter's request(): missing config, then
        // an uninitialised SDK (initialisation starts but this request fails), then an empty slot
        // id. Each failure goes through onError before a status-1 request-start event is sent.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            int code = 14150001;
            onError(code, code, "线上没有配置该广告源");
            if (mReqInfo != null) {
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                        .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId())
                        .addAdCacheStatus(0).send();
            }
            return;
        }
        if (!ZslySDKModule.isZSLYSDKInit.get() && mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
            ZslySDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());

            int code = 14150001;
            onError(code, code, "SDK 未初始化");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0).send();
            return;
        }
        String pid = mReqInfo.getDspSlotInfo().getPlSlotId();
        if (TextUtils.isEmpty(pid)) {
            int code = 14150001;
            String msg = "配置请求的广告位为空";
            onError(code, code, msg);
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                    .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, code, "配置为空", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addAdCacheStatus(0).send();
            return;
        }
        // Once every check passes, initSDKForce runs and a status-0 request-start event is sent
        // before loading starts.
        ZslySDKModule.initSDKForce();
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start")
                .addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addAdCacheStatus(0).send();
        loadAd(pid);
    }

    @Override
    public void timeOut() {
        // Reports whether the video material arrived before the timeout. Without a tracking bean
        // nothing is reported.
        if (mRequestListener != null && mTkBean != null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.ZSLY.getId(), mTkBean.getKey(), isReady);
        }
    }
}
