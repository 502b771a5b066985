/*
 * Holds a scene's request strategy as given: request mode, timeout, boost limit, mapped slot id,
 * the priority levels, the ad count per level, and a reserved DSP slot. All fields are final and
 * set once by the constructor. The list and map are kept by reference, not copied, so a caller
 * that changes them changes this object.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import java.util.HashMap;
import java.util.List;

/**
 * A scene's request strategy: request mode, total timeout, priority levels and the number of
 * ads each level asks for.
 */
public class ReqStrategyConfBean {
    private final int reqMode;
    private final int reqTimeOut;
    private final int boostMaxLimit;
    private final String mapSlotId;
    private final List<Integer> priorityList;
    private final HashMap<Integer, Integer> priorityAdNumMap;
    private final DspSlotInfo reservedPlSlotInfo;

    public ReqStrategyConfBean(int reqMode, int reqTimeOut, int boostMaxLimit, String mapSlotId, List<Integer> priorityList,
                               HashMap<Integer, Integer> priorityAdNumMap, DspSlotInfo reservedPlSlotInfo) {
        this.reqMode = reqMode;
        this.reqTimeOut = reqTimeOut;
        this.boostMaxLimit = boostMaxLimit;
        this.mapSlotId = mapSlotId;
        this.priorityList = priorityList;
        this.priorityAdNumMap = priorityAdNumMap;
        this.reservedPlSlotInfo = reservedPlSlotInfo;
    }

    /** Valid when it has at least one priority level to ask. */
    public boolean isValid() {
        // Only the priority list is checked; the ad-count map and reserved slot may still be null
        // on a valid config.
        return priorityList != null && !priorityList.isEmpty();
    }

    public int getReqMode() {
        return reqMode;
    }

    public int getReqTimeOut() {
        return reqTimeOut;
    }

    public int getBoostMaxLimit() {
        return boostMaxLimit;
    }

    public String getMapSlotId() {
        return mapSlotId;
    }

    public List<Integer> getPriorityList() {
        return priorityList;
    }

    public HashMap<Integer, Integer> getPriorityAdNumMap() {
        return priorityAdNumMap;
    }

    public DspSlotInfo getReservedPlSlotInfo() {
        return reservedPlSlotInfo;
    }
}
