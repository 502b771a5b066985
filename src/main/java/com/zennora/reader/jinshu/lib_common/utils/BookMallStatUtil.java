/*
 * Keeps per-channel enter times in one shared map and sends book-mall events through NewStat.
 * recordStayTime stores when a channel page was shown, and the getEnterTime family reads it back,
 * giving 0 when none is stored. reportStay sends the time elapsed since a given enter time. Scroll
 * and slide reports share one builder that names the event after the position code and the action.
 * The map methods are synchronized, so callers on different threads see the same times.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import com.zennora.reader.jinshu.lib_common.report.NewStat;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Book-mall channel statistics: when each channel page was entered (by channel id), how long it
 * was stayed on, and list scrolls and slides.
 */
public class BookMallStatUtil {

    private static final BookMallStatUtil instance = new BookMallStatUtil();
    private final Map<Integer, Long> enterTimes = new HashMap<>();

    public static BookMallStatUtil getInstance() {
        return instance;
    }

    /** Channel ids are positive; -1 and 0 mean no channel. */
    public boolean isStatChannel(int channelId) {
        return channelId > 0;
    }

    public boolean isReportChannel(int channelId) {
        return isStatChannel(channelId);
    }

    public boolean isBookMallChannel(int channelId) {
        return isStatChannel(channelId);
    }

    /**
     * Keeps when the channel's page was shown.
     */
    public synchronized void recordStayTime(int channelId, long showTime) {
        // Non-channel ids and non-positive times are dropped, so 0 from getEnterTime means no
        // recorded entry. A later call for the same channel replaces the earlier time.
        if (isStatChannel(channelId) && showTime > 0) {
            enterTimes.put(channelId, showTime);
        }
    }

    public synchronized long getEnterTime(int channelId) {
        Long time = enterTimes.get(channelId);
        return time == null ? 0L : time;
    }

    public long getStartTime(int channelId) {
        return getEnterTime(channelId);
    }

    public long getChannelStartTime(int channelId) {
        return getEnterTime(channelId);
    }

    public boolean hasStartTime(int channelId) {
        return getEnterTime(channelId) > 0;
    }

    /**
     * Reports the stay on the channel since enterTime.
     */
    public void reportStay(int channelId, long enterTime) {
        if (!isStatChannel(channelId) || enterTime <= 0) {
            return;
        }
        JSONObject ext = new JSONObject();
        try {
            ext.put("channel_id", channelId);
            // The duration is in wall-clock milliseconds since enterTime: entered at 1000 and
            // reported at 61000 gives 60000. enterTime must come from the System.currentTimeMillis
            // clock.
            ext.put("duration", System.currentTimeMillis() - enterTime);
        } catch (Exception ignored) {
        }
        NewStat.getInstance().reportEvent(null, "book_mall", null, "book_mall_stay", System.currentTimeMillis(), ext);
    }

    /**
     * direction 0: towards the start, 1: onwards.
     */
    public void reportScroll(String pageKey, String pageCode, String posCode, int direction) {
        report(null, pageCode, posCode, "scroll", direction, pageKey);
    }

    public void reportSlide(String extSourceId, String pageCode, String posCode, int direction) {
        report(extSourceId, pageCode, posCode, "slide", direction, null);
    }

    private void report(String extSourceId, String pageCode, String posCode, String action, int direction, String pageKey) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("direction", direction);
            if (pageKey != null) {
                ext.put("page_key", pageKey);
            }
        } catch (Exception ignored) {
        }
        // The event id is posCode plus the action: posCode "bm_list" with a scroll gives
        // "bm_list_scroll", and a null posCode gives "null_scroll".
        NewStat.getInstance().reportEvent(extSourceId, pageCode, posCode, posCode + "_" + action, System.currentTimeMillis(), ext);
    }
}
