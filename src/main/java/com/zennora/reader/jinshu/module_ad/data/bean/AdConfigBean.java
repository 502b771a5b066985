/*
 * Maps the ad configuration payload into a tree of mutable beans: AdConfigBean binds BaseResponse
 * to DataBean, and DataBean holds one nested section per ad area, such as common request limits,
 * unlock rewards, splash, reader banners and inserts, draw ads, GroMore ids and default request
 * strategies. The beans hold no logic beyond accessors and the Object overrides, apart from one
 * string conversion. Field names act as JSON keys unless @SerializedName renames them. Seventeen
 * nested classes override equals and hashCode by content and five do not, which limits what
 * DataBean.equals can detect inside those sections.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ChapterEndYZZConf;

import java.util.List;
import java.util.Objects;

/**
 * 广告配置相关内容
 *
 */

public class AdConfigBean extends BaseResponse<AdConfigBean.DataBean> {
    /**
     * 公共配置参数,及广告请求阻止功能
     *
     */
    public static class CommonAdConfigBean {

        //缓存控制
        private int cache_limit = 2;
        //分场景的缓存控制
        private List<CacheSceneLimitBean> cache_scene_list;
        //分场景不同价格的底价配置
        private List<SceneLowPriceFilterBean> scene_list;
        /**
         * A single int kept beside the per-DSP list ad_slot_hour_max_request_config. It stays 0
         * when no value is set, and it takes part in equals and hashCode like the other five
         * fields.
         */
        private int ad_slot_hour_max_request;
        //分场景的对应dsp的 小时级请求次数限制
        private List<adSlotHourMaxBean> ad_slot_hour_max_request_config;

        //广告间隔请求时长
        private List<DspRequestNoAdConfigBean> interval_request;


        /**
         * A plain read of the int field, with no fallback. A config where the key was missing and
         * one that sent 0 give the same result here.
         */
        public int getAd_slot_hour_max_request() {
            return ad_slot_hour_max_request;
        }

        /**
         * Returns the stored list reference itself, not a copy, so a caller that edits the list
         * edits this bean. It is null when nothing was set, so callers must check before
         * iterating.
         */
        public List<adSlotHourMaxBean> getAd_slot_hour_max_request_config() {
            return ad_slot_hour_max_request_config;
        }

        /**
         * Returns 2 when the bean came from its implicit no-arg constructor and no value was
         * written over the field initializer. A payload that sends 0 replaces the 2 with 0.
         */
        public int getCache_limit() {
            return cache_limit;
        }

        /**
         * The same live reference as the other list getters. Entries are kept in the order they
         * were set, with no sorting by scene or price.
         */
        public List<CacheSceneLimitBean> getCache_scene_list() {
            return cache_scene_list;
        }

        /**
         * Null when nothing was set. An empty list and a null list are different states for
         * equals, since Objects.equals(null, emptyList) is false.
         */
        public List<DspRequestNoAdConfigBean> getInterval_request() {
            return interval_request;
        }

        /**
         * Holds the same SceneLowPriceFilterBean element type that LowPriceFilterBean.scene_list
         * holds, so scene floor data can reach DataBean through either ad_conf or
         * ad_scene_bottom_price.
         */
        public List<SceneLowPriceFilterBean> getScene_list() {
            return scene_list;
        }

        public void setAd_slot_hour_max_request(int ad_slot_hour_max_request) {
            this.ad_slot_hour_max_request = ad_slot_hour_max_request;
        }

        public void setAd_slot_hour_max_request_config(List<adSlotHourMaxBean> ad_slot_hour_max_request_config) {
            this.ad_slot_hour_max_request_config = ad_slot_hour_max_request_config;
        }

        /**
         * Overwrites the default of 2. No bound is checked, so 0 or a negative value is stored as
         * given.
         */
        public void setCache_limit(int cache_limit) {
            this.cache_limit = cache_limit;
        }

        /**
         * Stores the caller's list directly. Later changes the caller makes to that list show up
         * in this bean, in toString and in equals.
         */
        public void setCache_scene_list(List<CacheSceneLimitBean> cache_scene_list) {
            this.cache_scene_list = cache_scene_list;
        }

        public void setInterval_request(List<DspRequestNoAdConfigBean> interval_request) {
            this.interval_request = interval_request;
        }

        public void setScene_list(List<SceneLowPriceFilterBean> scene_list) {
            this.scene_list = scene_list;
        }

        /**
         * Prints the fields in a different order from their declaration. Each list prints through
         * List.toString, which calls the nested beans' own toString, so the whole subtree appears
         * in one line.
         */
        @NonNull
        @Override
        public String toString() {
            return "CommonAdConfigBean{" +
                    "cache_limit=" + cache_limit +
                    ", ad_slot_hour_max_request=" + ad_slot_hour_max_request +
                    ", ad_slot_hour_max_request_config=" + ad_slot_hour_max_request_config +
                    ", interval_request=" + interval_request +
                    ", cache_scene_list=" + cache_scene_list +
                    ", scene_list=" + scene_list +
                    '}';
        }

        /**
         * Uses instanceof, so a null argument gives false and a subclass instance can still
         * compare equal. This differs from the getClass check that adSlotHourMaxBean and DataBean
         * use.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CommonAdConfigBean)) return false;
            CommonAdConfigBean that = (CommonAdConfigBean) o;
            // All six fields must match. The int fields go through Objects.equals as boxed
            // Integers, which gives the same result as ==. The three lists compare with
            // List.equals, which depends on order, so the same entries in another order make two
            // configs unequal.
            return Objects.equals(cache_limit, that.cache_limit) && Objects.equals(cache_scene_list, that.cache_scene_list) && Objects.equals(scene_list, that.scene_list) && Objects.equals(ad_slot_hour_max_request, that.ad_slot_hour_max_request) && Objects.equals(interval_request, that.interval_request) && Objects.equals(ad_slot_hour_max_request_config, that.ad_slot_hour_max_request_config);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the six fields that equals compares, so beans that are equal always
            // hash alike. The argument order feeds Objects.hash, so reordering it changes the
            // value but not the contract.
            return Objects.hash(cache_limit, cache_scene_list, scene_list, ad_slot_hour_max_request, interval_request,ad_slot_hour_max_request_config);
        }
    }


    /**
     * 广告间隔请求时长
     */
    public static class DspRequestNoAdConfigBean {
        /**
         * The DSP id is kept as a String here. DspLowPriceFilterBean keys its DSP by an int, so
         * matching entries across those lists needs a conversion, for example String.valueOf(7) to
         * compare with "7".
         */
        private String dsp_id;
        /**
         * A plain int with no unit or range applied here. It is 0 when nothing was set, which any
         * reader of this value has to treat as a possible value.
         */
        private int interval_time;
        /**
         * The codes are strings, so a numeric code must become text before a lookup.
         * contains(20001) on this list never matches the entry "20001", because an Integer never
         * equals a String.
         */
        private List<String> no_fill_code;

