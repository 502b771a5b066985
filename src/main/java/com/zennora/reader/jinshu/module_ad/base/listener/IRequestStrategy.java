package com.zennora.reader.jinshu.module_ad.base.listener;

import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqStrategyConfBean;

import java.util.List;

/**
 * Which DSP slots a scene's request asks, in which order.
 */
public interface IRequestStrategy {

    boolean hasConfig(String sceneId, String abGroupId);

    ReqStrategyConfBean reqStrategyConf(String sceneId, String abGroupId, List<Integer> dspIds);

    /** The next slot to ask, or null when none is left. */
    DspSlotInfo next(String sceneId, String abGroupId, List<Integer> dspIds);

    /** The next slot of one priority level, or null when that level has none left. */
    DspSlotInfo next(String sceneId, String abGroupId, List<Integer> dspIds, int level);

    List<DspAdSlot> getPlAdSlots(String sceneId, String abGroupId, List<Integer> dspIds, int priority);

    int getPriorityTimeout(String sceneId, String abGroupId, List<Integer> dspIds, int levelIndex);

    List<Integer> supportDspIds(List<Integer> supportPl);

    void setSupportReserved(boolean supportReserved);

    void setFilterDsps(int... filterDspIds);

    void setMaxReqCount(int maxReqCount);

    void minusRequestCount();

    void clearRequestCount();

    void dspNotSupport();
}
