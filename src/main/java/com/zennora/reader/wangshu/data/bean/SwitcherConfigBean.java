/*
 * Gson model of a configuration result, where each @SerializedName key in the JSON fills the field
 * directly below it. Nested static classes hold the parts that come as JSON objects or arrays, and
 * the top-level fields mix these with plain numbers, strings, lists and beans from the common
 * library. The class extends BaseResponse typed with itself, so the same shape describes the
 * parsed result payload. Nothing here checks or defaults values: an absent key leaves int fields
 * at 0, the boolean at false, and every reference field at null.
 */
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

import com.google.gson.annotations.SerializedName;

public class SwitcherConfigBean extends BaseResponse<SwitcherConfigBean> {
    /**
     * The switch is an int rather than a boolean, so it is read by comparing numbers; if
     * ad_video_info is missing, mAdVideoConfigInfo is null rather than holding zeros.
     */
    public static class AdVideoConfigInfo {
        @SerializedName("ad_reward_video_count_down_switch")
        public int countDownSwitch;

        @SerializedName("ad_reward_video_count_down_time")
        public int countDownTime;
    }

    /**
     * One entry of upgrade_advise: a line of text paired with its own color string, both kept
     * exactly as sent.
     */
    public static class UpgradeAdviseBean {
        @SerializedName("color")
        public String color;
        @SerializedName("info")
        public String info;
    }

    public static class LoginPrompt {
        @SerializedName("countdown")
        public int countdownTime;
    }

    public static class PresetBookBean {
        @SerializedName("favorite_books_min_num")
        public int favoriteBooksMinNum;
    }

    public static class ContentPopupBean {
        @SerializedName("everyday_times")
        public int everydayTimes;
        @SerializedName("interval_minutes")
        public int intervalMinutes;
    }

    /**
     * status and isForce are int flags, and versionCode holds latest_version as a String, so any
     * numeric version comparison needs parsing first.
     */
    public static class UpgradeBean {
        @SerializedName("status")
        public int status;
        @SerializedName("upgrade_times")
        public int upgradeTimes;
        @SerializedName("is_force")
        public int isForce;
        @SerializedName("version_name")
        public String versionName;
        @SerializedName("apk_url")
        public String apkUrl;
        @SerializedName("latest_version")
        public String versionCode;
        @SerializedName("upgrade_advise")
        public List<UpgradeAdviseBean> upgradeAdviseBeans;
    }

    public static class About {
        @SerializedName("app_id")
        public String appId;

        @SerializedName("business_id")
        public String businessId;

        @SerializedName("service_url")
        public String serviceUrl;
    }

    /**
     * is_select keeps the snake_case JSON name as its field name and is an int flag, not a
     * boolean.
     */
    public static class BottomTabConfig {
        @SerializedName("key")
        public String key;

        @SerializedName("name")
        public String name;

        @SerializedName("id")
        public int id;

        @SerializedName("is_select")
        public int is_select;
    }

    /**
     * readTxt holds the footer texts and txtChangeFrequency holds a chapter count; this class only
     * carries them and does no rotation itself.
     */
    public static class ReaderFooter {

        @SerializedName("read_txt")
        public List<String> readTxt;

        @SerializedName("change_per_chapter_num")
        public int txtChangeFrequency;
    }

    public static class TtsUnlock {
        @SerializedName("unlock_num")
        public int unlockNum;
        @SerializedName("top_ad")
        public int topAd;
        @SerializedName("mid_ad")
        public int midAd;
    }

    /**
     * The favorite_* counts are Integer, unlike most numbers here, so an absent key gives null,
     * and unboxing that into an int throws NullPointerException; check for null first.
     */
    @SerializedName("favorite_auto_novel_number")
    public Integer favoriteAutoNovelNumber;

    @SerializedName("favorite_auto_playlet_number")
    public Integer favoriteAutoPlayletNumber;

