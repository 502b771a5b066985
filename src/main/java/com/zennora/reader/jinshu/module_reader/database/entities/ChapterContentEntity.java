package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A chapter's text as the server sent it, with its price and whether the user unlocked it, kept
 * for reading without the server.
 */
@Entity(tableName = "chapter_content", primaryKeys = {"book_id", "chapter_id"})
public class ChapterContentEntity {
    @ColumnInfo(name = "book_id")
    public int book_id;
    @ColumnInfo(name = "chapter_id")
    public int chapter_id;
    @ColumnInfo(name = "content")
    public String content;
    @ColumnInfo(name = "price")
    public int price;
    @ColumnInfo(name = "unlocked")
    public boolean unlocked;
}
