/*
 * Declares the Room queries for three history tables: history_comic, history_store and
 * history_video. Every query here is limited by user_id, including the deletes and the updates.
 * Each table has a paged read, newest last_update_timestamp first, a single-row insert that
 * replaces conflicting rows, and a delete by an id list. The collection flag can be updated for
 * one id or for a list of ids. Comic and video rows use is_collected, while store rows use
 * is_collect_book.
 */
package com.zennora.reader.wangshu.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.entities.HistoryStoreEntity;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;

import java.util.List;

/**
 * The paged reads treat page as 1-based: LIMIT a,b skips a rows and returns at most b. With page 3
 * and pageSize 20, the offset is (3-1)*20 = 40, so rows 41 to 60 come back.
 */
@Dao
public interface HistoryDao {

    /**
     * 获取分页漫画记录数据
     *
     * @param page     页码
     * @param pageSize 每页大小
     */
    @Query("SELECT * FROM history_comic WHERE user_id = :userId ORDER BY last_update_timestamp DESC LIMIT  (:page-1)*:pageSize,:pageSize;")
    List<HistoryComicEntity> getComicHistoryPage(int page, int pageSize, String userId);
    /**
     * Finds at most one comic row by id for the user. Room returns null when no row matches.
     */
    @Query("SELECT * FROM history_comic WHERE user_id = :userId AND id = :collectionId")
    HistoryComicEntity getComicHistory(int collectionId,String userId);
    /**
     * 获取已收藏的漫画记录
     *
     * @param is_collection 是否收藏
     */
    @Query("SELECT * FROM history_comic WHERE user_id = :userId AND is_collected = :is_collection")
    List<HistoryComicEntity> getCollectedComicHistory(int is_collection,String userId);

    /**
     * 插入漫画记录
     *
     * @param historyComicEntity 漫画记录实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertComicHistory(HistoryComicEntity historyComicEntity);

    /**
     * 获取分页书架数据
     *
     * @param page     页码
     * @param pageSize 每页大小
     */
    @Query("SELECT * FROM history_store WHERE user_id = :userId ORDER BY last_update_timestamp DESC LIMIT  (:page-1)*:pageSize,:pageSize;")
    List<HistoryStoreEntity> getStoreHistoryPage(int page, int pageSize,String userId);

    /**
     * 插入书架数据
     *
     * @param historyStoreEntity 书架数据实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistoryStore(HistoryStoreEntity historyStoreEntity);

    /**
     * 获取分页视频记录数据
     *
     * @param page     页码
     * @param pageSize 每页大小
     */
    @Query("SELECT * FROM history_video WHERE user_id = :userId ORDER BY last_update_timestamp DESC LIMIT  (:page-1)*:pageSize,:pageSize;")
    List<HistoryVideoEntity> getVideoHistoryPage(int page, int pageSize,String userId);

    /**
     * 插入视频记录
     *
     * @param historyVideoEntity 视频记录实体
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistoryVideo(HistoryVideoEntity historyVideoEntity);

    /**
     * 根据id删除漫画记录
     *
     * @param ids 漫画记录id
     */
    @Query(" DELETE FROM history_comic WHERE user_id = :userId AND id IN (:ids)")
    void deleteComicHistoryByIds(List<Integer> ids,String userId);

    /**
     * 根据id删除书架数据
     *
     * @param ids 书架数据id
     */
    @Query(" DELETE FROM history_store WHERE user_id = :userId AND id IN (:ids)")
    void deleteStoreHistoryByIds(List<Integer> ids,String userId);

    /**
     * 根据id删除视频记录
     *
     * @param ids 视频记录id
     */
    @Query(" DELETE FROM history_video WHERE user_id = :userId AND id IN (:ids)")
    void deleteVideoHistoryByIds(List<Integer> ids,String userId);
    /**
     * 根据视频id更新收藏状态
     */
    @Query(" UPDATE history_video SET is_collected = :status WHERE id = :collectionId AND user_id = :userId")
    void updateVideoCollectionStatus(int collectionId, int status,String userId);

    /**
     * Batch form of updateVideoCollectionStatus. Only rows that belong to userId and whose id is
     * in the list change, and an empty list changes nothing.
     */
    @Query(" UPDATE history_video SET is_collected = :status WHERE user_id = :userId AND id IN (:ids)")
    void updateVideoCollectionStatusByIds(List<Integer> ids, int status,String userId);

    /**
     * 根据漫画id更新收藏状态
     */
    @Query(" UPDATE history_comic SET is_collected = :status WHERE id = :collectionId AND user_id = :userId")
    void updateComicCollectionStatus(int collectionId, int status,String userId);

    /**
     * Batch form of updateComicCollectionStatus, limited to the same user in the same way.
     */
    @Query(" UPDATE history_comic SET is_collected = :status WHERE user_id = :userId AND id IN (:ids)")
    void updateComicCollectionStatusByIds(List<Integer> ids, int status,String userId);

    /**
     * Store rows keep their flag in is_collect_book, not is_collected, so this update targets that
     * column for one id of the user.
     */
    @Query(" UPDATE history_store SET is_collect_book = :status WHERE id = :storeId AND user_id = :userId")
    void updateStoreCollectBook(int storeId, int status,String userId);

    /**
     * Batch form of updateStoreCollectBook for the listed ids of one user.
     */
    @Query(" UPDATE history_store SET is_collect_book = :status WHERE user_id = :userId AND id IN (:ids)")
    void updateStoreCollectBookByIds(List<Integer> ids, int status,String userId);

}
