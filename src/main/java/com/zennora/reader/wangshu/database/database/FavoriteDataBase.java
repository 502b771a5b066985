package com.zennora.reader.wangshu.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.database.dao.FavriteDao;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;

/**
 * "theater.db": the favorite dramas (collection_detail), stories (favorite_store) and comics
 * (detail) of each user. Version 5 added the detail table (TheaterFavriteDbRepository's migrations).
 */
@Database(entities = {CollectionDetailEntity.class, FavoriteStoreDetailEntity.class, NovelBookDetailEntity.class}, version = 5, exportSchema = false)
public abstract class FavoriteDataBase extends RoomDatabase {
    public abstract FavriteDao getFavriteDao();
}
