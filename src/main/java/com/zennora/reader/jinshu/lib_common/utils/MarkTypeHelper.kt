/*
 * Maps a MarkType to the drawable shown as its label icon.
 */
package com.zennora.reader.jinshu.lib_common.utils

import com.zennora.reader.jinshu.lib_common.R
import com.zennora.reader.jinshu.lib_common.constant.MarkType

/*
* 标签显示工具类
* */
object MarkTypeHelper {
    /*获取标签icon*/
    fun getMarkTypeIcon(markType: MarkType?): Int {
        // Only TYPE_ORIGINAL has an icon. Null and every other type give -1, so callers must check
        // for it.
        return when (markType) {
            MarkType.TYPE_ORIGINAL -> R.drawable.icon_mark_type_original
            else -> -1
        }
    }
}
