/*
 * Describes one ad request: its ad type, the scene's slot config, the DSP slot being asked, the
 * supported platforms, and ids for tracking. The constructor makes a fresh id, and the setters
 * that return this chain during setup. deepCopy gives a DSP adapter its own object, which shares
 * the slot config and DSP slot but not the supported-platform list.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One ad request: the scene's slot config, the DSP slot being asked and the request's ids.
 */
public class ReqInfo {
    /** AdConstant.AdType id. */
    private final int adType;
    private AdSlotConfig adSlot;
    private DspSlotInfo dspSlotInfo;
    private List<Integer> supportPl = new ArrayList<>();
    /** 1 normal, 2 live (pre-load) request. */
    private int reqType = 1;
    private int displayType;
    private String reqId;
    private String loadId;
    private long reqTime;
    private String mapSlotId;

    public ReqInfo(int adType) {
        this.adType = adType;
        // A random UUID without dashes, so 32 hex characters. loadId starts equal to it, and
        // neither has a setter.
        this.reqId = UUID.randomUUID().toString().replace("-", "");
        this.loadId = reqId;
    }

    /** A copy a DSP adapter keeps for itself, or null for null. */
    public static ReqInfo deepCopy(ReqInfo source) {
        if (source == null) {
            return null;
        }
        // The constructor's fresh ids are overwritten below, so the copy keeps the source's reqId
        // and loadId.
        ReqInfo copy = new ReqInfo(source.adType);
        copy.adSlot = source.adSlot;
        copy.dspSlotInfo = source.dspSlotInfo;
        // A new list, so changes to the copy's list do not reach the source. adSlot and
        // dspSlotInfo above stay shared.
        copy.supportPl = new ArrayList<>(source.supportPl);
        copy.reqType = source.reqType;
        copy.displayType = source.displayType;
        copy.reqId = source.reqId;
        copy.loadId = source.loadId;
        copy.reqTime = source.reqTime;
        copy.mapSlotId = source.mapSlotId;
        return copy;
    }

    public int getAdType() {
        return adType;
    }

    public ReqInfo setAdSpaceInfo(AdSlotConfig adSlot) {
        this.adSlot = adSlot;
        return this;
    }

    public AdSlotConfig getAdSlot() {
        return adSlot;
    }

    public String getSlotId() {
        // May still be null when the config was built without a slot id.
        return adSlot == null ? "" : adSlot.getAdSlotId();
    }

    /** The number of ads asked for, capped at max. */
    public int getAdNum(int max) {
        // For example, an adCount of 0 becomes 1, and an adCount of 5 with max 3 gives 3. With no
        // slot config the count is 1. A max below 1 overrides the floor, so max 0 returns 0.
        int count = adSlot == null ? 1 : adSlot.getAdCount();
        return Math.min(Math.max(count, 1), max);
    }

    public DspSlotInfo getDspSlotInfo() {
        return dspSlotInfo;
    }

    public ReqInfo setDspSlotInfo(DspSlotInfo dspSlotInfo) {
        this.dspSlotInfo = dspSlotInfo;
        return this;
    }

    public int getDspId() {
        return dspSlotInfo == null ? 0 : dspSlotInfo.getDspId();
    }

    public List<Integer> getSupportPl() {
        return supportPl;
    }

    public ReqInfo setSupportPl(List<Integer> supportPl) {
        // Null becomes an empty list, so getSupportPl never returns null.
        this.supportPl = supportPl == null ? new ArrayList<>() : supportPl;
        return this;
    }

    public int getReqType() {
        return reqType;
    }

    public ReqInfo setReqType(int reqType) {
        this.reqType = reqType;
        return this;
    }

    public int getDisplayType() {
        return displayType;
    }

    public ReqInfo setDisplayType(int displayType) {
        this.displayType = displayType;
        return this;
    }

    public String getReqId() {
        return reqId;
    }

    public String getLoadId() {
        return loadId;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public String getMapSlotId() {
        return mapSlotId;
    }

    public void setMapSlotId(String mapSlotId) {
        this.mapSlotId = mapSlotId;
    }

    public boolean isSupportReserved() {
        return adSlot != null && adSlot.isSupportReserved();
    }

    @Override
    public String toString() {
        return "ReqInfo{adType=" + adType + ", slotId=" + getSlotId() + ", dspId=" + getDspId()
                + ", reqType=" + reqType + ", reqId=" + reqId + '}';
    }
}
