/*
 * Keeps a pool of loaded reward-video ads for one ad slot. loadAds starts a multi-source request,
 * and returned ads wait in a pending map keyed by ad key until their material is reported cached.
 * They then move into a queue whose head is what readiness checks, price lookups and
 * showRewardVideoAd use. How a cached ad enters the queue depends on the slot's mode: all-accept
 * merges and ranks by ecpm under a size cap, replace keeps only the priciest, and otherwise ads
 * are appended. Load results, a delayed cached notice and the shown ad's events reach the caller's
 * IRewardAdLoadCallBack on the main thread, while destroy clears the pool, the pending map and all
 * references.
 */
package com.zennora.reader.jinshu.module_ad.base.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.AdRequester;
import com.zennora.reader.jinshu.module_ad.base.DspPlatformHandle;
import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoadCallBack;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardAdLoader;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.AdSlotConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.CountDownTimerUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Acts both as the loader the caller drives and as the interaction listener handed to each ad's
 * show call, so events from a shown ad come back here before being relayed to the caller.
 */
public class BaseRewardAdAdapterImpl implements IRewardAdLoader, RewardAdInteractionListener {

    /**
     * Activity used to build platform adapters and passed to onRewardCached; replaced by
     * setActivity and showRewardVideoAd only when it is finishing or destroyed, and nulled by
     * destroy.
     */
    private Activity mContext;

    /**
     * Slot settings supplying the request's space info, the supported sources, and the all-accept
     * and replace modes that decide how cached ads enter the pool. It is null after destroy, which
     * makes loadAds fail early.
     */
    private AdSlotConfig mAdSlot;

    /**
     * Ad most recently taken off the pool by showRewardVideoAd; getCurrentVideoPosId,
     * getCurrentVideoEcpm and onVideoChanged read it after it has left the queue.
     */
    private LianRewardVideoAd mCurrentAd;

    /**
     * Caller's callback; each relay checks it for null inside the main-thread task, because
     * destroy can clear it after a task is posted but before it runs.
     */
    public IRewardAdLoadCallBack adRewardLoaderListener;

    /**
     * Pool of material-ready ads whose head is what isReady, getEcpm, getPosId, getAdInfo and
     * showRewardVideoAd look at. ArrayBlockingQueue.offer returns false instead of blocking once
     * all 1024 slots are taken.
     */
    private BlockingQueue<LianRewardVideoAd> mVideoAds = new ArrayBlockingQueue<>(1024);

    /**
     * Ads that have come back from a source but whose material is not yet confirmed cached, keyed
     * by getKey; onRequestMaterialCached removes each entry and decides whether the ad enters the
     * pool.
     */
    private ConcurrentHashMap<String, LianRewardVideoAd> rewardAdCacheMap = new ConcurrentHashMap<>();

    /**
     * Set by the first cached-material callback after a load so that only one cache timer is
     * armed; loadAds resets it after request() returns, and the timer passes its value to
     * onRewardCached as isBackGround.
     */
    private final AtomicBoolean hasLiveCallBack = new AtomicBoolean(false);
    /**
     * Pending one-second timer that ends in onRewardCached; cancelled before each new setup and
     * nulled on cancel.
     */
    private CountDownTimerUtils mCacheCountDownTimer;

    /**
     * 全部请求失败后，允许再次回调一次失败
     */
    private boolean ignoreCalled = false;

    /**
     * 是否是直播请求
     */
    private boolean isLiveRequest;

    /**
     * Request description built by loadAds and replaced on every load.
     */
    public ReqInfo mReqInfo;


    /**
     * Only stores the arguments; nothing is requested until loadAds is called.
     */
    public BaseRewardAdAdapterImpl(Activity context, int maxCacheLimit,
                                   AdSlotConfig adSlot, IRewardAdLoadCallBack adRewardLoaderListener, boolean isLiveRequest) {
        this.mContext = context;
        this.mAdSlot = adSlot;
        this.adRewardLoaderListener = adRewardLoaderListener;
        this.isLiveRequest = isLiveRequest;
        this.maxCacheLimit = maxCacheLimit;
    }

    /**
     * 最大缓存个数
     */
    private int maxCacheLimit;

    /**
     * Requester created by the latest loadAds; nulled by destroy.
     */
    private AdRequester mAdRequest;


