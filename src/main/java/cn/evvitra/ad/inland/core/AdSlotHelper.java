/*
 * Static helpers that connect slot configuration to ad loading. One copies an EvvitraSlotConfig
 * plus an ad type into a new SlotRequest. One maps the platform name on a cached adapter's source
 * entry to an EvvitraBidderSource. One reports an app request event for a slot id. None of them
 * keeps state, and the first two report any throwable and return a default instead of throwing.
 */
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

/**
 * @Description: 转接方法
 */
public class AdSlotHelper {
    /**
     * EvvitraSlotConfig 转 SlotRequest
     */
    public static SlotRequest createSlotRequest(EvvitraSlotConfig evvitraSlotConfig, int type){
        // Never returns null: a null config gives an empty SlotRequest, and a getter that throws
        // partway through leaves the fields already copied in place.
        SlotRequest slotRequest = new SlotRequest();
        if (evvitraSlotConfig == null){
            return slotRequest;
        }
        try {
            slotRequest.setSlotId(evvitraSlotConfig.getSlotID());
            slotRequest.setWidth(evvitraSlotConfig.getWidth());
            slotRequest.setHeight(evvitraSlotConfig.getHeight());
            slotRequest.setHideSkip(evvitraSlotConfig.isHideSkip());
            slotRequest.setAdType(type);
            slotRequest.setInterstitialCloseTime(evvitraSlotConfig.getInterstitialCloseTime());
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return slotRequest;
    }

    /**
     * 根据平台名解析竞价渠道
     */
    public static EvvitraBidderSource resolveBidderSource(AdAdapterCacheData cacheData) {
        // SelfSale is returned for a null cache entry, a missing source or source entry, a
        // platform name not among the cases, and any throwable.
        EvvitraBidderSource evvitraBidderSource = EvvitraBidderSource.SelfSale;
        if (cacheData == null) {
            return evvitraBidderSource;
        }
        try {
            AdSourceData sourceData = cacheData.getSourceData();
            if (sourceData == null) {
                return evvitraBidderSource;
            }
            EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean.SourcesBean sourcesBean = sourceData.getSourcesBean();
            if (sourcesBean == null) {
                return evvitraBidderSource;
            }
            // A null platform name makes this switch throw NullPointerException, which the catch
            // below reports before SelfSale is returned; an unlisted name such as "XX" falls
            // through and also keeps SelfSale.
            switch (sourcesBean.getPlatformName()) {
                case "VK"://快手
                    evvitraBidderSource = EvvitraBidderSource.KuaiShou;
                    break;
                case "VS"://sigmob
                    evvitraBidderSource = EvvitraBidderSource.Sigmob;
                    break;
                case "VB"://百度
                    evvitraBidderSource = EvvitraBidderSource.BaiDu;
                    break;
                case "VTA"://Tanx
                    evvitraBidderSource = EvvitraBidderSource.Tanx;
                    break;
                case "VGD"://优量汇
                    evvitraBidderSource = EvvitraBidderSource.YouLiangHui;
                    break;
                case "JM"://京媒
                    evvitraBidderSource = EvvitraBidderSource.Jd;
                    break;
                case "VGM"://穿山甲
                    evvitraBidderSource = EvvitraBidderSource.ChuanShanJia;
                    break;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return evvitraBidderSource;
    }

    /**
     * 上报app 请求
     */
    public static void submitAppRequest(String action,EvvitraSlotConfig evvitraSlotConfig){
        // A null config sends no event, while a config with a null slot id still submits one.
        if (evvitraSlotConfig != null){
            EvvitraADEventManager.submitAppReq(action,evvitraSlotConfig.getSlotID());
        }
    }
}
