package com.zennora.reader.jinshu.module_ad.helper;

import com.zennora.reader.jinshu.module_ad.data.bean.AdConfigBean;

/**
 * The reader's bottom banner (scene "6"): refreshes by the price of the banner shown, per the
 * config's refresh ranges, else every ad_refresh_time seconds.
 */
public class BannerAdReaderHelper extends BannerAdTimerHelper {
    private static final BannerAdReaderHelper INSTANCE = new BannerAdReaderHelper();

    private int showEcpm;

    private BannerAdReaderHelper() {
        super("com.action.reader_banner.refresh");
    }

    public static BannerAdReaderHelper getInstance() {
        return INSTANCE;
    }

    /** The price of the banner now shown. */
    public void setShowEcpm(int showEcpm) {
        this.showEcpm = showEcpm;
    }

    @Override
    protected int getRefreshSeconds() {
        AdConfigBean.DataBean config = AdConfigHelper.getInstance().getConfig();
        AdConfigBean.ReaderBannerConf banner = config == null ? null : config.getReader_banner_ad();
        if (banner == null) {
            return 0;
        }
        if (banner.getRefresh_conf() != null) {
            for (AdConfigBean.BannerRefreshTimeConfigBean range : banner.getRefresh_conf()) {
                if (range != null && showEcpm >= range.getMin() && showEcpm <= range.getMax()) {
                    return range.getExpire_time();
                }
            }
        }
        return banner.getAd_refresh_time();
    }
}
