/*
 * Runs one ad request for a scene slot across several third-party ad sources and turns their
 * answers into a ranked result set. The constructor reads a tiered strategy config, request()
 * picks slots and sends each through the abstract configAdapter, and the AdRequestListener
 * callbacks collect each source's success or failure. In modes 8 and 10 one priority level is sent
 * at a time under a level timer, and the next level opens only while its top configured price
 * beats the best price already returned. Mode 9 instead keeps a capped number of requests in
 * flight per level and refills as each one answers or its per-slot timer ends. A total timer, the
 * outstanding counter mAdRequestCount and the canCalled flag decide when
 * onHandleReqSerialParallelResult ranks results by ecpm, keeps or drops each one, and sends win or
 * loss notices to each ad SDK. Hourly request caps and no-ad cool-downs live in an
 * AdRequestLimitBean persisted under one MMKV key.
 */
package com.zennora.reader.jinshu.module_ad.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.interstitial.EvvitraInterstitialAd;
import cn.evvitra.ad.inland.core.reward.EvvitraRewardedVideoAd;
import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.pi.IBidding;
import com.talnobex.appsdkdex.ads.WMAdNativePot;
import com.talnobex.appsdkdex.ads.WMAdRewardVideo;
import com.talnobex.appsdkdex.ads.WMAdSplashad;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRequestStrategy;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.AdRequestLimitBean;
import com.zennora.reader.jinshu.module_ad.data.bean.BindingErrorCode;
import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;
import com.zennora.reader.jinshu.module_ad.data.bean.LianSplashAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqStrategyConfBean;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.plbd.BdBiddingListener;
import com.zennora.reader.jinshu.module_ad.plfs.FSAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.plgdt.GdtAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.plrs.RSAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.plwm.WMAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.strategy.RequestStrategy;
import com.zennora.reader.jinshu.module_ad.utils.AdFilterUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdTimeUtils;
import com.zennora.reader.jinshu.module_ad.utils.CountDownTimerUtils;
import com.zm.fissionsdk.api.interfaces.IFissionBidding;
import com.zm.fissionsdk.api.interfaces.IFissionInterstitial;
import com.zm.fissionsdk.api.interfaces.IFissionRewardVideo;
import com.zm.fissionsdk.api.interfaces.IFissionSplash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 第三方广告请求器
 */
public abstract class AdRequester<T> implements AdRequestListener<T> {

    /**
     * Priority value of the first level; in mode 9 a success or failure callback from this level
     * never tops up boost requests, it only waits for its outstanding requests to finish.
     */
    private static final int BOOST_FIRST_LEVEL = 1;
    /**
     * Fallback cap on concurrent boost requests, used when the config gives a boostMaxLimit of
     * zero or less.
     */
    private static  final int BOOST_MAX_REQUEST_LIMIT_DEFAULT = 5;

    /**
     * 是否可以回调
     */
    private final AtomicBoolean canCalled = new AtomicBoolean(true);
    /**
     * 是否发起过请求
     */
    private final AtomicBoolean hasSendRequest = new AtomicBoolean(false);
    /**
     * 请求数据策略
     */
    private IRequestStrategy iRequestStrategy;
    /**
     * 请求参数 数据结构
     */
    private final ReqInfo mReqInfo;
    /**
     * 请求模式
     */
    private int mReqMode = 8;
    /**
     * 请求总超时
     */
    private int mReqTimeOut = 0;
    /**
     * Slot requests sent and not yet answered in the current level; callbacks decrement it and
     * reaching zero closes the level via onHandlePriorityComplete. It is raised before
     * configAdapter, so an answer that arrives before the send loop moves on still finds itself
     * counted.
     */
    private final AtomicInteger mAdRequestCount = new AtomicInteger();
    /**
     * 总超时上报需要是否超时字段
     */
    private final AtomicBoolean hasReqTimeOut = new AtomicBoolean(false);
    /**
     * 预留广告位信息
     */
    private DspSlotInfo reservedPlSlotInfo;
    /**
     * 是否有配置
     */
    private boolean hasConfig;

    /**
     * 错误信息
     */
    private StringBuilder errors;
    /**
     * 总请求时间
     */
    private long mReqTime;
    /**
     * 所有结果
     */
    private final List<SuccessResult> successResults = new ArrayList<>();
    /**
     * 所有结果
     */
    private final List<T> completeResults = new ArrayList<>();
    /**
     * ecpm信息
     */
    private final List<Integer> ecpmResults = new ArrayList<>();
    /**
     * 失败信息
     */
    private final List<ReqInfo> failedResults = new ArrayList<>();
    /**
     * 分层级别优先级
     */
    private List<Integer> mPriorityList;
    /**
     * 总超时控制-计时器
     */
    private CountDownTimerUtils mReqCountDownTimer;
    /**
     * 分层请求计时器
     */
    private CountDownTimerUtils mGroupReqCountDownTimer;
    /**
     * 分层优先级对应的每层请求数量map 【加速器使用】
     */
    private HashMap<Integer, Integer> mPriorityNumMap;
    /**
     * 加速器控制
     */
    private final AtomicInteger mBoostRequestLimit = new AtomicInteger();
    /**
     * Boost attempts made in the current level, including slots blocked by the frequency check;
     * reset to 0 when mode 9 moves to a new level and set to -1 once results are delivered, a
     * value onRequestDspFailed reads as stop topping up.
     */
    private final AtomicInteger mBoostRequestTotal = new AtomicInteger(0);
    /**
     * 配置中的加速器限制【加速器使用】
     */
    private int boostReqConfigLimit = BOOST_MAX_REQUEST_LIMIT_DEFAULT;
    /**
     * Persisted hourly request counts and no-ad timestamps; loaded lazily by
     * checkSaveRequestLimitData and written back to MMKV after each change.
     */
    private AdRequestLimitBean adRequestLimitBean;
    /**
     * Per-slot boost timers keyed by plSlotId; an entry is removed when that slot answers or its
     * timer fires, and all entries are cancelled when results are delivered or the requester is
     * recycled.
     */
    private HashMap<String, CountDownTimerUtils> mBoostTimerMap;
    //配置下发的各dsp无广告错误码map
    private HashMap<String, List<String>> dspNoAdCodeMap=new HashMap<>();
    //每次请求可回调平台成功的剩余数量
    private HashMap<String, Integer> mRequestHandleSuccessMap;

    /**
     * Without a config the defaults stay in place: mode 8, a total timeout of 0 (so no total timer
     * ever starts), no priority list and a boost cap of 5.
     */
    public AdRequester(ReqInfo reqInfo) {
        mReqInfo = reqInfo;
        // The strategy is keyed by the request id, and every slot selection and price lookup below
        // goes through it; recycle sets it to null, which disables most methods.
        iRequestStrategy = new RequestStrategy(reqInfo.getReqId());
        iRequestStrategy.setSupportReserved(reqInfo.isSupportReserved());//设置是否支持预留位功能
        // hasConfig is first the strategy's own check and is then replaced below by the parsed
        // config's isValid, so request() only sends when both passed.
        hasConfig = iRequestStrategy.hasConfig(reqInfo.getSlotId(), reqInfo.getAdSlot().getAbTypeStatus());
        if (hasConfig) {
            ReqStrategyConfBean reqStrategyConfBean = iRequestStrategy.reqStrategyConf(reqInfo.getSlotId(), reqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(reqInfo.getSupportPl()));
            mReqTimeOut = reqStrategyConfBean.getReqTimeOut();
            LogUtils.log("开屏处理，当前配置获取的总超时时间"+mReqTimeOut);
            mReqMode = reqStrategyConfBean.getReqMode();
            reservedPlSlotInfo = reqStrategyConfBean.getReservedPlSlotInfo();
            // The mapped slot id is written into the caller's ReqInfo, which is the same object
            // later handed to configAdapter.
            reqInfo.setMapSlotId(reqStrategyConfBean.getMapSlotId());
            mPriorityList = reqStrategyConfBean.getPriorityList();
            mPriorityNumMap = reqStrategyConfBean.getPriorityAdNumMap();
            boostReqConfigLimit = reqStrategyConfBean.getBoostMaxLimit();
            // A boost cap of 0 or less from config falls back to the default of 5.
            if(boostReqConfigLimit<=0){
                boostReqConfigLimit=BOOST_MAX_REQUEST_LIMIT_DEFAULT;
            }
            hasConfig = reqStrategyConfBean.isValid();
            // The no-ad error code lists are loaded only when a config exists; otherwise the field
            // keeps its empty map and setSDKCallBackNoAdFail records no cool-down.
            dspNoAdCodeMap= AdConfigHelper.getInstance().getDspNoAdCodeMap();
            if(!hasConfig){
                AdLogUtils.logWarn("解析数据有问题？");
            }
        }
    }

    /**
     * 构建错误信息
     */
    private void buildErrors(int dspId, int errCode, String errMsg) {
        if (errors == null) {
            errors = new StringBuilder();
        }
        try {
            // Each failure adds one line, so getErrors returns every recorded failure in arrival
            // order; a throw while appending is swallowed so error bookkeeping never breaks the
            // callback.
            errors.append("dspId: ").append(dspId).append(" errCode:").append(errCode).append(" errMsg:").append(errMsg).append("\n");
        } catch (Throwable ignored) {
        }
    }

    /**
     * 构建快手上报失败原因
     */
    @NonNull
    private static AdExposureFailedReason buildKsBidingFailedReason(int winEcpm, int winDspId) {
        AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
        adExposureFailedReason.setWinEcpm(winEcpm);
        // Adn type 2 is the default for any winner; only a KS winner switches it to 1, and that
        // winner keeps the name other because a name is chosen only for CSJ, GDT and BD.
        adExposureFailedReason.setAdnType(2);
        String adnName = "other";
        if (winDspId == AdConstant.DspId.CSJ.getId()) {
            adnName = "chuanshanjia";
        } else if (winDspId == AdConstant.DspId.GDT.getId()) {
            adnName = "guangdiantong";
        } else if (winDspId == AdConstant.DspId.BD.getId()) {
            adnName = "baidu";
        } else if (winDspId == AdConstant.DspId.KS.getId()) {
            adExposureFailedReason.setAdnType(1);
        }
        adExposureFailedReason.setAdnName(adnName);
        return adExposureFailedReason;
    }

    /**
     * Cancels every per-slot boost timer and empties the map, so no timer can call
     * sendBoostLimitRequest after results are delivered; any exception is swallowed.
     */
    private void cancelAllBoostCountDownTimer() {
        try {
            if (mBoostTimerMap!=null&&!mBoostTimerMap.isEmpty()) {
                Set<Map.Entry<String, CountDownTimerUtils>> entrySet = mBoostTimerMap.entrySet();
                if (!entrySet.isEmpty()) {
                    for (Map.Entry<String, CountDownTimerUtils> entry:entrySet
                    ) {
                        if (entry!=null&&entry.getValue()!=null) {
                            entry.getValue().cancel();
                        }
                    }
                }
                mBoostTimerMap.clear();
            }
        }catch (Throwable e){
        }
    }


