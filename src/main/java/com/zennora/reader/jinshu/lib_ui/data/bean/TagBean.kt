/*
 * Gson-mapped tag record. tag_name, channel_id and is_hot come from snake_case keys. channelId,
 * type and isHot have no defaults.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean

import com.google.gson.annotations.SerializedName

data class TagBean(
     var key:String? = null,
     var pageCode:String? = null,
     val id: String? = null,
     @SerializedName("tag_name")
    val tagName: String? = null,
     val description: String? = null,
     @SerializedName("channel_id")
    val channelId: Int,
     val type: Int,
     @SerializedName("is_hot")
    val isHot: Int
) {

}
