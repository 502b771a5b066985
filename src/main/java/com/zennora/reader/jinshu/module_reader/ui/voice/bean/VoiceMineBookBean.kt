package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

/**
 * A book read in one of the user's voices (v3/voice/voicebooks); currentCount is the chapters
 * made so far.
 */
data class VoiceMineBookBean(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("book_cover")
    val bookCover: String? = null,
    @SerializedName("current_count")
    val currentCount: Int = 0
)
