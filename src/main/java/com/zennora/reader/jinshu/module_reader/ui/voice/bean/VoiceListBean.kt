package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

/**
 * One of the user's voices. state: -1 failed, 1 made, else still being made; voiceSource 1 is an
 * AI voice. selected and iconRes are the lists' own, not sent by the server.
 */
data class VoiceListBean(
    @SerializedName("voice_code")
    val voiceCode: String = "",
    @SerializedName("voice_name")
    val name: String = "",
    @SerializedName("status")
    val state: Int = 0,
    @SerializedName("voice_source")
    val voiceSource: Int = 0,
    var selected: Boolean = false,
    @DrawableRes var iconRes: Int = 0
)
