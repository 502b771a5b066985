/*
 * Decides whether the daily recommendation pop may show, using two MMKV settings (the daily
 * maximum count and the minimum gap in minutes) and per-suffix records of the last show time and
 * today's count. recordPopShown updates those records. keySuffix is part of every record key, so
 * it must be set before shouldShowPop or recordPopShown run. Two static flags, dataReady and
 * viewReady, gate showPop, and clear resets both along with the book list.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import com.tencent.mmkv.MMKV;
import com.zennora.reader.jinshu.lib_common.data.bean.ContentPopBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

import java.util.List;

public class RecommendPopHelper {
    public static String keySuffix;
    public static boolean dataReady = false;
    public static boolean viewReady = false;
    public static final String timeKeyPrefix = "today_recommend_popup_time_";
    public static final String countKeyPrefix = "today_recommend_popup_count_";

    public static List<ContentPopBean.OperateBookInfoBean> operateBookList;

    public static boolean shouldShowPop(){
        int everyTimes = MMKVUtils.getInstance().getInt("mmkv_key_today_pop_everyday_times");
        int intervalMin = MMKVUtils.getInstance().getInt("mmkv_key_today_pop_interval_minutes");
        // A value of -1 for either setting turns the pop off entirely.
        if (everyTimes == -1 || intervalMin == -1){
            return false;
        }
        long recommendPopTime = MMKVUtils.getInstance().getLong(timeKeyPrefix + keySuffix);
        int recommendPopCount = MMKVUtils.getInstance().getInt(countKeyPrefix + keySuffix);
        // A -1 for either record counts as never shown, so the pop may show.
        if (recommendPopCount == -1 || recommendPopTime == -1){
            return true;
        }
        // 上次弹出不在今天的话，则计数需要重置
        if (!TimeUtils.formatTimestamp(System.currentTimeMillis(), null).equals(TimeUtils.formatTimestamp(recommendPopTime, null))) {
            MMKVUtils.getInstance().removeKey(timeKeyPrefix + keySuffix);
            MMKVUtils.getInstance().removeKey(countKeyPrefix + keySuffix);

            return true;
        }
        // 当天弹出次数没有超过限制
        if (recommendPopCount < MMKVUtils.getInstance().getInt("mmkv_key_today_pop_everyday_times")) {
            // 距上次弹出已超过配置的间隔分钟数
            return ((System.currentTimeMillis() - recommendPopTime) / (60 * 1000)) >= MMKVUtils.getInstance().getInt("mmkv_key_today_pop_interval_minutes");
        }

        // Reached when today's count is at or above the daily limit. Example: count 3 with limit
        // 3. Below the limit, with a 30-minute gap, a last pop 45 minutes ago passes, because 45
        // >= 30.
        return false;
    }

    public static void markViewReady(boolean isDataAlready){
        viewReady = true;
        // Unlike tryShowPop, this path also needs the caller's own isDataAlready to be true.
        if (dataReady && isDataAlready){
            showPop();
        }
    }

    public static void tryShowPop(){
        if (dataReady && viewReady){
            showPop();
        }
    }

    public static void recordPopShown(){
        MMKVUtils.getInstance().setLong(timeKeyPrefix + keySuffix, System.currentTimeMillis());
        // Reads the current count with a default of 0 and adds one. A count of 2 becomes 3, and
        // the time is set to now.
        MMKVUtils.getInstance().setInt(countKeyPrefix + keySuffix, MMKV.defaultMMKV().getInt(countKeyPrefix + keySuffix, 0) + 1);
    }

    public static void setOperateBookList(List<ContentPopBean.OperateBookInfoBean> operateBookInfoList){
        operateBookList = operateBookInfoList;
    }

    public static boolean shouldShow() {
        return shouldShowPop();
    }

    public static void setRecommendList(List<ContentPopBean.OperateBookInfoBean> operateBookInfoList) {
        setOperateBookList(operateBookInfoList);
    }

    /**
     * Forgets the list and the readiness once the pop was handled.
     */
    public static void clear() {
        // Only the in-memory state is reset. The stored time and count records stay as they are.
        operateBookList = null;
        dataReady = false;
        viewReady = false;
    }

    public static void showPop(){
        // 当前不执行任何展示逻辑
    }
}
