package com.zennora.reader.jinshu.module_ad.data.bean;

/**
 * A DSP slot of a priority level, with the price it is dealt at.
 */
public class DspAdSlot {
    private final String plSlotId;
    private final int bidType;
    private final int dealPrice;

    public DspAdSlot(String plSlotId, int bidType, int dealPrice) {
        this.plSlotId = plSlotId;
        this.bidType = bidType;
        this.dealPrice = dealPrice;
    }

    public String getPlSlotId() {
        return plSlotId;
    }

    public int getBidType() {
        return bidType;
    }

    public int getDealPrice() {
        return dealPrice;
    }
}
