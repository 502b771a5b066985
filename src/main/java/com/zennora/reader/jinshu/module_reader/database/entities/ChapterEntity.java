/*
 * Maps one catalogue row of the chapter table, keyed by book id and chapter id together, and also
 * works as a plain object built through the full constructor. equals decides whether a fetched row
 * differs from the stored one, and the unstored text field does not take part in it.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.Objects;

/**
 * One chapter of a book's catalogue (a row of v3/book/chapters), kept per book in the chapter
 * table. id is the row's position in the catalogue; chapter_id is the server's chapter id.
 */
@Entity(tableName = "chapter", primaryKeys = {"book_id", "chapter_id"})
public class ChapterEntity {
    // Not part of the key, so nothing in the table keeps it unique; rows are told apart by
    // (book_id, chapter_id).
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "volume_id")
    public int volume_id;
    @ColumnInfo(name = "chapter_id")
    public int chapter_id;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "book_id")
    public int book_id;
    @ColumnInfo(name = "word_count")
    public int word_count;
    @ColumnInfo(name = "seq_id")
    public int seq_id;
    @ColumnInfo(name = "version")
    public int version;
    @ColumnInfo(name = "publish_time")
    public String publish_time;
    @ColumnInfo(name = "md5")
    public String md5;
    @ColumnInfo(name = "is_audio_chapter")
    public int is_audio_chapter;
    @ColumnInfo(name = "is_free_audio")
    public int is_free_audio;
    @ColumnInfo(name = "sign_key")
    public String sign_key;
    @ColumnInfo(name = "price")
    public int price;
    // An int flag here, while ChapterContentEntity keeps unlocked as a boolean; Room stores both
    // as INTEGER.
    @ColumnInfo(name = "unlocked")
    public int unlocked;
    /** The chapter's text when a caller hands it to the page engine; not stored. */
    @Ignore
    public String text;

    // Room builds rows through this empty constructor and then sets the public fields.
    public ChapterEntity() {
    }

    // @Ignore keeps Room from choosing this constructor; it sets every column field but never
    // text, which stays null.
    @Ignore
    public ChapterEntity(int id, int volume_id, int chapter_id, String name, int book_id, int word_count, int seq_id,
                         int version, String publish_time, String md5, int is_audio_chapter, int is_free_audio,
                         String sign_key, int price, int unlocked) {
        this.id = id;
        this.volume_id = volume_id;
        this.chapter_id = chapter_id;
        this.name = name;
        this.book_id = book_id;
        this.word_count = word_count;
        this.seq_id = seq_id;
        this.version = version;
        this.publish_time = publish_time;
        this.md5 = md5;
        this.is_audio_chapter = is_audio_chapter;
        this.is_free_audio = is_free_audio;
        this.sign_key = sign_key;
        this.price = price;
        this.unlocked = unlocked;
    }

    public int getId() { return id; }
    public int getChapter_id() { return chapter_id; }
    public int getBook_id() { return book_id; }
    public int getSeq_id() { return seq_id; }
    public String getName() { return name; }

    /** Equal when every column is equal: an unchanged catalogue from the server needs no new write. */
    @Override
    public boolean equals(Object o) {
        // Compares all fifteen stored fields but not text, so a row loaded from the table equals
        // the same chapter that carries its text.
        if (this == o) return true;
        if (!(o instanceof ChapterEntity)) return false;
        ChapterEntity that = (ChapterEntity) o;
        return id == that.id && volume_id == that.volume_id && chapter_id == that.chapter_id && book_id == that.book_id
                && word_count == that.word_count && seq_id == that.seq_id && version == that.version
                && is_audio_chapter == that.is_audio_chapter && is_free_audio == that.is_free_audio
                && price == that.price && unlocked == that.unlocked && Objects.equals(name, that.name)
                && Objects.equals(publish_time, that.publish_time) && Objects.equals(md5, that.md5)
                && Objects.equals(sign_key, that.sign_key);
    }

    // chapter_id, seq_id, name and version are all compared by equals, so equal chapters hash
    // alike; changing one of them while the object sits in a hash set leaves it under its old
    // hash.
    @Override
    public int hashCode() {
        return Objects.hash(chapter_id, seq_id, name, version);
    }
}