        public String getDsp_id() {
            return dsp_id;
        }

        public int getInterval_time() {
            return interval_time;
        }

        public List<String> getNo_fill_code() {
            return no_fill_code;
        }

        /**
         * No trimming or case change is applied, so " 7" and "7" stay different ids in equals and
         * in any lookup.
         */
        public void setDsp_id(String dsp_id) {
            this.dsp_id = dsp_id;
        }

        public void setInterval_time(int interval_time) {
            this.interval_time = interval_time;
        }

        public void setNo_fill_code(List<String> no_fill_code) {
            this.no_fill_code = no_fill_code;
        }

        /**
         * dsp_id is printed inside single quotes, so a null id shows as 'null' and an empty id
         * shows as ''.
         */
        @NonNull
        @Override
        public String toString() {
            return "DspRequestNoAdConfigBean{" +
                    "dsp_id='" + dsp_id + '\'' +
                    ", interval_time=" + interval_time +
                    ", no_fill_code=" + no_fill_code +
                    '}';
        }

        /**
         * An instanceof check, so null gives false. The three fields are then compared
         * null-safely.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DspRequestNoAdConfigBean)) return false;
            DspRequestNoAdConfigBean that = (DspRequestNoAdConfigBean) o;
            // Compares the id, the interval and the code list. The list comparison depends on
            // order, so ["a","b"] and ["b","a"] make two otherwise identical entries unequal.
            return Objects.equals(dsp_id, that.dsp_id) && Objects.equals(interval_time, that.interval_time) && Objects.equals(no_fill_code, that.no_fill_code);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares. A null dsp_id or null list
            // contributes 0 inside Objects.hash, so no null check is needed.
            return Objects.hash(dsp_id, interval_time,no_fill_code);
        }
    }


    //分场景的缓存控制
    public static class CacheSceneLimitBean {

        /**
         * scene and price together describe one entry of cache_scene_list. Nothing here rejects
         * two entries with the same pair; duplicates are kept as set.
         */
        private int scene;
        private int price;
        /**
         * The cache limit for this scene and price entry. It is separate from
         * CommonAdConfigBean.cache_limit, whose default of 2 does not carry over here, so this
         * field starts at 0.
         */
        private int scene_cache_limit;

        public int getPrice() {
            return price;
        }

        public int getScene() {
            return scene;
        }

        public int getScene_cache_limit() {
            return scene_cache_limit;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setScene_cache_limit(int scene_cache_limit) {
            this.scene_cache_limit = scene_cache_limit;
        }

        @NonNull
        @Override
        public String toString() {
            return "CacheSceneLimitBean{" +
                    "scene=" + scene +
                    ", price=" + price +
                    ", scene_cache_limit=" + scene_cache_limit +
                    '}';
        }

        /**
         * An instanceof check followed by a null-safe comparison. The three ints are boxed for
         * Objects.equals, which still gives the same result as comparing them with ==.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CacheSceneLimitBean)) return false;
            CacheSceneLimitBean that = (CacheSceneLimitBean) o;
            return Objects.equals(scene, that.scene) && Objects.equals(price, that.price) && Objects.equals(scene_cache_limit, that.scene_cache_limit);
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, in the same order, so equal entries hash
            // alike.
            return Objects.hash(scene, price, scene_cache_limit);
        }
    }

    //分场景不同价格的底价配置
    public static class SceneLowPriceFilterBean{

        /**
         * Together with price, this identifies one bucket whose ad_dsp list carries the per-DSP
         * floors. Neither value is checked for uniqueness across the list.
         */
        private int scene;
        private int price;

        /**
         * Per-DSP floor entries for this scene and price bucket. The list is null when absent, and
         * equals compares it in order.
         */
        private List<DspLowPriceFilterBean> ad_dsp;

        public List<DspLowPriceFilterBean> getAd_dsp() {
            return ad_dsp;
        }

        public int getPrice() {
            return price;
        }

        public int getScene() {
            return scene;
        }

        public void setAd_dsp(List<DspLowPriceFilterBean> ad_dsp) {
            this.ad_dsp = ad_dsp;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        /**
         * Prints the nested ad_dsp list through each DspLowPriceFilterBean.toString, so all floor
         * prices show in one line.
         */
        @NonNull
        @Override
        public String toString() {
            return "SceneLowPriceFilterBean{" +
                    "scene=" + scene +
                    ", price=" + price +
                    ", ad_dsp=" + ad_dsp +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SceneLowPriceFilterBean)) return false;
            SceneLowPriceFilterBean that = (SceneLowPriceFilterBean) o;
            // Compares scene, price and the ad_dsp list. Two buckets holding the same DSP floors
            // in different orders are unequal.
            return Objects.equals(scene, that.scene) && Objects.equals(price, that.price) && Objects.equals(ad_dsp, that.ad_dsp);
        }

        @Override
        public int hashCode() {
            return Objects.hash(scene, price, ad_dsp);
        }

    }

    /**
     * A wrapper holding only a scene list of the same type as CommonAdConfigBean.scene_list.
     * DataBean.ad_scene_bottom_price holds one of these, so a null wrapper and a wrapper with a
     * null list are separate cases for callers.
     */
    public static class LowPriceFilterBean{

        private List<SceneLowPriceFilterBean> scene_list;

        /**
         * Returns the live list or null. Callers that need both sources of scene floors must check
         * this and the ad_conf list on their own.
         */
        public List<SceneLowPriceFilterBean> getScene_list() {
            return scene_list;
        }

        public void setScene_list(List<SceneLowPriceFilterBean> scene_list) {
            this.scene_list = scene_list;
        }

