package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

data class VoiceSourceTextBean(
    @SerializedName("list")
    val mList: List<VoiceSourceItemBean>? = arrayListOf(),
    @SerializedName("copyright")
    val copyright: String = ""
)
