package com.zennora.reader.wangshu.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;

import java.util.List;

/**
 * Each read is filtered by user id, but each clear method empties its whole table for every user.
 * A null user id matches no rows, so reads return an empty list.
 */
@Dao
public interface FavriteDao {

    /**
     * 获取书籍详情列表
     */
    @Query("SELECT * FROM detail WHERE user_id = :userId ORDER BY last_update_timestamp DESC")
    List<NovelBookDetailEntity> getNovelBookDetails(String userId);
    /**
     * 清空书籍详情表
     */
    @Query("DELETE FROM detail")
    void clearDetail();

    /**
     * 获取收藏表详情列表
     */
    @Query("SELECT * FROM collection_detail WHERE user_id = :userId")
    List<CollectionDetailEntity> getCollectionDetails(String userId);
    /**
     * 清空收藏表
     */
    @Query("DELETE FROM collection_detail")
    void clearCollectionDetail();

    /**
     * 获取收藏小说列表
     */
    @Query("SELECT * FROM favorite_store WHERE user_id = :userId")
    List<FavoriteStoreDetailEntity> getFavoriteStores(String userId);
    /**
     * 清空收藏小说列表
     */
    @Query("DELETE FROM favorite_store")
    void clearFavoriteStore();

}
