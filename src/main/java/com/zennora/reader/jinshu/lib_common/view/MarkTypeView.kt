/*
 * Shows the icon that MarkTypeHelper maps to a mark type, and hides the view when the helper finds
 * none.
 */
package com.zennora.reader.jinshu.lib_common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zennora.reader.jinshu.lib_common.constant.MarkType
import com.zennora.reader.jinshu.lib_common.utils.MarkTypeHelper

class MarkTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setMarkType(type: MarkType?) {
        val iconResource = MarkTypeHelper.getMarkTypeIcon(type)
        var visible: Int = GONE
        // -1 means no icon. In that case the view is set to GONE but keeps its previous image, and
        // a null type still goes to the helper.
        if (iconResource != -1) {
            setImageResource(iconResource)
            visible = VISIBLE
        }
        visibility = visible
    }
}
