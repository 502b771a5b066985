package com.zennora.reader.wangshu.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.wangshu.database.dao.HistoryDao;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.entities.HistoryStoreEntity;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;

/**
 * "history.db": watched dramas, read comics and read stories of each user. Version 2 added the
 * comic table (HistoryDbRepository.historyComicMigration).
 */
@Database(entities = {HistoryVideoEntity.class, HistoryComicEntity.class, HistoryStoreEntity.class}, version = 2, exportSchema = false)
public abstract class HistoryDataBase extends RoomDatabase {
    public abstract HistoryDao getHistoryDao();
}
