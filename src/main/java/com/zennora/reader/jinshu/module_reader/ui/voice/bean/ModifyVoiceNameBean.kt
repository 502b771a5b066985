package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

/**
 * Body of v3/voice/modifyvoicename.
 */
data class ModifyVoiceNameBean(
    @SerializedName("voice_code")
    val voiceCode: String,
    @SerializedName("voice_name")
    val voiceName: String
)
