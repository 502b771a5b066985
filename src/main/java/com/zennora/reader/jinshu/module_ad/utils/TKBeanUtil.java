/*
 * Builds tracking beans for loaded CQ, Leyou and Evvitra ads. Every overload passes a material
 * string to create(), which fills the bean from the request and gives it a key. The native
 * overload then adds the ad's title, text and image.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import cn.evvitra.ad.inland.core.splash.EvvitraSplashAd;

import com.leyou.fusionsdk.ads.splash.SplashAd2;
import com.weltadex.cqadsdk.nativeAd.CQNativeAd;
import com.weltadex.cqadsdk.reward.CQRewardVideoAd;
import com.weltadex.cqadsdk.splash.CQSplashAd;
import com.zennora.reader.jinshu.module_ad.data.bean.AdContent;
import com.zennora.reader.jinshu.module_ad.data.bean.AdImage;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;

import java.util.ArrayList;

/**
 * Tracking beans of the platforms' loaded ads: the request's ids, the platform, the configured
 * price and a key unique to this ad.
 */
public class TKBeanUtil {

    private static TKBean create(ReqInfo req, String material) {
        TKBean tkBean = TKBean.buildTKBean(req);
        AdContent adContent = tkBean.getAdContent();
        if (req != null && req.getDspSlotInfo() != null) {
            // The dsp id, configured eCPM and render type are copied only when req and its slot
            // info both exist.
            adContent.setDspId(req.getDspId());
            adContent.setConfigEcpm(req.getDspSlotInfo().getECPM());
            adContent.setRenderType(req.getDspSlotInfo().getRenderType());
        }
        // Appending the current millis gives ads with the same material different keys: material
        // "120" hashes the bean's dsp id, "_120", the millis and "_0". Two ads made in the same
        // millisecond still get the same key.
        tkBean.setKey(PersistUtils.generateKey(tkBean.getDspId(), material + System.currentTimeMillis(), 0))
                .setAdContent(adContent);
        return tkBean;
    }

    /** A CQ splash ad. */
    public static TKBean createTkBean(ReqInfo req, CQSplashAd splashAd) {
        // The material is the ad's price as text, or "0" for a null ad.
        return create(req, String.valueOf(splashAd == null ? 0 : splashAd.getECPM()));
    }

    /** A CQ reward video. */
    public static TKBean createTkBean(ReqInfo req, CQRewardVideoAd rewardVideoAd) {
        return create(req, String.valueOf(rewardVideoAd == null ? 0 : rewardVideoAd.getECPM()));
    }

    /** A CQ native ad, with its title, text and image. */
    public static TKBean buildTKBean(ReqInfo req, CQNativeAd nativeAd) {
        // Here the image URL is the material, or an empty string for a null ad.
        TKBean tkBean = create(req, nativeAd == null ? "" : nativeAd.getImageUrl());
        if (nativeAd != null) {
            AdContent adContent = tkBean.getAdContent();
            adContent.setTitle(nativeAd.getTitle());
            adContent.setDesc(nativeAd.getDesc());
            ArrayList<AdImage> images = new ArrayList<>();
            // A missing or empty URL leaves the image list empty, and the empty list is still set.
            if (nativeAd.getImageUrl() != null && !nativeAd.getImageUrl().isEmpty()) {
                images.add(new AdImage(0, 0, nativeAd.getImageUrl()));
            }
            adContent.setAdImages(images);
            adContent.setImageMode(nativeAd.getAdImageMode());
            tkBean.setAdContent(adContent);
        }
        return tkBean;
    }

    /** A Leyou (ZSLY) splash ad. */
    public static TKBean createTkBean(ReqInfo req, SplashAd2 splashAd) {
        return create(req, String.valueOf(splashAd == null ? 0 : splashAd.getEcpm()));
    }

    /** A 瑞狮 (Evvitra) splash ad. */
    public static TKBean createTkBean(ReqInfo req, EvvitraSplashAd splashAd) {
        return create(req, String.valueOf(splashAd == null ? 0 : splashAd.getPrice()));
    }
}
