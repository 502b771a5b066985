/*
 * Switches a view between grayscale and normal colours by drawing it through a saturation colour
 * filter on its layer.
 */
package com.zennora.reader.jinshu.lib_common.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

object GrayUtil {

    fun setViewGrayscale(view: View?, gray: Boolean) {
        view ?: return
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 removes all colour, and 1 leaves colours unchanged.
        cm.setSaturation(if (gray) 0f else 1f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        // The paint's filter applies to the whole layer, so child views are drawn gray as well.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
