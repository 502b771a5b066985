/*
 * Maps one Room row for each book in download_book, keyed by id alone.
 */
package com.zennora.reader.jinshu.module_reader.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
@Entity(tableName = "download_book")
data class DownloadBookEntity(
    @PrimaryKey
    @ColumnInfo
    var id: Int = 0,
    @ColumnInfo
    var name: String = "",
    @ColumnInfo
    var cover: String = "",
    @ColumnInfo
    var version_time: Int = 0,
    @ColumnInfo
    var status: Int = 0,
)
