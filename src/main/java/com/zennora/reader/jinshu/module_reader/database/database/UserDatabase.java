/*
 * Declares the Room database at schema version 1 over the read_status, story_read_status and
 * download_book tables, with one DAO accessor that UserDatabase_Impl fills in.
 */
package com.zennora.reader.jinshu.module_reader.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_reader.database.dao.UserDao;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.StoryReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadBookEntity;

/**
 * The reader's database of read positions, story scroll positions and downloaded books.
 */
@Database(entities = {BookReadStatusEntity.class, StoryReadStatusEntity.class, DownloadBookEntity.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
    // Callers reach all three tables through this DAO; the implementation hands back one shared
    // instance per database object.
    public abstract UserDao userDao();
}
