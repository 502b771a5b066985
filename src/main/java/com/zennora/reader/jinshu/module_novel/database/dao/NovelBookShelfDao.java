/*
 * Declares the bookshelf queries on the detail table, which split rows by audio_flag: 0 marks text
 * books and 1 marks audio books.
 */
package com.zennora.reader.jinshu.module_novel.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.List;

@Dao
public interface NovelBookShelfDao {
    @Query("SELECT * FROM detail WHERE audio_flag = 0")
    List<NovelBookDetailEntity> getTextBooks();

    /**
     * Fills user_id only on rows that have none, so rows already tied to a user keep their value.
     */
    @Query(" UPDATE detail SET user_id = (:userId) WHERE user_id IS NULL")
    void updateUserId(String userId);

    @Query("SELECT * FROM detail WHERE audio_flag = 1")
    List<NovelBookDetailEntity> getAudioBooks();

    // 删除全部有声书数据
    @Query("DELETE FROM detail WHERE audio_flag = 1")
    void deleteAudioBooks();

    // 删除全部文字书数据
    @Query("DELETE FROM detail WHERE audio_flag = 0")
    void deleteTextBooks();

    /**
     * A row that conflicts on a unique key is replaced instead of being rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBooks(List<NovelBookDetailEntity> list);

    @Query("DELETE FROM detail WHERE id IN (:ids)")
    void deleteBooks(List<Integer> ids);
}
