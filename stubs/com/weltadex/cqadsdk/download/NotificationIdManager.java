// Stand-in for the CQ ad SDK (com.weltadex.cqadsdk), which the tree lacks:
// the notification id each downloading file is shown under.
package com.weltadex.cqadsdk.download;

import java.util.HashMap;
import java.util.Map;

public class NotificationIdManager {
    private static final NotificationIdManager INSTANCE = new NotificationIdManager();
    public int lastId = 0;
    public final Map<String, Integer> idMap = new HashMap<>();

    public static NotificationIdManager getInstance() {
        return INSTANCE;
    }

    public int getId(String key) {
        Integer id = idMap.get(key);
        return id == null ? 0 : id;
    }
}
