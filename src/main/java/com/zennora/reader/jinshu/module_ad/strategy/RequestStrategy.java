/*
 * Hands out the ad slots one request may ask, reading the scene's strategy JSON from the ad config
 * on every call. slots() turns the config's slot array into DspSlotInfo objects in config order,
 * keeping either ordinary or reserved slots and only the DSP ids asked for. reqStrategyConf() sums
 * up the priority levels, while next() gives out slots one at a time. Each instance keeps
 * per-request state: slot ids already handed out, filtered DSPs, and a request count checked
 * against an optional cap. The abGroupId arguments are never read.
 */
package com.zennora.reader.jinshu.module_ad.strategy;

import android.text.TextUtils;

import com.zennora.reader.jinshu.module_ad.base.listener.IRequestStrategy;
import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqStrategyConfBean;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The request strategy of one request, read from the scene's default strategy in the ad config
 * (fs_plus_default_strategy: {"req_mode", "req_timeout", "boost_max_limit", "map_slot_id",
 * "slots": [{"dsp_id", "pl_slot_id", "app_key", "ecpm", "bid_type", "priority", "render_type",
 * "weight", "reserved"}], "priority_timeout": {level: ms}, "priority_num": {level: n}}). Each slot is handed
 * out once; filtered or unsupported DSPs are skipped.
 */
public class RequestStrategy implements IRequestStrategy {
    /**
     * Used when the strategy has neither a level timeout nor a positive req_timeout.
     */
    private static final int DEFAULT_LEVEL_TIMEOUT = 3000;
    private final String reqId;
    /**
     * pl_slot_id values already handed out, so each slot id is given once per instance, whatever
     * its level.
     */
    private final Set<String> askedSlots = new HashSet<>();
    /**
     * DSP ids that next() and supportDspIds() skip; entries are only ever added.
     */
    private final Set<Integer> filterDsps = new HashSet<>();
    private boolean supportReserved;
    /**
     * A negative value means there is no cap on the number of slots handed out.
     */
    private int maxReqCount = -1;
    private int requestCount;

    public RequestStrategy(String reqId) {
        this.reqId = reqId;
    }

