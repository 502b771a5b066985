/*
 * Room database at version 1 with the single entity VideoPopEntity; callers reach its rows only
 * through the DAO returned by getVideoPopDao.
 */
package com.zennora.reader.wangshu.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.wangshu.database.dao.VideoPopDao;
import com.zennora.reader.wangshu.database.entities.VideoPopEntity;

/**
 * The videos whose pop has been shown, in table_name_video.
 */
@Database(entities = {VideoPopEntity.class}, version = 1, exportSchema = false)
public abstract class VideoPopDataBase extends RoomDatabase {
    public abstract VideoPopDao getVideoPopDao();
}
