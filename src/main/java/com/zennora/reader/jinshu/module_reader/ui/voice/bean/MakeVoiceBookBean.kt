package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

/**
 * Body of v3/voice/makevoicebook: read a book in a voice, from chapter min_seq_id on.
 */
data class MakeVoiceBookBean(
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("voice_code")
    val voiceCode: String,
    @SerializedName("min_seq_id")
    val minSeqId: Int
)
