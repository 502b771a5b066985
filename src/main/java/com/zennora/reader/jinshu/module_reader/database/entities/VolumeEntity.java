package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One volume of a book's catalogue (v3/book/chapters titles).
 */
@Entity(tableName = "volume", primaryKeys = {"book_id", "id"})
public class VolumeEntity {
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "book_id")
    public int book_id;
    @ColumnInfo(name = "seq_id")
    public int seq_id;
    @ColumnInfo(name = "name")
    public String name;
}