        @NonNull
        @Override
        public String toString() {
            return "LowPriceFilterBean{" +
                    "scene_list=" + scene_list +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LowPriceFilterBean)) return false;
            LowPriceFilterBean that = (LowPriceFilterBean) o;
            // Equality rests on the single list, so two wrappers with null lists are equal, and a
            // null list never equals an empty one.
            return Objects.equals(scene_list, that.scene_list);
        }

        @Override
        public int hashCode() {
            return Objects.hash(scene_list);
        }

    }

    /**
     * A DSP floor entry keyed by an int id, unlike the String dsp_id used in
     * DspRequestNoAdConfigBean and adSlotHourMaxBean.
     */
    public static class DspLowPriceFilterBean{

        /**
         * An int id that is 0 when nothing was set. A real DSP id of 0 and a missing id cannot be
         * told apart.
         */
        private int dspid;
        /**
         * The floor price for this DSP, read as given. Nothing compares it with the enclosing
         * SceneLowPriceFilterBean.price.
         */
        private int price;

        public int getDspid() {
            return dspid;
        }

        public int getPrice() {
            return price;
        }

        public void setDspid(int dspid) {
            this.dspid = dspid;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        @NonNull
        @Override
        public String toString() {
            // The int id is printed inside quotes, so dspid 7 shows as '7'. Only the display
            // changes; the stored value stays an int.
            return "DspLowPriceFilterBean{" +
                    "dspid='" + dspid + '\'' +
                    ", price=" + price +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DspLowPriceFilterBean)) return false;
            DspLowPriceFilterBean that = (DspLowPriceFilterBean) o;
            // The two ints are boxed for Objects.equals, which gives the same result as comparing
            // them with ==.
            return Objects.equals(dspid, that.dspid) && Objects.equals(price, that.price);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dspid, price);
        }
    }

    /**
     * One entry of ad_slot_hour_max_request_config. Its class name starts in lower case, and that
     * exact name appears in the generic types and in toString.
     */
    public static class  adSlotHourMaxBean{

        /**
         * The DSP id as a String, matched by whatever code reads the list. A null id compares
         * null-safely in equals.
         */
        private String dsp_id;
        /**
         * The request cap for this DSP. It is 0 when nothing was set, and no bound is checked.
         */
        private int max_request;

        public String getDsp_id() {
            return dsp_id;
        }

        public int getMax_request() {
            return max_request;
        }

        public void setDsp_id(String dsp_id) {
            this.dsp_id = dsp_id;
        }

        public void setMax_request(int max_request) {
            this.max_request = max_request;
        }

        @NonNull
        @Override
        public String toString() {
            return "adSlotHourMaxBean{" +
                    "dsp_id='" + dsp_id + '\'' +
                    ", max_request=" + max_request +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Uses getClass instead of instanceof, so a subclass instance never equals a plain
            // adSlotHourMaxBean, unlike most sibling beans here.
            if (o == null || getClass() != o.getClass()) return false;
            adSlotHourMaxBean that = (adSlotHourMaxBean) o;
            // The int is compared directly with ==, and dsp_id with the null-safe Objects.equals.
            // Two entries with the same id and different caps are unequal.
            return max_request == that.max_request && Objects.equals(dsp_id, that.dsp_id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(dsp_id, max_request);
        }
    }

    /**
     * 广告相关的AB配置
     */
    public static class ABTestAdConfigBean {
        /**
         * This class does not override equals or hashCode, so Object identity applies.
         * DataBean.equals can therefore match two ad_taichi lists only if they are both null, both
         * empty, or hold the very same instances.
         */
        private int scene;
        /**
         * The experiment value as a String, returned unchanged. It is null when nothing was set.
         */
        private String ab;

        public String getAb() {
            return ab;
        }

        //场景以字符串形式返回
        public String getScene() {
            // String concatenation turns the int into text, so scene 5 gives "5". When nothing was
            // set the result is "0", never null, so callers cannot tell a missing scene from scene
            // 0 this way.
            return "" + scene;
        }

        public void setAb(String ab) {
            this.ab = ab;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        @NonNull
        @Override
        public String toString() {
            return "ABTestAdConfigBean{" +
                    "scene=" + scene +
                    ", ab='" + ab + '\'' +
                    '}';
        }
    }

    /**
     * 开屏广告配置
     */
    public static class AdScreenConf {
        /**
         * A long field, while its setter takes an int that widens on assignment.
         */
        private long hot_timeout;
        /**
         * A status flag for cold start, kept as a plain int with no fixed set of values here. It
         * is 0 when nothing was set.
         */
        private int cold_status;
        private int hot_status;

        /**
         * Included in equals but left out of hashCode. That is still consistent, because beans
         * that are equal share the four values that are hashed.
         */
        private long hot_splash_timeout;

        private long hot_splash_interval_time;

        public int getCold_status() {
            return cold_status;
        }

        public long getHot_timeout() {
            return hot_timeout;
        }

        public int getHot_status() {
            return hot_status;
        }


        public void setCold_status(int cold_status) {
            this.cold_status = cold_status;
        }

        public void setHot_status(int hot_status) {
            this.hot_status = hot_status;
        }


        /**
         * Takes an int, so any value passed through this setter is within the int range before
         * widening to long. Values parsed directly into the field are not limited this way.
         */
        public void setHot_timeout(int hot_timeout) {
            this.hot_timeout = hot_timeout;
        }

        /**
         * Unlike setHot_timeout, this setter takes a long directly, so no widening applies.
         */
        public void setHot_splash_timeout(long hot_splash_timeout) {
            this.hot_splash_timeout = hot_splash_timeout;
        }

        public void setHot_splash_interval_time(long hot_splash_interval_time) {
            this.hot_splash_interval_time = hot_splash_interval_time;
        }

        public long getHot_splash_timeout() {
            return hot_splash_timeout;
        }

        public long getHot_splash_interval_time() {
            return hot_splash_interval_time;
        }

        @NonNull
        @Override
        public String toString() {
            return "AdScreenConf{" +
                    "hot_timeout=" + hot_timeout +
                    ", cold_status=" + cold_status +
                    ", hot_status=" + hot_status +
                    ",hot_splash_interval_time" + hot_splash_interval_time +
                    '}';
        }

        /**
         * An instanceof check, so null gives false. The long fields are boxed to Long for
         * Objects.equals, which is equivalent to comparing them with ==.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdScreenConf)) return false;
            AdScreenConf that = (AdScreenConf) o;
            // Checks all five fields, so two configs that differ only in hot_splash_timeout are
            // unequal even though they hash alike.
            return Objects.equals(hot_timeout, that.hot_timeout) && Objects.equals(cold_status, that.cold_status) && Objects.equals(hot_status, that.hot_status) && Objects.equals(hot_splash_timeout, that.hot_splash_timeout) && Objects.equals(hot_splash_interval_time, that.hot_splash_interval_time);
        }

        @Override
        public int hashCode() {
            // Hashes four of the five fields, omitting hot_splash_timeout. Equal beans still
            // produce equal hashes.
            return Objects.hash(hot_timeout, cold_status, hot_status, hot_splash_interval_time);
        }
    }

    /**
     * 短剧banner
     */
    public static class PlayletBannerConf {
        /**
         * The playlet banner settings are four ints, each 0 when nothing was set. Nothing here
         * gives 0 a special meaning, so readers decide what a zero switch or zero time means.
         */
        private int no_ad_videos;
        private int on_off;
        private int ad_refresh_time;
        private int ad_retry_time;

        public int getNo_ad_videos() {
            return no_ad_videos;
        }
        public int getOn_off() {
            return on_off;
        }
        public int getAd_refresh_time() {
            return ad_refresh_time;
        }
        public int getAd_retry_time() {
            return ad_retry_time;
        }

        public void setNo_ad_videos(int no_ad_videos) {
            this.no_ad_videos = no_ad_videos;
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }

        public void setAd_refresh_time(int ad_refresh_time) {
            this.ad_refresh_time = ad_refresh_time;
        }

        public void setAd_retry_time(int ad_retry_time) {
            this.ad_retry_time = ad_retry_time;
        }

        @NonNull
        @Override
        public String toString() {
            return "PlayletBannerConf{" +
                    "no_ad_videos=" + no_ad_videos +
                    ", on_off=" + on_off +
                    ", ad_refresh_time=" + ad_refresh_time +
                    ", ad_retry_time=" + ad_retry_time +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PlayletBannerConf)) return false;
            PlayletBannerConf that = (PlayletBannerConf) o;
            // Compares the four ints directly with ==, with no boxing, unlike the Objects.equals
            // style used in the beans above.
            return no_ad_videos == that.no_ad_videos && on_off == that.on_off && ad_refresh_time == that.ad_refresh_time && ad_retry_time == that.ad_retry_time;
        }

        @Override
        public int hashCode() {
            return Objects.hash(no_ad_videos, on_off, ad_refresh_time, ad_retry_time);
        }
    }

    /**
     * 单章解锁配置
     */
    public static class UnlockRewardConf {
        /**
         * The initializer equals the int default, so low_price is 0 whether or not a value was
         * set.
         */
        private int low_price = 0;
        private int again_total_unlock_times;
        /**
         * again_min_hour and again_max_hour describe a range of hours. No check ensures that min
         * is at most max, so an inverted pair such as 5 and 2 is stored as given.
         */
        private int again_min_hour;
        private int again_max_hour;
        private int again_show_times;

        public int getLow_price() {
            return low_price;
        }
        public int getAgain_total_unlock_times() {
            return again_total_unlock_times;
        }
        public int getAgain_min_hour() {
            return again_min_hour;
        }
        public int getAgain_max_hour() {
            return again_max_hour;
        }
        public int getAgain_show_times() {
            return again_show_times;
        }

        public void setLow_price(int low_price) {
            this.low_price = low_price;
        }
        public void setAgain_total_unlock_times(int again_total_unlock_times) {
            this.again_total_unlock_times = again_total_unlock_times;
        }
        public void setAgain_min_hour(int again_min_hour) {
            this.again_min_hour = again_min_hour;
        }
        public void setAgain_max_hour(int again_max_hour) {
            this.again_max_hour = again_max_hour;
        }
        public void setAgain_show_times(int again_show_times) {
            this.again_show_times = again_show_times;
        }

        @NonNull
        @Override
        public String toString() {
            return "UnlockRewardConf{" +
                    "low_price=" + low_price +
                    ", again_total_unlock_times=" + again_total_unlock_times +
                    ", again_min_hour=" + again_min_hour +
                    ", again_max_hour=" + again_max_hour +
                    ", again_show_times=" + again_show_times +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UnlockRewardConf)) return false;
            UnlockRewardConf that = (UnlockRewardConf) o;
            // Compares all five ints with ==. Two configs that differ only in again_show_times are
            // unequal.
            return low_price == that.low_price && again_total_unlock_times == that.again_total_unlock_times && again_min_hour == that.again_min_hour && again_max_hour == that.again_max_hour && again_show_times == that.again_show_times;
        }

        @Override
        public int hashCode() {
            return Objects.hash(low_price, again_total_unlock_times, again_min_hour, again_max_hour, again_show_times);
        }
    }

    /**
     * 阅读页底部 Banner 广告配置
     *
     */
    public static class ReaderBannerConf {
        /**
         * The reader banner settings are kept as plain ints, each defaulting to 0. Bracketed
         * refresh timing sits in refresh_conf below, beside the single ad_refresh_time value.
         */
        private int no_ad_chapters;
        private int on_off;
        private int ad_refresh_time;
        private int ad_retry_time;

        private int gromore_limit_price;//GroMore 最低底价

        /**
         * Each element gives one range through its min and max, along with an expire_time. The
         * field is null when the key is absent. equals compares this list by content, element by
         * element.
         */
        private List<BannerRefreshTimeConfigBean> refresh_conf;
        /**
         * A string that is null when nothing was set. equals and hashCode handle null through
         * Objects.equals and Objects.hash.
         */
        private String gromore_banner_ad;

        private int about_to_expire_time;//广告加载后即将过期的时长

        public int getNo_ad_chapters() {
            return no_ad_chapters;
        }
        public int getOn_off() {
            return on_off;
        }
        public int getAd_refresh_time() {
            return ad_refresh_time;
        }
        public int getAd_retry_time() {
            return ad_retry_time;
        }

        /**
         * Returns the live list or null. Its entries are not sorted or checked for overlap here,
         * so any lookup by range must handle gaps and overlapping min and max values itself.
         */
        public List<BannerRefreshTimeConfigBean> getRefresh_conf() {
            return refresh_conf;
        }

        public int getGromore_limit_price() {
            return gromore_limit_price;
        }

        public String getGromore_banner_ad() {
            return gromore_banner_ad;
        }

        public int getAbout_to_expire_time() {
            return about_to_expire_time;
        }


        public void setNo_ad_chapters(int no_ad_chapters) {
            this.no_ad_chapters = no_ad_chapters;
        }
        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }
        public void setAd_refresh_time(int ad_refresh_time) {
            this.ad_refresh_time = ad_refresh_time;
        }
        public void setAd_retry_time(int ad_retry_time) {
            this.ad_retry_time = ad_retry_time;
        }

        public void setRefresh_conf(List<BannerRefreshTimeConfigBean> refresh_conf) {
            this.refresh_conf = refresh_conf;
        }

        /**
         * Stores the value as given. The price is not compared with any floor in
         * CommonAdConfigBean.
         */
        public void setGromore_limit_price(int gromore_limit_price) {
            this.gromore_limit_price = gromore_limit_price;
        }

        public void setGromore_banner_ad(String gromore_banner_ad) {
            this.gromore_banner_ad = gromore_banner_ad;
        }

        public void setAbout_to_expire_time(int about_to_expire_time) {
            this.about_to_expire_time = about_to_expire_time;
        }

        @NonNull
        @Override
        public String toString() {
            return "ReaderBannerConf{" +
                    "no_ad_chapters=" + no_ad_chapters +
                    ", on_off=" + on_off +
                    ", ad_refresh_time=" + ad_refresh_time +
                    ", ad_retry_time=" + ad_retry_time +
                    ", refresh_conf=" + refresh_conf +
                    ", gromore_limit_price=" + gromore_limit_price +
                    ", gromore_banner_ad=" + gromore_banner_ad +
                    ", about_to_expire_time=" + about_to_expire_time +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ReaderBannerConf)) return false;
            ReaderBannerConf that = (ReaderBannerConf) o;
            // Uses == for the ints and the null-safe Objects.equals for refresh_conf and
            // gromore_banner_ad, so both sides being null still counts as a match.
            return no_ad_chapters == that.no_ad_chapters && on_off == that.on_off && ad_refresh_time == that.ad_refresh_time && ad_retry_time == that.ad_retry_time && Objects.equals(refresh_conf, that.refresh_conf) && gromore_limit_price == that.gromore_limit_price && Objects.equals(gromore_banner_ad, that.gromore_banner_ad) && about_to_expire_time == that.about_to_expire_time;
        }

        @Override
        public int hashCode() {
            // Hashes all eight fields that equals compares. A change to any refresh entry changes
            // the hash through List.hashCode.
            return Objects.hash(no_ad_chapters, on_off, ad_refresh_time, ad_retry_time,refresh_conf,gromore_limit_price,gromore_banner_ad,about_to_expire_time);
        }
    }

    /**
     * banner广告 不同区间的刷新配置
     */
    public static class BannerRefreshTimeConfigBean {
        /**
         * One bracket of the banner refresh table. min and max are not checked against each other
         * or against neighbouring brackets, so overlapping brackets such as 0 to 100 and 50 to 200
         * are kept as given.
         */
        private int min;
        private int max;
        /**
         * The expiry time tied to this bracket, stored as given. It is 0 when nothing was set.
         */
        private int expire_time;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public int getExpire_time() {
            return expire_time;
        }


        public void setMin(int min) {
            this.min = min;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        @NonNull
        @Override
        public String toString() {
            return "BannerRefreshTimeConfigBean{" +
                    "min=" + min +
                    ", max=" + max +
                    ", expire_time=" + expire_time +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BannerRefreshTimeConfigBean)) return false;
            BannerRefreshTimeConfigBean that = (BannerRefreshTimeConfigBean) o;
            // All three ints must match, so brackets with the same bounds but a different
            // expire_time are unequal.
            return min == that.min && max == that.max && expire_time == that.expire_time;
        }

        @Override
        public int hashCode() {
            return Objects.hash(min, max, expire_time);
        }
    }

    /**
     * 阅读页章节末尾 Banner 广告配置
     *
     */
    public static class ReaderChapterEndBannerConf {
        /**
         * The chapter-end banner settings are three ints, each 0 when nothing was set. The
         * per-chapter count is not bounded here, so 0 or a negative value is stored as given.
         */
        private int no_ad_chapters;
        private int ad_retry_time;
        private int per_chapter_num;//每章展示个数

        public int getNo_ad_chapters() {
            return no_ad_chapters;
        }
        public int getAd_retry_time() {
            return ad_retry_time;
        }
        public int getPer_chapter_num() {
            return per_chapter_num;
        }

        public void setNo_ad_chapters(int no_ad_chapters) {
            this.no_ad_chapters = no_ad_chapters;
        }
        public void setAd_retry_time(int ad_retry_time) {
            this.ad_retry_time = ad_retry_time;
        }
        public void setPer_chapter_num(int per_chapter_num) {
            this.per_chapter_num = per_chapter_num;
        }

        @NonNull
        @Override
        public String toString() {
            return "ReaderChapterEndBannerConf{" +
                    "no_ad_chapters=" + no_ad_chapters +
                    ", ad_retry_time=" + ad_retry_time +
                    ", per_chapter_num=" + per_chapter_num +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ReaderChapterEndBannerConf)) return false;
            ReaderChapterEndBannerConf that = (ReaderChapterEndBannerConf) o;
            // Compares all three ints with ==.
            return no_ad_chapters == that.no_ad_chapters && ad_retry_time == that.ad_retry_time && per_chapter_num == that.per_chapter_num;
        }

        @Override
        public int hashCode() {
            return Objects.hash(no_ad_chapters, ad_retry_time,per_chapter_num);
        }
    }

    /**
     * 阅读页插屏广告配置
     *
     */
    public static class ReaderInsertAdBean {

        /**
         * Each item pairs a start_chapter with an ad_interval. The list keeps its given order and
         * is not sorted by start_chapter.
         */
        private List<ReaderIntervalItemBean> ad_interval_list;
        /**
         * 1 means on and 0 means off, as the field comment says. The code stores whatever int it
         * is given, and it is 0, which means off, when nothing was set.
         */
        private int on_off;//广告开关 1开 0 关
        private int ad_retry_time;//超时重取间隔
        private int gromore_limit_price;//GroMore 限定底价
        private String gromore_banner_ad;
        /**
         * The nested stay settings, which are null when nothing was set. Callers must check for
         * null before reading its fields.
         */
        private ReaderInsertAdStayBean reader_insert_ad_stay;

        /**
         * A public field that Gson fills directly under the same JSON name, with no getter or
         * setter. It stays null when the key is absent.
         */
        @SerializedName("supportFlipSlopIds")
        public String[] supportFlipSlopIds;

        /**
         * A public int that is 0 when the key is absent. It is read and written directly, not
         * through accessors.
         */
        @SerializedName("supportFlipMaxEcpm")
        public int supportFlipMaxEcpm;

        /**
         * Like the other flip fields, this is public and defaults to 0. This class has no equals
         * override, so DataBean.equals compares reader_insert_ad by identity.
         */
        @SerializedName("supportFlipFrequency")
        public int supportFlipFrequency;


        public List<ReaderIntervalItemBean> getAd_interval_list() {
            return ad_interval_list;
        }
        public int getOn_off() {
            return on_off;
        }
        public int getAd_retry_time() {
            return ad_retry_time;
        }
        public int getGromore_limit_price() {
            return gromore_limit_price;
        }
        public String getGromore_banner_ad() {
            return gromore_banner_ad;
        }

        public void setAd_interval_list(List<ReaderIntervalItemBean> ad_interval_list) {
            this.ad_interval_list = ad_interval_list;
        }
        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }
        public void setAd_retry_time(int ad_retry_time) {
            this.ad_retry_time = ad_retry_time;
        }
        public void setGromore_limit_price(int gromore_limit_price) {
            this.gromore_limit_price = gromore_limit_price;
        }
        public void setGromore_banner_ad(String gromore_banner_ad) {
            this.gromore_banner_ad = gromore_banner_ad;
        }

        public ReaderInsertAdStayBean getReader_insert_ad_stay() {
            return reader_insert_ad_stay;
        }

        public void setReader_insert_ad_stay(ReaderInsertAdStayBean reader_insert_ad_stay) {
            this.reader_insert_ad_stay = reader_insert_ad_stay;
        }

        @NonNull
        @Override
        public String toString() {
            // gromore_banner_ad is printed inside single quotes. The nested stay bean prints
            // through its own toString, or as null.
            return "ReaderInsertAdBean{" +
                    "ad_interval_list=" + ad_interval_list +
                    ", on_off=" + on_off +
                    ", ad_retry_time=" + ad_retry_time +
                    ", gromore_limit_price=" + gromore_limit_price +
                    ", gromore_banner_ad='" + gromore_banner_ad + '\'' +
                    ", reader_insert_ad_stay=" + reader_insert_ad_stay +
                    '}';
        }
    }

    /**
     * A pair of ints with no equals override, so list entries compare by identity. The code takes
     * no position on whether chapters count from 0 or 1.
     */
    public static class ReaderIntervalItemBean {
        /**
         * The chapter from which this interval applies. No ordering or uniqueness across the list
         * is checked.
         */
        private int start_chapter;
        private int ad_interval;

        public int getAd_interval() {
            return ad_interval;
        }
        public int getStart_chapter() {
            return start_chapter;
        }

        public void setAd_interval(int ad_interval) {
            this.ad_interval = ad_interval;
        }
        public void setStart_chapter(int start_chapter) {
            this.start_chapter = start_chapter;
        }

        @NonNull
        @Override
        public String toString() {
            return "ReaderIntervalItemBean{" +
                    "start_chapter=" + start_chapter +
                    ", ad_interval=" + ad_interval +
                    '}';
        }
    }

    /**
     * Four ints, each 0 when nothing was set. There is no equals override, so two stay beans with
     * the same values are still unequal.
     */
    public static class ReaderInsertAdStayBean {
        private int on_off;
        /**
         * An ecpm value kept as an int and read as given. No scale is applied here.
         */
        private int ecpm;
        private int seconds;
        private int interval ;

        public int getOn_off() {
            return on_off;
        }

        public int getEcpm() {
            return ecpm;
        }

        public int getSeconds() {
            return seconds;
        }

        public int getInterval() {
            return interval;
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        @NonNull
        @Override
        public String toString() {
            return "ReaderInsertAdStayBean{" +
                    "on_off=" + on_off +
                    ", ecpm=" + ecpm +
                    ", seconds=" + seconds +
                    ", interval=" + interval +
                    '}';
        }
    }


    /**
     * A GroMore section made of an on_off switch and a list of AdxBean scene-to-code pairs.
     * DataBean exposes it only through getNew_gromore_ad.
     */
    public static class GroMoreAdBean {
        private int on_off;
        /**
         * Null when nothing was set. Entries keep their given order, and duplicate scene ids are
         * kept, so a lookup sees them in list order.
         */
        private List<AdxBean> adx;

        public int getOn_off() {
            return on_off;
        }

        public List<AdxBean> getAdx() {
            return adx;
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }

        public void setAdx(List<AdxBean> adx) {
            this.adx = adx;
        }

        @NonNull
        @Override
        public String toString() {
            return "GroMoreAdBean{" +
                    "on_off=" + on_off +
                    ", adx=" + adx +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GroMoreAdBean)) return false;
            GroMoreAdBean that = (GroMoreAdBean) o;
            // Compares the int directly with == and the adx list in order through Objects.equals.
            return on_off == that.on_off && Objects.equals(adx, that.adx);
        }

        @Override
        public int hashCode() {
            return Objects.hash(on_off, adx);
        }
    }

    public static class AdxBean {
        /**
         * The scene id as a String, compared null-safely in equals. It is a different type from
         * the int scene used by the price and cache beans above, so matching them needs a
         * conversion such as String.valueOf.
         */
        private String scene_id;
        /**
         * The code id tied to this scene. It is null when nothing was set.
         */
        private String code_id;

        public String getScene_id() {
            return scene_id;
        }

        public String getCode_id() {
            return code_id;
        }

        public void setScene_id(String scene_id) {
            this.scene_id = scene_id;
        }

        public void setCode_id(String code_id) {
            this.code_id = code_id;
        }

        @NonNull
        @Override
        public String toString() {
            return "AdxBean{" +
                    "scene_id='" + scene_id + '\'' +
                    ", code_id='" + code_id + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdxBean)) return false;
            AdxBean adxBean = (AdxBean) o;
            // Both strings must match, and two null ids on each side count as equal.
            return Objects.equals(scene_id, adxBean.scene_id) && Objects.equals(code_id, adxBean.code_id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(scene_id, code_id);
        }
    }


    /**
     * 广告配置数据
     *
     */

    public static class DataBean {
        /**
         * Every section is null when nothing was set, so each getter below can return null and
         * callers must check it.
         */
        private CommonAdConfigBean ad_conf;
        private UnlockRewardConf unlock_reward_conf;
        private PlayletBannerConf playlet_banner_conf;
        private AdScreenConf ad_openscreen_info;
        private ReaderBannerConf reader_banner_ad;
        private ReaderChapterEndBannerConf reader_chapter_end_banner_ad;
        /**
         * AdDrawConfigBean does not override equals, so this field counts as equal in
         * DataBean.equals only when both sides hold the same instance or are both null.
         */
        private AdDrawConfigBean ad_draw_config;
        private ReaderInsertAdBean reader_insert_ad;
        /**
         * Its type comes from the common library and is not defined in this file. It takes part in
         * equals, hashCode and toString like the other sections.
         */
        private ChapterEndYZZConf chapter_end_yzz;

        /**
         * The same scene floor structure as ad_conf.scene_list, held here inside a
         * LowPriceFilterBean wrapper.
         */
        private LowPriceFilterBean ad_scene_bottom_price;

        /**
         * Its element class does not override equals, so list equality here depends on the
         * elements being the same instances.
         */
        private List<ABTestAdConfigBean> ad_taichi;//广告相关的AB配置
        private GroMoreAdBean new_gromore_ad;//gromore配置



        /**
         * sdkToken
         */
        @SerializedName("fs_plus_token")
        private String fsPlusToken;

        /**
         * 不同场景下默认广告请求策略
         */
        @SerializedName("fs_plus_default_strategy")
        private List<FsPlusDefaultStrategy> fsPlusDefaultStrategies;

        public ChapterEndYZZConf getChapter_end_yzz() {
            return chapter_end_yzz;
        }



        public CommonAdConfigBean getAd_conf() {
            return ad_conf;
        }

        public UnlockRewardConf getUnlock_reward_conf() {
            return unlock_reward_conf;
        }

        public PlayletBannerConf getPlaylet_banner_conf() {
            return playlet_banner_conf;
        }

        public AdScreenConf getAd_openscreen_info() {
            return ad_openscreen_info;
        }

        public ReaderBannerConf getReader_banner_ad() {
            return reader_banner_ad;
        }

        public ReaderChapterEndBannerConf getReader_chapter_end_banner_ad() {
            return reader_chapter_end_banner_ad;
        }

        public AdDrawConfigBean getAd_draw_config() {
            return ad_draw_config;
        }

        public ReaderInsertAdBean getReader_insert_ad() {
            return reader_insert_ad;
        }


        public void setAd_conf(CommonAdConfigBean ad_conf) {
            this.ad_conf = ad_conf;
        }
        public void setUnlock_reward_conf(UnlockRewardConf unlock_reward_conf) {
            this.unlock_reward_conf = unlock_reward_conf;
        }
        public void setPlaylet_banner_conf(PlayletBannerConf playlet_banner_conf) {
            this.playlet_banner_conf = playlet_banner_conf;
        }
        public void setAd_openscreen_info(AdScreenConf ad_openscreen_info) {
            this.ad_openscreen_info = ad_openscreen_info;
        }
        public void setReader_banner_ad(ReaderBannerConf reader_banner_ad) {
            this.reader_banner_ad = reader_banner_ad;
        }
        public void setReader_chapter_end_banner_ad(ReaderChapterEndBannerConf reader_chapter_end_banner_ad) {
            this.reader_chapter_end_banner_ad = reader_chapter_end_banner_ad;
        }
        public void setAd_draw_config(AdDrawConfigBean ad_draw_config) {
            this.ad_draw_config = ad_draw_config;
        }
        public void setReader_insert_ad(ReaderInsertAdBean reader_insert_ad) {
            this.reader_insert_ad = reader_insert_ad;
        }

        public void setChapter_end_yzz(ChapterEndYZZConf chapter_end_yzz) {
            this.chapter_end_yzz = chapter_end_yzz;
        }

        public LowPriceFilterBean getAd_scene_bottom_price() {
            return ad_scene_bottom_price;
        }

        public void setAd_scene_bottom_price(LowPriceFilterBean ad_scene_bottom_price) {
            this.ad_scene_bottom_price = ad_scene_bottom_price;
        }

        public List<ABTestAdConfigBean> getAd_taichi() {
            return ad_taichi;
        }

        public void setAd_taichi(List<ABTestAdConfigBean> ad_taichi) {
            this.ad_taichi = ad_taichi;
        }

        //始终返回 null
        public GroMoreAdBean getGromore_ad() {
            // The new_gromore_ad field is not read here; getNew_gromore_ad returns it.
            return null;
        }

        /**
         * Returns the stored GroMore section, which is null when nothing was set.
         */
        public GroMoreAdBean getNew_gromore_ad() {
            return new_gromore_ad;
        }

        public void setNew_gromore_ad(GroMoreAdBean new_gromore_ad) {
            this.new_gromore_ad = new_gromore_ad;
        }

        /**
         * @return sdkToken
         * */
        public String getFsPlusToken() {
            return fsPlusToken;
        }

        /**
         * 设置 sdkToken
         *
         * */
        public void setFsPlusToken(String fsPlusToken) {
            this.fsPlusToken = fsPlusToken;
        }

        /**
         * @return 不同场景下默认广告请求策略
         * */
        public List<FsPlusDefaultStrategy> getFsPlusDefaultStrategies() {
            return fsPlusDefaultStrategies;
        }

        /**
         * 设置不同场景下默认广告请求策略
         *
         * */
        public void setFsPlusDefaultStrategies(List<FsPlusDefaultStrategy> fsPlusDefaultStrategies) {
            this.fsPlusDefaultStrategies = fsPlusDefaultStrategies;
        }

        @NonNull
        @Override
        public String toString() {
            // The token prints under the label fsToken, not under its field name, so log searches
            // must use that label.
            return "DataBean{" +
                    "ad_conf=" + ad_conf +
                    ", unlock_reward_conf=" + unlock_reward_conf +
                    ", playlet_banner_conf=" + playlet_banner_conf +
                    ", ad_openscreen_info=" + ad_openscreen_info +
                    ", reader_banner_ad=" + reader_banner_ad +
                    ", reader_chapter_end_banner_ad=" + reader_chapter_end_banner_ad +
                    ", ad_draw_config=" + ad_draw_config +
                    ", reader_insert_ad=" + reader_insert_ad +
                    ", chapter_end_yzz=" + chapter_end_yzz +
                    ", ad_scene_bottom_price=" + ad_scene_bottom_price +
                    ", ad_taichi=" + ad_taichi +
                    ", fsPlusDefaultStrategies=" + fsPlusDefaultStrategies +
                    ", fsToken=" + fsPlusToken +
                    ", new_gromore_ad=" + new_gromore_ad +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // A getClass check, so null or any subclass gives false.
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            // Compares all fourteen sections null-safely. Sections whose classes keep
            // Object.equals (ad_draw_config, reader_insert_ad, and the ad_taichi entries) match
            // only by identity or when both are null, so two separately built DataBeans that hold
            // them differ.
            return Objects.equals(ad_conf, dataBean.ad_conf) &&
                    Objects.equals(unlock_reward_conf, dataBean.unlock_reward_conf) &&
                    Objects.equals(playlet_banner_conf, dataBean.playlet_banner_conf) &&
                    Objects.equals(ad_openscreen_info, dataBean.ad_openscreen_info) &&
                    Objects.equals(reader_banner_ad, dataBean.reader_banner_ad) &&
                    Objects.equals(reader_chapter_end_banner_ad, dataBean.reader_chapter_end_banner_ad) &&
                    Objects.equals(ad_draw_config, dataBean.ad_draw_config) &&
                    Objects.equals(reader_insert_ad, dataBean.reader_insert_ad) &&
                    Objects.equals(chapter_end_yzz, dataBean.chapter_end_yzz) &&
                    Objects.equals(ad_scene_bottom_price, dataBean.ad_scene_bottom_price) &&
                    Objects.equals(ad_taichi, dataBean.ad_taichi) &&
                    Objects.equals(fsPlusDefaultStrategies, dataBean.fsPlusDefaultStrategies) &&
                    Objects.equals(fsPlusToken, dataBean.fsPlusToken) &&
                    Objects.equals(new_gromore_ad, dataBean.new_gromore_ad);
        }

        @Override
        public int hashCode() {
            // Hashes the same fourteen fields that equals compares. For the identity-based
            // sections the hash uses Object.hashCode, which stays consistent with equals.
            return Objects.hash(ad_conf, unlock_reward_conf, playlet_banner_conf, ad_openscreen_info, reader_banner_ad, reader_chapter_end_banner_ad, ad_draw_config, reader_insert_ad, chapter_end_yzz, ad_scene_bottom_price, ad_taichi, fsPlusDefaultStrategies, fsPlusToken, new_gromore_ad);
        }
    }

    /**
     * Draw 广告配置
     *
     */
    public static class AdDrawConfigBean {
        @SerializedName("theater_recomment_rate")
        public int theaterRecommentRate;//推荐位广告展示间隔

        @SerializedName("theater_collection_rate")
        public int theaterCollectionRate;//收藏位广告展示间隔

        @SerializedName("novel_recomment_rate")
        public int novelRecommentRate;//小说推荐广告展示间隔

        @SerializedName("not_display_ad_number")
        public int notDisplayAdNumber;//不展示广告的集数

        /**
         * The switches are kept as ints, with no fixed meaning for values other than what readers
         * give them. 0 when absent.
         */
        @SerializedName("theater_recomment_switch")
        public int theaterRecommentSwitch;//推荐位广告开关
        @SerializedName("theater_collection_switch")
        public int theaterCollectionSwitch;//收藏位广告开关

        @SerializedName("novel_recomment_switch")
        public int novelRecommentSwitch;//小说推荐广告开关

        @SerializedName("free_ad_draw_switch")
        public int freeAdDrawSwitch;//免费 Draw 广告开关

        /**
         * The limit is stored as given. 0 when absent, with no special meaning given to 0 here.
         */
        @SerializedName("free_ad_draw_show_limit_number")
        public int freeAdDrawLimitNumber;//免费 Draw 广告展示的上限数量

        @SerializedName("free_ad_draw_show_rate")
        public int freeAdDrawShowRate;//免费 Draw 广告展示的间隔

        @SerializedName("free_page_ad_minute")
        public int freePageAdMinute;//免费页面展示广告的分钟数

        @Override
        @NonNull
        public String toString() {
            // The first seven labels use the JSON key names and the last four use the Java field
            // names, so log lines mix both naming styles.
            return "AdDrawConfigBean{" +
                    "theater_recomment_rate=" + theaterRecommentRate +
                    ", theater_collection_rate=" + theaterCollectionRate +
                    ", novel_recomment_rate=" + novelRecommentRate +
                    ", not_display_ad_number=" + notDisplayAdNumber +
                    ", theater_recomment_switch=" + theaterRecommentSwitch +
                    ", theater_collection_switch=" + theaterCollectionSwitch +
                    ", novel_recomment_switch=" + novelRecommentSwitch +
                    ", freeAdDrawSwitch=" + freeAdDrawSwitch +
                    ", freeAdDrawLimitNumber=" + freeAdDrawLimitNumber +
                    ", freeAdDrawShowRate=" + freeAdDrawShowRate +
                    ", freePageAdMinute=" + freePageAdMinute +
                    '}';
        }
    }

    /**
     * One scene-to-strategy pair. sceneId is read from the JSON key scene_id, and strategy, which
     * has no annotation, is read from the key strategy.
     */
    public static class FsPlusDefaultStrategy {
        @SerializedName("scene_id")
        private String sceneId;
        private String strategy;

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // A getClass check, so null or a subclass gives false before any field is read.
            if (object == null || getClass() != object.getClass()) return false;
            FsPlusDefaultStrategy that = (FsPlusDefaultStrategy) object;
            // Both strings are compared null-safely, so two entries with null sceneId and the same
            // strategy are equal.
            return Objects.equals(sceneId, that.sceneId) && Objects.equals(strategy, that.strategy);
        }

        @Override
        public int hashCode() {
            return Objects.hash(sceneId, strategy);
        }

        @Override
        public String toString() {
            // Both values print inside single quotes, so a null prints as 'null' and an empty
            // string as ''.
            return "FsPlusDefaultStrategy{" +
                    "sceneId='" + sceneId + '\'' +
                    ", strategy='" + strategy + '\'' +
                    '}';
        }
    }
}
