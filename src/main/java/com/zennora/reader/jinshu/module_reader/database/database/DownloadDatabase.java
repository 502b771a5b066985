/*
 * Declares a single-table Room database at version 1; DownloadDatabase_Impl builds that table and
 * serves its DAO.
 */
package com.zennora.reader.jinshu.module_reader.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_reader.database.dao.DownloadAudioDao;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity;

/**
 * The reader's database of downloaded audio chapters.
 */
@Database(entities = {DownloadAudioEntity.class}, version = 1, exportSchema = false)
public abstract class DownloadDatabase extends RoomDatabase {
    // DownloadDatabase_Impl returns one shared DAO per database.
    public abstract DownloadAudioDao downloadAudioDao();
}
