/*
 * Maps one read_status row, whose columns UserDatabase_Impl creates and validates; Room fills it
 * through the implicit no-arg constructor and the public fields, and only three fields have
 * getters.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Where the user is in a book, one row per book: the reading position (chapter, seq, offset in the
 * chapter, percent of the book) and the listening position (ting_).
 */
@Entity(tableName = "read_status")
public class BookReadStatusEntity {
    /**
     * Primary key: a second position for the same book_id conflicts with the existing row.
     */
    @PrimaryKey
    @ColumnInfo(name = "book_id")
    public int book_id;
    @ColumnInfo(name = "chapter_id")
    public int chapter_id;
    @ColumnInfo(name = "seq_id")
    public int seq_id;
    @ColumnInfo(name = "chapter_offset")
    public int chapter_offset;
    @ColumnInfo(name = "chapter_name")
    public String chapter_name;
    @ColumnInfo(name = "last_read_time")
    public String last_read_time;
    @ColumnInfo(name = "percent")
    public int percent;
    @ColumnInfo(name = "chapter_count")
    public int chapter_count;
    /**
     * Stored as a NOT NULL REAL column, 0.0 when never set.
     */
    @ColumnInfo(name = "progress")
    public float progress;
    @ColumnInfo(name = "ting_chapter_id")
    public int ting_chapter_id;
    /**
     * The ting_ fields are long here and sit in INTEGER columns, which hold the full 64-bit range.
     */
    @ColumnInfo(name = "ting_chapter_offset")
    public long ting_chapter_offset;
    @ColumnInfo(name = "ting_chapter_seq_id")
    public long ting_chapter_seq_id;
    @ColumnInfo(name = "ting_book_id")
    public long ting_book_id;
    @ColumnInfo(name = "ting_chapter_name")
    public String ting_chapter_name;
    @ColumnInfo(name = "ting_last_read_time")
    public String ting_last_read_time;

    public int getBook_id() {
        return book_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getSeq_id() {
        return seq_id;
    }
}
