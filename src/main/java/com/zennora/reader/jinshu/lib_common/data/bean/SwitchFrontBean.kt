/*
 * Maps the JSON key is_show_dialog to a nullable string flag.
 */
package com.zennora.reader.jinshu.lib_common.data.bean

import com.google.gson.annotations.SerializedName

data class SwitchFrontBean(
    // 是否显示弹窗
    @SerializedName("is_show_dialog")
    val isShowDialog: String?
)
