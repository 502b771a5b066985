/*
 * Room row for one catalogue volume; the key is book_id and volume_id together, so one volume_id
 * can appear under several books.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * One volume of a book's catalogue. id is the row's position in the catalogue.
 */
@Entity(tableName = "volume", primaryKeys = {"book_id", "volume_id"})
public class VolumeEntity {
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "volume_id")
    public int volume_id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "updated")
    public String updated;
    @ColumnInfo(name = "chapter_count")
    public int chapter_count;
    @ColumnInfo(name = "seq_id")
    public int seq_id;
    @ColumnInfo(name = "version")
    public int version;
    @ColumnInfo(name = "book_id")
    public int book_id;

    // Room builds rows through this no-argument constructor, since the other one carries @Ignore.
    public VolumeEntity() {
    }

    // Sets every column but book_id, which stays 0 until the caller sets it; saved as it is, the
    // row goes under book 0.
    @Ignore
    public VolumeEntity(int id, int volume_id, String name, String updated, int chapter_count, int seq_id, int version) {
        this.id = id;
        this.volume_id = volume_id;
        this.name = name;
        this.updated = updated;
        this.chapter_count = chapter_count;
        this.seq_id = seq_id;
        this.version = version;
    }
}
