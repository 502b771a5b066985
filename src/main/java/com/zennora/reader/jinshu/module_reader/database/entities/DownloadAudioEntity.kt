/*
 * Maps one Room row for each chapter and voice pair, holding book details, download status and
 * progress, the voice address and a selection flag; copyBean duplicates a row.
 */
package com.zennora.reader.jinshu.module_reader.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key pairs chapterId with voiceCode, so one chapter can hold a separate row for each voice.
 */
@Entity(
    tableName = "download_audio",
    primaryKeys = ["chapterId", "voiceCode"],
)
data class DownloadAudioEntity(
    @ColumnInfo var chapterId: Int,
    @ColumnInfo var bookId: Int,
    @ColumnInfo val seqId: Int,
    @ColumnInfo val bookName: String,
    @ColumnInfo val chapterName: String,
    @ColumnInfo var status: Int,
    @ColumnInfo var progress: Int,
    @ColumnInfo var cover: String,
    @ColumnInfo var voiceCode: String,
    @ColumnInfo var voiceUrl: String,
    @ColumnInfo var voiceName: String,
    @ColumnInfo var selected: Boolean = false
) {
    /**
     * Passes every field, selected included, into a new instance, so edits to the copy leave this
     * one unchanged.
     */
    fun copyBean(): DownloadAudioEntity {
        return DownloadAudioEntity(
            chapterId,
            bookId,
            seqId,
            bookName,
            chapterName,
            status,
            progress,
            cover,
            voiceCode,
            voiceUrl,
            voiceName,
            selected
        )
    }
}
