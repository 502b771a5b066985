package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

/**
 * 录音文本实体
 */
class VoiceTextBean(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val contentText: String,
    val intro: String,
    var recordResultText: String,
    var recordSuccessStatus: Boolean
)
