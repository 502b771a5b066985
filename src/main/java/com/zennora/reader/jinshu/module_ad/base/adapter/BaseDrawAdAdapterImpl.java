/*
 * Loads "draw" express ads for one ad slot through an AdRequester and keeps those whose material
 * is ready in a bounded queue that the host reads from. loadAds builds a ReqInfo and an anonymous
 * requester. Its callbacks first park each recalled ad in a key-to-ad map and report the key to
 * the host. When onRequestMaterialCached later reports that key, a ready ad moves into the queue
 * according to the slot's all-accept, replace or plain mode, and the key leaves the map. getEcpm,
 * isReady and render look only at the queue head, render consumes it, and destroy releases every
 * ad in both stores and clears all references.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdRequester;
import com.zennora.reader.jinshu.module_ad.base.DspPlatformHandle;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawAdLoader;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class BaseDrawAdAdapterImpl implements IDrawAdLoader {

    private static final String TAG = "DrawAdAdapterImplDrawOak";
    /**
     * Held weakly so the loader does not keep the Activity alive; each use checks get() for null,
     * and loadAds fails early when it is gone.
     */
    private WeakReference<Activity> mActivity;
    private AdSlotConfig mAdSlot;
    private IDrawAdLoadCallBack<LianDrawExpressAd> mIDrawAdLoadCallBack;
    public ReqInfo mReqInfo;
    private AdRequester mAdRequest;
    /**
     * Ads whose material is ready, in the order chosen by onRequestMaterialCached; the head is
     * what getEcpm, isReady and render use. Capacity is fixed at 1024 and is separate from
     * maxCacheLimit; offer returns false once the queue is full.
     */
    private BlockingQueue<LianDrawExpressAd> mDrawExpressAds = new ArrayBlockingQueue<>(1024);
    //仅存储缓存中的draw数据源
    private ConcurrentHashMap<String, LianDrawExpressAd> mDrawAdCacheMap = new ConcurrentHashMap<>();
    /**
     * Upper bound on the queue size, enforced only when all-accept mode merges and re-sorts; zero
     * or a negative value means no limit there.
     */
    private int maxCacheLimit;
    /**
     * Set just before an empty round is reported, so that onRequestFailed still delivers that
     * failure after called() has already closed the round.
     */
    private boolean ignoreCalled = false;
    /**
     * False while a round is running and true once the serial-parallel result has been handled;
     * passed to the host with every onDrawAdCached so it can tell late material from in-round
     * material.
     */
    private final AtomicBoolean hasTimeOver = new AtomicBoolean(false);

    /**
     * Stores configuration only; nothing is requested until loadAds is called.
     */
    public BaseDrawAdAdapterImpl(Activity mActivity, int maxCacheLimit, AdSlotConfig adSpace,
                                 IDrawAdLoadCallBack<LianDrawExpressAd> mIDrawAdLoadCallBack) {
        this.mActivity = new WeakReference<>(mActivity);
        this.mAdSlot = adSpace;
        this.mIDrawAdLoadCallBack = mIDrawAdLoadCallBack;
        this.maxCacheLimit = maxCacheLimit;
    }

    /**
     * Reads "title" from the ad's content JSON; yields an empty string for a null ad, a missing
     * bean or content, or any exception.
     */
    private String getTitle(LianDrawExpressAd ad) {
        String title = "";
        if (ad != null && ad.getTkBean() != null && ad.getTkBean().getAdContentInfo() != null) {
            try {
                JSONObject object = ad.getTkBean().getAdContentInfo();
                if (null != object) {
                    title = object.optString("title");
                }
            } catch (Exception e) {
            }
        }

        return title;
    }

    /**
     * Same lookup for "ecpm", defaulting to 0, so unpriced ads sort last in all-accept mode.
     */
    private int getEcpm(LianDrawExpressAd ad) {
        int ecpm = 0;
        if (ad != null && ad.getTkBean() != null && ad.getTkBean().getAdContentInfo() != null) {
            try {
                JSONObject object = ad.getTkBean().getAdContentInfo();
                if (null != object) {
                    ecpm = object.optInt("ecpm", 0);
                }
            } catch (Exception e) {
            }
        }

        return ecpm;
    }

    /**
     * Price of the queue head if it is ready, otherwise 0, and 0 for an empty queue. In all-accept
     * mode the head is the highest-priced cached ad because that mode keeps the queue sorted.
     */
    @Override
    public int getEcpm() {
        LianDrawExpressAd head = mDrawExpressAds != null ? mDrawExpressAds.peek() : null;
        if (head != null) {
            if (head.isReady()) {
                return getEcpm(head);
            }
        }
        return 0;
    }

    /**
     * True only when the queue head exists and reports ready; ads behind a not-ready head are not
     * looked at.
     */
    @Override
    public synchronized boolean isReady() {
        LianDrawExpressAd ad = mDrawExpressAds != null ? mDrawExpressAds.peek() : null;
        if (ad != null) {
            return ad.isReady();
        }
        return false;
    }

    @Override
    public void loadAds() {
        // A missing slot is reported with the error code; the second check also covers a collected
        // Activity, and both paths return without a report when no callback is set.
        if (mAdSlot == null && mIDrawAdLoadCallBack != null) {
            mIDrawAdLoadCallBack.onAdLoadFailed(11000016, "请添加广告位ID");
            return;
        }
        if (mActivity == null || mActivity.get() == null || mAdSlot == null) {
            if (mIDrawAdLoadCallBack != null) {
                mIDrawAdLoadCallBack.onAdLoadFailed(11000016, "请添加广告位ID");
            }
            return;
        }
        //构建请求信息
        mReqInfo = new ReqInfo(AdConstant.AdType.DRWAAD.getId())
                .setAdSpaceInfo(mAdSlot)
                .setReqType(1)
                .setDisplayType(10)
                .setSupportPl(SupportPlConfig.mergeList(mAdSlot.getSupportDsps(), SupportPlConfig.getSupportDrawPl()));

        // The requester shares this adapter's queue, map and flags, and a new one replaces it on
        // every loadAds call. The supported platforms in the request merge the slot's own DSP list
        // with the draw platform list.
        mAdRequest = new AdRequester<LianDrawExpressAd>(mReqInfo) {
            @Override
            public void configAdapter(ReqInfo reqInfo) {
                //配置适配
                LogUtils.d(TAG, "config adapter: " + reqInfo);
                // If the Activity has been collected or destroy() has run, no platform adapters
                // are built and only a log line is written.
                if (mActivity != null && mActivity.get() != null) {
                    DspPlatformHandle.getInstance()
                            .buildViewDrawRequestAdapter(reqInfo, mActivity.get(), this);
                } else {
                    LogUtils.d(TAG, "自检测是否广告destroy后了，没有重新初始化Loader");
                }
            }


            @Override
            public int getCacheMaxEcpm(String sceneId) {
                // Bidding compares against the queue head's price from getEcpm(); sceneId is not
                // used.
                int currentMaxEcpm = getEcpm();
                LogUtils.d(TAG, "大并大串：信息流draw广告读取当前缓存池最高价格=" + currentMaxEcpm);
                return currentMaxEcpm;
            }

            /**
             * 新串并行模式整体回调
             */
            @Override
            public void onHandleReqSerialParallelResult() {
                super.onHandleReqSerialParallelResult();

                // canCalled/called let this result handling run once per round; afterwards
                // canCalled() is false for this handler and for onRequestFailed.
                if (canCalled()) {
                    called();

                    AdLogUtils.d("新串并行： onHandleReqSerialParallelResult");
                    // For an empty round ignoreCalled is set, so the onRequestFailed call just
                    // after takes its else-if branch: canCalled() false, ignoreCalled true, flag
                    // reset, onAdLoadFailed posted with getErrors().
                    if (getCompleteResults() == null || getCompleteResults().isEmpty()) {
                        ignoreCalled = true;
                        onRequestFailed(11040001, "all dsp req failed-1");
                        hasTimeOver.set(true);
                        return;
                    }

                    // All-accept mode reports every completed result; otherwise only the result at
                    // index 0 is used.
                    if (mAdSlot != null && mAdSlot.getAllAcceptMode()) {
                        for (int i = 0; i < getCompleteResults().size(); i++) {
                            LianDrawExpressAd ads = getCompleteResults().get(i);
                            // A ready ad with a new key is mapped, reported by key on the main
                            // thread, and passed straight to onRequestMaterialCached, which queues
                            // it and removes it from the map in the same call.
                            if (ads.isReady() && !mDrawAdCacheMap.containsKey(ads.getKey())) {
                                AdLogUtils.d("onHandleReqCompleteResult-1: dspid:" + ads.getDspId() + " key" + ads.getKey());
                                mDrawAdCacheMap.put(ads.getKey(), ads);
                                //单个素材ready
                                LianAdSdk.runOnMainThread(() -> {
                                    if (mIDrawAdLoadCallBack != null) {
                                        AdLogUtils.d("新串并行： onAdLoadSuccess 单个上报");
                                        mIDrawAdLoadCallBack.onAdLoadSuccess(ads.getKey());
                                    }
                                });
                                onRequestMaterialCached(ads.getDspId(), ads.getKey(), true);
                            } else {
                                AdLogUtils.d("onHandleReqCompleteResult-2: dspid:" + ads.getDspId() + " key" + ads.getKey());
                                // A not-ready or already-mapped ad is still reported to the page
                                // by key, but it stays in the map until onRequestMaterialCached is
                                // called for that key.
                                mDrawAdCacheMap.put(ads.getKey(), ads);//上报给页面
                                LianAdSdk.runOnMainThread(() -> {
                                    if (mIDrawAdLoadCallBack != null) {
                                        mIDrawAdLoadCallBack.onAdLoadSuccess(ads.getKey());
                                    }
                                });
                            }
                        }
                    } else {
                        // Same two paths as the loop above, applied to the first result only.
                        LianDrawExpressAd ads = getCompleteResults().get(0);
                        //单个cpm上报
                        AdLogUtils.d("新串并行：onHandleReqSerialParallelResult，单个召回模式");
                        if (ads.isReady() && !mDrawAdCacheMap.containsKey(ads.getKey())) {
                            AdLogUtils.d("onHandleReqCompleteResult-1: dspid:" + ads.getDspId() + " key" + ads.getKey());
                            mDrawAdCacheMap.put(ads.getKey(), ads);
                            //单个素材ready
                            LianAdSdk.runOnMainThread(() -> {
                                AdLogUtils.d("新串并行： onAdLoadSuccess 只上报一个");
                                if (mIDrawAdLoadCallBack != null) {
                                    mIDrawAdLoadCallBack.onAdLoadSuccess(ads.getKey());
                                }
                            });
                            onRequestMaterialCached(ads.getDspId(), ads.getKey(), true);
                        } else {
                            AdLogUtils.d("onHandleReqCompleteResult-2: dspid:" + ads.getDspId() + " key" + ads.getKey());
                            mDrawAdCacheMap.put(ads.getKey(), ads);//上报给页面
                            LianAdSdk.runOnMainThread(() -> {
                                if (mIDrawAdLoadCallBack != null) {
                                    mIDrawAdLoadCallBack.onAdLoadSuccess(ads.getKey());
                                }
                            });
                        }
                    }
                    // Marks the round as over, so material reported from now on reaches the host
                    // with hasTimeOver true.
                    hasTimeOver.set(true);
                }
            }

            @Override
            public void onRequestSuccess(int reqMode, final AdRequestListener.SuccessResult<LianDrawExpressAd> result) {
                LogUtils.d(TAG, "信息流Draw广告返回success： " + reqMode + " - " + result);
                // Handles ads that arrive after the round has been reported, only in all-accept
                // mode, only with a positive price, and only for a key not already in the map.
                if (!canCalled() && mAdSlot != null && mAdSlot.getAllAcceptMode()) {
                    if (result.ecpm > 0) {
                        LianDrawExpressAd each = result.ads;
                        if (!mDrawAdCacheMap.containsKey(each.getKey())) {
                            // A bid at or below the configured price (e.g. ecpm 80, configEcpm
                            // 100) goes to onBiddingFailedResponseTimeOut and returns before
                            // super, so the ad is neither mapped nor passed on.
                            if (result.isBiding && result.ecpm <= result.configEcpm) {
                                onBiddingFailedResponseTimeOut(result);
                                return;
                            } else {
                                // Otherwise the ad is mapped so a later onRequestMaterialCached
                                // for its key can queue it; it then goes to
                                // onBiddingFailedResponseTimeOut and, below, to super.
                                AdLogUtils.d("当次请求结束后召回: dspid:" + each.getDspId() + " key" + each.getKey());
                                mDrawAdCacheMap.put(each.getKey(), each);
                                onBiddingFailedResponseTimeOut(result);
                            }
                        }
                    }
                }
                super.onRequestSuccess(reqMode, result);
            }

            @Override
            public void onRequestFailed(final int code, final String error) {
                // super runs first, and canCalled then decides whether this failure is the one
                // reported to the host.
                super.onRequestFailed(code, error);
                // First outcome of the round: the round is marked as called and the failure is
                // posted with the collected errors.
                if (canCalled()) {
                    called();
                    LianAdSdk.runOnMainThread(() -> {
                        if (mIDrawAdLoadCallBack != null) {
                            mIDrawAdLoadCallBack.onAdLoadFailed(code, getErrors());
                        }
                    });
                } else if (ignoreCalled) {
                    ignoreCalled = false;
                    LianAdSdk.runOnMainThread(() -> {
                        if (mIDrawAdLoadCallBack != null) {
                            mIDrawAdLoadCallBack.onAdLoadFailed(code, getErrors());
                        }
                    });
                }
            }

            @Override
            public void onRequestMaterialCached(int dspId, String key, boolean ready) {
                LogUtils.d(TAG, " ¬信息流Draw物料-onRequestMaterialCached--1: dspid:" + dspId + " key:" + key + " isSuccess:" + ready);
                // Keys that were never mapped, or were already handled and removed, are ignored,
                // so each mapped ad enters the queue at most once.
                if (mDrawAdCacheMap == null || !mDrawAdCacheMap.containsKey(key)) {
                    LogUtils.d(TAG, " 广告物料-onRequestMaterialCached--4");
                    return;
                }
                if (ready) {
                    LianDrawExpressAd ad = mDrawAdCacheMap.get(key);
                    boolean isReady = ad != null && ad.isReady();
                    if (isReady) {
                        boolean allAcceptMode = false;
                        boolean replaceMode = false;
                        try {
                            if (mAdSlot != null) {
                                allAcceptMode = mAdSlot.getAllAcceptMode();
                                LogUtils.d(TAG, "信息流Draw"
                                        + " allaccept:" + allAcceptMode
                                        + " 已有缓存大小：" + mDrawExpressAds.size()
                                        + " 召回的广告， title：" + getTitle(ad)
                                        + " ecpm:" + getEcpm(ad));
                                replaceMode = mAdSlot.getReplaceMode();
                            }
                        } catch (Exception e) {
                        }
                        // All-accept mode merges the queue with the new ad, sorts by price
                        // descending and refills. Example: limit 2, queue [50, 30], new 40 gives
                        // [50, 40, 30]; 50 and 40 are offered and the loop breaks at 30.
                        if (allAcceptMode) {
                            if (!mDrawExpressAds.isEmpty()) {
                                List<LianDrawExpressAd> datas = new ArrayList<>(mDrawExpressAds);
                                datas.add(ad);
                                mDrawExpressAds.clear();
                                Collections.sort(datas, (left, right) -> Integer.compare(getEcpm(right), getEcpm(left)));

                                LogUtils.d(TAG, "信息流Draw " +
                                        " 排序结果:" + datas.size());
                                for (int i = 0; i < datas.size(); i++) {
                                    //最大容量限制
                                    if (maxCacheLimit > 0 && mDrawExpressAds.size() >= maxCacheLimit) {
                                        AdLogUtils.d("当前缓存的信息流Draw个数：" + mDrawExpressAds.size() + ";超过了设置的最大缓存个数：" + maxCacheLimit + "召回广告丢弃；丢弃广告的ecpm:" + getEcpm(datas.get(i)));
                                        break;
                                    }
                                    mDrawExpressAds.offer(datas.get(i));
                                    LogUtils.d(TAG, "信息流Draw" +
                                            "index:" + i +
                                            " ecpm:" + getEcpm(datas.get(i)) +
                                            " title:" + getTitle(datas.get(i)));
                                }
                            } else {
                                mDrawExpressAds.offer(ad);
                            }
                        } else if (replaceMode) {

                            if (mDrawExpressAds.size() > 0) {
                                // 用一个广告替换缓存中的广告
                                LianDrawExpressAd bestInCacheAd = mDrawExpressAds.peek();
                                int bestECPM = getEcpm(bestInCacheAd);
                                int newECPM = getEcpm(ad);
                                LogUtils.d(TAG, "新来的广告价格："+newECPM+" 当前缓存池的价格:"+bestECPM);
                                if (newECPM >= bestECPM) {
                                    LogUtils.d(TAG, "新来的大于等于老的，替换缓存广告");
                                    mDrawExpressAds.clear();
                                    mDrawExpressAds.offer(ad);
                                }else {
                                    LogUtils.d(TAG, "新来的价格不高，不变");
                                }
                            } else {
                                // 缓存池中没有广告，直接将广告放到缓存池中
                                mDrawExpressAds.offer(ad);
                            }
                        } else {
                            // With neither mode set, the ad is simply appended, so the head stays
                            // the oldest ready ad whatever its price.
                            mDrawExpressAds.offer(ad);
                        }
                        LogUtils.d(TAG, " 广告物料-onRequestMaterialCached--2: ready：true"
                                + " dspId：" + dspId
                                + " ads:" + String.valueOf(mDrawExpressAds)
                                + " map: " + String.valueOf(mDrawAdCacheMap));
                    } else {
                        LogUtils.d(TAG, " 广告物料-onRequestMaterialCached--2: ready：false"
                                + " dspId：" + dspId
                                + " ads:" + String.valueOf(mDrawExpressAds)
                                + " map: " + String.valueOf(mDrawAdCacheMap));
                    }
                    // The host gets the cached key and ad even when the ad was not ready, together
                    // with whether the round had already ended.
                    LianAdSdk.runOnMainThread(() -> {
                        if (mIDrawAdLoadCallBack != null) {
                            mIDrawAdLoadCallBack.onDrawAdCached(key, ad, hasTimeOver.get());
                        }
                    });
                }
                // Removed whether or not the material was ready, so the map only holds ads still
                // waiting for this call.
                mDrawAdCacheMap.remove(key);
            }
        };
        mAdRequest.request();
        // Reset after the request starts; the serial-parallel handler sets it back to true when
        // the round finishes.
        hasTimeOver.set(false);
    }

    @Override
    public void destroy() {
        // Destroys every queued and every mapped ad, then drops the Activity, slot, callback and
        // requester, swallowing any Throwable. A later loadAds fails its Activity check and, with
        // no callback left, reports nothing.
        try {
            if (mDrawExpressAds != null && !mDrawExpressAds.isEmpty()) {
                Iterator<LianDrawExpressAd> iterator = mDrawExpressAds.iterator();
                while (iterator.hasNext()) {
                    LianDrawExpressAd ad = iterator.next();
                    ad.destroy();
                }
                mDrawExpressAds.clear();
            }

            if (mDrawAdCacheMap != null && !mDrawAdCacheMap.isEmpty()) {
                for (Map.Entry<String, LianDrawExpressAd> entry : mDrawAdCacheMap.entrySet()) {
                    LianDrawExpressAd ad = entry.getValue();
                    ad.destroy();
                }
                mDrawAdCacheMap.clear();
            }

            if (mActivity != null) {
                mActivity.clear();
                mActivity = null;
            }
            mAdSlot = null;
            mIDrawAdLoadCallBack = null;
            mAdRequest = null;
        } catch (Throwable e) {
        }
    }

    @Override
    public void render(Activity activity, ViewGroup container, String adKey) {
        // Only removes the queue head; activity, container and adKey are not used here, and the
        // next getEcpm or isReady call sees the following ad.
        if (CollectionUtils.isNotEmpty(mDrawExpressAds)) {
            mDrawExpressAds.poll();
        }
    }
}
