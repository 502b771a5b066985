package com.zennora.reader.jinshu.module_reader.data.bean

import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity

/** The rows of the download list (MyDownloadAdapter): its empty row. */
class MyDownloadEmptyBean

/** A downloaded audio book: its downloaded chapters in one voice. */
class MyDownloadEndAudioBean(
    val name: String?,
    val cover: String?,
    val voiceName: String?,
    val entities: List<DownloadAudioEntity>?
)

/** An audio chapter downloading, progress 0-100. */
class MyDownloadIngAudioBean(val chapterName: String?, val progress: Int)

/** A downloaded book to read. */
class MyDownloadReaderEndBean(val bookId: Int, val bookName: String?, val cover: String?)

/** A book downloading to read, progress 0-100. */
class MyDownloadReaderIngBean(val bookName: String?, val progress: Int)
