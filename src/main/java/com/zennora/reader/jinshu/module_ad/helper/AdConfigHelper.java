package com.zennora.reader.jinshu.module_ad.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.data.bean.AdConfigBean;
import com.zennora.reader.jinshu.module_ad.gromore.AdGroMoreHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The ad config the server hands out (AdConfigBean.DataBean), kept in MMKV, and the answers the
 * pages ask of it. Without a config every ad switch is off and every count is 0.
 */
public class AdConfigHelper {
    private static final String KEY_AD_CONFIG = "mmkv_ad_config_data";
    private static final String KEY_NO_AD_TIME = "mmkv_reader_no_ad_time";

    private static volatile AdConfigHelper instance;

    private AdConfigBean.DataBean config;

    private AdConfigHelper() {
        config = parse(MMKVUtils.getInstance().getString(KEY_AD_CONFIG, ""));
    }

    public static AdConfigHelper getInstance() {
        if (instance == null) {
            synchronized (AdConfigHelper.class) {
                if (instance == null) {
                    instance = new AdConfigHelper();
                }
            }
        }
        return instance;
    }

    private static AdConfigBean.DataBean parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, AdConfigBean.DataBean.class);
        } catch (Exception e) {
            AdLogUtils.logWarn("ad config unreadable: " + e.getMessage());
            return null;
        }
    }

    /** Takes a new config (the result object of the ad config answer) and keeps it. */
    public void updateConfig(String json) {
        AdConfigBean.DataBean parsed = parse(json);
        config = parsed;
        MMKVUtils.getInstance().putString(KEY_AD_CONFIG, parsed == null ? "" : json);
    }

    public AdConfigBean.DataBean getConfig() {
        return config;
    }

    private AdConfigBean.CommonAdConfigBean common() {
        return config == null ? null : config.getAd_conf();
    }

    private AdConfigBean.AdScreenConf screen() {
        return config == null ? null : config.getAd_openscreen_info();
    }

    private AdConfigBean.ReaderInsertAdBean insert() {
        return config == null ? null : config.getReader_insert_ad();
    }

    private AdConfigBean.ReaderInsertAdStayBean insertStay() {
        AdConfigBean.ReaderInsertAdBean insert = insert();
        return insert == null ? null : insert.getReader_insert_ad_stay();
    }

    private AdConfigBean.ReaderChapterEndBannerConf chapterEnd() {
        return config == null ? null : config.getReader_chapter_end_banner_ad();
    }

    private AdConfigBean.ReaderBannerConf readerBanner() {
        return config == null ? null : config.getReader_banner_ad();
    }

    // ---- SDK and splash ----

    public boolean isAdSdkInitialized() {
        return AdGroMoreHelper.initialized;
    }

    /** Cold-start splash ads on. */
    public boolean isSplashAdEnabled() {
        return screen() != null && screen().getCold_status() == 1;
    }

    /** Hot (back-from-background) splash ads on. */
    public boolean isSplashAdOpen() {
        return screen() != null && screen().getHot_status() == 1;
    }

    /** How long the app must stay in background before a hot splash is prepared, in ms. */
    public long getHotSplashIntervalTime() {
        return screen() == null ? 0L : screen().getHot_splash_interval_time();
    }

    /** How long a hot splash may take to load, in ms; 0 when not set. */
    public long getHotSplashTimeout() {
        return screen() == null ? 0L : screen().getHot_splash_timeout();
    }

    public String getHotSplashSlotId(String sceneId) {
        return getAdSlotConfig(sceneId);
    }

    /** The GroMore code of a scene when GroMore serves it (switch on), else "". */
    public String getAdSlotConfig(String sceneId) {
        AdConfigBean.GroMoreAdBean groMore = config == null ? null : config.getNew_gromore_ad();
        if (groMore == null || groMore.getOn_off() != 1 || groMore.getAdx() == null) {
            return "";
        }
        for (AdConfigBean.AdxBean adx : groMore.getAdx()) {
            if (adx != null && TextUtils.equals(adx.getScene_id(), sceneId)) {
                return adx.getCode_id() == null ? "" : adx.getCode_id();
            }
        }
        return "";
    }

    /** The scene's default request strategy (JSON), or null. */
    public String getSceneStrategy(String sceneId) {
        List<AdConfigBean.FsPlusDefaultStrategy> strategies = config == null ? null : config.getFsPlusDefaultStrategies();
        if (strategies == null) {
            return null;
        }
        for (AdConfigBean.FsPlusDefaultStrategy strategy : strategies) {
            if (strategy != null && TextUtils.equals(strategy.getSceneId(), sceneId)) {
                return strategy.getStrategy();
            }
        }
        return null;
    }

    /** The A/B group of a scene, or null. */
    public String getAbTypeStatus(String sceneId) {
        List<AdConfigBean.ABTestAdConfigBean> list = config == null ? null : config.getAd_taichi();
        if (list != null) {
            for (AdConfigBean.ABTestAdConfigBean bean : list) {
                if (bean != null && TextUtils.equals(bean.getScene(), sceneId)) {
                    return bean.getAb();
                }
            }
        }
        return null;
    }

    // ---- caches and request limits ----

    private AdConfigBean.CacheSceneLimitBean cacheScene(String sceneId) {
        AdConfigBean.CommonAdConfigBean common = common();
        if (common == null || common.getCache_scene_list() == null) {
            return null;
        }
        for (AdConfigBean.CacheSceneLimitBean bean : common.getCache_scene_list()) {
            if (bean != null && String.valueOf(bean.getScene()).equals(sceneId)) {
                return bean;
            }
        }
        return null;
    }

    /** How many ads a scene keeps cached: its own limit, else the common one. */
    public int getMaxCacheLimit(String sceneId) {
        AdConfigBean.CacheSceneLimitBean scene = cacheScene(sceneId);
        if (scene != null) {
            return scene.getScene_cache_limit();
        }
        AdConfigBean.CommonAdConfigBean common = common();
        return common == null ? 0 : common.getCache_limit();
    }

    /** The price from which a scene's cache counts as good enough to skip new requests. */
    public int getCacheScenePrice(String sceneId) {
        AdConfigBean.CacheSceneLimitBean scene = cacheScene(sceneId);
        return scene == null ? 0 : scene.getPrice();
    }

    /** Minutes before a cached banner ad counts as about to expire. */
    public int getAboutToExpireTime() {
        return readerBanner() == null ? 0 : readerBanner().getAbout_to_expire_time();
    }

    /** The floor price of a DSP in a scene: the DSP's own, else the scene's, else 0. */
    public int getFilterEcpm(String sceneId, int dspId) {
        AdConfigBean.LowPriceFilterBean filter = config == null ? null : config.getAd_scene_bottom_price();
        List<AdConfigBean.SceneLowPriceFilterBean> scenes = filter == null ? null : filter.getScene_list();
        if (scenes == null) {
            return 0;
        }
        for (AdConfigBean.SceneLowPriceFilterBean scene : scenes) {
            if (scene == null || !String.valueOf(scene.getScene()).equals(sceneId)) {
                continue;
            }
            if (scene.getAd_dsp() != null) {
                for (AdConfigBean.DspLowPriceFilterBean dsp : scene.getAd_dsp()) {
                    if (dsp != null && dsp.getDspid() == dspId) {
                        return dsp.getPrice();
                    }
                }
            }
            return scene.getPrice();
        }
        return 0;
    }

    /** The codes each DSP answers "no ad" with, by DSP id. */
    public HashMap<String, List<String>> getDspNoAdCodeMap() {
        HashMap<String, List<String>> map = new HashMap<>();
        AdConfigBean.CommonAdConfigBean common = common();
        if (common != null && common.getInterval_request() != null) {
            for (AdConfigBean.DspRequestNoAdConfigBean bean : common.getInterval_request()) {
                if (bean != null && bean.getDsp_id() != null && bean.getNo_fill_code() != null) {
                    map.put(bean.getDsp_id(), bean.getNo_fill_code());
                }
            }
        }
        return map;
    }

    /** Seconds a DSP is not asked again after it had no ad; 0 when not limited. */
    public int getNoAdRequestInterval(String dspId) {
        AdConfigBean.CommonAdConfigBean common = common();
        if (common != null && common.getInterval_request() != null) {
            for (AdConfigBean.DspRequestNoAdConfigBean bean : common.getInterval_request()) {
                if (bean != null && TextUtils.equals(bean.getDsp_id(), dspId)) {
                    return bean.getInterval_time();
                }
            }
        }
        return 0;
    }

    /** Requests a DSP may get per hour for a slot: the DSP's own limit, else the common one; 0 is no limit. */
    public int getHourRequestLimit(String dspId, String slotId) {
        AdConfigBean.CommonAdConfigBean common = common();
        if (common == null) {
            return 0;
        }
        if (common.getAd_slot_hour_max_request_config() != null) {
            for (AdConfigBean.adSlotHourMaxBean bean : common.getAd_slot_hour_max_request_config()) {
                if (bean != null && TextUtils.equals(bean.getDsp_id(), dspId)) {
                    return bean.getMax_request();
                }
            }
        }
        return common.getAd_slot_hour_max_request();
    }

    // ---- reader ----

    /** The time (server seconds) until which reading shows no ads. */
    public void setFreeReaderAdTime(long freeReaderAdTime) {
        MMKVUtils.getInstance().putLong(KEY_NO_AD_TIME, freeReaderAdTime);
    }

    private boolean isFreeReaderAdTime() {
        return MMKVUtils.getInstance().getLong(KEY_NO_AD_TIME, 0L) > System.currentTimeMillis() / 1000L;
    }

    /** Reader ads at all: a config is present and no ad-free time runs. */
    public boolean isAdEnabled() {
        return config != null && !isFreeReaderAdTime();
    }

    /** Chapters can be unlocked by watching a reward video. */
    public boolean isAdUnlockEnabled() {
        return config != null && config.getUnlock_reward_conf() != null;
    }

    public boolean isBottomBannerEnabled(boolean paid) {
        return !paid && isAdEnabled() && readerBanner() != null && readerBanner().getOn_off() == 1;
    }

    /** Height of the bottom banner, in px. */
    public float getBannerHeight() {
        return LianAdSdk.getApplication().getResources().getDimension(R.dimen.ad_banner_height);
    }

    public float getBottomBannerHeight() {
        return isAdEnabled() && readerBanner() != null && readerBanner().getOn_off() == 1 ? getBannerHeight() : 0f;
    }

    private boolean isInsertOn(boolean paid) {
        return !paid && isAdEnabled() && insert() != null && insert().getOn_off() == 1;
    }

    public boolean isChapterAdEnabled(boolean paid) {
        return isInsertOn(paid);
    }

    public boolean isInsertAdEnabled(boolean paid) {
        return isInsertOn(paid);
    }

    public boolean isTurnAdEnabled(boolean paid) {
        return isInsertOn(paid);
    }

    private AdConfigBean.ReaderIntervalItemBean intervalFor(int seqId) {
        AdConfigBean.ReaderInsertAdBean insert = insert();
        if (insert == null || insert.getAd_interval_list() == null) {
            return null;
        }
        AdConfigBean.ReaderIntervalItemBean found = null;
        for (AdConfigBean.ReaderIntervalItemBean item : insert.getAd_interval_list()) {
            if (item != null && item.getStart_chapter() <= seqId && (found == null || item.getStart_chapter() > found.getStart_chapter())) {
                found = item;
            }
        }
        return found;
    }

    /** The first chapter after which insert ads start. */
    public int getAdStartSeqId() {
        AdConfigBean.ReaderInsertAdBean insert = insert();
        if (insert == null || insert.getAd_interval_list() == null || insert.getAd_interval_list().isEmpty()) {
            return 0;
        }
        int min = Integer.MAX_VALUE;
        for (AdConfigBean.ReaderIntervalItemBean item : insert.getAd_interval_list()) {
            if (item != null) {
                min = Math.min(min, item.getStart_chapter());
            }
        }
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    public int getInsertAdStartSeqId() {
        return getAdStartSeqId();
    }

    /** Pages between insert ads in a chapter; 0 when none are shown there. */
    public int getAdPageInterval(int seqId) {
        AdConfigBean.ReaderIntervalItemBean item = intervalFor(seqId);
        return item == null ? 0 : item.getAd_interval();
    }

    /** Page turns between insert ads in a chapter of that many pages. */
    public int getTurnAdInterval(int pageCount) {
        AdConfigBean.ReaderIntervalItemBean item = intervalFor(Integer.MAX_VALUE);
        return item == null || item.getAd_interval() > pageCount ? 0 : item.getAd_interval();
    }

    /** A chapter needs more pages than this for turn ads. */
    public int getMinChapterPageCount() {
        return getTurnAdInterval(Integer.MAX_VALUE);
    }

    /** Seconds before a failed insert ad is asked again. */
    public int getInsertRetrySeconds() {
        return insert() == null ? 0 : insert().getAd_retry_time();
    }

    public boolean isInsertStayEnabled() {
        return insertStay() != null && insertStay().getOn_off() == 1;
    }

    public int getInsertStayEcpm() {
        return insertStay() == null ? 0 : insertStay().getEcpm();
    }

    public int getInsertStayInterval() {
        return insertStay() == null ? 0 : insertStay().getInterval();
    }

    public int getInsertStaySeconds() {
        return insertStay() == null ? 0 : insertStay().getSeconds();
    }

    /** The ad is marked (a stay page) when insert stay is on and it pays at least the stay price. */
    public boolean isAdFlagEnabled(String primaryId, int ecpm) {
        return isInsertStayEnabled() && !TextUtils.isEmpty(primaryId) && ecpm >= getInsertStayEcpm();
    }

    public boolean isChapterEndAdEnabled(boolean paid) {
        return !paid && isAdEnabled() && chapterEnd() != null;
    }

    /** Chapters up to this one show no chapter-end ad. */
    public int getAdChapterSeqId() {
        return chapterEnd() == null ? 0 : chapterEnd().getNo_ad_chapters();
    }

    /** Seconds before a failed chapter-end ad is asked again. */
    public int getAdRetryInterval() {
        return chapterEnd() == null ? 0 : chapterEnd().getAd_retry_time();
    }

    /** Chapter-end banners in the chapter list. */
    public boolean isCebAdEnabled(boolean paid) {
        return isChapterEndAdEnabled(paid) && chapterEnd().getPer_chapter_num() > 0;
    }

    public int getCebAdStartIndex() {
        return getAdChapterSeqId();
    }

    public int getCebAdInterval() {
        return chapterEnd() == null ? 0 : chapterEnd().getPer_chapter_num();
    }

    private AdConfigBean.AdDrawConfigBean drawConfig() {
        return config == null ? null : config.getAd_draw_config();
    }

    /** The recommend feed's draw ads: 0 off. */
    public int getDrawAdSwitch() {
        return drawConfig() == null ? 0 : drawConfig().theaterRecommentSwitch;
    }

    /** Feed positions before this one show no draw ad. */
    public int getDrawAdStartPosition() {
        return drawConfig() == null ? 0 : drawConfig().notDisplayAdNumber;
    }

    /** New feed positions between two draw ads. */
    public int getDrawAdInterval() {
        return drawConfig() == null ? 0 : drawConfig().theaterRecommentRate;
    }
}
