package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A downloaded chapter's text, read when the server can't be reached.
 */
@Entity(tableName = "chapter_content", primaryKeys = {"book_id", "chapter_id"})
public class ChapterContentEntity {
    @ColumnInfo(name = "book_id")
    public int book_id;
    @ColumnInfo(name = "chapter_id")
    public int chapter_id;
    @ColumnInfo(name = "content")
    public String content;
}