    /**
     * Looks only at the queue head, so an unready head makes the pool count as empty even if later
     * ads are ready. showRewardVideoAd holds the same lock, so its check and poll do not
     * interleave with another synchronized call.
     */
    @Override
    public synchronized boolean isReady() {
        if (mVideoAds != null) {
            LianRewardVideoAd ad = mVideoAds.peek();
            if (ad != null) {
                return ad.isReady();
            }
        }
        return false;
    }

    /**
     * Fails at once with code 11000016 when the slot or activity is missing, as happens after
     * destroy. Otherwise it builds the request info and a requester whose overrides route results
     * into the pending map and the pool, then starts the request.
     */
    @Override
    public void loadAds() {
        if (mAdSlot == null || mContext == null) {
            if (adRewardLoaderListener != null) {
                adRewardLoaderListener.onAdLoadFailed(11000016, "请添加广告位ID");
            }
            return;
        }

        // reqType is 2 for live requests and 1 otherwise; the supported sources are the slot's own
        // list merged with the reward-video list from SupportPlConfig.
        mReqInfo = new ReqInfo(AdConstant.AdType.REWARD_VIDEO.getId())
                .setAdSpaceInfo(mAdSlot)
                .setReqType(isLiveRequest ? 2 : 1)
                .setDisplayType(2)
                .setSupportPl(SupportPlConfig.mergeList(mAdSlot.getSupportDsps(), SupportPlConfig.getSupportRewardVideoPl()));

        mAdRequest = new AdRequester<LianRewardVideoAd>(mReqInfo) {
            @Override
            public void configAdapter(ReqInfo reqInfo) {
                LogUtils.d(RewardCacheManager.TAG, "config adapter: " + reqInfo);
                if (mContext != null) {
                    DspPlatformHandle.getInstance().buildViewRewardRequestAdapter(reqInfo, mContext, this, isLiveRequest);
                } else {
                    AdLogUtils.d("自检测是否广告destroy后了，没有重新初始化Loader");
                }
            }

            @Override
            public int getCacheMaxEcpm(String unionKey) {
                int ecpm = getEcpm();
                AdLogUtils.d("大并大串：激励视频读取当前缓存池最高价格=" + ecpm);
                return ecpm;
            }

            @Override
            public void onHandleReqSerialParallelResult() {
                super.onHandleReqSerialParallelResult();
                if (canCalled()) {
                    called();
                    if (getCompleteResults() != null && !getCompleteResults().isEmpty()) {
                        // All-accept takes every completed result in order; otherwise only the
                        // first result is used.
                        if (mAdSlot != null && mAdSlot.getAllAcceptMode()) {
                            for (int i = 0; i < getCompleteResults().size(); i++) {
                                LianRewardVideoAd rewardVideoAd = getCompleteResults().get(i);
                                // A ready ad that is not already pending is put in the map and
                                // success is posted. Then onRequestMaterialCached is called
                                // directly, which removes it from the map again and pools it.
                                if (rewardVideoAd.isReady() && !rewardAdCacheMap.containsKey(rewardVideoAd.getKey())) {
                                    AdLogUtils.d("onHandleReqCompleteResult-1: dspid:" + rewardVideoAd.getDspId() + " key" + rewardVideoAd.getKey());
                                    rewardAdCacheMap.put(rewardVideoAd.getKey(), rewardVideoAd);
                                    LianAdSdk.runOnMainThread(() -> {
                                        if (adRewardLoaderListener != null) {
                                            AdLogUtils.d("新串并行： onAdLoadSuccess 单个上报");
                                            adRewardLoaderListener.onAdLoadSuccess(rewardVideoAd.getKey());
                                        }
                                    });

                                    onRequestMaterialCached(rewardVideoAd.getDspId(), rewardVideoAd.getKey(), true);
                                } else {
                                    AdLogUtils.d("onHandleReqCompleteResult-2: dspid:" + rewardVideoAd.getDspId() + " key" + rewardVideoAd.getKey());
                                    rewardAdCacheMap.put(rewardVideoAd.getKey(), rewardVideoAd);
                                    LianAdSdk.runOnMainThread(() -> {
                                        if (adRewardLoaderListener != null) {
                                            adRewardLoaderListener.onAdLoadSuccess(rewardVideoAd.getKey());
                                        }
                                    });
                                }
                            }

                        } else {
                            // Single-recall mode: extra completed results beyond index 0 are
                            // neither stored nor reported here.
                            final LianRewardVideoAd rewardVideoAd = getCompleteResults().get(0);
                            AdLogUtils.d("新串并行：onHandleReqSerialParallelResult，单个召回模式");
                            if (rewardVideoAd.isReady() && !rewardAdCacheMap.containsKey(rewardVideoAd.getKey())) {
                                AdLogUtils.d("onHandleReqCompleteResult-1: dspid:" + rewardVideoAd.getDspId() + " key" + rewardVideoAd.getKey());
                                rewardAdCacheMap.put(rewardVideoAd.getKey(), rewardVideoAd);
                                LianAdSdk.runOnMainThread(() -> {
                                    AdLogUtils.d("新串并行： onAdLoadSuccess 只上报一个");
                                    if (adRewardLoaderListener != null) {
                                        adRewardLoaderListener.onAdLoadSuccess(rewardVideoAd.getKey());
                                    }
                                });

                                onRequestMaterialCached(rewardVideoAd.getDspId(), rewardVideoAd.getKey(), true);
                            } else {
                                AdLogUtils.d("onHandleReqCompleteResult-2: dspid:" + rewardVideoAd.getDspId() + " key" + rewardVideoAd.getKey());
                                rewardAdCacheMap.put(rewardVideoAd.getKey(), rewardVideoAd);
                                LianAdSdk.runOnMainThread(() -> {
                                    if (adRewardLoaderListener != null) {
                                        adRewardLoaderListener.onAdLoadSuccess(rewardVideoAd.getKey());
                                    }
                                });
                            }
                        }

                    } else {
                        // Allows one more failure to be delivered even though called() already
                        // ran, so the onRequestFailed call below does report this all-failed case.
                        ignoreCalled = true;
                        onRequestFailed(11040001, "all dsp req failed-1");
                    }
                }
            }

            @Override
            public void onRequestFailed(int errCode, String errMsg) {
                super.onRequestFailed(errCode, errMsg);
                if (canCalled()) {
                    called();
                    LianAdSdk.runOnMainThread(() -> {
                        if (adRewardLoaderListener != null) {
                            adRewardLoaderListener.onAdLoadFailed(errCode, getErrors());
                        }
                    });
                } else if (ignoreCalled) {
                    ignoreCalled = false;
                    LianAdSdk.runOnMainThread(() -> {
                        if (adRewardLoaderListener != null) {
                            adRewardLoaderListener.onAdLoadFailed(errCode, getErrors());
                        }
                    });
                }
            }

            @Override
            public void onRequestSuccess(int reqMode, AdRequestListener.SuccessResult<LianRewardVideoAd> successResult) {
                LogUtils.d(RewardCacheManager.TAG, "激励视频广告返回： " + reqMode + " - " + successResult);
                if (!canCalled()) {
                    if (mAdSlot != null && mAdSlot.getAllAcceptMode()) {
                        if (successResult.ecpm > 0) {
                            LianRewardVideoAd rewardVideoAd = successResult.ads;
                            if (!rewardAdCacheMap.containsKey(rewardVideoAd.getKey())) {
                                if (successResult.isBiding && successResult.ecpm <= successResult.configEcpm) {
                                    onBiddingFailedResponseTimeOut(successResult);
                                    return;
                                }
                                AdLogUtils.d("激励视频缓存 onRequestSuccess当次请求结束后召回: dspid:" + rewardVideoAd.getDspId() + " key" + rewardVideoAd.getKey());
                                rewardAdCacheMap.put(rewardVideoAd.getKey(), rewardVideoAd);
                                onBiddingFailedResponseTimeOut(successResult);
                            }
                        }
                    }
                }
                // Reached in every other case, including a late ad that was just stored in the
                // map.
                super.onRequestSuccess(reqMode, successResult);
            }

            @Override
            public void onRequestMaterialCached(int dspId, String key, boolean isCached) {
                AdLogUtils.d(dspId + " ¬激励视频物料-onRequestMaterialCached--1:" + isCached + " key: " + key);

                if (rewardAdCacheMap != null && rewardAdCacheMap.containsKey(key)) {
                    LianRewardVideoAd ad = rewardAdCacheMap.get(key);
                    rewardAdCacheMap.remove(key);
                    if (isCached) {
                        if (ad.isReady()) {
                            boolean allaccept = false;
                            boolean replace = false;
                            if (mAdSlot != null) {
                                try {
                                    allaccept = mAdSlot.getAllAcceptMode();
                                    AdLogUtils.d("激励视频缓存 allaccept:" + allaccept + " 已有缓存大小：" + mVideoAds.size() + " 召回的广告，"
                                            + " title：" + getTitle(ad) + " ecpm:" + getEcpm(ad) + "广告位id:" + getPlSlotId(ad));
                                    replace = mAdSlot.getReplaceMode();
                                } catch (Exception e) {
                                    // 读取失败时保持已读到的模式，其余按关闭处理
                                }
                            }

                            // All-accept: merge the pool with the new ad, sort by ecpm descending
                            // and refill up to maxCacheLimit. Example: pool [500, 200], new ad
                            // 300, limit 2 gives [500, 300], and the 200 ad is destroyed.
                            if (allaccept) {
                                if (!mVideoAds.isEmpty()) {
                                    List<LianRewardVideoAd> sortedAds = new ArrayList<>(mVideoAds);
                                    sortedAds.add(ad);
                                    mVideoAds.clear();

                                    if (sortedAds.size() > 1) {
                                        // Collections.sort is stable, so equal-ecpm ads keep their
                                        // order and the new ad, appended last, ranks after pooled
                                        // ads of the same price. Example: with limit 1 and pool
                                        // [300], a new ad at 300 is the one destroyed.
                                        Collections.sort(sortedAds, (ad1, ad2) -> {
                                            int ecpm = getEcpm(ad1);
                                            int ecpm2 = getEcpm(ad2);
                                            if (ecpm < ecpm2) {
                                                return 1;
                                            } else if (ecpm == ecpm2) {
                                                return 0;
                                            } else {
                                                return -1;
                                            }
                                        });
                                    }


                                    for (int i = 0; i < sortedAds.size(); i++) {
                                        // A limit of zero or less means no cap in this mode; other
                                        // modes never apply the limit.
                                        if (maxCacheLimit > 0) {
                                            if (mVideoAds.size() >= maxCacheLimit) {
                                                AdLogUtils.d("激励视频缓存 allaccept"
                                                        + "当前缓存的激励视频个数：" + mVideoAds.size() + ";"
                                                        + "超过了设置的最大缓存个数：" + maxCacheLimit + "召回广告丢弃；丢弃广告的ecpm:" + getEcpm(sortedAds.get(i)) + "广告位id:" + getPlSlotId(sortedAds.get(i)));
                                                // Destroys every remaining lower-ranked ad, which
                                                // can include ads that were pooled before this call
                                                // as well as the new one.
                                                for (int j = i; j < sortedAds.size(); j++) {
                                                    sortedAds.get(j).destroy();
                                                }
                                                break;
                                            }
                                            mVideoAds.offer(sortedAds.get(i));
                                        } else {
                                            mVideoAds.offer(sortedAds.get(i));
                                        }

                                        AdLogUtils.d("激励视频缓存 allaccept"
                                                + "激励视频index:" + i + " ecpm:" + getEcpm(sortedAds.get(i))
                                                + " title:" + getTitle(sortedAds.get(i)) + "广告位id:" + getPlSlotId(sortedAds.get(i)));


                                        // Runs for every ad kept, so ads that were already in the
                                        // pool are reported as entering it again.
                                        reportAdStat(sortedAds.get(i), "sdk_ad_enter_cache_pool");

                                    }
                                } else {
                                    // An empty pool takes the ad directly without checking the
                                    // limit.
                                    mVideoAds.offer(ad);
                                    AdLogUtils.d("激励视频缓存 allaccept"
                                            + "当前无缓存，直接放入缓存池 "
                                            + "ecpm:" + getEcpm(ad) + " title:" + getTitle(ad) + "广告位id:" + getPlSlotId(ad));
                                    reportAdStat(ad, "sdk_ad_enter_cache_pool");
                                }
                            } else if (replace) {
                                // Compares against the head only. Example: head 200 and new 200
                                // replace the whole pool, since ties favour the new ad; a new ad
                                // at 150 is destroyed and the pool is left unchanged.
                                if (mVideoAds.size() > 0) {
                                    LianRewardVideoAd peekAd = mVideoAds.peek();
                                    int ecpm = getEcpm(peekAd);
                                    int newEcpm = getEcpm(ad);
                                    AdLogUtils.d("激励视频缓存 replaceMode新来的激励视频价格：" + newEcpm + " 当前缓存池的价格:" + ecpm);
                                    if (newEcpm >= ecpm) { // 当前新广告的价格不低于缓存池
                                        AdLogUtils.d("激励视频缓存 replaceMode新来的大于等于老的，替换缓存广告");
                                        for (LianRewardVideoAd oldAd : mVideoAds) {
                                            oldAd.destroy();
                                        }
                                        mVideoAds.clear();
                                        mVideoAds.offer(ad);
                                        reportAdStat(ad, "sdk_ad_enter_cache_pool");

                                    } else {
                                        AdLogUtils.d("激励视频缓存 replaceMode新来的价格不高，不变");
                                        ad.destroy();
                                    }
                                } else {
                                    mVideoAds.offer(ad);
                                    AdLogUtils.d("激励视频缓存 replaceMode无缓存，直接存入");
                                    reportAdStat(ad, "sdk_ad_enter_cache_pool");

                                }
                            } else {
                                // With neither mode set, the ad is appended with no limit or price
                                // check, so the head stays the earliest cached ad.
                                mVideoAds.offer(ad);
                                AdLogUtils.d("激励视频缓存 无缓存，直接存入");
                                reportAdStat(ad, "sdk_ad_enter_cache_pool");

                            }
                            AdLogUtils.d(dspId + " 激励视频物料-onRequestMaterialCached--2: ready true" + mVideoAds + " map: " + rewardAdCacheMap);
                        } else {
                            AdLogUtils.d(dspId + " 激励视频物料-onRequestMaterialCached--3: ready fasle" + mVideoAds + " map: " + rewardAdCacheMap);
                        }
                        AdLogUtils.d(dspId + " ¬激励视频物料-onRequestMaterialCached--5: key: " + key + "准备调用onRewardCached");
                        // compareAndSet lets only the first cached callback since the flag was
                        // last cleared arm the timer; later callbacks in the same load do not
                        // reschedule it.
                        if (hasLiveCallBack.compareAndSet(false, true)) {

                            {
                                AdLogUtils.d(dspId + " ¬激励视频物料-onRequestMaterialCached--6: key: " + key + "回调onRewardCached");
                                setupCacheCountDownTimer(key);
                            }
                        }
                    }
                } else {
                    AdLogUtils.d(dspId + " 激励视频物料-onRequestMaterialCached--4");
                }
            }
        };
        mAdRequest.request();
        // Because the reset happens after request() returns, a cached callback that arrives during
        // request() has its flag cleared here. Its timer then passes false, and a later cached
        // callback in the same load can arm the timer again.
        hasLiveCallBack.set(false);

    }

