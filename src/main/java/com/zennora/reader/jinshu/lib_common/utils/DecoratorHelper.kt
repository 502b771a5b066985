package com.zennora.reader.jinshu.lib_common.utils

import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils

object DecoratorHelper {
    /** The helper itself, as its callers name it (DecoratorHelper.instance). */
    @JvmField
    val instance = this

    fun getTransparentDrawable(): Int =
        R.drawable.common_drawable_transparent

    fun getTransparentBackgroundDrawable(): Int =
        R.drawable.common_drawable_transparent

    /** The VIP badge shown by a name, or -1 when the level (0 for none) has none. */
    fun getVipIconRes(vipLevel: Long): Int =
        if (vipLevel > 0) R.drawable.common_vip_badge else -1

    /** The avatar pendant of a VIP level, or -1 when the level has none. */
    fun getVipPendantRes(vipLevel: Long): Int =
        if (vipLevel > 0) R.drawable.common_vip_pendant else -1

    /** The signed-in user's avatar frame: the VIP pendant, or none. */
    fun getAvatarFrameRes(): Int =
        if (UserAccountUtils.isVip()) R.drawable.common_vip_pendant else R.drawable.common_drawable_transparent

    /** The signed-in user's avatar decoration: the VIP badge, or none. */
    fun getAvatarDecorRes(): Int =
        if (UserAccountUtils.isVip()) R.drawable.common_vip_badge else R.drawable.common_drawable_transparent
}
