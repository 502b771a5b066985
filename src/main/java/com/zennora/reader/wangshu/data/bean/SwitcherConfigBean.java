package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.AddShelfRewardBean;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ChapterEndRecommendConfig;
import com.zennora.reader.jinshu.lib_common.data.bean.ChapterEndWatchVideoConfig;
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.GoldExchangeShowFrequencyBean;
import com.zennora.reader.jinshu.lib_common.data.bean.NegativeFeedbackBean;

import java.util.ArrayList;
import java.util.List;

import json.JsonKey;

public class SwitcherConfigBean extends BaseResponse<SwitcherConfigBean> {
    public static class AdVideoConfigInfo {
        @JsonKey("ad_reward_video_count_down_switch")
        public int countDownSwitch;

        @JsonKey("ad_reward_video_count_down_time")
        public int countDownTime;
    }

    public static class UpgradeAdviseBean {
        @JsonKey("color")
        public String color;
        @JsonKey("info")
        public String info;
    }

    public static class LoginPrompt {
        @JsonKey("countdown")
        public int countdownTime;
    }

    public static class PresetBookBean {
        @JsonKey("favorite_books_min_num")
        public int favoriteBooksMinNum;
    }

    public static class ContentPopupBean {
        @JsonKey("everyday_times")
        public int everydayTimes;
        @JsonKey("interval_minutes")
        public int intervalMinutes;
    }

    public static class UpgradeBean {
        @JsonKey("status")
        public int status;
        @JsonKey("upgrade_times")
        public int upgradeTimes;
        @JsonKey("is_force")
        public int isForce;
        @JsonKey("version_name")
        public String versionName;
        @JsonKey("apk_url")
        public String apkUrl;
        /**
         * The key is "latest_version" but the field is named versionCode. Match on the key, not
         * the field name.
         */
        @JsonKey("latest_version")
        public String versionCode;
        @JsonKey("upgrade_advise")
        public List<UpgradeAdviseBean> upgradeAdviseBeans;
    }

    public static class About {
        @JsonKey("app_id")
        public String appId;

        @JsonKey("business_id")
        public String businessId;

        @JsonKey("service_url")
        public String serviceUrl;
    }

    public static class BottomTabConfig {
        @JsonKey("key")
        public String key;

        @JsonKey("name")
        public String name;

        @JsonKey("id")
        public int id;

        /**
         * This is an int flag, not a boolean, unlike profile_tab below.
         */
        @JsonKey("is_select")
        public int is_select;
    }

    public static class ReaderFooter {

        @JsonKey("read_txt")
        public List<String> readTxt;

        /**
         * The key change_per_chapter_num maps to txtChangeFrequency. The field name does not
         * follow the key.
         */
        @JsonKey("change_per_chapter_num")
        public int txtChangeFrequency;
    }

    public static class TtsUnlock {
        @JsonKey("unlock_num")
        public int unlockNum;
        @JsonKey("top_ad")
        public int topAd;
        @JsonKey("mid_ad")
        public int midAd;
    }

    /**
     * The favorite counts are boxed Integer, so a missing key leaves null. Callers must null-check
     * before unboxing or doing arithmetic.
     */
    @JsonKey("favorite_auto_novel_number")
    public Integer favoriteAutoNovelNumber;

    @JsonKey("favorite_auto_playlet_number")
    public Integer favoriteAutoPlayletNumber;

    @JsonKey("favorite_manual_novel_max")
    public Integer favoriteManualNovelMax;

    @JsonKey("favorite_manual_novel_min")
    public Integer favoriteManualNovelMin;

    @JsonKey("favorite_manual_playlet_max")
    public Integer favoriteManualPlayletMax;

    @JsonKey("favorite_manual_playlet_min")
    public Integer favoriteManualPlayletMin;

    @JsonKey("hot_search_words")
    public List<String> mHotSearchWords;

    @JsonKey("comment_feedback_dict")
    public ArrayList<NegativeFeedbackBean> commentFeedbackDict;

    @JsonKey("comment_shield_dict")
    public ArrayList<NegativeFeedbackBean> commentShieldDict;

    @JsonKey("ad_video_info")
    public AdVideoConfigInfo mAdVideoConfigInfo;
    /**
     * Boxed like the favorite counts, so an absent key gives null here, not 0.
     */
    @JsonKey("quit_reader_dialog_interval_seconds")
    public Integer quitReaderDialogIntervalSeconds;
    @JsonKey("bottom_tab_config")
    public List<BottomTabConfig> mBottomTabConfig;
    @JsonKey("book_shelf_tab")
    public List<MainTabBean> mBookShelfTab;
    @JsonKey("upgrade")
    public UpgradeBean mUpgradeBean;
    @JsonKey("about")
    public About about;
    /**
     * Primitive int fields read 0 when their key is absent, so a missing value cannot be told
     * apart from an explicit 0.
     */
    @JsonKey("read_exit_dialog_times")
    public int readerDialogTimes;
    @JsonKey("read_exit_divider_num")
    public int dividerNum;

    @JsonKey("report_record_number")
    public int recordLimit;

    @JsonKey("report_interval_minute")
    public int intervalMinute;
    @JsonKey("reader_footer")
    public ReaderFooter readerFooter;
    @JsonKey("playlet_close_novel_guide")
    public int closeNovelGuide;
    @JsonKey("comic_read_exit_divider_num")
    public int comicReadExitDividerNum;
    @JsonKey("comic_quit_reader_interval_seconds")
    public int comicQuitReaderIntervalSeconds;

    @JsonKey("client_push_times")
    public int clientPushTimes;

    @JsonKey("login_prompt")
    public LoginPrompt mLoginPrompt;

    @JsonKey("client_push_interval")
    public int clientPushInterval;

    @JsonKey("preset_books")
    public PresetBookBean mPresetBookBean;

    @JsonKey("tts_unlock")
    public TtsUnlock ttsUnlock;

    @JsonKey("vip_unlock_tips")
    public String vipUnlockTips;

    @JsonKey("book_chapter_recommend_video")
    public int bookChapterRecommendVideo;

    /**
     * The key high_wastage_dialog_info maps to experienceVipInfo.
     */
    @JsonKey("high_wastage_dialog_info")
    public ExperienceVipInfo experienceVipInfo;

    @JsonKey("chapter_end_watch_video_config")
    public ChapterEndWatchVideoConfig chapterEndWatchVideoConfig;

    @JsonKey("chapter_end_recommend_config")
    public ChapterEndRecommendConfig chapterEndRecommendConfig;
    /**
     * A primitive boolean, so an absent key reads as false.
     */
    @JsonKey("profile_tab")
    public boolean profile_tab;
    @JsonKey("content_popup")
    public ContentPopupBean contentPopupBean;
    @JsonKey("operation_dialog")
    public MainOperatePopData operation_dialog;
    @JsonKey("tf_channel_type")
    public int tfChannelType;
    @JsonKey("gold_exchange_show_frequency")
    public GoldExchangeShowFrequencyBean goldExchangeShowFrequencyBean;
    @JsonKey("add_shelf_reward")
    public AddShelfRewardBean addShelfRewardBean;
}
