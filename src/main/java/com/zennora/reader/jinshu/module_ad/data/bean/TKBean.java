package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;

import org.json.JSONObject;

/**
 * The tracking data of one ad: which request and slot it came from, its material and price, and
 * where it is shown.
 */
public class TKBean {
    private String key;
    private String reqId;
    private String sessionId;
    private String loadId;
    private String userId;
    private int dspId;
    private String slotId;
    private String plSlotId;
    private AdContent adContent;
    private JSONObject adContentInfo;
    private String bookId;
    private String collectionId;
    private String feedId;

    /** A bean carrying the request's ids and slot. */
    public static TKBean buildTKBean(ReqInfo req) {
        TKBean bean = new TKBean();
        if (req != null) {
            bean.reqId = req.getReqId();
            bean.sessionId = req.getReqId();
            bean.loadId = req.getLoadId();
            bean.dspId = req.getDspId();
            bean.slotId = req.getSlotId();
            bean.plSlotId = req.getDspSlotInfo() == null ? "" : req.getDspSlotInfo().getPlSlotId();
        }
        bean.userId = LianAdSdk.getUserId();
        bean.adContent = new AdContent();
        bean.adContent.setDspId(bean.dspId);
        return bean;
    }

    public String getKey() {
        return key;
    }

    public TKBean setKey(String key) {
        this.key = key;
        return this;
    }

    public String getReqId() {
        return reqId;
    }

    public TKBean setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public TKBean setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public TKBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoadId() {
        return loadId;
    }

    public int getDspId() {
        return dspId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getPlSlotId() {
        return plSlotId;
    }

    /** The id of this shown ad: its key, unique per built bean. */
    public String getSessionAdId() {
        return key;
    }

    /** The scene and DSP slot this ad fills, "slotId-plSlotId". */
    public String getPrimaryId() {
        return slotId + "-" + plSlotId;
    }

    public AdContent getAdContent() {
        return adContent;
    }

    public TKBean setAdContent(AdContent adContent) {
        this.adContent = adContent;
        this.adContentInfo = adContent == null ? null : adContent.toJson();
        return this;
    }

    /** The material as reported; the price in it may be changed after a bid. */
    public JSONObject getAdContentInfo() {
        if (adContentInfo == null && adContent != null) {
            adContentInfo = adContent.toJson();
        }
        return adContentInfo;
    }

    public void setAdContentConfigEcpm(int configEcpm) {
        if (adContent != null) {
            adContent.setConfigEcpm(configEcpm);
        }
        JSONObject info = getAdContentInfo();
        if (info != null) {
            try {
                info.put("config_ecpm", configEcpm);
            } catch (Exception ignored) {
            }
        }
    }

    /** The ad's price as reported: the bid price once set, else the configured one. */
    public int getAdEcpm() {
        JSONObject info = getAdContentInfo();
        int ecpm = info == null ? 0 : info.optInt("ecpm", 0);
        return ecpm != 0 || info == null ? ecpm : info.optInt("config_ecpm", 0);
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
