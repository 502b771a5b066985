/*
 * Moves each last-play-order int saved in MMKV under a key shorter than 40 characters to the same
 * key plus "_" and the current user id, then deletes the old key, so the value becomes tied to the
 * signed-in user.
 */
package com.zennora.reader.wangshu.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.List;

public class MMKVDataSyncHelper {

    public static void migrateLastPlayOrderKeys() {
        List<String> keys = MMKVUtils.getInstance().getAllKeys();

        if (CollectionUtils.isNotEmpty(keys)) {
            for (String key : keys) {
                // contains, not startsWith, so the marker can appear anywhere in the key.
                if (key.contains("mmvk_key_ws_lastplayorder_")) {
                    // short keys have no user suffix yet
                    if (key.length() < 40) {
                        int val = MMKVUtils.getInstance().getInt(key);
                        // The marker alone is 26 characters, so a key like the marker plus "12"
                        // (28 characters) becomes the marker plus "12_" plus the user id.
                        MMKVUtils.getInstance().putInt(key + "_" + UserAccountUtils.getUserId(), val);

                        // The old key is removed only after the copy is written.
                        MMKVUtils.getInstance().remove(key);
                    }
                }
            }
        }
    }
}
