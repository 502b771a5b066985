package com.zennora.reader.jinshu.module_reader.adapter

import android.media.MediaMetadataRetriever
import java.io.File

/** The length of this audio file in ms; 0 when it is missing or unreadable. */
fun File.audioDuration(): Long {
    if (!isFile) return 0
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(absolutePath)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
    } catch (e: Exception) {
        0
    } finally {
        retriever.release()
    }
}