    @Override
    public void setActivity(Activity activity) {
        if (mContext != null) {
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                mContext = activity;
            }
        }
    }

    @Override
    public String getPosId() {
        // Returns the head's slot id when the head is ready and the id is non-empty, otherwise an
        // empty string.
        if (mVideoAds != null) {
            LianRewardVideoAd lianRewardVideoAd = mVideoAds.peek();
            if (lianRewardVideoAd != null && lianRewardVideoAd.isReady()) {
                LianRewardVideoAd targetAd = mVideoAds.peek();
                if (targetAd != null && targetAd.getTkBean() != null && !TextUtils.isEmpty(targetAd.getTkBean().getPlSlotId())) {
                    return targetAd.getTkBean().getPlSlotId();
                }
            }
        }
        return "";
    }

    @Override
    public String getAdInfo() {
        AdLogUtils.d("激励视频广告信息 进入获取");
        if (mVideoAds != null) {
            LianRewardVideoAd lianRewardVideoAd = mVideoAds.peek();
            if (lianRewardVideoAd != null && lianRewardVideoAd.isReady()) {
                LianRewardVideoAd targetAd = mVideoAds.peek();
                if (targetAd != null && targetAd.getTkBean() != null) {
                    // Builds a report string with event code sdk_third_ad and the head's ad
                    // content; empty when the head is missing, not ready or has no tracking bean.
                    String adInfo = new AdReportAssemble(targetAd.getTkBean(), "sdk_third_ad")
                            .addAdContent(targetAd.getTkBean().getAdContentInfo())
                            .buildString();
                    AdLogUtils.d("激励视频广告信息：" + adInfo);
                    return adInfo;
                }
            }
        }
        return "";
    }

    @Override
    public int getEcpm() {
        if (mVideoAds != null) {
            LianRewardVideoAd lianRewardVideoAd = mVideoAds.peek();
            if (lianRewardVideoAd != null && lianRewardVideoAd.isReady()) {
                return getEcpm(mVideoAds.peek());
            }
        }
        return 0;
    }

    @Override
    public synchronized void showRewardVideoAd(Activity activity, HashMap<String, String> extMap, String scene) {
        if (mContext != null) {
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                mContext = activity;
            }
        }
        // When the head is missing or not ready, only a log is written and the caller gets no
        // callback.
        if (isReady()) {
            mCurrentAd = mVideoAds.poll();
            if (mCurrentAd != null) {
                AdLogUtils.d("激励视频缓存 展示激励视频广告, title:" + getTitle(mCurrentAd) + " ecpm:" + getEcpm(mCurrentAd) + "；广告位id:" + getPlSlotId(mCurrentAd));
                if (extMap != null && CollectionUtils.isNotEmpty(extMap.entrySet())) {
                    if (mCurrentAd.getTkBean() != null) {
                        Iterator<Map.Entry<String, String>> iterator = extMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                                // Only the feed_id, collection_id and book_id keys with non-empty
                                // values are copied onto the tracking bean; other keys are
                                // ignored.
                                if ("feed_id".equals(entry.getKey())) {
                                    mCurrentAd.getTkBean().setFeedId(entry.getValue());
                                } else if ("collection_id".equals(entry.getKey())) {
                                    mCurrentAd.getTkBean().setCollectionId(entry.getValue());
                                } else if ("book_id".equals(entry.getKey())) {
                                    mCurrentAd.getTkBean().setBookId(entry.getValue());
                                }
                            }
                        }
                    }
                }

                mCurrentAd.show(activity, scene, this);
            } else {
                AdLogUtils.d("队列取出为空,无可展示广告");

            }
        } else {
            AdLogUtils.d("无可展示广告");

        }
    }

    @Override
    public boolean checkAndRemoveExpireAd(int expireSeconds) {
        boolean isExpire = false;

        if (mVideoAds != null && !mVideoAds.isEmpty()) {
            List<LianRewardVideoAd> keptAds = new ArrayList<>();


            long nowTime = System.currentTimeMillis();
            Iterator<LianRewardVideoAd> iterator = mVideoAds.iterator();
            while (iterator.hasNext()) {
                LianRewardVideoAd next = iterator.next();
                // The product is computed as a long, so large expireSeconds values do not overflow
                // int.
                if (nowTime > next.getCreateTime() && nowTime - next.getCreateTime() < expireSeconds * 1000L) {
                    keptAds.add(next);
                } else {

                    try {
                        reportAdStat(next, "sdk_ad_cache_expire");
                        AdLogUtils.d("激励视频缓存 清理过期激励视频广告," +
                                "标题：" + getTitle(next) + " ecpm:" + getEcpm(next) + " 广告创建时间:" + next.getCreateTime());
                        // A throwable from reporting or destroying is swallowed so the scan
                        // continues; the ad still counts as expired.
                        next.destroy();
                    } catch (Throwable e) {
                    }
                    isExpire = true;

                }
            }
            // Rebuilds the queue from keptAds so the surviving ads keep their order.
            mVideoAds.clear();
            for (int i = 0; i < keptAds.size(); i++) {
                mVideoAds.offer(keptAds.get(i));
            }
        }

        return isExpire;
    }

    @Override
    public void printAdCacheInfo() {
        if (isReady() && !mVideoAds.isEmpty()) {
            AdLogUtils.d("当前缓存池:\n============>");
            Collection<LianRewardVideoAd> values = mVideoAds;
            for (LianRewardVideoAd value : values) {
                AdLogUtils.d("激励视频： " + value.getKey() + " - " + value.getDspId() + " - " + value.getTkBean());
            }
            AdLogUtils.d("<============");
        } else {
            AdLogUtils.d("当前激励视频缓存池为空");
        }
    }

    @Override
    public void release() {
        if (mVideoAds != null && !mVideoAds.isEmpty()) {
            AdLogUtils.d("激励视频物料-release--111");
            Collection<LianRewardVideoAd> values = mVideoAds;
            for (LianRewardVideoAd value : values) {
                value.destroy();
            }
        }
        if (rewardAdCacheMap != null && !rewardAdCacheMap.isEmpty()) {
            Set<Map.Entry<String, LianRewardVideoAd>> entries = rewardAdCacheMap.entrySet();
            for (Map.Entry<String, LianRewardVideoAd> entry : entries) {
                LianRewardVideoAd value = entry.getValue();
                value.destroy();
            }
        }

    }

    @Override
    public void destroy() {
        try {
            if (mVideoAds != null && !mVideoAds.isEmpty()) {
                Iterator<LianRewardVideoAd> iterator = mVideoAds.iterator();
                while (iterator.hasNext()) {
                    iterator.next().destroy();
                }
                mVideoAds.clear();
            }
            if (rewardAdCacheMap != null && !rewardAdCacheMap.isEmpty()) {
                for (Map.Entry<String, LianRewardVideoAd> entry : rewardAdCacheMap.entrySet()) {
                    entry.getValue().destroy();
                }
                rewardAdCacheMap.clear();
            }
            if (mContext != null) {
                mContext = null;
            }
            mAdSlot = null;
            mCurrentAd = null;
            adRewardLoaderListener = null;
            mAdRequest = null;
        } catch (Throwable e) {
        }
    }

    @Override
    public String getCurrentVideoPosId() {
        return mCurrentAd != null && mCurrentAd.getTkBean() != null
                && !TextUtils.isEmpty(mCurrentAd.getTkBean().getPlSlotId())
                ? mCurrentAd.getTkBean().getPlSlotId() : "";
    }

    @Override
    public int getCurrentVideoEcpm() {
        // 0 when nothing has been shown yet, because getEcpm treats a null ad as 0.
        return getEcpm(mCurrentAd);
    }

    /**
     * Arms a one-second timer with 100 ms ticks after cancelling any pending one, so only the
     * latest key is reported. On finish it calls onRewardCached with the flag's value at that
     * moment.
     */
    private void setupCacheCountDownTimer(String key) {

        long cacheTimeOut = 1000;
        AdLogUtils.d("setupCacheCountDownTimer: cacheTimeOut=" + cacheTimeOut);
        cancelCacheCountDownTimer();
        mCacheCountDownTimer = CountDownTimerUtils.create().setMillisInFuture(cacheTimeOut).setCountDownInterval(100).setOnFinishListener(tag -> {
            AdLogUtils.d("finish CacheCountDownTimer !!");
            cancelCacheCountDownTimer();
            onRewardCached(key, hasLiveCallBack.get());
        });
        mCacheCountDownTimer.start();
        AdLogUtils.d("start CacheCountDownTimer !!");
    }

    /**
     * Cancels and forgets the timer, ignoring any throwable from cancel.
     */
    private void cancelCacheCountDownTimer() {
        try {
            AdLogUtils.d("cancelCacheCountDownTimer: " + mCacheCountDownTimer);
            if (mCacheCountDownTimer != null) {
                mCacheCountDownTimer.cancel();
                mCacheCountDownTimer = null;
            }
        } catch (Throwable e) {
        }
    }


    @Override
    public int rewardAdCachedSize() {
        return isReady() ? mVideoAds.size() : 0;
    }

    @Override
    public void onAdShow(View view, String scenes) {
        LianAdSdk.runOnMainThread(() -> {
            if (adRewardLoaderListener != null) {
                adRewardLoaderListener.onAdShow();
            }
        });
    }

    @Override
    public void onAdClick() {
        LianAdSdk.runOnMainThread(() -> {
            if (adRewardLoaderListener != null) {
                adRewardLoaderListener.onAdClick();
            }
        });
    }

    @Override
    public void onAdClose(boolean isFinish) {
        LianAdSdk.runOnMainThread(() -> {
            if (adRewardLoaderListener != null) {
                adRewardLoaderListener.onAdClose(isFinish);
            }
        });
    }


    @Override
    public void onReward() {
        LianAdSdk.runOnMainThread(() -> {
            if (adRewardLoaderListener != null) {
                adRewardLoaderListener.onReward();
            }
        });
    }

    @Override
    public void onVideoChanged(String scenes) {
        LogUtils.d(RewardCacheManager.TAG, "onVideoChanged: " + scenes);
        if (mCurrentAd != null) {
            switch (scenes) {
                case "sdk_ad_video_start":
                    LianAdSdk.runOnMainThread(() -> {
                        if (adRewardLoaderListener != null) {
                            adRewardLoaderListener.onAdVideoPlay();
                        }
                    });
                    break;
                case "sdk_ad_video_complete":
                case "sdk_ad_video_exit":
                    LianAdSdk.runOnMainThread(() -> {
                        if (adRewardLoaderListener != null) {
                            adRewardLoaderListener.onAdVideoStop();
                        }
                    });
                    break;
                default:
                    break;
            }
            AdLogUtils.d("激励视频状态改变：" + scenes);
        }
    }


    /**
     * Empty string when the ad, bean or content JSON is missing; optString also gives an empty
     * string for an absent title.
     */
    private String getTitle(LianRewardVideoAd rewardVideoAd) {
        String title = "";
        if (rewardVideoAd != null && rewardVideoAd.getTkBean() != null &&
                rewardVideoAd.getTkBean().getAdContentInfo() != null) {
            try {
                JSONObject adData = rewardVideoAd.getTkBean().getAdContentInfo();
                if (adData != null) {
                    title = adData.optString("title");
                }
            } catch (Exception e) {

            }
        }
        return title;
    }

    /**
     * Reads the ecpm field of the ad content JSON; optInt gives 0 when the field is absent or not
     * convertible. Negatives are clamped, so -5 becomes 0, and a null ad also gives 0.
     */
    private int getEcpm(LianRewardVideoAd rewardVideoAd) {
        int ecpm = 0;
        if (rewardVideoAd != null && rewardVideoAd.getTkBean() != null &&
                rewardVideoAd.getTkBean().getAdContentInfo() != null) {
            try {
                JSONObject adContentInfo = rewardVideoAd.getTkBean().getAdContentInfo();
                if (adContentInfo != null) {
                    ecpm = adContentInfo.optInt("ecpm");
                }
            } catch (Exception e) {

            }
        }
        return ecpm >= 0 ? ecpm : 0;
    }

    /**
     * Empty when the ad or bean is missing; otherwise it returns whatever the bean holds, which
     * may itself be null.
     */
    private String getPlSlotId(LianRewardVideoAd rewardVideoAd) {
        String plSlotId = "";
        if (rewardVideoAd != null && rewardVideoAd.getTkBean() != null) {
            try {
                plSlotId = rewardVideoAd.getTkBean().getPlSlotId();
            } catch (Exception e) {
            }
        }
        return plSlotId;
    }


    /**
     * Returns the bean's request id only when the ad content JSON is also present; otherwise it
     * returns an empty string.
     */
    private String getQid(LianRewardVideoAd rewardVideoAd) {
        String qid = "";
        if (rewardVideoAd != null && rewardVideoAd.getTkBean() != null &&
                rewardVideoAd.getTkBean().getAdContentInfo() != null) {
            try {

                qid = rewardVideoAd.getTkBean().getReqId();
            } catch (Exception e) {

            }
        }
        return qid;
    }

    /**
     * Sends one event carrying the bean's ad ecpm; it is skipped when the bean or the event code
     * is missing.
     */
    private void reportAdStat(LianRewardVideoAd rewardVideoAd, String eventCode) {
        if (rewardVideoAd != null && rewardVideoAd.getTkBean() != null
                && !TextUtils.isEmpty(eventCode)) {
            AdReportAssemble adReportAssemble = new AdReportAssemble(rewardVideoAd.getTkBean(), eventCode);
            adReportAssemble.addAdEcpm(rewardVideoAd.getTkBean().getAdEcpm());
            adReportAssemble.send();
        }
    }


    /**
     * Posts the cached notice to the main thread; mContext is read when the task runs, so a later
     * setActivity is reflected.
     */
    public void onRewardCached(String key, boolean isBackGround) {
        LianAdSdk.runOnMainThread(() -> {
            if (adRewardLoaderListener != null) {
                adRewardLoaderListener.onRewardCached(mContext, key, isBackGround);
            }
        });
    }


}
