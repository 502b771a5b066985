package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A bookmark: a place in a chapter (character offset) with the text it starts with and when it was
 * added (yyyy-MM-dd HH:mm:ss). id numbers the marks of the book: a new mark takes one past the
 * largest kept.
 */
@Entity(tableName = "book_mark", primaryKeys = {"book_id", "id"})
public class BookMarkEntity {
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "book_id")
    public int book_id;
    @ColumnInfo(name = "chapter_id")
    public int chapter_id;
    @ColumnInfo(name = "chapter_offset")
    public int chapter_offset;
    @ColumnInfo(name = "chapter_name")
    public String chapter_name;
    @ColumnInfo(name = "content")
    public String content;
    @ColumnInfo(name = "add_dt")
    public String add_dt;

    public void setId(int id) { this.id = id; }
    public int getBook_id() { return book_id; }
}