    /**
     * 取消加速器计时
     */
    private void cancelBoostCountDownTimer(ReqInfo reqInfo) {
        try {
            // Returns quietly when the answer carries no plSlotId or no boost timer was started
            // for it, as for requests sent outside the boost path.
            if (mBoostTimerMap == null || reqInfo == null ||
                    reqInfo.getDspSlotInfo() == null ||
                    TextUtils.isEmpty(reqInfo.getDspSlotInfo().getPlSlotId())||!mBoostTimerMap.containsKey(reqInfo.getDspSlotInfo().getPlSlotId())) {
                return;
            }
            // The entry is removed before cancelling so the map only holds timers that are still
            // running.
            CountDownTimerUtils countDownTimerUtils=mBoostTimerMap.get(reqInfo.getDspSlotInfo().getPlSlotId());
            mBoostTimerMap.remove(reqInfo.getDspSlotInfo().getPlSlotId());
            if(countDownTimerUtils!=null){
                countDownTimerUtils.cancel();
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * 取消总请求计时
     */
    private void cancelCountDownTimer() {
        try {
            AdLogUtils.log("请求模式:" + mReqMode + ",cancelCountDownTimer: " + mReqCountDownTimer);
            // Cancels but keeps the reference, and setupReqCountDownTimer only builds a timer
            // while the field is null, so at most one total timer is ever created per requester.
            if (mReqCountDownTimer != null) {
                mReqCountDownTimer.cancel();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 取消分层计时
     */
    private void cancelGroupCountDownTimer() {
        try {
            AdLogUtils.log("请求模式:" + mReqMode + ",cancelGroupCountDownTimer: " + mGroupReqCountDownTimer);
            if (mGroupReqCountDownTimer != null) {
                mGroupReqCountDownTimer.cancel();
                // Nulling the field lets setupGroupReqCountDownTimer and later cancels see that no
                // level timer is running.
                mGroupReqCountDownTimer = null;
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns whether a slot may be requested now and, when an hourly cap applies and the answer
     * is yes, counts the request. Input lacking a dspId, slot info or plSlotId is always allowed.
     * Two keys are used: hour-slotId-dspId for the hourly cap and dspId-plSlotId for the no-ad
     * cool-down.
     */
    private boolean checkRequestLimit(final ReqInfo reqInfo){
        //reqInfo:当前用到的slot，建议用这个进行频控
        if(reqInfo==null||reqInfo.getDspId()<0||reqInfo.getDspSlotInfo()==null||TextUtils.isEmpty(reqInfo.getDspSlotInfo().getPlSlotId())){
            return true;
        }
        String dspId=String.valueOf(reqInfo.getDspId());
        String plSlotId=reqInfo.getDspSlotInfo().getPlSlotId();
        String slotId=reqInfo.getSlotId();
        String singleHour=AdTimeUtils.getCurrentHourStr();
        // Because the hour is part of the key, each clock hour starts a fresh count for the same
        // scene and source; old hours are only dropped when checkSaveRequestLimitData sees a new
        // day.
        String combineId=singleHour+"-"+slotId+"-"+dspId;
        String combineIdNoAd=dspId+"-"+plSlotId;

        AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 广告位信息  dspId:"+dspId+";场景id:"+slotId+";广告位id:"+plSlotId
        +";当前小时:"+singleHour);
        // Loads or rolls over the stored data before any map is read, so adRequestLimitBean and
        // both of its maps are non-null below.
        checkSaveRequestLimitData();

        boolean isCanRequest=true;
        //每个dspid对应的频控请求次数按照单小时的频控，如果超过最大次数 不再请求
        //读取最大次数
        int maxRequestLimit=AdConfigHelper.getInstance().getHourRequestLimit(dspId,slotId);
        // A cap of zero or less disables the hourly check. Example: cap 5 with 5 requests already
        // counted this hour denies the request; 4 counted allows it.
        if(maxRequestLimit>0&&!TextUtils.isEmpty(combineId)&&adRequestLimitBean.hourRequestLimit.containsKey(combineId)){
            int nowRequestLimit=0;
            try {
                nowRequestLimit=adRequestLimitBean.hourRequestLimit.get(combineId);
                AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 广告位信息  dspId:"+dspId+";广告位id:"+plSlotId
                        +";unionId:"+combineId+";请求次数:"+nowRequestLimit+";配置最大请求次数:"+maxRequestLimit);
            }catch (Exception e){
            }
            if(nowRequestLimit>=maxRequestLimit){
                AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 超过单小时最大次数限制不请求 广告位信息  dspId:"+dspId+";广告位id:"+plSlotId+";unionId:"+combineId
                        +";当前小时:"+singleHour+";该广告位请求次数:"+nowRequestLimit+";大于等于配置最大请求次数:"+maxRequestLimit);
                isCanRequest=false;
            }
        }
        //判断无广告时间冷却
        if(isCanRequest&&!TextUtils.isEmpty(combineIdNoAd)&&adRequestLimitBean.noAdRequestLimit.containsKey(combineIdNoAd)){
            // The cool-down is checked only when the hourly check passed and this slot has a
            // stored no-ad time; a negative configured interval is treated as none.
            int requestWaitTime=AdConfigHelper.getInstance().getNoAdRequestInterval(dspId);
            if(requestWaitTime<0){
                requestWaitTime=0;
            }
            long preRequestTime=0;
            try {
                preRequestTime=adRequestLimitBean.noAdRequestLimit.get(combineIdNoAd);
                AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 广告位信息  dspId:"+dspId+";广告位id:"+plSlotId
                        +";上次召回无广告时间:"+preRequestTime+";配置的间隔时间:"+requestWaitTime*1000);
            }catch (Exception e){
            }
            if(requestWaitTime>0&&preRequestTime>0){
               // The interval is in seconds. Example: interval 30 with the last no-ad 20000 ms ago
               // gives 20000 > 30000 false, so the slot is skipped; after 31000 ms it is requested
               // again. The stored time is not cleared here, only overwritten by the next no-ad
               // answer.
               if(System.currentTimeMillis()-preRequestTime>(requestWaitTime*1000L)){//超过了我们的等待时间，正常走流程
                   AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 超出广告位无广告限制时间范围重新开始请求 广告位信息  dspId:"+dspId+";广告位id:"+plSlotId+";combineId:"+combineIdNoAd
                           +";上次召回无广告时间与当前时间间隔:"+(System.currentTimeMillis()-preRequestTime)+";配置的间隔时间:"+requestWaitTime*1000);
               }else{
                   AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 在广告位无广告限制时间范围内不请求 广告位信息  dspId:"+dspId+";广告位id:"+plSlotId+";combineId:"+combineIdNoAd
                           +";上次召回无广告时间与当前时间间隔:"+(System.currentTimeMillis()-preRequestTime)+";配置的间隔时间:"+requestWaitTime*1000);
                   isCanRequest=false;
               }
            }
        }
        // Counting happens only with a positive cap and an allowed request, so denied requests do
        // not add to the hour's total; the first request creates the entry with 1, and each change
        // is saved to MMKV at once.
        if(maxRequestLimit>0){
            if(isCanRequest){//将数量增加并存储
                if(!TextUtils.isEmpty(singleHour)&&!TextUtils.isEmpty(dspId)&&!TextUtils.isEmpty(plSlotId)&&!TextUtils.isEmpty(combineId)){
                    if(adRequestLimitBean.hourRequestLimit.containsKey(combineId)){
                        int requestCount=0;
                        try {
                            requestCount=adRequestLimitBean.hourRequestLimit.get(combineId);
                        }catch (Exception e){
                        }
                        // A stored negative count is treated as 0 before it is incremented.
                        if(requestCount<0){
                            requestCount=0;
                        }
                        ++requestCount;
                        adRequestLimitBean.hourRequestLimit.put(combineId,requestCount);
                        MMKVUtils.getInstance().putObject("mmkv_ad_request_limit_data",adRequestLimitBean);
                        AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 广告位信息  dspId:"+dspId+";广告位id:"+plSlotId+";unionId:"+combineId+";当前小时:"+singleHour+"该广告位有请求"
                                +";该次请求之后的次数:"+requestCount+";配置最大请求次数:"+maxRequestLimit);
                    }else{
                        adRequestLimitBean.hourRequestLimit.put(combineId,1);
                        MMKVUtils.getInstance().putObject("mmkv_ad_request_limit_data",adRequestLimitBean);
                        AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 广告位信息  dspId:"+dspId+";广告位id:"+plSlotId+";unionId:"+combineId+";当前小时:"+singleHour+"该广告位无请求"
                                +";该次请求之后的次数:"+1+";配置最大请求次数:"+maxRequestLimit);
                    }

                }
            }
        }
        return isCanRequest;
    }


    /**
     * Makes adRequestLimitBean usable: read from MMKV on first use, otherwise created empty and
     * stamped with today's date.
     */
    private void checkSaveRequestLimitData(){
        if(adRequestLimitBean==null){
            AdLogUtils.log("检查频控当前adRequestLimitBean为空");
            adRequestLimitBean= MMKVUtils.getInstance().getObject("mmkv_ad_request_limit_data",AdRequestLimitBean.class);
        }
        String todayDateStr=AdTimeUtils.getTodayDateStr();
        if(adRequestLimitBean==null){
            adRequestLimitBean=new AdRequestLimitBean(todayDateStr,new HashMap<String, Integer>(),new HashMap<String, Long>());
            adRequestLimitBean.datStr=todayDateStr;
        }else{

            if(adRequestLimitBean.hourRequestLimit==null){
                adRequestLimitBean.hourRequestLimit=new HashMap<>();
            }
            if(adRequestLimitBean.noAdRequestLimit==null){
                adRequestLimitBean.noAdRequestLimit=new HashMap<>();
            }
            // On a new day only the hourly counts are cleared; no-ad timestamps survive and are
            // judged by their age. If either date string is empty nothing is cleared, yet today's
            // date is still stamped below.
            if(!TextUtils.isEmpty(todayDateStr)&&!TextUtils.isEmpty(adRequestLimitBean.datStr)){
                //如果存储的日期和时间不一样就清空一下
                if(!adRequestLimitBean.datStr.equals(todayDateStr)){
                    AdLogUtils.log("检查频控当前日期:"+todayDateStr+"，从mmkv中取出的日期："+adRequestLimitBean.datStr);
                    adRequestLimitBean.hourRequestLimit.clear();
                }
            }
            adRequestLimitBean.datStr=todayDateStr;
        }
    }



    /**
     * 检查分层内是否有该次批量请求的结果
     */
    private boolean checkSlotHasResult(DspAdSlot plAdSlot) {
        // Reports whether a plSlotId already has an answer, searching the failures first and then
        // the successes; matching is by plSlotId alone.
        boolean isFind = false;
        if (!failedResults.isEmpty()) {
            for (int a = 0; a < failedResults.size(); a++) {
                if (failedResults.get(a).getDspSlotInfo().getPlSlotId().equals(plAdSlot.getPlSlotId())) {
                    isFind = true;
                    AdLogUtils.log("请求模式:" + mReqMode + "在失败结果里面找到结果，plslotid:" + plAdSlot.getPlSlotId());
                    break;
                }
            }
        }
        if (!isFind && !successResults.isEmpty()) {
            for (int a = 0; a < successResults.size(); a++) {
                if (successResults.get(a).reqInfo.getDspSlotInfo().getPlSlotId().equals(plAdSlot.getPlSlotId())) {
                    isFind = true;
                    AdLogUtils.log("请求模式:" + mReqMode + "在成功结果里面找到结果，plslotid:" + plAdSlot.getPlSlotId() + " ecpm:" + successResults.get(a).ecpm);
                    break;
                }
            }
        }
        return isFind;
    }

    /**
     * 从策略中获取一个dsp配置
     */
    private boolean getNext(ReqInfo reqInfo) {
        // Only while results are undelivered; the strategy picks the next slot among the supported
        // sources with no level filter, and the pick is written into the shared mReqInfo, which is
        // what configAdapter then reads.
        if (canCalled() && mReqInfo != null && iRequestStrategy != null) {
            DspSlotInfo dspSlotInfo = iRequestStrategy.next(mReqInfo.getSlotId(), mReqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(reqInfo.getSupportPl()));
            if (dspSlotInfo != null) {
                mReqInfo.setDspSlotInfo(dspSlotInfo);
                return true;
            }
        }
        return false;
    }

    //处理流批的失败结果
    private void handleReqSerialParallelFailResult(int index,int rate,int winDspId, final SuccessResult<T> result){
        // Marks the result as a lost bid, sends a loss notice with a winning price of result.ecpm
        // + rate + 1 (ecpm 50 and rate 3 give 54), and reports filter code 12010011.
        successResults.get(index).errorCode = BindingErrorCode.BINDING_FAILED.getErrorCode();
        onBiddingFailedCallbackForGroup(result, result.ecpm+rate+1, winDspId);
        uploadFilterCode(result.reqInfo, result.ads, result.ecpm, true, 12010011, null, -1, null);
        // Native results arrive as a list; each LianAdvNativeAd in a dropped list is destroyed
        // since it will not be returned to the caller.
        if(result.ads instanceof ArrayList){
            List ads= (List) result.ads;
            if(CollectionUtils.isNotEmpty(ads)){
                //销毁未使用的原生广告物料
                for (Object adItem:ads
                ) {

                    if(adItem instanceof LianAdvNativeAd){
                        ((LianAdvNativeAd) adItem).destroy();
                    }

                }
            }
        }
    }
    //处理流批的成功结果
    private void handleReqSerialParallelSuccessResult(int index,final SuccessResult<T> result){
        // Accepted results are appended in the order of the sorted successResults, so
        // completeResults and ecpmResults stay aligned and run from highest to lowest price.
        AdLogUtils.log("请求模式:" + mReqMode + ",result 添加: " + result.reqInfo.getDspSlotInfo().getPlSlotId() + " - " + result.ecpm + " -  " + result.reqInfo.getDspSlotInfo());
        completeResults.add(result.ads);
        ecpmResults.add(result.ecpm);
        // Passing the index into the sorted list lets the second-price reporters read the
        // next-ranked ecpm at index + 1.
        onBiddingSuccessCallbackGroup(successResults,index);
        uploadFilterCode(result.reqInfo, result.ads, result.ecpm, true, 0, null, -1, null);
    }
    /**
     * 百度竞价失败
     */
    private void onBDBiddingFailCallback(final SuccessResult<T> info, int winEcpm) {
        // Loss notice for RewardVideoAd, ExpressInterstitialAd and SplashAd results, sending the
        // winner's price as the ecpm entry of a fresh map. The errorCode fallback to
        // BINDING_FAILED only feeds the log line.
        if (info == null || info.ads == null || mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (info.ads instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdvRwd = (LianRewardVideoAd) info.ads;
            int errorCode = info.errorCode;
            if (errorCode == 0) {
                errorCode = BindingErrorCode.BINDING_FAILED.getErrorCode();
            }
            if (lianAdvRwd != null && lianAdvRwd.getRewardData() != null && lianAdvRwd.getRewardData() instanceof RewardVideoAd) {
                LinkedHashMap map = new LinkedHashMap();
                map.put("ecpm", "" + winEcpm);
                ((RewardVideoAd) lianAdvRwd.getRewardData()).biddingFail(map, new BdBiddingListener());
                AdLogUtils.log(info.errorCode + ",请求模式:" + mReqMode + ",百度激励视频 biddingFail 上报" + errorCode);
            } else if (lianAdvRwd != null && lianAdvRwd.getRewardData() != null && lianAdvRwd.getRewardData() instanceof ExpressInterstitialAd) {
                LinkedHashMap map = new LinkedHashMap();
                map.put("ecpm", "" + winEcpm);
                ((ExpressInterstitialAd) lianAdvRwd.getRewardData()).biddingFail(map, new BdBiddingListener());
                AdLogUtils.log(info.errorCode + ",请求模式:" + mReqMode + ",百度插屏 biddingFail 上报" + errorCode);
            }
        } else if (info.ads instanceof LianSplashAd) {
            LianSplashAd lianAdvSplash = (LianSplashAd) info.ads;
            int errorCode = info.errorCode;
            if (errorCode == 0) {
                errorCode = BindingErrorCode.BINDING_FAILED.getErrorCode();
            }
            if (lianAdvSplash != null && lianAdvSplash.getSplashAdData() != null && lianAdvSplash.getSplashAdData() instanceof SplashAd) {
                LinkedHashMap map = new LinkedHashMap();
                map.put("ecpm", "" + winEcpm);
                ((SplashAd) lianAdvSplash.getSplashAdData()).biddingFail(map, new BdBiddingListener());
                AdLogUtils.log(info.errorCode + ",请求模式:" + mReqMode + ",百度开屏 biddingFail 上报" + errorCode);
            }
        }
    }

    /**
     * 百度竞价成功
     */
    private void onBDBiddingSuccessCallback(List<SuccessResult> infos, int index) {
        if (mReqInfo == null || iRequestStrategy == null || infos == null || index < 0
                || infos.size() <= index || infos.get(index) == null) {
            return;
        }
        SuccessResult info = infos.get(index);
        // Reports the next-ranked price rather than its own: for sorted ecpms [80, 60] index 0
        // reports 60. With no next entry, or a next ecpm of 0, the result's own ecpm is used, so
        // index 1 reports 60 as well.
        int nextEcpm = 0;
        if (index + 1 < infos.size()) {
            if (infos.get(index + 1) != null) {
                nextEcpm = infos.get(index + 1).ecpm;
            }
        }
        if (nextEcpm == 0) {
            nextEcpm = info.ecpm;
        }
        if (info.ads instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdvRwd = (LianRewardVideoAd) info.ads;
            try {
                if (lianAdvRwd.getRewardData() instanceof RewardVideoAd) {
                    AdLogUtils.log("请求模式:" + mReqMode + ",百度激励视频 biddingSuccess 上报  ecpm:" + nextEcpm);
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("ecpm", "" + nextEcpm);
                    ((RewardVideoAd) lianAdvRwd.getRewardData()).biddingSuccess(map, new BdBiddingListener());
                } else if (lianAdvRwd.getRewardData() instanceof ExpressInterstitialAd) {
                    AdLogUtils.log("请求模式:" + mReqMode + ",百度插屏 biddingSuccess 上报  ecpm:" + nextEcpm);
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("ecpm", "" + nextEcpm);
                    ((ExpressInterstitialAd) lianAdvRwd.getRewardData()).biddingSuccess(map, new BdBiddingListener());
                }
            } catch (Exception e) {

            }
        } else if (info.ads instanceof LianSplashAd) {
            LianSplashAd lianAdvSplash = (LianSplashAd) info.ads;
            try {
                if (lianAdvSplash.getSplashAdData() instanceof SplashAd) {
                    AdLogUtils.log("请求模式:" + mReqMode + ",百度开屏 biddingSuccess 上报  ecpm:" + nextEcpm);
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("ecpm", "" + nextEcpm);
                    ((SplashAd) lianAdvSplash.getSplashAdData()).biddingSuccess(map, new BdBiddingListener());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 飞梭竞价失败
     */
    private void onFSBiddingFailCallback(Object info, int errorCode, int winEcpm) {
        if (info == null) {
            return;
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        // Negative winning prices are sent as 0, and the second argument to each onBidFail call is
        // an empty string.
        winEcpm = winEcpm < 0 ? 0 : winEcpm;
        if (info instanceof LianSplashAd) {
            LianSplashAd lianAdSplash = (LianSplashAd) info;
            if (lianAdSplash.getSplashAdData() != null && lianAdSplash.getSplashAdData() instanceof IFissionSplash) {
                AdLogUtils.log("请求模式:" + mReqMode + ",飞梭开屏 biddingFail 上报 price:" + winEcpm);
                ((IFissionSplash) lianAdSplash.getSplashAdData()).onBidFail(String.valueOf(winEcpm), "");
            }
        } else if (info instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdReward = (LianRewardVideoAd) info;
            if (lianAdReward.getRewardData() == null) {
                return;
            }
            if (lianAdReward.getRewardData() instanceof IFissionRewardVideo) {
                AdLogUtils.log("请求模式:" + mReqMode + ",飞梭激励视频 biddingFail 上报 price:" + winEcpm);
                ((IFissionRewardVideo) lianAdReward.getRewardData()).onBidFail(String.valueOf(winEcpm), "");
            } else if (lianAdReward.getRewardData() instanceof IFissionInterstitial) {
                ((IFissionInterstitial) lianAdReward.getRewardData()).onBidFail(String.valueOf(winEcpm), "");
            }
        } else if (info instanceof FSAdvNativeAd) {
            IFissionBidding iFissionBidding = ((FSAdvNativeAd) info).getAdData();
            if (iFissionBidding != null) {
                AdLogUtils.log("请求模式:" + mReqMode + ",飞梭原生 biddingFail 上报 price:" + winEcpm);
                iFissionBidding.onBidFail(String.valueOf(winEcpm), "");
            }
        }
    }

    /**
     * 飞梭竞价成功
     */
    private void onFSBiddingSuccessCallback(Object info, int ecpm) {
        if (info == null) {
            return;
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        //回传价格：不高于10直接回传，高于10时减去一个随机差值
        int backEcpm = 0;
        // Price sent back: 1 to 10 unchanged; above 10 it is lowered by a random 0 to 9, so 50
        // becomes 41 to 50; 0 or less is sent as 0.
        if (ecpm > 0 && ecpm <= 10) {
            backEcpm = ecpm;
        } else if (ecpm > 10) {
            backEcpm = ecpm - new Random().nextInt(10);
        }
        if (info instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdReward = (LianRewardVideoAd) info;
            if (lianAdReward.getRewardData() instanceof IFissionRewardVideo) {
                AdLogUtils.log("请求模式:" + mReqMode + "，飞梭激励视频 biddingSuccess 上报 竞胜ecpm:" + ecpm + "回传章鱼 ecpm:" + backEcpm);
                ((IFissionRewardVideo) lianAdReward.getRewardData()).onBidSuccess(String.valueOf(backEcpm));
            } else if (lianAdReward.getRewardData() instanceof IFissionInterstitial) {
                AdLogUtils.log("请求模式:" + mReqMode + "，飞梭插屏视频 biddingSuccess 上报 竞胜ecpm:" + ecpm + "回传章鱼 ecpm:" + backEcpm);
                ((IFissionInterstitial) lianAdReward.getRewardData()).onBidSuccess(String.valueOf(backEcpm));
            }
        } else if (info instanceof LianSplashAd) {
            LianSplashAd lianAdSplash = (LianSplashAd) info;
            if (lianAdSplash.getSplashAdData() instanceof IFissionSplash) {
                AdLogUtils.log("请求模式:" + mReqMode + ",飞梭开屏 biddingSuccess 上报 竞胜ecpm:" + ecpm + "回传章鱼 ecpm:" + backEcpm);
                ((IFissionSplash) lianAdSplash.getSplashAdData()).onBidSuccess(String.valueOf(backEcpm));
            }
        } else if (info instanceof FSAdvNativeAd) {
            IFissionBidding iFissionBidding = ((FSAdvNativeAd) info).getAdData();
            if (iFissionBidding != null) {
                AdLogUtils.log("请求模式:" + mReqMode + ",飞梭自渲染视频 biddingSuccess 上报 竞胜ecpm:" + ecpm + "回传章鱼 ecpm:" + backEcpm);
                iFissionBidding.onBidSuccess(String.valueOf(backEcpm));
            }
        }
    }

    /**
     * 广点通竞价失败
     * <p>
     * 失败原因：1 价格竞争失败，2 超时，10001 其他
     */
    private void onGDTBiddingFailCallback(Object info, int errorCode, int winEcpm, int winDspId) {
        if (info == null) {
            return;
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        // Winner code sent with the loss: BD maps to 1, CSJ to 2, GDT to 3, any other positive id
        // to 999, and an id of 0 or less keeps 1.
        String dspName = "1";
        if (winDspId > 0) {
            if (winDspId == AdConstant.DspId.BD.getId()) {
                dspName = "1";
            } else if (winDspId == AdConstant.DspId.CSJ.getId()) {
                dspName = "2";
            } else if (winDspId == AdConstant.DspId.GDT.getId()) {
                dspName = "3";
            } else {
                dspName = "999";
            }
        }
        // Loss reason: a timeout gives 2, a low price or plain bid failure gives 1, and anything
        // else, including BINDING_FILTER, gives 10001.
        int lossReason = 10001;
        if (errorCode == BindingErrorCode.BINDING_TIME_OUT.getErrorCode()) {
            lossReason = 2;
        } else if (errorCode == BindingErrorCode.BINDING_LOW_PRICE.getErrorCode()
                || errorCode == BindingErrorCode.BINDING_FAILED.getErrorCode()) {
            lossReason = 1;
        }
        winEcpm = winEcpm < 0 ? 0 : winEcpm;

        if (info instanceof LianSplashAd) {
            LianSplashAd lianAdSplash = (LianSplashAd) info;
            if (lianAdSplash.getSplashAdData() != null && lianAdSplash.getSplashAdData() instanceof SplashAD) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广点通开屏 biddingFail 上报 price:" + winEcpm + " reason:" + lossReason + " adnId:" + winDspId);
                ((SplashAD) lianAdSplash.getSplashAdData()).sendLossNotification(winEcpm, lossReason, dspName);
            }
        } else if (info instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdReward = (LianRewardVideoAd) info;
            if (lianAdReward.getRewardData() != null && lianAdReward.getRewardData() instanceof RewardVideoAD) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广点通激励视频 biddingFail 上报 price:" + winEcpm + " reason:" + lossReason + " adnId:" + winDspId);
                ((RewardVideoAD) lianAdReward.getRewardData()).sendLossNotification(winEcpm, lossReason, dspName);
            } else if (lianAdReward.getRewardData() != null && lianAdReward.getRewardData() instanceof UnifiedInterstitialAD) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广点通插屏 biddingFail 上报 price:" + winEcpm + " reason:" + lossReason + " adnId:" + winDspId);
                ((UnifiedInterstitialAD) lianAdReward.getRewardData()).sendLossNotification(winEcpm, lossReason, dspName);
            }
        } else if (info instanceof GdtAdvNativeAd) {
            IBidding iBidding = ((GdtAdvNativeAd) info).getmData();
            if (iBidding != null) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广点通原生 biddingFail 上报 price:" + winEcpm + " reason:" + lossReason + " adnId:" + winDspId);
                iBidding.sendLossNotification(winEcpm, lossReason, dspName);
            }
        }
    }

    /**
     * 广点通竞价成功
     */
    private void onGDTBiddingSuccessCallback(Object info, int ecpm) {
        // Win notice at the result's own ecpm, unlike the BD and RS paths, which report the
        // next-ranked price.
        if (info == null) {
            return;
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (info instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdReward = (LianRewardVideoAd) info;
            if (lianAdReward.getRewardData() instanceof RewardVideoAD) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广点通激励视频 biddingSuccess 上报  ecpm:" + ecpm);
                ((RewardVideoAD) lianAdReward.getRewardData()).sendWinNotification(ecpm);
            } else if (lianAdReward.getRewardData() instanceof UnifiedInterstitialAD) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广点通插屏 biddingSuccess 上报  ecpm:" + ecpm);
                ((UnifiedInterstitialAD) lianAdReward.getRewardData()).sendWinNotification(ecpm);
            }
        } else if (info instanceof LianSplashAd) {
            LianSplashAd lianAdSplash = (LianSplashAd) info;
            if (lianAdSplash.getSplashAdData() instanceof SplashAD) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广点通开屏 biddingSuccess 上报  ecpm:" + ecpm);
                ((SplashAD) lianAdSplash.getSplashAdData()).sendWinNotification(ecpm);
            }
        } else if (info instanceof GdtAdvNativeAd) {
            IBidding iBidding = ((GdtAdvNativeAd) info).getmData();
            if (iBidding != null) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广点通原生 biddingSuccess 上报  ecpm:" + ecpm);
                iBidding.sendWinNotification(ecpm);
            }
        }
    }

    /**
     * 一个分层请求完成后的处理
     */
    private void onHandlePriorityComplete(int level) {

        // Closes a level, reached when its last outstanding request answers, when the level timer
        // fires, or when a level sent nothing. It stops early once results were delivered or when
        // the level named is no longer the current one, because a late answer from an earlier
        // level is only stored.
        AdLogUtils.log("请求模式:" + mReqMode + ",完成一个分层请求：" + level);
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (!canCalled()) {
            AdLogUtils.log("请求模式:" + mReqMode + ",分层请求回来，已经上报了？");
            return;
        }

        if (mPriorityList != null && mReqPriorityIndex >= 0 && mReqPriorityIndex < mPriorityList.size()) {
            int prioIndex = mPriorityList.get(mReqPriorityIndex);
            if (prioIndex != level) {
                AdLogUtils.log("请求模式:" + mReqMode + ",广告回来但是目前已经不在这个层了，只是存起来(回来就存了)，其他逻辑不用做了");
                return;
            }
            //请求模式8、9、10 里面有分组超时 and 总超时
            if (mReqMode == 8 || mReqMode == 9 || mReqMode == 10) {
                // The level is over, so its timer is cancelled before deciding whether to open the
                // next one.
                cancelGroupCountDownTimer();
            }
            //目前已经请求到的最高价格
            int curMaxEcpm = getMaxEcpm();
            //业务层缓存池最高价格
            int cacheMaxEcpm = getCacheMaxEcpm(mReqInfo.getAdSlot().getAdSlotId());
            AdLogUtils.log("请求模式:" + mReqMode + ",当前已经请求到的最高价格=" + curMaxEcpm);
            AdLogUtils.log("请求模式:" + mReqMode + ",业务层缓存池最高价格=" + cacheMaxEcpm);
            // The better of what this request returned and what the caller's cache holds decides
            // whether a deeper level is worth requesting.
            curMaxEcpm = cacheMaxEcpm > curMaxEcpm ? cacheMaxEcpm : curMaxEcpm;
            if (mReqPriorityIndex < mPriorityList.size() - 1) {
                //判断是否需要继续请求下一级
                int nextLevel = prioIndex + 1;
                // Compares against the priority value one above the current one. Example: best 80
                // against a next-level top configured price of 60 gives 80 >= 60, so results are
                // delivered; a top price of 100 opens that level. A level whose slots all have bid
                // type 3 has a top price of 0 and is never opened here.
                int maxEcpm = getConfigMaxEcpm(nextLevel);
                if (curMaxEcpm >= maxEcpm) {
                    AdLogUtils.log("请求模式:" + mReqMode + ",当前缓存的最高价格，比要请求的下一层高，准备上报成功");
                    //不再请求下一级了，准备上报成功
                    onHandleReqSerialParallelResult();
                } else {
                    // Advancing the index before sending makes late answers from the old level
                    // fail the level check above.
                    mReqPriorityIndex++;
                    if (mReqMode == 8 || mReqMode == 10) {
                        //用分层的model来处理
                        sendPriorityLevelRequest();
                        // A level that sent nothing, because every slot was skipped or
                        // frequency-limited, is closed at once by recursion, so levels are walked
                        // until one sends a request or the list ends.
                        if (mAdRequestCount.get() == 0) {
                            AdLogUtils.log("请求模式:" + mReqMode + ",新的一层一个请求也没有发送出来，直接去下一层");
                            onHandlePriorityComplete(mPriorityList.get(mReqPriorityIndex));
                        } else if (mReqMode == 8 || mReqMode == 10) {
                            //开启分层定时
                            setupGroupReqCountDownTimer();
                            AdLogUtils.log("请求模式:" + mReqMode + ",启动分组timer，准备请求第" + mReqPriorityIndex + "层");
                        }
                    } else if (mReqMode == 9) {
                        // Mode 9 starts the new level with cleared strategy counts and a zero
                        // attempt total, then fills it through sendBoostLimitRequest; no level
                        // timer is started on this path.
                        if(iRequestStrategy!=null){
                            iRequestStrategy.clearRequestCount();
                        }//清空请求计数
                        mBoostRequestTotal.set(0);
                        sendBoostLimitRequest();
                    }
                }
            } else {
                AdLogUtils.log("请求模式:" + mReqMode + ",已经最后一层，准备上报上报成功");
                //准备上报成功
                onHandleReqSerialParallelResult();
            }
        } else {
            AdLogUtils.log("请求模式:" + mReqMode + "客户端或者sdk 无分层信息，直接上报成功");
            //准备上报成功
            onHandleReqSerialParallelResult();
        }
    }

    /**
     * 当前请求的分层索引
     */
    public int mReqPriorityIndex = -1;

    /**
     * 总超时之后的处理
     */
    private void onHandleReqTimeOverResult() {

        // Only the tiered modes react to the total timeout: with nothing returned it reports the
        // request with the timeout and no-response flags and fails with 11000019; otherwise
        // whatever has arrived is ranked and delivered.
        if (mReqMode == 8 || mReqMode == 9 || mReqMode == 10) {
            AdLogUtils.log("请求模式:" + mReqMode + ",走到总请求控制超时");
            if (successResults.isEmpty()) {
                uploadAdRequestSuccess(hasReqTimeOut.get() ? 1 : 0, successResults.isEmpty() ? 1 : 0);
                onRequestFailed(11000019, "all dsp time out");
            } else {
                onHandleReqSerialParallelResult();
            }
        }
    }

    /**
     * 快手竞价成功
     */
    private void onKSBiddingSuccessCallback(Object info) {
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (info instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdReward = (LianRewardVideoAd) info;
            try {
                if (lianAdReward.getRewardData() instanceof KsRewardVideoAd) {
                    KsRewardVideoAd ksRewardVideoAd = (KsRewardVideoAd) lianAdReward.getRewardData();
                    AdLogUtils.log("请求模式:" + mReqMode + ",快手激励视频 biddingSuccess 上报  ecpm:" + ksRewardVideoAd.getECPM());
                    // The win notice sets the bid ecpm to the ad's own reported ecpm; no price
                    // from the ranking is used for this source.
                    ksRewardVideoAd.setBidEcpm(ksRewardVideoAd.getECPM());
                } else if (lianAdReward.getRewardData() instanceof KsInterstitialAd) {
                    KsInterstitialAd ksInterstitialAd = (KsInterstitialAd) lianAdReward.getRewardData();
                    AdLogUtils.log("请求模式:" + mReqMode + ",快手插屏 biddingSuccess 上报  ecpm:" + ksInterstitialAd.getECPM());
                    ksInterstitialAd.setBidEcpm(ksInterstitialAd.getECPM());
                }
            } catch (Exception e) {
            }
        } else if (info instanceof LianSplashAd) {
            LianSplashAd lianAdSplash = (LianSplashAd) info;
            try {
                if (lianAdSplash.getSplashAdData() instanceof KsSplashScreenAd) {
                    KsSplashScreenAd ksSplashScreenAd = (KsSplashScreenAd) lianAdSplash.getSplashAdData();
                    AdLogUtils.log("请求模式:" + mReqMode + ",快手开屏 biddingSuccess 上报  ecpm:" + ksSplashScreenAd.getECPM());
                    ksSplashScreenAd.setBidEcpm(ksSplashScreenAd.getECPM());
                }
            } catch (Exception e) {
            }
        } else if (info instanceof LianDrawExpressAd) {
            LianDrawExpressAd lianAdDraw = (LianDrawExpressAd) info;
            try {
                if (lianAdDraw.getAdData() instanceof KsDrawAd) {
                    KsDrawAd drawAd = (KsDrawAd) lianAdDraw.getAdData();
                    AdLogUtils.log("请求模式:" + mReqMode + ",快手Draw广告 上报  ecpm:" + drawAd.getECPM());
                    drawAd.setBidEcpm(drawAd.getECPM());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 快手竞价失败
     */
    private void onKsBiddingFailCallback(Object info, int errorCode, int winEcpm, int winDspId) {
        if (info == null) {
            return;
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (info instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdReward = (LianRewardVideoAd) info;
            try {
                if (lianAdReward.getRewardData() instanceof KsRewardVideoAd) {
                    KsRewardVideoAd ksRewardVideoAd = (KsRewardVideoAd) lianAdReward.getRewardData();
                    AdLogUtils.log("请求模式:" + mReqMode + ",快手激励视频 bidingFail 上报  ecpm:" + ksRewardVideoAd.getECPM());
                    // The exposure failure reason is 0 when the ad's own ecpm is at least the
                    // winner's and 2 otherwise; own 60 against a winner of 54 gives 0.
                    int expReason = ksRewardVideoAd.getECPM() >= winEcpm ? 0 : 2;
                    ksRewardVideoAd.reportAdExposureFailed(expReason, buildKsBidingFailedReason(winEcpm, winDspId));
                } else if (lianAdReward.getRewardData() instanceof KsInterstitialAd) {
                    KsInterstitialAd ksInterstitialAd = (KsInterstitialAd) lianAdReward.getRewardData();
                    AdLogUtils.log("请求模式:" + mReqMode + ",快手插屏 bidingFail 上报  ecpm:" + ksInterstitialAd.getECPM());
                    int expReason = ksInterstitialAd.getECPM() >= winEcpm ? 0 : 2;
                    ksInterstitialAd.reportAdExposureFailed(expReason, buildKsBidingFailedReason(winEcpm, winDspId));
                }
            } catch (Exception e) {

            }
        } else if (info instanceof LianSplashAd) {
            LianSplashAd lianAdSplash = (LianSplashAd) info;
            try {
                if (lianAdSplash.getSplashAdData() instanceof KsSplashScreenAd) {
                    KsSplashScreenAd ksSplashScreenAd = (KsSplashScreenAd) lianAdSplash.getSplashAdData();
                    AdLogUtils.log("请求模式:" + mReqMode + ",快手开屏 bidingFail 上报  ecpm:" + ksSplashScreenAd.getECPM());
                    int expReason = ksSplashScreenAd.getECPM() >= winEcpm ? 0 : 2;
                    ksSplashScreenAd.reportAdExposureFailed(expReason, buildKsBidingFailedReason(winEcpm, winDspId));
                }
            } catch (Exception e) {

            }
        } else if (info instanceof LianDrawExpressAd) {
            LianDrawExpressAd lianAdDraw = (LianDrawExpressAd) info;
            try {
                if (lianAdDraw.getAdData() instanceof KsDrawAd) {
                    KsDrawAd drawAd = (KsDrawAd) lianAdDraw.getAdData();
                    AdLogUtils.log("请求模式:" + mReqMode + ",快手Draw广告 上报  ecpm:" + drawAd.getECPM());
                    int expReason = drawAd.getECPM() >= winEcpm ? 0 : 2;
                    drawAd.reportAdExposureFailed(expReason, buildKsBidingFailedReason(winEcpm, winDspId));
                }
            } catch (Exception e) {
            }
        }
    }

    //=================================RS=======================================
    private void onRSBiddingFailCallback(final SuccessResult<T> result, int winEcpm, int winDspId) {
        if (result == null || result.ads == null || mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        // Maps the winner id to an EvvitraBidderSource, leaving unknown ids as OtherReason; the
        // loss reason sent is OtherReason in every case.
        EvvitraBidderSource source = EvvitraBidderSource.OtherReason;
        if (winDspId == AdConstant.DspId.CSJ.getId()) {
            source = EvvitraBidderSource.ChuanShanJia;
        } else if (winDspId == AdConstant.DspId.BD.getId()) {
            source = EvvitraBidderSource.BaiDu;
        } else if (winDspId == AdConstant.DspId.GDT.getId()) {
            source = EvvitraBidderSource.YouLiangHui;
        } else if (winDspId == AdConstant.DspId.KS.getId()) {
            source = EvvitraBidderSource.KuaiShou;
        } else if (winDspId == AdConstant.DspId.QM.getId()) {
            source = EvvitraBidderSource.QuMeng;
        }
        if (result.ads instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdvRwd = (LianRewardVideoAd) result.ads;
            try {
                if (lianAdvRwd.getRewardData() instanceof EvvitraRewardedVideoAd) {
                    ((EvvitraRewardedVideoAd) lianAdvRwd.getRewardData()).notifyWinPriceFailure(winEcpm, source, EvvitraLossReason.OtherReason);
                } else if (lianAdvRwd.getRewardData() instanceof EvvitraInterstitialAd) {
                    ((EvvitraInterstitialAd) lianAdvRwd.getRewardData()).notifyWinPriceFailure(winEcpm, source, EvvitraLossReason.OtherReason);
                }
            } catch (Exception e) {

            }
        } else if (result.ads instanceof LianSplashAd) {
            LianSplashAd lianAdvSplash = (LianSplashAd) result.ads;
            try {
                if (lianAdvSplash.getSplashAdData() instanceof EvvitraSplashAd) {
                    ((EvvitraSplashAd) lianAdvSplash.getSplashAdData()).notifyWinPriceFailure(winEcpm, source, EvvitraLossReason.OtherReason);
                }
            } catch (Exception e) {

            }
        } else if (result.ads instanceof List) {
            // Native results are lists, and each RSAdvNativeAd in the list gets its own loss
            // notice.
            List list = (List) result.ads;
            for (Object object : list) {
                if (object instanceof RSAdvNativeAd) {
                    ((RSAdvNativeAd) object).getFeedAd().notifyWinPriceFailure(winEcpm, source, EvvitraLossReason.OtherReason);
                }
            }
        } else {
            LogUtils.logInfo("onRSBiddingFailCallback: " + result.ads.getClass().getName());
        }
    }

    private void onRSBiddingSuccessCallback(List<SuccessResult> infos, int index) {
        LogUtils.logInfo("onRSBiddingSuccessCallback");
        try {
            if (mReqInfo == null || iRequestStrategy == null) {
                return;
            }
            if (infos == null || index < 0
                    || infos.size() <= index || infos.get(index) == null) {
                return;
            }
            SuccessResult info = infos.get(index);
            // Second-price reporting as in the BD path, but the source of the next-ranked result
            // is sent too; with no next result the own ecpm goes out with source OtherReason.
            int nextEcpm = 0;
            EvvitraBidderSource source = EvvitraBidderSource.OtherReason;
            if (index + 1 < infos.size()) {
                if (infos.get(index + 1) != null) {
                    nextEcpm = infos.get(index + 1).ecpm;
                    if (infos.get(index + 1).dspId == AdConstant.DspId.CSJ.getId()) {
                        source = EvvitraBidderSource.ChuanShanJia;
                    } else if (infos.get(index + 1).dspId == AdConstant.DspId.BD.getId()) {
                        source = EvvitraBidderSource.BaiDu;
                    } else if (infos.get(index + 1).dspId == AdConstant.DspId.GDT.getId()) {
                        source = EvvitraBidderSource.YouLiangHui;
                    } else if (infos.get(index + 1).dspId == AdConstant.DspId.KS.getId()) {
                        source = EvvitraBidderSource.KuaiShou;
                    } else if (infos.get(index + 1).dspId == AdConstant.DspId.QM.getId()) {
                        source = EvvitraBidderSource.QuMeng;
                    }
                }
            }
            if (nextEcpm == 0) {
                nextEcpm = info.ecpm;
            }
            if (info.ads instanceof LianRewardVideoAd) {
                LianRewardVideoAd lianAdvRwd = (LianRewardVideoAd) info.ads;
                try {
                    if (lianAdvRwd.getRewardData() instanceof EvvitraRewardedVideoAd) {
                        AdLogUtils.log("请求模式:" + mReqMode + ",百度激励视频 biddingSuccess 上报  ecpm:" + nextEcpm);
                        ((EvvitraRewardedVideoAd) lianAdvRwd.getRewardData()).notifyWinPrice(nextEcpm, source);

                    } else if (lianAdvRwd.getRewardData() instanceof EvvitraInterstitialAd) {
                        AdLogUtils.log("请求模式:" + mReqMode + ",百度插屏 biddingSuccess 上报  ecpm:" + nextEcpm);
                        ((EvvitraInterstitialAd) lianAdvRwd.getRewardData()).notifyWinPrice(nextEcpm, source);

                    }
                } catch (Exception e) {

                }
            } else if (info.ads instanceof LianSplashAd) {
                LianSplashAd lianAdvSplash = (LianSplashAd) info.ads;
                try {
                    if (lianAdvSplash.getSplashAdData() instanceof EvvitraSplashAd) {
                        AdLogUtils.log("请求模式:" + mReqMode + ",百度开屏 biddingSuccess 上报  ecpm:" + nextEcpm);
                        ((EvvitraSplashAd) lianAdvSplash.getSplashAdData()).notifyWinPrice(nextEcpm, source);
                    }
                } catch (Exception e) {

                }
            } else if (info.ads instanceof List) {
                List list = (List) info.ads;
                for (Object object : list) {
                    LogUtils.logInfo("onRSBiddingSuccessCallback: " + object.getClass().getName() + " - " + nextEcpm + " - " + source.getValue());
                    if (object instanceof RSAdvNativeAd) {
                        ((RSAdvNativeAd) object).getFeedAd().notifyWinPrice(nextEcpm, source);
                    }
                }
            } else {
                LogUtils.logInfo("onRSBiddingSuccessCallback: " + info.ads.getClass().getName());
            }

        } catch (Throwable e) {
            LogUtils.logInfo("onRSBiddingSuccessCallback error: " + e.getMessage());
        }
    }

    /**
     * 旺脉竞价成功
     */
    private void onWMBiddingSuccessCallback(Object info, int ecpm) {
        if (info == null) {
            return;
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        //回传价格：不高于10直接回传，高于10时减去一个随机差值
        int backEcpm = 0;
        if (ecpm > 0 && ecpm <= 10) {
            backEcpm = ecpm;
        } else if (ecpm > 10) {
            backEcpm = ecpm - new Random().nextInt(10);
        }
        if (info instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianAdReward = (LianRewardVideoAd) info;
            if (lianAdReward.getRewardData() instanceof WMAdRewardVideo) {
                // The adjusted backEcpm only appears in the log; each win notice in this method
                // passes null as its info.
                AdLogUtils.log("请求模式:" + mReqMode + ",旺脉激励视频 biddingSuccess 上报 竞胜ecpm:" + ecpm + "回传旺脉 ecpm:" + backEcpm);
                ((WMAdRewardVideo) lianAdReward.getRewardData()).sendWinNotificationWithInfo(null);
            }
        } else if (info instanceof LianSplashAd) {
            LianSplashAd lianAdSplash = (LianSplashAd) info;
            if (lianAdSplash.getSplashAdData() instanceof WMAdSplashad) {
                AdLogUtils.log("请求模式:" + mReqMode + ",旺脉开屏 biddingSuccess 上报 竞胜ecpm:" + ecpm + "回传旺脉 ecpm:" + backEcpm);
                ((WMAdSplashad) lianAdSplash.getSplashAdData()).sendWinNotificationWithInfo(null);
            }
        } else if (info instanceof WMAdvNativeAd) {
            WMAdNativePot nativePot = ((WMAdvNativeAd) info).getAdData();
            if (nativePot != null) {
                AdLogUtils.log("请求模式:" + mReqMode + ",旺脉自渲染视频 biddingSuccess 上报 竞胜ecpm:" + ecpm + "回传旺脉 ecpm:" + backEcpm);
                nativePot.sendWinNotificationWithInfo(null);
            }
        }
    }

    /**
     * 标记已回调
     */
    public void called() {
        // Only the first call changes anything; afterwards canCalled() stays false, and callbacks
        // stop storing results and recording errors.
        canCalled.compareAndSet(true, false);
    }

    public boolean canCalled() {
        return canCalled.get();
    }

    /**
     * 获取所有结果
     */
    public List<T> getCompleteResults() {
        // Returns the live list, not a copy; it holds accepted ads in ranked order and is emptied
        // by recycle.
        return completeResults;
    }

    /**
     * 分层级别为priority的广告配置最高价格
     */
    public int getConfigMaxEcpm(int priority) {
        // Top configured deal price in one level, skipping slots with bid type 3. Example: prices
        // 30, 90 (type 3) and 50 give 50; a level with no slots gives 0.
        int price = 0;
        if (mReqInfo != null && iRequestStrategy != null) {
            List<DspAdSlot> dspAdSlot = iRequestStrategy.getPlAdSlots(mReqInfo.getSlotId(),
                    mReqInfo.getAdSlot().getAbTypeStatus(),
                    iRequestStrategy.supportDspIds(mReqInfo.getSupportPl()),
                    priority);
            for (int i = 0; i < dspAdSlot.size(); i++) {
                if (dspAdSlot.get(i).getDealPrice() > price) {
                    if (dspAdSlot.get(i).getBidType() != 3) {
                        price = dspAdSlot.get(i).getDealPrice();
                    }
                }
            }
            AdLogUtils.log("请求模式:" + mReqMode + ",获取层最高价格，层 " + priority + " 最高价格 " + price);
        }

        return price;
    }

    /**
     * Deal price configured for this exact plSlotId at its own priority, or 0 when the slot is not
     * found; in the result handler a bidding result whose slot price is 0 is always dropped.
     */
    public int getConfigEcpm(DspSlotInfo dspSlotInfo) {
        int price = 0;
        if (mReqInfo != null && iRequestStrategy != null) {
            List<DspAdSlot> dspAdSlot = iRequestStrategy.getPlAdSlots(mReqInfo.getSlotId(),
                    mReqInfo.getAdSlot().getAbTypeStatus(),
                    iRequestStrategy.supportDspIds(mReqInfo.getSupportPl()),
                    dspSlotInfo.getPriority());
            for (int i = 0; i < dspAdSlot.size(); i++) {
                if (dspAdSlot.get(i).getPlSlotId().equals(dspSlotInfo.getPlSlotId())) {
                    price = dspAdSlot.get(i).getDealPrice();
                    break;
                }
            }
            AdLogUtils.log("请求模式:" + mReqMode + ",获取广告位 " + dspSlotInfo.getPlSlotId() + " 配置价格 " + price + " biddingtype " + dspSlotInfo.getBidType());
        }
        return price;
    }

    /**
     * 获取所有结果
     */
    public List<Integer> getEcpmResults() {
        // Live list aligned index by index with getCompleteResults.
        return ecpmResults;
    }

    /**
     * 获取错误结果
     */
    public String getErrors() {
        // Falls back to a fixed message when no failure was recorded.
        return errors == null ? "未找到任务可支持的广告源" : errors.toString();
    }

    /**
     * 获取召回的广告最高价格，包括pd渠道的
     */
    public int getMaxEcpm() {
        // Highest ecpm over every stored result, bidding or not; 0 when nothing returned.
        int ecpm = 0;
        for (int a = 0; a < successResults.size(); a++) {
            if (successResults.get(a).ecpm > ecpm) {
                ecpm = successResults.get(a).ecpm;
            }
        }
        AdLogUtils.log("请求模式:" + mReqMode + ",获取召回的广告最高价格 " + ecpm);
        return ecpm;
    }

    /**
     * 获取召回的pd渠道广告最高价格
     */
    public int getMaxPdEcpm(){
        int ecpm = 0;
        for (int a = 0; a < successResults.size(); a++) {
            // Same scan, limited to results whose isBiding is false.
            if(!successResults.get(a).isBiding){
                if (successResults.get(a).ecpm > ecpm) {
                    ecpm = successResults.get(a).ecpm;
                }
            }
        }
        AdLogUtils.log("请求模式:" + mReqMode + ",获取召回的pd广告最高价格 " + ecpm);
        return ecpm;
    }

    /**
     * Returns 0 here; a subclass can override it with its cache's top price, which both gates
     * non-bidding slots before sending and stops deeper levels from opening. With 0, non-bidding
     * slots priced 0 or less are skipped.
     */
    public int getCacheMaxEcpm(String sceneid) {
        return 0;
    }

    /**
     * 获取请求参数
     */
    public ReqInfo getReqInfo() {
        return mReqInfo;
    }

    /**
     * 分层请求时, bidding 竞价失败上报
     */
    public void onBiddingFailedCallbackForGroup(final SuccessResult<T> info, int winEcpm, int winSdkId) {
        // Dispatches a loss notice by source id and ad shape, and results without isBiding get
        // none. Only the listed pairs are handled: rewarded and splash results for BD, GDT, KS and
        // FS, native lists for GDT and FS, and RS for any shape; any exception is swallowed.
        AdLogUtils.log("请求模式:" + mReqMode + ",onBiddingFailedCallback");
        if (info == null) {
            return;
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (!info.isBiding) {
            AdLogUtils.log("请求模式:" + mReqMode + ",onBiddingFailedCallback 广告位不支持binding");
            return;
        }
        try {
            if (info.dspId == AdConstant.DspId.BD.getId() && info.ads instanceof LianRewardVideoAd) {
                //百度激励视频竞败上报
                onBDBiddingFailCallback(info, winEcpm);
            } else if (info.dspId == AdConstant.DspId.GDT.getId() && info.ads instanceof LianRewardVideoAd) {
                //广点通激励视频竞败上报
                onGDTBiddingFailCallback(info.ads, info.errorCode, winEcpm, winSdkId);
            } else if (info.dspId == AdConstant.DspId.KS.getId() && info.ads instanceof LianRewardVideoAd) {
                //快手激励视频竞败上报
                onKsBiddingFailCallback(info.ads, info.errorCode, winEcpm, winSdkId);
            } else if (info.dspId == AdConstant.DspId.FS.getId() && info.ads instanceof LianRewardVideoAd) {
                //飞梭激励视频竞败上报
                onFSBiddingFailCallback(info.ads, info.errorCode, winEcpm);
            } else if (info.dspId == AdConstant.DspId.GDT.getId() && info.ads instanceof ArrayList) {
                //广点通原生竞败上报
                List<Object> list = (ArrayList<Object>) info.ads;
                // Only the first ad in the list gets the notice.
                if (!list.isEmpty() && list.get(0) instanceof GdtAdvNativeAd) {
                    onGDTBiddingFailCallback(list.get(0), info.errorCode, winEcpm, winSdkId);
                }
            } else if (info.dspId == AdConstant.DspId.FS.getId() && info.ads instanceof ArrayList) {
                //飞梭原生竞败上报
                List<Object> list = (ArrayList<Object>) info.ads;
                if (!list.isEmpty() && list.get(0) instanceof FSAdvNativeAd) {
                    onFSBiddingFailCallback(list.get(0), info.errorCode, winEcpm);
                }
            } else if (info.dspId == AdConstant.DspId.BD.getId() && info.ads instanceof LianSplashAd) {
                //百度开屏 竞败上报
                onBDBiddingFailCallback(info, winEcpm);
            } else if (info.dspId == AdConstant.DspId.KS.getId() && info.ads instanceof LianSplashAd) {
                //快手开屏 竞败上报
                onKsBiddingFailCallback(info.ads, info.errorCode, winEcpm, winSdkId);
            } else if (info.dspId == AdConstant.DspId.GDT.getId() && info.ads instanceof LianSplashAd) {
                //广点通开屏 竞败上报
                onGDTBiddingFailCallback(info.ads, info.errorCode, winEcpm, winSdkId);
            } else if (info.dspId == AdConstant.DspId.FS.getId() && info.ads instanceof LianSplashAd) {
                //飞梭开屏 竞败上报
                onFSBiddingFailCallback(info.ads, info.errorCode, winEcpm);
            } else if (info.dspId == AdConstant.DspId.RS.getId()) {
                onRSBiddingFailCallback(info, winEcpm, winSdkId);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 已回调之后返回的bidding结果，发起竞败上报
     */
    public void onBiddingFailedResponseTimeOut(final SuccessResult<T> result) {
        AdLogUtils.log("请求模式:" + mReqMode + ",onRequestSuccess-onBiddingFailedResponseTimeOut:" + "canCalled=" + (!canCalled())
                + ";是否是biding=" + (result != null ? result.isBiding : "result为 null") + ";dspId=" + (result != null ? result.dspId : 0));
        // Acts only when canCalled() is already false, i.e. for a bidding result that arrived
        // after delivery; before that the normal ranking sends its notice.
        if (result == null || canCalled() || !result.isBiding) {
            return;
        }
        //随机生成竞胜价格差和竞胜方
        int rate = new Random(System.currentTimeMillis()).nextInt(10);
        rate = rate == 0 ? 1 : rate;
        int winDspId = new Random(System.currentTimeMillis()).nextInt(3);
        winDspId = winDspId == 0 ? 1 : winDspId == 1 ? 2 : 999;
        AdLogUtils.log("请求模式:" + mReqMode + ",onRequestSuccess-竞价失败:当前ecpm=" + result.configEcpm + ";当前dspId=" + result.dspId + ";当前广告位id=" + (result.tkBean != null ? result.tkBean.getPlSlotId() : ""));
        int winEcpm =  result.ecpm + rate + 1;
        onBiddingFailedCallbackForGroup(result, winEcpm, winDspId);
    }

    /**
     * 分层bidding竞胜上报
     */
    public void onBiddingSuccessCallbackGroup(List<SuccessResult> infos, int index) {
        AdLogUtils.log("请求模式:" + mReqMode + "，biddingSuccess 分层bidding上报：" + index);
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (infos == null || index < 0
                || infos.size() <= index || infos.get(index) == null) {
            AdLogUtils.log("请求模式:" + mReqMode + ",分层bidding上报检查 出错");
            return;
        }
        AdLogUtils.log("请求模式:" + mReqMode + ",onBiddingSuccessCallbackGroup  dspId:" + infos.get(index).dspId + "   mSlotId:" + infos.get(index).reqInfo.getDspSlotInfo().getPlSlotId());
        // Per-request cap on win notices, set in request() from getMaxCacheLimit. Each call uses
        // one unit before the bidding check; with a cap of 2 the third call returns without
        // notifying. No entry for the reqId means no cap.
        if(mRequestHandleSuccessMap!=null&&infos.get(index).reqInfo!=null&&!TextUtils.isEmpty(infos.get(index).reqInfo.getReqId())){
            if(mRequestHandleSuccessMap!=null&&mRequestHandleSuccessMap.containsKey(infos.get(index).reqInfo.getReqId())) {
                final AtomicInteger maxCacheRequestSuccessNum=new AtomicInteger(0);
                try {
                    maxCacheRequestSuccessNum.set(mRequestHandleSuccessMap.get(infos.get(index).reqInfo.getReqId()));
                }catch (Exception e){
                    // A failed read becomes -1, which skips the cap.
                    maxCacheRequestSuccessNum.set(-1);
                }
                AdLogUtils.log("控制回调平台成功数量 biddingSuccess 上报 reqId:"+infos.get(index).reqInfo.getReqId()+",剩余可回调数量:"+maxCacheRequestSuccessNum.get()+",场景id:"+infos.get(index).reqInfo.getSlotId()+",广告位id:"+infos.get(index).reqInfo.getDspSlotInfo().getPlSlotId());
                //-1表示读取失败，不做限制
                if(maxCacheRequestSuccessNum.get()!=-1){
                    if(maxCacheRequestSuccessNum.get()<=0){
                        AdLogUtils.log("控制回调平台成功数量 biddingSuccess 上报 reqId:"+infos.get(index).reqInfo.getReqId()+",已无剩余可回调数量,场景id:"+infos.get(index).reqInfo.getSlotId()+",广告位id:"+infos.get(index).reqInfo.getDspSlotInfo().getPlSlotId());
                        //无剩余次数  不回传
                        return;
                    }else{
                        //计数减去1并存储
                        maxCacheRequestSuccessNum.decrementAndGet();
                        mRequestHandleSuccessMap.put(infos.get(index).reqInfo.getReqId(),maxCacheRequestSuccessNum.get());
                    }
                }
            }
        }

        // A non-bidding result may already have used a unit above but gets no notice.
        if (!infos.get(index).isBiding) {
            AdLogUtils.log("请求模式:" + mReqMode + ",onBiddingSuccessCallbackGroup广告位不支持binding ");
            return;
        }
        try {
            if (infos.get(index).ads instanceof LianRewardVideoAd) {
                SuccessResult info = infos.get(index);
                //百度激励视频竞成上报
                if (info.dspId == AdConstant.DspId.BD.getId()) {
                    // BD and RS get the whole list and index so they can read the next-ranked
                    // price; the other sources get only the ad and its own ecpm.
                    onBDBiddingSuccessCallback(infos, index);

                } else if (info.dspId == AdConstant.DspId.GDT.getId()) {
                    //广点通激励视频竞成上报
                    onGDTBiddingSuccessCallback(info.ads, info.ecpm);

                } else if (info.dspId == AdConstant.DspId.KS.getId()) {
                    //快手激励视频竞成上报
                    onKSBiddingSuccessCallback(info.ads);
                } else if (info.dspId == AdConstant.DspId.WM.getId()) {
                    //旺脉激励视频竞成上报
                    onWMBiddingSuccessCallback(info.ads, info.ecpm);
                } else if (info.dspId == AdConstant.DspId.FS.getId()) {
                    //飞梭激励视频竞成上报
                    onFSBiddingSuccessCallback(info.ads, info.ecpm);
                } else if (info.dspId == AdConstant.DspId.RS.getId()) {
                    //瑞狮竞成上报
                    onRSBiddingSuccessCallback(infos, index);
                }
            } else if (infos.get(index).ads instanceof LianSplashAd) {
                SuccessResult info = infos.get(index);
                if (info.dspId == AdConstant.DspId.BD.getId()) {
                    //百度开屏 竞成上报
                    onBDBiddingSuccessCallback(infos, index);
                } else if (info.dspId == AdConstant.DspId.GDT.getId()) {
                    //广点通开屏 竞成上报
                    onGDTBiddingSuccessCallback(info.ads, info.ecpm);
                } else if (info.dspId == AdConstant.DspId.KS.getId()) {
                    //快手开屏 竞成上报
                    onKSBiddingSuccessCallback(info.ads);
                } else if (info.dspId == AdConstant.DspId.WM.getId()) {
                    //旺脉开屏竞成上报
                    onWMBiddingSuccessCallback(info.ads, info.ecpm);
                } else if (info.dspId == AdConstant.DspId.FS.getId()) {
                    //飞梭开屏竞成上报
                    onFSBiddingSuccessCallback(info.ads, info.ecpm);
                } else if (info.dspId == AdConstant.DspId.RS.getId()) {
                    //瑞狮开屏竞成上报
                    onRSBiddingSuccessCallback(infos, index);
                }

            } else if (infos.get(index).ads instanceof List) {
                List ads = (List) infos.get(index).ads;
                if (ads == null || ads.isEmpty() || !(ads.get(0) instanceof LianAdvNativeAd)) {
                    return;
                }
                LianAdvNativeAd lianAdvNativeAd = (LianAdvNativeAd) ads.get(0);
                if (infos.get(index).dspId == AdConstant.DspId.GDT.getId() && lianAdvNativeAd instanceof GdtAdvNativeAd) {
                    //广点通原生竞成上报
                    onGDTBiddingSuccessCallback(lianAdvNativeAd, infos.get(index).ecpm);
                } else if (infos.get(index).dspId == AdConstant.DspId.WM.getId() && lianAdvNativeAd instanceof WMAdvNativeAd) {
                    //旺脉原生竞成上报
                    onWMBiddingSuccessCallback(lianAdvNativeAd, infos.get(index).ecpm);
                } else if (infos.get(index).dspId == AdConstant.DspId.FS.getId() && lianAdvNativeAd instanceof FSAdvNativeAd) {
                    //飞梭原生竞成上报
                    onFSBiddingSuccessCallback(lianAdvNativeAd, infos.get(index).ecpm);
                } else if (infos.get(index).dspId == AdConstant.DspId.RS.getId()) {
                    //瑞狮竞成上报
                    onRSBiddingSuccessCallback(infos, index);
                }
            } else if (infos.get(index).ads instanceof LianDrawExpressAd) {
                SuccessResult info = infos.get(index);
                if (info.dspId == AdConstant.DspId.KS.getId()) {
                    //快手Draw竞成上报
                    onKSBiddingSuccessCallback(info.ads);
                }
            }
        } catch (Exception e) {
            AdLogUtils.log("请求模式:" + mReqMode + ",分层bidding上报出错:" + e.getMessage());
        }
    }

    /**
     * 流批处理完成 上报
     */
    public void onHandleReqSerialParallelResult() {
        // Stops the total, boost and level timers first, even when results were already delivered,
        // so no timer can re-enter this flow.
        cancelCountDownTimer();
        cancelAllBoostCountDownTimer();
        if (mReqMode == 8 || mReqMode == 10 || mReqMode == 9) {
            cancelGroupCountDownTimer();
        }
        if(mReqMode==9){
            // -1 marks mode 9 as finished; onRequestDspFailed checks it before topping up boost
            // requests.
            mBoostRequestTotal.set(-1);
        }



        // This method does not call called() itself, so a repeated run is only ignored once
        // called() has been invoked.
        if (mReqInfo == null || iRequestStrategy == null || !canCalled()) {
            return;
        }
        try {
            if (!successResults.isEmpty()) {
                // Sorts the highest ecpm first; equal prices put the higher slot weight first, and
                // results missing slot info keep their tie.
                Collections.sort(successResults, (o1, o2) -> {
                    if (o1.ecpm < o2.ecpm) {
                        return 1;
                    } else if (o1.ecpm == o2.ecpm) {
                        if (o1.reqInfo != null && o1.reqInfo.getDspSlotInfo() != null &&
                                o2.reqInfo != null && o2.reqInfo.getDspSlotInfo() != null) {
                        if (o1.reqInfo.getDspSlotInfo().getWeight() < o2.reqInfo.getDspSlotInfo().getWeight()) {
                            return 1;
                        } else if (o1.reqInfo.getDspSlotInfo().getWeight() > o2.reqInfo.getDspSlotInfo().getWeight()) {
                            return -1;
                        }}
                        return 0;
                    }
                    return -1;
                });
                // One random price gap and winner id are drawn per run and shared by every loss
                // notice sent in this pass.
                int rate = new Random(System.currentTimeMillis()).nextInt(10);
                rate = rate == 0 ? 1 : rate;
                int winDspId = new Random(System.currentTimeMillis()).nextInt(3);
                winDspId = winDspId == 0 ? 1 : winDspId == 1 ? 2 : 999;
                for (int a = 0; a < successResults.size(); a++) {

                    SuccessResult result = successResults.get(a);
                    AdLogUtils.log("请求模式:" + mReqMode + ",当次请求结束，请求结果result:第" + a + "条，是否biding" + result.isBiding + ",场景id:" + successResults.get(a).reqInfo.getSlotId() + ",dspId:" + successResults.get(a).reqInfo.getDspId() + ",广告位id:" + successResults.get(a).reqInfo.getDspSlotInfo().getPlSlotId() + ",ecpm:" + successResults.get(a).ecpm);
                    // 广告位底价过滤
                    int filterSlot = AdConfigHelper.getInstance().getFilterEcpm(result.reqInfo.getSlotId(), successResults.get(a).reqInfo.getDspId());
                    int configEcpm = getConfigEcpm(result.reqInfo.getDspSlotInfo());
                    // Bidding results are judged by their returned price, others by their
                    // configured deal price.
                    int ecpm = configEcpm;
                    if(result.isBiding){
                        ecpm=result.ecpm;
                    }
                    //召回价格最高的直接进入缓存池
                    if (mReqMode == 8 || mReqMode == 9 || mReqMode == 10) {
                        // In the tiered modes the top-ranked result is always kept when its price
                        // is above 0, even below the floor or its configured price.
                        if(a==0&&ecpm>0){
                            AdLogUtils.log("请求模式:" + mReqMode + ",当次请求结束，是否biding" + result.isBiding + ",场景id:" + successResults.get(a).reqInfo.getSlotId() + ",dspId:" + successResults.get(a).reqInfo.getDspId() + ",广告位id:" + successResults.get(a).reqInfo.getDspSlotInfo().getPlSlotId() + ",ecpm:" + ecpm+"是召回价格最高的，直接进入缓存池");
                            handleReqSerialParallelSuccessResult(a,result);
                            continue;
                        }
                    }

                    // Floor from config: 0 or less disables it; otherwise a price equal to or
                    // below the floor is dropped, so floor 30 drops 30 and keeps 31.
                    if (filterSlot > 0 && ecpm <= filterSlot) {
                        // 低于底价过滤
                        AdLogUtils.log("请求模式:" + mReqMode + ",dspId:" + successResults.get(a).reqInfo.getDspId()+",广告位" + result.reqInfo.getDspSlotInfo().getPlSlotId() + "的ecpm是" + ecpm + "低于底价过滤的 ecpm" + filterSlot + "该广告不要了");
                        handleReqSerialParallelFailResult(a,rate,winDspId,result);
                        continue;
                    }
                    // A bidding result is kept only in the tiered modes, with a positive
                    // configured price and a returned price strictly above it: configured 40 keeps
                    // 45 and drops 40. In other modes every bidding result reaching here is
                    // dropped.
                    if (result.isBiding) {
                        AdLogUtils.log("请求模式:" + mReqMode + ",请求结果：bidding广告位 " + result.reqInfo.getDspSlotInfo().getPlSlotId()
                                + " 配置ecpm：" + configEcpm + " 得到ecpm：" + result.ecpm + " index:" + a
                        );
                        //分层自处理竞价结果
                        if ((mReqMode == 8 || mReqMode == 9 || mReqMode == 10) && configEcpm > 0 && result.ecpm > configEcpm) {
                            //直接进入缓存池
                            handleReqSerialParallelSuccessResult(a,result);
                        } else {
                            AdLogUtils.log("请求模式:" + mReqMode + ",biding广告位" + result.reqInfo.getDspSlotInfo().getPlSlotId() + "的ecpm是" + ecpm + "低于配置的入库ecpm" + configEcpm + "该广告不要了");
                            handleReqSerialParallelFailResult(a,rate,winDspId,result);
                        }
                    } else {
                        // Non-bidding results that passed the floor are always kept.
                        handleReqSerialParallelSuccessResult(a,result);
                    }
                }
            }
            // Sent even when nothing was returned, carrying the timeout and empty-result flags.
            uploadAdRequestSuccess(hasReqTimeOut.get() ? 1 : 0, successResults.isEmpty() ? 1 : 0);
        } catch (Throwable e) {
            // A throw during ranking is reported as a failed filter event with code 1 instead of
            // propagating.
            uploadFilterCode(mReqInfo, null, 0, false, 1, null, -1, null);
        }
    }

    /**
     * Handles one source's failure: updates the no-ad cool-down, the failure list and the mode's
     * counters, may close the level or top up boost requests, sends the failure report when sendTk
     * is set, and records the error only while results are undelivered.
     */
    @Override
    public void onRequestDspFailed(ReqInfo reqInfo, int dspId, boolean sendTk, int errCode, String errMsg) {
        try {
            AdLogUtils.log("请求模式:" + mReqMode + ",获取广告失败==> dspId:" + dspId + " slotId: " + reqInfo.getSlotId() + " plSlot: " + reqInfo.getDspSlotInfo().getPlSlotId() + " ,errCode：" + errCode + " errMsg:" + errMsg);
        } catch (Throwable ignore) {
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (mReqMode == 8 || mReqMode == 10) {
            setSDKCallBackNoAdFail(errCode,reqInfo);
            // Failures are kept so checkSlotHasResult can find the slot.
            failedResults.add(reqInfo);
            AdLogUtils.log("请求模式:" + mReqMode + ",onRequestDspFailed " + reqInfo.getDspSlotInfo().getPlSlotId());
            //请求结束，计数减一
            if (mAdRequestCount.decrementAndGet() <= 0) {
                //走分层处理逻辑
                onHandlePriorityComplete(reqInfo.getDspSlotInfo().getPriority());
            }
        } else if (mReqMode == 9) {
            setSDKCallBackNoAdFail(errCode,reqInfo);
            failedResults.add(reqInfo);
            AdLogUtils.log("请求模式:" + mReqMode + ",onRequestDspFailed,plslotid:" + reqInfo.getDspSlotInfo().getPlSlotId());
            //请求结束，计数减一
            int count = mAdRequestCount.decrementAndGet();
            // Mode 9 also releases the strategy count, the slot's boost timer and one in-flight
            // place before deciding what to send next.
            if(iRequestStrategy!=null){
                iRequestStrategy.minusRequestCount();
            }
            cancelBoostCountDownTimer(reqInfo);
            mBoostRequestLimit.decrementAndGet();
            AdLogUtils.log("请求模式:"+mReqMode+",onRequestDspFailed当前请求加速器请求的总数量-"+mBoostRequestTotal);
            if (count <= 0) {
                //当前层配置的请求数量
                int levelRequestNum = 0;
                try {
                    // Looked up by the current list index; a missing entry or map throws on
                    // unboxing and leaves 0, which makes the level close below.
                    levelRequestNum = mPriorityNumMap.get(mReqPriorityIndex);
                } catch (Exception e) {
                }
                // When the last in-flight request of a level other than the first ends, more boost
                // requests are tried while attempts are below the level's configured count and
                // results are undelivered (total not -1). Example: configured 6 with 4 attempts
                // tops up; 6 attempts closes the level.
                if (reqInfo.getDspSlotInfo().getPriority() != BOOST_FIRST_LEVEL && mBoostRequestTotal.get() != -1
                        && mBoostRequestTotal.get() < levelRequestNum) {
                    AdLogUtils.log("请求模式:" + mReqMode + ",请求加速器当前请求数已为 0 但非头层且总请求数" + mBoostRequestTotal + "小于配置的" + levelRequestNum);
                    sendBoostLimitRequest();
                } else {
                    //走分层处理逻辑
                    onHandlePriorityComplete(reqInfo.getDspSlotInfo().getPriority());
                }
            } else {
                //非头层(1是首位数值)继续发送加速器请求
                if (reqInfo.getDspSlotInfo().getPriority() != BOOST_FIRST_LEVEL) {
                    // With requests still in flight, a non-first level fills the freed place right
                    // away.
                    sendBoostLimitRequest();
                }
            }
        }
        // The failure report goes out even after delivery.
        if (sendTk) {
            uploadDspFail(reqInfo, errCode, errMsg);
        }
        if (!canCalled()) {
            AdLogUtils.log("RequestDspFailed dspId:" + dspId);
            return;
        }
        buildErrors(dspId, errCode, errMsg);
        // errCode 1104002 tells the strategy the source is not supported.
        if (errCode == 1104002) {
            //dsp不支持时通知策略
            iRequestStrategy.dspNotSupport();
        }

    }

    /**
     * 请求返回失败码
     */
    @Override
    public void onRequestFailed(int errCode, String errMsg) {
        // The total timer is cancelled even when results were already delivered.
        cancelCountDownTimer();
        if (!canCalled()) {
            return;
        }
        // Codes that AdFilterUtils ignores are not reported but still go into the errors text.
        if (!AdFilterUtils.isIgnoredErrorCode(errCode)) {
            //上报请求失败
            uploadRequestFail(errCode, errMsg);
        }
        buildErrors(-1, errCode, errMsg);
    }

    /**
     * 结果被过滤
     */
    @Override
    public void onRequestResultFilter(ReqInfo reqInfo, int dspId, int errCode, String errMsg, final SuccessResult<T> result) {
        AdLogUtils.log("请求模式:" + mReqMode + ",获取广告成功，但是被过滤==> dspId:" + dspId + " ,errCode：" + errCode + " errMsg:" + errMsg);
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        boolean needSendTk = true;
        // A filtered result that still needs reporting is reported as a source success here, and
        // needSendTk then keeps onRequestDspFailed from also reporting a failure.
        if (result.sendTk) {
            //上报成功
            uploadSuc(result.reqInfo, result.ads, result.ecpm, result.tkBean);
            needSendTk = false;
        }
        // Marked as filtered, so a GDT loss notice carries reason 10001.
        result.errorCode = BindingErrorCode.BINDING_FILTER.getErrorCode();
        // Routed through onRequestDspFailed so the outstanding counters drop exactly as for a
        // failure.
        onRequestDspFailed(reqInfo, dspId, needSendTk, errCode, errMsg);
        SuccessResult firstInfo = null;
        // The winning price comes from the first stored success; the list is only sorted during
        // delivery, so before that this is the earliest success, and with none both price and
        // winner are 0.
        if (!successResults.isEmpty()) {
            firstInfo = successResults.get(0);
        }
        onBiddingFailedCallbackForGroup(result, firstInfo == null ? 0 : firstInfo.ecpm, firstInfo == null ? 0 : firstInfo.dspId);
    }

    /**
     * 获取单个广告回调,这里上报成功
     */
    @Override
    public void onRequestSuccess(int reqMode, final SuccessResult<T> result) {
        // Results are stored only before delivery; late ones still update counters and reports.
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        AdLogUtils.log("请求模式:" + reqMode + ",onRequestSuccess-dspId:" + result.dspId + "  实时返回广告成功");
        if (canCalled()) {
            successResults.add(result);
        }
        // Uses the mode passed in with the result, not mReqMode.
        if (reqMode == 8 || reqMode == 10) {
            AdLogUtils.log("请求模式:" + reqMode + ",onRequestSuccess,plslotid:" + result.reqInfo.getDspSlotInfo().getPlSlotId());
            //请求结束，计数减一
            int count = mAdRequestCount.decrementAndGet();
            if (count <= 0) {
                //走分层处理逻辑
                onHandlePriorityComplete(result.reqInfo.getDspSlotInfo().getPriority());
            }
        }else if(reqMode==9){
            AdLogUtils.log("请求模式:" + reqMode + ",请求加速器：onRequestSuccess,层级：" + result.reqInfo.getDspSlotInfo().getPriority() + "；plslotid:" + result.reqInfo.getDspSlotInfo().getPlSlotId());
            // Mode 9 releases the strategy count, the slot's boost timer and one in-flight place,
            // as in onRequestDspFailed.
            int count = mAdRequestCount.decrementAndGet();
            if(iRequestStrategy!=null){
                iRequestStrategy.minusRequestCount();
            }
            cancelBoostCountDownTimer(result.reqInfo);
            mBoostRequestLimit.decrementAndGet();
            AdLogUtils.log("请求模式:"+reqMode+",请求加速器：onRequestSuccess当前请求加速器请求的总数量-"+mBoostRequestTotal);
            int currentLevel = result.reqInfo.getDspSlotInfo().getPriority();
            // The last in-flight answer closes the level. Otherwise, in a non-first level a
            // bidding result tops up boost requests while a non-bidding result triggers delivery
            // at once.
            if (count <= 0) {
                //走分层处理逻辑
                onHandlePriorityComplete(currentLevel);
            } else if (currentLevel != BOOST_FIRST_LEVEL) {
                //非头层：bidding继续发起加速器请求，非bidding直接上报
                if (result.isBiding) {
                    sendBoostLimitRequest();
                } else {
                    onHandleReqSerialParallelResult();
                }
            }
        }
        // After the total timeout has fired, a reported success gets an extra filter event:
        // 12010003 while results are undelivered, 12010004 after.
        if (result.sendTk) {
            uploadSuc(result.reqInfo, result.ads, result.ecpm, result.tkBean);
            if (hasReqTimeOut.get()) {
                if (reqMode == 8
                        || reqMode == 10
                        || reqMode == 9) {
                    if (canCalled()) {
                        uploadFilterCode(result.reqInfo, result.ads, result.ecpm, true, 12010003, null, -1, null);
                    } else {
                        uploadFilterCode(result.reqInfo, result.ads, result.ecpm, true, 12010004, null, -1, null);
                    }
                }
            }
        }
    }

    /**
     * 总超时回调
     */
    public void onRequestTimeOver(int reqMode) {
        // Every stored result is marked as timed out first, so loss notices sent during delivery
        // carry the timeout reason.
        AdLogUtils.log("请求模式:" + reqMode + ",onRequestTimeOver:" + reqMode);
        //所有结果标记为超时
        for (int i = 0; i < successResults.size(); i++) {
            if (successResults.get(i) != null) {
                successResults.get(i).errorCode = BindingErrorCode.BINDING_TIME_OUT.getErrorCode();
            }
        }
        onHandleReqTimeOverResult();
    }

    /**
     * 回收资源，取消计时器
     */
    @Override
    public void recycle() {
        // Clearing the strategy makes the methods that check iRequestStrategy return early, so
        // later answers are ignored; the stored hourly limits and no-ad times are kept.
        try {
            this.iRequestStrategy = null;
            successResults.clear();
            completeResults.clear();
            ecpmResults.clear();
            failedResults.clear();

            if (mReqCountDownTimer != null) {
                mReqCountDownTimer.cancel();
            }
            if (reservedPlSlotInfo != null) {
                reservedPlSlotInfo = null;
            }
            if (mGroupReqCountDownTimer != null) {
                mGroupReqCountDownTimer.cancel();
            }
            if (mPriorityList != null) {
                mPriorityList.clear();
            }
            cancelAllBoostCountDownTimer();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 请求
     */
    public void request() {
        // The begin report and the reserved slot are sent on the first call only; hasSendRequest
        // blocks them on repeat calls.
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        if (!hasSendRequest.get()) {
            hasSendRequest.set(true);
            new AdReportAssemble(mReqInfo, "sdk_ad_request_beign")
                    .addRequestEvent(mReqInfo.getReqType(), 0, mReqInfo.getAdSlot().getAdCount(), 0, hasConfig ? 0 : 1, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addSupportS(mReqInfo.getAdSlot().getSupportDsps().toString(), mReqInfo.getSupportPl().toString())
                    .send();
            // A reserved slot is sent straight away, apart from the level flow, and is not counted
            // in mAdRequestCount.
            if (mReqInfo.isSupportReserved() && reservedPlSlotInfo != null) {
                mReqInfo.setDspSlotInfo(reservedPlSlotInfo);
                configAdapter(mReqInfo);
            }
        }
        // The total timer starts before any request so its budget covers every level.
        if (hasConfig) {
            AdLogUtils.log("请求模式:：" + mReqMode + "有配置，准备发起请求");
            //总超时开始计时
            setupReqCountDownTimer();

            //回调平台成功数量上限
            int maxCacheLimit = AdConfigHelper.getInstance().getMaxCacheLimit(mReqInfo.getSlotId());
            String reqId = mReqInfo.getReqId();
            if(mRequestHandleSuccessMap==null){
                mRequestHandleSuccessMap=new HashMap<>();
            }
            AdLogUtils.log("控制回调平台成功数量 biddingSuccess 上报 reqId:"+reqId+",maxCacheLimit:"+maxCacheLimit);
            // The win-notice cap is stored only for a positive limit and a non-empty reqId;
            // otherwise onBiddingSuccessCallbackGroup applies no cap.
            if(!TextUtils.isEmpty(reqId)&&maxCacheLimit>0) {
                mRequestHandleSuccessMap.put(reqId,maxCacheLimit);
            }

            if (mReqMode == 8 || mReqMode == 10) {
                mReqTime = System.currentTimeMillis();
                //分层配置中不能有为0的层级
                boolean isPriorityValid = false;
                // A priority list containing level 0 counts as invalid, and then every configured
                // slot is sent at once with no levels and no level timer.
                if (mPriorityList != null && !mPriorityList.isEmpty()) {
                    isPriorityValid = true;
                    for (int i = 0; i < mPriorityList.size(); i++) {
                        if (mPriorityList.get(i) == 0) {
                            AdLogUtils.log("请求模式:" + mReqMode + "广告位分层设置为0");
                            isPriorityValid = false;
                            break;
                        }
                    }
                }
                if (isPriorityValid) {
                    AdLogUtils.log("请求模式:" + mReqMode + "分层配置合法，开始请求");
                    sendPriorityLevelRequest();
                    //开启分层定时
                    setupGroupReqCountDownTimer();

                    // If the first level sent nothing, its timer is cancelled and the level closed
                    // at once, which moves on or delivers.
                    if (mAdRequestCount.get() == 0 && mReqPriorityIndex < mPriorityList.size()) {
                        cancelGroupCountDownTimer();
                        AdLogUtils.log("请求模式:" + mReqMode + ",第一层一个请求也没有发送出来，直接去下一层");
                        onHandlePriorityComplete(mPriorityList.get(mReqPriorityIndex));
                    }
                } else {
                    AdLogUtils.log("请求模式:" + mReqMode + "分层配置非法，普通请求模式");
                    while (getNext(mReqInfo)) {
                        mAdRequestCount.incrementAndGet();
                        configAdapter(mReqInfo);
                    }
                }
            }else if(mReqMode==9){
                AdLogUtils.log("请求模式:"+mReqMode+"请求加速器： 进入请求加速器请求流程");
                sendPriorityLevelRequest();
                //开启分层定时
                setupGroupReqCountDownTimer();

                // If the first level sent nothing, mode 9 fills it with boost requests instead.
                if (mAdRequestCount.get() == 0 && mReqPriorityIndex==0) {
                    //当前层没有发出请求时直接发起加速器请求
                    if(iRequestStrategy!=null){
                        iRequestStrategy.clearRequestCount();
                    }//清空请求计数
                    sendBoostLimitRequest();
                }
            }
            else {
                //普通的请求模式
                if (getNext(mReqInfo)) {
                    // Other modes send just one slot here, and with no slot available fail with
                    // 11040001.
                    mReqTime = System.currentTimeMillis();
                    configAdapter(mReqInfo);
                } else {
                    onRequestFailed(11040001, "all dsp req failed-3");
                }
            }
        } else {
            // Without a valid config nothing is sent; the code tells an uninitialised SDK (no
            // Application) apart from a missing config.
            if (LianAdSdk.getApplication() == null) {
                onRequestFailed(11010008, "sdk is not inited");
            } else {
                onRequestFailed(11010009, "all dps not found config");
            }
        }
    }

    /**
     * 设置过滤的dsp
     */
    public void setFilterDsp(int... filterDspIds) {
        if (iRequestStrategy == null) {
            return;
        }
        // Passes the excluded source ids to the strategy; has no effect after recycle.
        iRequestStrategy.setFilterDsps(filterDspIds);
    }

    /**
     * 设置最大请求数量
     */
    public void setMaxReqCount(int maxReqCount) {
        if (iRequestStrategy == null) {
            return;
        }
        iRequestStrategy.setMaxReqCount(maxReqCount);
    }

    /**
     * 请求超时
     *
     * @param reqTimeOut 超时
     */
    public AdRequester setReqTimeOut(int reqTimeOut) {
        LogUtils.log("开屏处理，当前客户端外部设置的总超时时间"+reqTimeOut);
        // Only lowers the timeout: config 3000 with 2000 gives 2000, 4000 is ignored, and with no
        // config (0) nothing is set. It must run before request() to affect the total timer.
        if (reqTimeOut > 0 && reqTimeOut < mReqTimeOut) {
            this.mReqTimeOut = reqTimeOut;
        }
        return this;
    }

    /**
     * dsp返回的错误码在配置的无广告错误码中时，记录无广告时间用于频控
     */
    public void setSDKCallBackNoAdFail(final int errCode, final ReqInfo reqInfo){
        // Ignores input without a positive dspId, slot info or plSlotId.
        if(reqInfo==null||  reqInfo.getDspSlotInfo() == null||reqInfo.getDspId()<=0||TextUtils.isEmpty(reqInfo.getDspSlotInfo().getPlSlotId())){
            return;
        }
        if(dspNoAdCodeMap==null||dspNoAdCodeMap.size()<=0||!dspNoAdCodeMap.containsKey(String.valueOf(reqInfo.getDspId()))) {
            AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 广告位信息  dspId:" + reqInfo.getDspId() + ";场景id:" + reqInfo.getSlotId() + ";广告位id:"
                    + (reqInfo.getDspSlotInfo() != null ? reqInfo.getDspSlotInfo().getPlSlotId() : "为 null") + ";错误码:" + errCode + " 无该dsp无召回错误码配置");
            return;
        }
        // Only an errCode listed for this dspId starts a cool-down: with 1001 listed for dspId 3,
        // errCode 1001 stores the current time under 3-plSlotId, and checkRequestLimit then skips
        // that slot until the configured interval passes.
        String combineId=reqInfo.getDspId()+"-"+reqInfo.getDspSlotInfo().getPlSlotId();
        List<String> noAdCodes=dspNoAdCodeMap.get(String.valueOf(reqInfo.getDspId()));
        //当错误码在服务器下发列表内才走该逻辑
        if(!TextUtils.isEmpty(combineId)&&noAdCodes!=null&&!noAdCodes.isEmpty()&&noAdCodes.contains(String.valueOf(errCode))){
            // Loads or creates the stored data first so noAdRequestLimit is non-null.
            checkSaveRequestLimitData();
            //key代表广告位 value代表无广告的失败时间
            adRequestLimitBean.noAdRequestLimit.put(combineId,System.currentTimeMillis());
            MMKVUtils.getInstance().putObject("mmkv_ad_request_limit_data",adRequestLimitBean);
            AdLogUtils.log("请求模式:" + mReqMode + ",检查频控 广告位信息  dspId:" + reqInfo.getDspId() + ";广告位id:"
                   + (reqInfo.getDspSlotInfo() != null ? reqInfo.getDspSlotInfo().getPlSlotId() : "为 null") +";combineId:"+combineId+";错误码:" + errCode + ";无广告召回新时间:"+System.currentTimeMillis());
        }
    }

    /**
     * 上报 - 过滤结果
     */
    @Override
    public void uploadFilterCode(final ReqInfo reqInfo,
                                 final T ads,
                                 final int ecpm,
                                 final boolean isSuc,
                                 final int filterCode,
                                 final TKBean tkBean,
                                 final int filterType,
                                 final String filterMsg) {
        if (reqInfo == null) {
            return;
        }
        int count = 0;
        // count is the list size for native lists and 0 for a single ad, whereas uploadSuc counts
        // a single ad as 1.
        if (ads instanceof List) {
            count = ((List) ads).size();
        }
        // A given tkBean replaces reqInfo as the event's identity; otherwise both branches send
        // the same fields.
        if(tkBean==null){
            AdReportAssemble adReportAssemble = new AdReportAssemble(reqInfo, "sdk_ad_dsp_result_filter")
                    .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), count, isSuc ? 0 : 1, 0, "", mReqTime, reqInfo.getLoadId())
                    .addAdEcpm(ecpm)
                    .setFilterCode(filterCode)
                    .setFilterType(filterType)
                    .setFilterMsg(filterMsg);
            adReportAssemble.send();
            // A kept result with a nonzero filter code also gets an un-show event; code 0 means
            // accepted and sends only the first event.
            if(isSuc){
                if(filterCode!=0){
                    AdReportAssemble adReportAssembles = new AdReportAssemble(reqInfo, "sdk_ad_request_un_show")
                            .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), count, isSuc ? 0 : 1, 0, "", mReqTime, reqInfo.getLoadId())
                            .addAdEcpm(ecpm)
                            .setFilterCode(filterCode)
                            .setFilterType(filterType)
                            .setFilterMsg(filterMsg);
                    adReportAssembles.send();
                }
            }
        }else{
            AdReportAssemble adReportAssemble = new AdReportAssemble(tkBean, "sdk_ad_dsp_result_filter")
                    .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), count, isSuc ? 0 : 1, 0, "", mReqTime, reqInfo.getLoadId())
                    .addAdEcpm(ecpm)
                    .setFilterCode(filterCode)
                    .setFilterType(filterType)
                    .setFilterMsg(filterMsg);
            adReportAssemble.send();
            if(isSuc){
                if(filterCode!=0){
                    AdReportAssemble adReportAssembles = new AdReportAssemble(tkBean, "sdk_ad_request_un_show")
                            .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), count, isSuc ? 0 : 1, 0, "", mReqTime, reqInfo.getLoadId())
                            .addAdEcpm(ecpm)
                            .setFilterCode(filterCode)
                            .setFilterType(filterType)
                            .setFilterMsg(filterMsg);
                    adReportAssembles.send();
                }
            }
        }

    }

    /**
     * 按当前dsp配置发起广告请求
     */
    public abstract void configAdapter(final ReqInfo reqInfo);

    /**
     * 上报 - 请求成功
     */
    private void uploadAdRequestSuccess(int isOver, int isNoAd) {
        //判空 主要是由于是否走了销毁流程
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        // The level is the current priority value, or -1 when no level is active, as outside the
        // tiered modes.
        int level = -1;
        if (mPriorityList != null && mReqPriorityIndex >= 0 && mReqPriorityIndex < mPriorityList.size()) {
            level = mPriorityList.get(mReqPriorityIndex);
        }
        AdReportAssemble adReportAssemble = new AdReportAssemble(mReqInfo, "sdk_ad_request_success");
        adReportAssemble.addRequestEvent(mReqInfo.getReqType(), 0, 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                .addSupportS(mReqInfo.getAdSlot().getSupportDsps().toString(), mReqInfo.getSupportPl().toString())
                .addLevel(level)
                .addOverTime(isOver)
                .addNoResponse(isNoAd)
                .send();
    }

    /**
     * 上报 - 请求dsp失败
     */
    private void uploadDspFail(ReqInfo reqInfo, int errCode, String errMsg) {
        if (iRequestStrategy == null || mReqInfo == null || reqInfo == null) {
            return;
        }
        // Duration uses the slot's own send time when set, else mReqTime, and a clock earlier than
        // the start gives 0. Example: sent at 1000, now 1350 gives 350 ms.
        long nowTime = System.currentTimeMillis();
        long reqTime = mReqTime;
        if (reqInfo.getReqTime() != 0) {
            reqTime = reqInfo.getReqTime();
        }
        long time = nowTime >= reqTime ? (nowTime - reqTime) : 0;
        new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_end")
                .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), 0, 1, errCode, errMsg, mReqTime, reqInfo.getLoadId())
                .addDuration(time)
                .send();
    }

    /**
     * 上报 - 请求sdk失败
     */
    private void uploadRequestFail(int errCode, String errMsg) {
        if (iRequestStrategy == null) {
            return;
        }
        if (mReqInfo == null) {
            return;
        }
        AdReportAssemble adReportAssemble = new AdReportAssemble(mReqInfo, "sdk_ad_request_faied");
        adReportAssemble.addRequestEvent(mReqInfo.getReqType(), 0, 0, 1, errCode, errMsg, System.currentTimeMillis(), mReqInfo.getLoadId())
                .addSupportS(mReqInfo.getAdSlot().getSupportDsps().toString(), mReqInfo.getSupportPl().toString())
                .send();
    }


    /**
     * 上报 - 请求dsp成功
     */
    private void uploadSuc(ReqInfo reqInfo,
                           T ads,
                           int ecpm,
                           TKBean tkBean) {
        if (reqInfo == null) {
            return;
        }
        // A single ad counts as 1 and a list as its size.
        int count = 1;
        if (ads instanceof List) {
            count = ((List) ads).size();
        }
        long nowTime = System.currentTimeMillis();
        long reqTime = mReqTime;
        if (reqInfo.getReqTime() != 0) {
            reqTime = reqInfo.getReqTime();
        }
        long time = nowTime >= reqTime ? (nowTime - reqTime) : 0;
        // With a tkBean the event carries its identity instead of reqInfo's; the fields sent are
        // the same.
        if (tkBean != null) {
            //有tkbean时用tkbean代替reqinfo上报
            new AdReportAssemble(tkBean, "sdk_ad_dsp_request_end")
                    .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), count, 0, 0, "", mReqTime, reqInfo.getLoadId())
                    .addAdEcpm(ecpm)
                    .addDuration(time)
                    .send();
        } else {
            new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_end")
                    .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), count, 0, 0, "", mReqTime, reqInfo.getLoadId())
                    .addAdEcpm(ecpm)
                    .addDuration(time)
                    .send();
        }
    }

    /**
     * 从策略中获取一个dsp配置
     */
    private boolean getNext(ReqInfo reqInfo, int level) {
        // Same as getNext(ReqInfo) but limited to one priority level.
        if (canCalled() && mReqInfo != null && iRequestStrategy != null) {
            DspSlotInfo dspSlotInfo = iRequestStrategy.next(mReqInfo.getSlotId(), mReqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(reqInfo.getSupportPl()), level);
            if (dspSlotInfo != null) {
                mReqInfo.setDspSlotInfo(dspSlotInfo);
                return true;
            }
        } else {
            if (canCalled() && (mReqInfo == null || iRequestStrategy == null)) {
                AdLogUtils.log("请求模式:" + mReqMode + ",调用getNext mReqInfo == null || iRequestStrategy == null");
            }
        }
        return false;
    }

    /**
     * 发送当前分层的请求
     */
    private void sendPriorityLevelRequest() {

        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        // The first call moves the index from -1 to 0; later calls send whatever level the index
        // already points to.
        if (mReqPriorityIndex == -1) {
            mReqPriorityIndex = 0;
        }
        int currentLevel = -1;
        if (mPriorityList != null && mPriorityList.size() > mReqPriorityIndex && mReqPriorityIndex >= 0) {
            currentLevel = mPriorityList.get(mReqPriorityIndex);
        }
        AdLogUtils.log("请求模式:" + mReqMode + "当前层级:" + currentLevel + " 发送请求 (总层级:" + (mPriorityList != null ? mPriorityList.size() : 0) + ")");
        if (currentLevel != -1) {
            // Every slot sent in this pass shares one send time for duration reports.
            mReqInfo.setReqTime(System.currentTimeMillis());
            if(iRequestStrategy!=null){
                // The strategy's request count is cleared before the level is walked.
                iRequestStrategy.clearRequestCount();
            }//清空请求计数
            while (getNext(mReqInfo, currentLevel)) {
                AdLogUtils.log("广告请求,请求模式:" + mReqMode + ",分层:" + currentLevel + " dspid:" + getReqInfo().getDspSlotInfo().getDspId() + " 广告位id:" + getReqInfo().getDspSlotInfo().getPlSlotId() + " bidtype：" + mReqInfo.getDspSlotInfo().getBidType());
                int configEcpm = mReqInfo.getDspSlotInfo().getECPM();
                int cacheMaxEcpm=getCacheMaxEcpm(mReqInfo.getAdSlot().getAdSlotId());
                AdLogUtils.log("请求模式:"+mReqMode+"请求广告配置价格=" + configEcpm + " cacheecpm=" + cacheMaxEcpm + " bidding type=" + mReqInfo.getDspSlotInfo().getBidType());
                // Slots with a bid type other than 3 are skipped when their configured price does
                // not beat the cache top price; with getCacheMaxEcpm at 0, only slots priced 0 or
                // less are skipped.
                if (mReqInfo.getDspSlotInfo().getBidType() != 3) {//非bidding广告位配置价不高于缓存最高价时不请求
                    if(configEcpm<=cacheMaxEcpm){
                        AdLogUtils.log("请求模式:"+mReqMode+"当前广告位："+mReqInfo.getDspSlotInfo().getPlSlotId()+",非bidding且配置ecpm:"+configEcpm+"，不大于缓存的最大ecpm:"+cacheMaxEcpm+"不发起请求");
                        continue;
                    }
                }
                // Frequency-limited slots are skipped without being counted, so a level can end up
                // with nothing sent.
                if(checkRequestLimit(mReqInfo)){
                    mAdRequestCount.incrementAndGet();
                    configAdapter(mReqInfo);
                }
            }
        } else {
            AdLogUtils.log("请求模式:" + mReqMode + "分层标识出错：" + currentLevel);
        }

    }

    /**
     * 发送加速器请求
     */
    private synchronized void sendBoostLimitRequest() {
        // Synchronized since it is entered from callbacks and timers alike. Sends slots of the
        // current level until boostReqConfigLimit are in flight or the level runs out, then
        // delivers if nothing at all is outstanding.
        if (mReqInfo == null || iRequestStrategy == null){
            AdLogUtils.log("调用sendBoostLimitRequest mReqInfo == null || iRequestStrategy == null");
            return;
        }
        if (!canCalled()){
            return;
        }
        int currentLevel = -1;
        // Needs a level already chosen by sendPriorityLevelRequest; an index of -1 means the flow
        // has not started.
        if(mReqPriorityIndex<0){
            AdLogUtils.log("请求加速器，当前层级小于或等于 0 不发起加速器请求");
            return;
        }
        if(mPriorityList!=null&&mPriorityList.size()>mReqPriorityIndex){
            currentLevel=mPriorityList.get(mReqPriorityIndex);
        }
        AdLogUtils.log("请求加速器，当前层级:" + currentLevel + " 发送请求 (总层级:" + (mPriorityList != null ? mPriorityList.size() : 0) + ")");
        // Slot timeouts and answers both decrement the in-flight count, so it is clamped at 0
        // before comparing.
        if(mBoostRequestLimit.get()<0){
            mBoostRequestLimit.set(0);
        }
        // Example: cap 5 with 3 in flight sends at most 2 more now; each answer or slot timeout
        // frees a place and calls back in here.
        while (mBoostRequestLimit.get() < boostReqConfigLimit&&getNext(mReqInfo, currentLevel)){
            AdLogUtils.log("请求加速器：当前加速器请求个数="+mBoostRequestLimit.get()+" 配置最大请求个数="+ boostReqConfigLimit);
            AdLogUtils.log("请求加速器，分层:" + currentLevel + " dspid:" + getReqInfo().getDspSlotInfo().getDspId() + " 广告位id:" + getReqInfo().getDspSlotInfo().getPlSlotId() + " bidtype：" + mReqInfo.getDspSlotInfo().getBidType());
            mReqInfo.setReqTime(System.currentTimeMillis());
            int configEcpm = mReqInfo.getDspSlotInfo().getECPM();
            int cacheMaxEcpm=getCacheMaxEcpm(mReqInfo.getAdSlot().getAdSlotId());
            AdLogUtils.log("请求加速器："+"配置价格=" + configEcpm + " cacheecpm=" + cacheMaxEcpm + " bidding type=" + mReqInfo.getDspSlotInfo().getBidType());
            if(mReqInfo.getDspSlotInfo().getBidType()!=3){
                if(configEcpm<=cacheMaxEcpm){
                    AdLogUtils.log("请求加速器："+"当前广告位："+mReqInfo.getDspSlotInfo().getPlSlotId()+",非bidding且配置ecpm:"+configEcpm+"，不大于缓存的最大ecpm:"+cacheMaxEcpm+"不发起请求");
                    continue;
                }
            }

            // Each picked slot reaching here counts as an attempt even when the frequency check
            // blocks it, so blocked slots still use up the level's configured count.
            boolean shouldSend=checkRequestLimit(mReqInfo);
            mBoostRequestTotal.incrementAndGet();
            if (shouldSend) {
                mAdRequestCount.incrementAndGet();
                mBoostRequestLimit.incrementAndGet();
                String plSlotId=mReqInfo.getDspSlotInfo().getPlSlotId();
                if(!TextUtils.isEmpty(plSlotId)) {
                    if (mBoostTimerMap == null) {
                        mBoostTimerMap = new HashMap<>();
                    }
                    // Each sent slot gets its own timer; when it fires the slot stops counting as
                    // in flight but stays outstanding until it answers.
                    CountDownTimerUtils countDownTimerUtils = setupBoostReqCountDownTimer(plSlotId);
                    if (countDownTimerUtils != null) {
                        mBoostTimerMap.put(plSlotId, countDownTimerUtils);
                    }
                }
                configAdapter(mReqInfo);
            }
        }
        // Nothing outstanding means every slot was skipped, blocked or answered, so results are
        // delivered now.
        if(mAdRequestCount.get()<=0){
            //mAdRequestCount为0代表没有发起请求，直接走结果处理
            AdLogUtils.log("请求加速器："+"经过请求判断后当前请求数依然为 0， 说明所有广告位都已请求完");
            onHandleReqSerialParallelResult();
        }
    }

    /**
     * Builds a timer for one boost slot from the strategy's timeout for the current level, using
     * level 0 when no level is active.
     */
    private CountDownTimerUtils setupBoostReqCountDownTimer(final String plSlotId){

        if(mReqInfo==null||iRequestStrategy==null){
            return null;
        }
        int levelIndex=0;
        String sceneId=mReqInfo.getSlotId();
        String abGroupId=mReqInfo.getAdSlot().getAbTypeStatus();
        List<Integer> dspIds=iRequestStrategy.supportDspIds(mReqInfo.getSupportPl());
        if(mReqPriorityIndex>=0&&CollectionUtils.isNotEmpty(mPriorityList)&&mPriorityList.size()>mReqPriorityIndex){
            levelIndex=mPriorityList.get(mReqPriorityIndex);
        }
        int boostTimeOut= iRequestStrategy.getPriorityTimeout(sceneId, abGroupId, dspIds,levelIndex);
        AdLogUtils.log("请求模式:"+mReqMode+",单广告plSlotId："+plSlotId+"，在第"+(mReqPriorityIndex >= 0 && CollectionUtils.isNotEmpty(mPriorityList)&&mPriorityList.size()>mReqPriorityIndex?mPriorityList.get(mReqPriorityIndex):0)+"层"+"，设置超时时间："+boostTimeOut);
        CountDownTimerUtils countDownTimerUtils = CountDownTimerUtils.create()
                .setMillisInFuture(boostTimeOut)
                .setCountDownInterval(100L)
                .setTag(plSlotId)
                .setOnFinishListener(tag -> {
                    if (mPriorityList == null || mReqPriorityIndex >= mPriorityList.size() || mReqPriorityIndex < 0) {
                        return;
                    }
                    int level = mPriorityList.get(mReqPriorityIndex);
                    AdLogUtils.log("请求模式:" + mReqMode + ",单广告plSlotId：" + tag + "，在第" + level + "层" + "，超时");
                    // Frees one in-flight place and refills; mAdRequestCount is untouched, so the
                    // level still waits for that slot's answer or the level timer.
                    mBoostRequestLimit.decrementAndGet();//超时后减少加速器请求数
                    //超时后移除map中数据
                    try {
                        if(mBoostTimerMap!=null&&!TextUtils.isEmpty(tag)) {
                            mBoostTimerMap.remove(tag);
                        }
                    }catch (Throwable e){
                    }
                    sendBoostLimitRequest();
                });
        // Started before it is returned, so the caller only stores it for cancelling.
        countDownTimerUtils.start();
        return countDownTimerUtils;
    }

    /**
     * 开始当前分层广告请求计时
     */
    private void setupGroupReqCountDownTimer() {
        // Any previous level timer is cancelled so that only the current level's timer can fire.
        if (mGroupReqCountDownTimer != null) {
            mGroupReqCountDownTimer.cancel();
            mGroupReqCountDownTimer = null;
        }
        if (mReqInfo == null || iRequestStrategy == null) {
            return;
        }
        int levelIndex=0;
        String sceneId=mReqInfo.getSlotId();
        String abGroupId=mReqInfo.getAdSlot().getAbTypeStatus();
        List<Integer> dspIds=iRequestStrategy.supportDspIds(mReqInfo.getSupportPl());
        if(mReqPriorityIndex>=0&&CollectionUtils.isNotEmpty(mPriorityList)&&mPriorityList.size()>mReqPriorityIndex){
            levelIndex=mPriorityList.get(mReqPriorityIndex);
        }
        int layoutPriorityTimeout = iRequestStrategy.getPriorityTimeout(sceneId, abGroupId, dspIds,levelIndex);
        AdLogUtils.log("请求模式:" + mReqMode + ",分层超时设置, 超时：" + layoutPriorityTimeout + " 分层:" + (mReqPriorityIndex >= 0 && CollectionUtils.isNotEmpty(mPriorityList)&&mPriorityList.size()>mReqPriorityIndex?mPriorityList.get(mReqPriorityIndex):0));
        mGroupReqCountDownTimer = CountDownTimerUtils.create()
                .setMillisInFuture(layoutPriorityTimeout)
                .setCountDownInterval(100L)
                .setOnFinishListener(tag -> {
                    // On expiry the level current at that moment is closed, whatever is still
                    // outstanding.
                    if (mPriorityList != null && mReqPriorityIndex < mPriorityList.size() && mReqPriorityIndex >= 0) {
                        int level = mPriorityList.get(mReqPriorityIndex);
                        AdLogUtils.log("请求模式:" + mReqMode + ",finish GroupCountDownTimer !!,分层：" + level + " mReqPriorityIndex:" + mReqPriorityIndex);
                        onHandlePriorityComplete(level);
                    } else {
                        AdLogUtils.log("请求模式:" + mReqMode + ",分层超时，但是分层索引 比数据大小大？应该不存在这个情况");
                    }
                });
        mGroupReqCountDownTimer.start();
    }

    /**
     * 开始总时间请求控制
     */
    private void setupReqCountDownTimer() {
        AdLogUtils.log("setupReqCountDownTimer: " + "reqTimeOut=" + mReqTimeOut + " displayType=" + mReqInfo.getDisplayType() + "请求模式reqMode=" + mReqMode + " mReqCountDownTimer=" + mReqCountDownTimer);
        // The total timer runs only in the tiered modes with a timeout of at least 500 ms, and
        // expiry sets hasReqTimeOut before onRequestTimeOver so the reports see the timeout.
        if (mReqTimeOut >= 500 && mReqCountDownTimer == null) {
            final int
                    reqMode = mReqMode;
            if (reqMode == 8 ||
                    reqMode == 9 ||
                    reqMode == 10) {
                if (mReqCountDownTimer == null) {
                    mReqCountDownTimer = CountDownTimerUtils.create()
                            .setMillisInFuture(mReqTimeOut)
                            .setCountDownInterval(100L)
                            .setOnFinishListener(tag -> {
                                AdLogUtils.log("请求模式:" + reqMode + ",finish CountDownTimer !!");
                                hasReqTimeOut.set(true);
                                onRequestTimeOver(reqMode);
                            });
                    mReqCountDownTimer.start();
                    AdLogUtils.log("start CountDownTimer !!");
                }
            }
        }
    }

    /**
     * Left empty: material cache results do not affect this flow.
     */
    @Override
    public void onRequestMaterialCached(int dspId, String adUniqueKey, boolean isSuccess) {
    }
}
