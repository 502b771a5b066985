/*
 * Gson-mapped voice source entry: its content and intro text, both defaulting to empty strings.
 */
package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

data class VoiceSourceItemBean(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("intro")
    val intro: String = ""
)
