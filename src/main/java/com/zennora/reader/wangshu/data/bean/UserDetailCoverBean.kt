/*
 * One background entry from getCoverList, mapped from the JSON keys id, image, used and
 * min_available_level.
 */
package com.zennora.reader.wangshu.data.bean

import com.google.gson.annotations.SerializedName

data class UserDetailCoverBean(
    @SerializedName("id")
    val id: Int?=null,

    @SerializedName("image")
    val coverUrl: String?=null,

    @SerializedName("used")
    var inUse: Boolean,

    @SerializedName("min_available_level")
    val vipLevelLimit: Int

){}
