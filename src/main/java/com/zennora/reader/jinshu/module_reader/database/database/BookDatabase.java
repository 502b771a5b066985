/*
 * Declares a Room database of five entity tables at schema version 1 with one DAO accessor;
 * BookDatabase_Impl supplies table creation, schema checks and the DAO instance.
 */
package com.zennora.reader.jinshu.module_reader.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_reader.database.dao.BookDao;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterContentEntity;

/**
 * The reader's database of book details, catalogues, bookmarks and downloaded chapter texts.
 */
@Database(entities = {BookDetailEntity.class, ChapterEntity.class, VolumeEntity.class, BookMarkEntity.class, ChapterContentEntity.class}, version = 1, exportSchema = false)
public abstract class BookDatabase extends RoomDatabase {
    // BookDatabase_Impl creates this DAO on first call and returns the same instance on every
    // later call for this database.
    public abstract BookDao bookDao();
}
