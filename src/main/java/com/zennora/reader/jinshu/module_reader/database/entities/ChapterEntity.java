package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.Objects;

/**
 * One chapter of a book's catalogue (v3/book/chapters items), kept per book in the chapter table.
 */
@Entity(tableName = "chapter", primaryKeys = {"book_id", "id"})
public class ChapterEntity {
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "book_id")
    public int book_id;
    @ColumnInfo(name = "seq_id")
    public int seq_id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "volume_id")
    public int volume_id;
    @ColumnInfo(name = "word_count")
    public int word_count;
    @ColumnInfo(name = "vip")
    public int vip;
    @ColumnInfo(name = "price")
    public int price;
    @ColumnInfo(name = "unlocked")
    public int unlocked;
    @ColumnInfo(name = "is_audio_chapter")
    public int is_audio_chapter;

    public int getId() { return id; }
    public int getBook_id() { return book_id; }
    public int getSeq_id() { return seq_id; }
    public String getName() { return name; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChapterEntity)) return false;
        ChapterEntity that = (ChapterEntity) o;
        return id == that.id && book_id == that.book_id && seq_id == that.seq_id && volume_id == that.volume_id
                && word_count == that.word_count && vip == that.vip && price == that.price && unlocked == that.unlocked
                && is_audio_chapter == that.is_audio_chapter && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, book_id, seq_id, name);
    }
}
