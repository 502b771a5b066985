package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's voices (v3/voice/myvoice).
 */
data class VoiceListParentBean(
    @SerializedName("list")
    val list: List<VoiceListBean>? = null,
    @SerializedName("has_more")
    val hasMore: Boolean = false
)
