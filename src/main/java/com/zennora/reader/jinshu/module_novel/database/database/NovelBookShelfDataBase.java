package com.zennora.reader.jinshu.module_novel.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_novel.database.dao.NovelBookShelfDao;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

/**
 * "novel_shelf.db": the novels and audio books (audio_flag 1) on the novel shelf of each user.
 */
@Database(entities = {NovelBookDetailEntity.class}, version = 1, exportSchema = false)
public abstract class NovelBookShelfDataBase extends RoomDatabase {
    public abstract NovelBookShelfDao getNovelBookShelfDao();
}
