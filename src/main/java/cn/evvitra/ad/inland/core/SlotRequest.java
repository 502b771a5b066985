/*
 * A plain mutable holder: each setter overwrites one field without any check, so null, zero or
 * negative values are kept as given, and slotId is the only field with a getter here.
 */
package cn.evvitra.ad.inland.core;

/**
 * One slot request as the mediation checks and loads it (made from EvvitraSlotConfig by
 * AdSlotHelper).
 */
public class SlotRequest {
    /**
     * A field that is never set keeps its Java default: null for slotId, 0 for the ints and false
     * for hideSkip.
     */
    private String slotId;
    private int width;
    private int height;
    private boolean hideSkip;
    private int adType;
    private int interstitialCloseTime;

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHideSkip(boolean hideSkip) {
        this.hideSkip = hideSkip;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setInterstitialCloseTime(int interstitialCloseTime) {
        this.interstitialCloseTime = interstitialCloseTime;
    }
}
