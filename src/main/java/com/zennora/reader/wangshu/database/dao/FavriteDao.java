/*
 * Declares the Room queries for three tables keyed by user: detail (NovelBookDetailEntity rows),
 * collection_detail and favorite_store. Each table gets the same four operations. A read is
 * filtered by user_id. A clear empties the whole table for every user. A batch insert replaces
 * conflicting rows. A batch delete by an id list is not filtered by user. FavriteDao_Impl carries
 * out these declarations against the database.
 */
package com.zennora.reader.wangshu.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;

import java.util.List;

/**
 * Only the detail read sorts its rows; the other two reads carry no ORDER BY.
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

    /**
     * 保存漫画、收藏、收藏小说 (a row of the same id is replaced)
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNovelBookDetails(List<NovelBookDetailEntity> list);

    /**
     * Behaves like the detail insert: rows that conflict are overwritten rather than making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCollectionDetails(List<CollectionDetailEntity> list);

    /**
     * Same replace-on-conflict rule for the favorite_store table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavoriteStores(List<FavoriteStoreDetailEntity> list);

    /**
     * Removes matching ids for all users, since user_id is not part of the condition; an empty
     * list matches nothing.
     */
    @Query("DELETE FROM detail WHERE id IN (:ids)")
    void deleteNovelBookDetails(List<Integer> ids);

    /**
     * Same id-list delete for collection_detail, also not limited to one user.
     */
    @Query("DELETE FROM collection_detail WHERE id IN (:ids)")
    void deleteCollectionDetails(List<Integer> ids);

    /**
     * Same id-list delete for favorite_store, also not limited to one user.
     */
    @Query("DELETE FROM favorite_store WHERE id IN (:ids)")
    void deleteFavoriteStores(List<Integer> ids);
}
