package com.zennora.reader.jinshu.lib_common.utils

import com.zennora.reader.jinshu.lib_common.R

object DecoratorHelper {
    fun getTransparentDrawable(): Int =
        R.drawable.common_drawable_transparent

    fun getTransparentBackgroundDrawable(): Int =
        R.drawable.common_drawable_transparent
}
