package com.zennora.reader.jinshu.module_ad.utils;

import com.leyou.fusionsdk.ads.splash.SplashAd2;
import com.zennora.reader.jinshu.module_ad.data.bean.AdContent;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;

/**
 * Tracking beans of the platforms' loaded ads: the request's ids, the platform, the configured
 * price and a key unique to this ad.
 */
public class TKBeanUtil {

    private static TKBean create(ReqInfo req, String material) {
        TKBean tkBean = TKBean.buildTKBean(req);
        AdContent adContent = tkBean.getAdContent();
        if (req != null && req.getDspSlotInfo() != null) {
            adContent.setDspId(req.getDspId());
            adContent.setConfigEcpm(req.getDspSlotInfo().getECPM());
            adContent.setRenderType(req.getDspSlotInfo().getRenderType());
        }
        tkBean.setKey(PersistUtils.generateKey(tkBean.getDspId(), material + System.currentTimeMillis(), 0))
                .setAdContent(adContent);
        return tkBean;
    }

    /** A Leyou (ZSLY) splash ad. */
    public static TKBean createTkBean(ReqInfo req, SplashAd2 splashAd) {
        return create(req, String.valueOf(splashAd == null ? 0 : splashAd.getEcpm()));
    }
}
