/*
 * Gson maps JSON keys unlock_num and selected onto this count-and-flag pair.
 */
package com.zennora.reader.jinshu.lib_common.data.bean

import com.google.gson.annotations.SerializedName

data class ComicPurchaseBean(

    @SerializedName("unlock_num")val unlock_num: Int,

    @SerializedName("selected")val isSelected: Boolean
)
