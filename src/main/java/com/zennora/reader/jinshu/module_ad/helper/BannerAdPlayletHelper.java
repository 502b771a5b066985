/*
 * Supplies the refresh interval of the base timer from the playlet banner config. The broadcast
 * action passed to the base keeps its refresh signal apart from the reader banner's.
 */
package com.zennora.reader.jinshu.module_ad.helper;

import com.zennora.reader.jinshu.module_ad.data.bean.AdConfigBean;

/**
 * The short-drama page's bottom banner (scene "65"): refreshes every ad_refresh_time seconds of
 * the playlet banner config.
 */
public class BannerAdPlayletHelper extends BannerAdTimerHelper {
    private static final BannerAdPlayletHelper INSTANCE = new BannerAdPlayletHelper();

    private BannerAdPlayletHelper() {
        super("com.action.playlet_banner.refresh");
    }

    public static BannerAdPlayletHelper getInstance() {
        return INSTANCE;
    }

    @Override
    protected int getRefreshSeconds() {
        AdConfigBean.DataBean config = AdConfigHelper.getInstance().getConfig();
        AdConfigBean.PlayletBannerConf banner = config == null ? null : config.getPlaylet_banner_conf();
        // 0 disables refresh, because the base only posts when seconds > 0. For example, on_off 1
        // with ad_refresh_time 30 refreshes every 30 s, while on_off 0 never refreshes.
        return banner == null || banner.getOn_off() != 1 ? 0 : banner.getAd_refresh_time();
    }
}