    /**
     * Re-reads and re-parses the config on each call; an empty string and unparsable JSON both
     * give null, which callers treat as no config.
     */
    private JSONObject strategy(String sceneId) {
        String json = AdConfigHelper.getInstance().getSceneStrategy(sceneId);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            AdLogUtils.logWarn("request strategy of scene " + sceneId + " unreadable: " + e.getMessage());
            return null;
        }
    }

    private List<DspSlotInfo> slots(String sceneId, List<Integer> dspIds, boolean reserved) {
        List<DspSlotInfo> list = new ArrayList<>();
        JSONObject object = strategy(sceneId);
        if (object == null) {
            return list;
        }
        JSONArray array = object.optJSONArray("slots");
        // One request mode for the whole strategy, default 8, is copied into every slot.
        int reqMode = object.optInt("req_mode", 8);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject slot = array.optJSONObject(i);
            // This reads as (reserved == 1) != reserved, so a slot is kept only when its flag
            // matches the one asked for; a missing flag counts as 0.
            if (slot == null || slot.optInt("reserved", 0) == 1 != reserved) {
                continue;
            }
            int dspId = slot.optInt("dsp_id");
            if (dspIds != null && !dspIds.contains(dspId)) {
                continue;
            }
            // Priority defaults to 1; other missing numbers become 0 and missing strings become
            // empty.
            list.add(new DspSlotInfo(dspId, slot.optString("pl_slot_id"), slot.optString("app_key"), slot.optInt("ecpm"),
                    slot.optInt("bid_type"), slot.optInt("priority", 1), reqMode, slot.optInt("render_type"), slot.optInt("weight")));
        }
        return list;
    }

    @Override
    public boolean hasConfig(String sceneId, String abGroupId) {
        return strategy(sceneId) != null;
    }

    @Override
    public ReqStrategyConfBean reqStrategyConf(String sceneId, String abGroupId, List<Integer> dspIds) {
        JSONObject object = strategy(sceneId);
        if (object == null) {
            // With no config: request mode 8, zero timeout and boost limit, and no levels.
            return new ReqStrategyConfBean(8, 0, 0, null, new ArrayList<>(), new HashMap<>(), null);
        }
        // The TreeSet drops duplicates and sorts the priorities of ordinary slots, e.g. priorities
        // 3, 1, 3, 2 give levels [1, 2, 3].
        TreeSet<Integer> levels = new TreeSet<>();
        for (DspSlotInfo info : slots(sceneId, dspIds, false)) {
            levels.add(info.getPriority());
        }
        HashMap<Integer, Integer> numMap = new HashMap<>();
        JSONObject num = object.optJSONObject("priority_num");
        List<Integer> priorityList = new ArrayList<>(levels);
        for (int i = 0; i < priorityList.size(); i++) {
            // numMap is keyed by level index while priority_num is looked up by the priority
            // value; with priority_num {"2": 4}, the levels above give {0: 1, 1: 4, 2: 1}.
            numMap.put(i, num == null ? 1 : num.optInt(String.valueOf(priorityList.get(i)), 1));
        }
        // Only the first reserved slot is passed on, and only after setSupportReserved(true).
        List<DspSlotInfo> reserved = supportReserved ? slots(sceneId, dspIds, true) : new ArrayList<>();
        return new ReqStrategyConfBean(object.optInt("req_mode", 8), object.optInt("req_timeout", 0),
                object.optInt("boost_max_limit", 0), object.optString("map_slot_id", null), priorityList, numMap,
                reserved.isEmpty() ? null : reserved.get(0));
    }

    private DspSlotInfo nextOf(List<DspSlotInfo> slots) {
        // Once the cap is reached nothing more is handed out until minusRequestCount() or
        // clearRequestCount() lowers the count; e.g. cap 2 gives two slots, then null.
        if (maxReqCount >= 0 && requestCount >= maxReqCount) {
            return null;
        }
        for (DspSlotInfo info : slots) {
            if (filterDsps.contains(info.getDspId()) || askedSlots.contains(info.getPlSlotId())) {
                continue;
            }
            // Marking and counting here is what keeps the same slot from being asked twice.
            askedSlots.add(info.getPlSlotId());
            requestCount++;
            return info;
        }
        return null;
    }

    @Override
    public DspSlotInfo next(String sceneId, String abGroupId, List<Integer> dspIds) {
        return nextOf(slots(sceneId, dspIds, false));
    }

    @Override
    public DspSlotInfo next(String sceneId, String abGroupId, List<Integer> dspIds, int level) {
        // level is compared with each slot's priority value.
        List<DspSlotInfo> ofLevel = new ArrayList<>();
        for (DspSlotInfo info : slots(sceneId, dspIds, false)) {
            if (info.getPriority() == level) {
                ofLevel.add(info);
            }
        }
        return nextOf(ofLevel);
    }

    @Override
    public List<DspAdSlot> getPlAdSlots(String sceneId, String abGroupId, List<Integer> dspIds, int priority) {
        List<DspAdSlot> list = new ArrayList<>();
        // Lists every ordinary slot of the priority without the DSP filter or the asked-slot
        // check, so calling it uses up no slots.
        for (DspSlotInfo info : slots(sceneId, dspIds, false)) {
            if (info.getPriority() == priority) {
                list.add(new DspAdSlot(info.getPlSlotId(), info.getBidType(), info.getECPM()));
            }
        }
        return list;
    }

    /** A level's timeout; a level without one waits the request's total timeout, else 3 s. */
    @Override
    public int getPriorityTimeout(String sceneId, String abGroupId, List<Integer> dspIds, int levelIndex) {
        JSONObject object = strategy(sceneId);
        if (object == null) {
            return 0;
        }
        // No config gives 0. priority_timeout is keyed by the index passed in; e.g. req_timeout 0
        // and no entry give 3000, while req_timeout 5000 gives 5000.
        int fallback = object.optInt("req_timeout", 0) > 0 ? object.optInt("req_timeout") : DEFAULT_LEVEL_TIMEOUT;
        JSONObject timeouts = object.optJSONObject("priority_timeout");
        return timeouts == null ? fallback : timeouts.optInt(String.valueOf(levelIndex), fallback);
    }

    @Override
    public List<Integer> supportDspIds(List<Integer> supportPl) {
        // A null list gives an empty result; null ids and filtered DSPs are dropped.
        List<Integer> ids = new ArrayList<>();
        if (supportPl != null) {
            for (Integer id : supportPl) {
                if (id != null && !filterDsps.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    @Override
    public void setSupportReserved(boolean supportReserved) {
        this.supportReserved = supportReserved;
    }

    @Override
    public void setFilterDsps(int... filterDspIds) {
        if (filterDspIds != null) {
            for (int id : filterDspIds) {
                filterDsps.add(id);
            }
        }
    }

    @Override
    public void setMaxReqCount(int maxReqCount) {
        this.maxReqCount = maxReqCount;
    }

    @Override
    public void minusRequestCount() {
        if (requestCount > 0) {
            requestCount--;
        }
    }

    @Override
    public void clearRequestCount() {
        // askedSlots is left as it is, so slots already handed out stay skipped after a reset.
        requestCount = 0;
    }

    @Override
    public void dspNotSupport() {
        AdLogUtils.log("request " + reqId + ": the DSP of this slot is not supported here");
    }

    @Override
    public String toString() {
        return "RequestStrategy{reqId=" + reqId + ", asked=" + Arrays.toString(askedSlots.toArray()) + '}';
    }
}
