/*
 * Shows the shelf guide once: the first call returns true and stores a flag in MMKV, so every
 * later call, also after restarts, returns false.
 */
package com.zennora.reader.jinshu.lib_common.utils

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils

object ReaderGuideUtil {

    private const val KEY_GUIDE_SHELF_HISTORY = "mmkv_guide_shelf_history"

    fun shouldShowShelfGuide(): Boolean {
        val shown =
            MMKVUtils.getInstance().getBoolean(
                KEY_GUIDE_SHELF_HISTORY,
                false
            )
        return if (shown) {
            false
        } else {
            MMKVUtils.getInstance().setBoolean(
                KEY_GUIDE_SHELF_HISTORY,
                true
            )
            true
        }
    }
}
