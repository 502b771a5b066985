package com.zennora.reader.jinshu.lib_common.fit

import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.utils.Utils

/**
 * Texts the pages show in place of what a user has not set.
 */
object FitTextApi {
    /** The name shown for a visitor who has not logged in. */
    fun getGuestNickname(): String = Utils.getApp().getString(R.string.common_guest_nickname)
}
