package com.zennora.reader.jinshu.module_reader.ui.voice.bean

import com.google.gson.annotations.SerializedName

/**
 * Body of v3/voice/batchdelvoice: the voice codes to delete, comma separated.
 */
data class BatchDelVoiceBean(
    @SerializedName("voice_codes")
    val voiceCodes: String
)
