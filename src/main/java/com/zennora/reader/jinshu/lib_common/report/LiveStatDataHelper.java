/*
 * Entries sit in insertion order in a LinkedHashMap, and each StatDataWraper starts at status 0.
 * updateStatus marks them, getDataMap copies them out, and remove and removeAll drop them. Every
 * method is synchronized on the one instance.
 */
package com.zennora.reader.jinshu.lib_common.report;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The in-memory buffer of real-time stat events, keyed by a report id made when each is added.
 */
public class LiveStatDataHelper {

    private static final LiveStatDataHelper instance = new LiveStatDataHelper();
    private final Map<String, StatDataWraper> dataMap = new LinkedHashMap<>();
    /**
     * Seeded with the clock when the instance is made and incremented on each add, so ids are
     * unique within a run. For example, a seed of 1000 gives live_1001, then live_1002.
     */
    private final AtomicLong sequence = new AtomicLong(System.currentTimeMillis());

    public static LiveStatDataHelper getInstance() {
        return instance;
    }

    public synchronized String addData(String data) {
        String reportId = "live_" + sequence.incrementAndGet();
        dataMap.put(reportId, new StatDataWraper(data));
        return reportId;
    }

    public synchronized int getCount() {
        return dataMap.size();
    }

    /**
     * A copy of the buffer: every entry, or with onlyWaiting just those not being sent.
     */
    public synchronized Map<String, StatDataWraper> getDataMap(boolean onlyWaiting) {
        // Only the map is new; its values are the buffer's own wrappers, so setStatus on them
        // changes the buffer too.
        Map<String, StatDataWraper> copy = new LinkedHashMap<>();
        for (Map.Entry<String, StatDataWraper> entry : dataMap.entrySet()) {
            if (!onlyWaiting || entry.getValue().getStatus() == 0) {
                copy.put(entry.getKey(), entry.getValue());
            }
        }
        return copy;
    }

    public synchronized void updateStatus(Collection<String> reportIds, int status) {
        // Ids no longer in the buffer are skipped.
        for (String reportId : reportIds) {
            StatDataWraper wraper = dataMap.get(reportId);
            if (wraper != null) {
                wraper.setStatus(status);
            }
        }
    }

    public synchronized void remove(String reportId) {
        dataMap.remove(reportId);
    }

    public synchronized void removeAll(Collection<String> reportIds) {
        for (String reportId : reportIds) {
            dataMap.remove(reportId);
        }
    }
}
