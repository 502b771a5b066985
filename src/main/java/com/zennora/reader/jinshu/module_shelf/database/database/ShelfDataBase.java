/*
 * Declares the Room database over six tables: five kinds of shelf entry plus user groups, at
 * schema version 8 with schema export off. Callers reach the data only through the single DAO
 * accessor, which ShelfDataBase_Impl implements.
 */
package com.zennora.reader.jinshu.module_shelf.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_shelf.database.dao.ShelfDao;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;

/**
 * The shelf database (shelf.db) at version 8: ShelfDBRepository's migrations bring older files up.
 */
@Database(entities = {ShelfNovelBean.class, ShelfAudioBean.class, ShelfStoryBean.class, ShelfVideoBean.class,
        ShelfComicBean.class, ShelfGroupBean.class}, version = 8, exportSchema = false)
public abstract class ShelfDataBase extends RoomDatabase {
    // Abstract here. ShelfDataBase_Impl creates one ShelfDao_Impl per database instance on first
    // call, so every caller of the same database shares that DAO.
    public abstract ShelfDao shelfDao();
}
