package com.zennora.reader.jinshu.module_ad.data.bean;

/**
 * One DSP ad slot of a scene's request strategy: which platform, its slot id and app key, its
 * configured price and how it is requested.
 */
public class DspSlotInfo {
    private int dspId;
    private String plSlotId;
    private String plAppKey;
    private int ecpm;
    /** 3 is a bidding slot; others take the configured price. */
    private int bidType;
    private int priority;
    private int reqMode;
    private int renderType;
    /** Orders results of equal price; the heavier first. */
    private int weight;

    public DspSlotInfo(int dspId, String plSlotId, String plAppKey, int ecpm, int bidType, int priority, int reqMode, int renderType, int weight) {
        this.dspId = dspId;
        this.plSlotId = plSlotId;
        this.plAppKey = plAppKey;
        this.ecpm = ecpm;
        this.bidType = bidType;
        this.priority = priority;
        this.reqMode = reqMode;
        this.renderType = renderType;
        this.weight = weight;
    }

    public int getDspId() {
        return dspId;
    }

    public String getPlSlotId() {
        return plSlotId;
    }

    public String getPlAppKey() {
        return plAppKey;
    }

    public int getECPM() {
        return ecpm;
    }

    public int getBidType() {
        return bidType;
    }

    public int getPriority() {
        return priority;
    }

    public int getReqMode() {
        return reqMode;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        return "DspSlotInfo{dspId=" + dspId + ", plSlotId=" + plSlotId + ", ecpm=" + ecpm
                + ", bidType=" + bidType + ", priority=" + priority + '}';
    }
}
