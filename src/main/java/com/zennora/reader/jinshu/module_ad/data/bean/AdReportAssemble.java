/*
 * Collects one tracking event's fields into a JSON object and sends them as a stat event named by
 * tk. A constructor seeds the ids from either a request (ReqInfo) or a shown ad's tracking bean.
 * The add and set methods then chain, each writing named fields through put, and send comes last.
 * Writing a name twice keeps the later value, so a later addAdContent replaces the bean's
 * ad_content, and addErrorMsgWithType replaces the err_code and err_msg written by
 * addRequestEvent.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import org.json.JSONObject;

/**
 * One ad tracking event: the request or ad it is about, with the fields the call adds, sent as a
 * stat event named by its tk.
 */
public class AdReportAssemble {
    /**
     * An empty or null tk turns send into a no-op, though fields are still collected.
     */
    private final String tk;
    private final JSONObject data = new JSONObject();

    /**
     * The platform slot id and config price are added only when the request has a DSP slot. A null
     * request leaves the object empty apart from fields added later.
     */
    public AdReportAssemble(ReqInfo reqInfo, String tk) {
        this.tk = tk;
        if (reqInfo != null) {
            put("req_id", reqInfo.getReqId());
            put("slot_id", reqInfo.getSlotId());
            put("dsp_id", reqInfo.getDspId());
            put("ad_type", reqInfo.getAdType());
            if (reqInfo.getDspSlotInfo() != null) {
                put("pl_slot_id", reqInfo.getDspSlotInfo().getPlSlotId());
                put("config_ecpm", reqInfo.getDspSlotInfo().getECPM());
            }
        }
    }

    /**
     * A null bean adds nothing. ad_content comes from getAdContentInfo, which builds the JSON from
     * the bean's material if it is not yet built.
     */
    public AdReportAssemble(TKBean tkBean, String tk) {
        this.tk = tk;
        if (tkBean != null) {
            put("req_id", tkBean.getReqId());
            put("session_ad_id", tkBean.getSessionAdId());
            put("slot_id", tkBean.getSlotId());
            put("dsp_id", tkBean.getDspId());
            put("pl_slot_id", tkBean.getPlSlotId());
            put("book_id", tkBean.getBookId());
            put("collection_id", tkBean.getCollectionId());
            put("feed_id", tkBean.getFeedId());
            put("ad_content", tkBean.getAdContentInfo());
        }
    }

    /**
     * Swallows any put failure, so a bad field is dropped and the chain goes on. Android's
     * JSONObject removes the name when the value is null, so a null message or id is left out
     * rather than written as null.
     */
    private AdReportAssemble put(String name, Object value) {
        try {
            data.put(name, value);
        } catch (Exception ignored) {
        }
        return this;
    }

    public AdReportAssemble addRequestEvent(int reqType, int adNum, int backNum, int status, int errCode, String errMsg, long reqTime, String loadId) {
        return put("req_type", reqType).put("ad_num", adNum).put("back_num", backNum).put("status", status)
                .put("err_code", errCode).put("err_msg", errMsg).put("req_time", reqTime).put("load_id", loadId);
    }

    /** A failure of the given type (1: a loaded ad failed to render or show) with its code and message. */
    public AdReportAssemble addErrorMsgWithType(int errType, int errCode, String errMsg) {
        return put("err_type", errType).put("err_code", errCode).put("err_msg", errMsg);
    }

    public AdReportAssemble addAdCacheStatus(int cacheStatus) {
        return put("cache_status", cacheStatus);
    }

    public AdReportAssemble addAdEcpm(int ecpm) {
        return put("ecpm", ecpm);
    }

    public AdReportAssemble addSupportS(String slotDsps, String supportPl) {
        return put("slot_dsps", slotDsps).put("support_pl", supportPl);
    }

    public AdReportAssemble addLevel(int level) {
        return put("level", level);
    }

    public AdReportAssemble addDuration(long duration) {
        return put("duration", duration);
    }

    public AdReportAssemble addOverTime(int isOver) {
        return put("is_over", isOver);
    }

    public AdReportAssemble addNoResponse(int isNoAd) {
        return put("no_ad", isNoAd);
    }

    public AdReportAssemble addImageCache(int imageCache) {
        return put("image_cache", imageCache);
    }

    public AdReportAssemble addAdContent(JSONObject adContent) {
        return put("ad_content", adContent);
    }

    /**
     * Any key is accepted, including one already written, which is then replaced.
     */
    public AdReportAssemble addExtraMap(String key, String value) {
        return put(key, value);
    }

    public AdReportAssemble setFilterCode(int filterCode) {
        return put("filter_code", filterCode);
    }

    public AdReportAssemble setFilterType(int filterType) {
        return put("filter_type", filterType);
    }

    public AdReportAssemble setFilterMsg(String filterMsg) {
        return put("filter_msg", filterMsg);
    }

    /** The event's fields as JSON text. */
    public String buildString() {
        return data.toString();
    }

    public void send() {
        // TextUtils.isEmpty covers both a null and an empty tk.
        if (TextUtils.isEmpty(tk)) {
            return;
        }
        AdLogUtils.d("report " + tk + ": " + data);
        // Stamps the event with the time it is sent, not the time it was assembled.
        NewStat.getInstance().reportEvent(null, null, null, tk, System.currentTimeMillis(), data);
    }
}