    @SerializedName("favorite_manual_novel_max")
    public Integer favoriteManualNovelMax;

    @SerializedName("favorite_manual_novel_min")
    public Integer favoriteManualNovelMin;

    @SerializedName("favorite_manual_playlet_max")
    public Integer favoriteManualPlayletMax;

    @SerializedName("favorite_manual_playlet_min")
    public Integer favoriteManualPlayletMin;

    @SerializedName("hot_search_words")
    public List<String> mHotSearchWords;

    /**
     * Both dictionaries are declared as ArrayList, so Gson builds ArrayList instances for them; a
     * missing key leaves them null, not empty.
     */
    @SerializedName("comment_feedback_dict")
    public ArrayList<NegativeFeedbackBean> commentFeedbackDict;

    @SerializedName("comment_shield_dict")
    public ArrayList<NegativeFeedbackBean> commentShieldDict;

    @SerializedName("ad_video_info")
    public AdVideoConfigInfo mAdVideoConfigInfo;
    @SerializedName("quit_reader_dialog_interval_seconds")
    public Integer quitReaderDialogIntervalSeconds;
    @SerializedName("bottom_tab_config")
    public List<BottomTabConfig> mBottomTabConfig;
    /**
     * Same element type as the novel and theater lists in TabConfigBean.
     */
    @SerializedName("book_shelf_tab")
    public List<MainTabBean> mBookShelfTab;
    @SerializedName("upgrade")
    public UpgradeBean mUpgradeBean;
    @SerializedName("about")
    public About about;
    /**
     * These are primitive ints, so an absent key reads as 0 and can't be told apart from a 0 the
     * server sent.
     */
    @SerializedName("read_exit_dialog_times")
    public int readerDialogTimes;
    @SerializedName("read_exit_divider_num")
    public int dividerNum;

    @SerializedName("report_record_number")
    public int recordLimit;

    @SerializedName("report_interval_minute")
    public int intervalMinute;
    @SerializedName("reader_footer")
    public ReaderFooter readerFooter;
    @SerializedName("playlet_close_novel_guide")
    public int closeNovelGuide;
    @SerializedName("comic_read_exit_divider_num")
    public int comicReadExitDividerNum;
    @SerializedName("comic_quit_reader_interval_seconds")
    public int comicQuitReaderIntervalSeconds;

    @SerializedName("client_push_times")
    public int clientPushTimes;

    @SerializedName("login_prompt")
    public LoginPrompt mLoginPrompt;

    @SerializedName("client_push_interval")
    public int clientPushInterval;

    @SerializedName("preset_books")
    public PresetBookBean mPresetBookBean;

    @SerializedName("tts_unlock")
    public TtsUnlock ttsUnlock;

    @SerializedName("vip_unlock_tips")
    public String vipUnlockTips;

    @SerializedName("book_chapter_recommend_video")
    public int bookChapterRecommendVideo;

    @SerializedName("high_wastage_dialog_info")
    public ExperienceVipInfo experienceVipInfo;

    @SerializedName("chapter_end_watch_video_config")
    public ChapterEndWatchVideoConfig chapterEndWatchVideoConfig;

    @SerializedName("chapter_end_recommend_config")
    public ChapterEndRecommendConfig chapterEndRecommendConfig;
    /**
     * A real boolean, unlike the int flags elsewhere in this class; the field keeps the JSON key
     * as its name.
     */
    @SerializedName("profile_tab")
    public boolean profile_tab;
    @SerializedName("content_popup")
    public ContentPopupBean contentPopupBean;
    @SerializedName("operation_dialog")
    public MainOperatePopData operation_dialog;
    @SerializedName("tf_channel_type")
    public int tfChannelType;
    @SerializedName("gold_exchange_show_frequency")
    public GoldExchangeShowFrequencyBean goldExchangeShowFrequencyBean;
    @SerializedName("add_shelf_reward")
    public AddShelfRewardBean addShelfRewardBean;
}
