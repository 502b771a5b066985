/*
 * Declares the shelf queries: for each kind there are insert, list, group filter, single lookup,
 * removal, regrouping and access-time updates, plus group rows and a few updates for novels and
 * audio only. Reads hand back beans that callers can edit and pass back to the insert methods,
 * which write every column of the row. The list queries sort on lastUpdateTimestamp, so the
 * access-time updates decide what comes first the next time a list is read. An item belongs to a
 * group through the groupId on its own row, while the groups themselves are kept in shelfGroup and
 * sorted by operateTime.
 */
package com.zennora.reader.jinshu.module_shelf.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;

import java.util.List;

/**
 * The shelf tables: one per kind (novel, audio, story, video, comic) and the groups. Each user's
 * rows are told apart by userId; lists come newest first. An insert replaces the row of the same id.
 */
@Dao
public interface ShelfDao {

    /**
     * The whole list is written in one transaction. A bean with an existing id overwrites every
     * column, so groupId, currentChapterNo and the rest take the bean's values rather than keeping
     * what was stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNovels(List<ShelfNovelBean> beans);

    /**
     * A null userId matches no row, because SQL equality with NULL is never true. The result is
     * then an empty list rather than null.
     */
    @Query("SELECT * FROM novel WHERE userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfNovelBean> getNovels(String userId);

    /**
     * A groupId of 0 is the value removeComicsFromGroups writes, so asking for group 0 returns
     * items that were taken out of their group that way.
     */
    @Query("SELECT * FROM novel WHERE groupId = :groupId AND userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfNovelBean> getNovelsByGroup(long groupId, String userId);

    /**
     * Returns null when no row has both this id and this userId.
     */
    @Query("SELECT * FROM novel WHERE id = :id AND userId = :userId LIMIT 1")
    ShelfNovelBean getNovel(int id, String userId);

    @Query("DELETE FROM novel WHERE id = :id AND userId = :userId")
    void removeNovel(int id, String userId);

    /**
     * Listed ids that belong to another user are left unchanged. An empty list changes nothing.
     */
    @Query("UPDATE novel SET groupId = :groupId WHERE id IN (:ids) AND userId = :userId")
    void moveNovelsToGroup(List<Integer> ids, long groupId, String userId);

    /**
     * A newer time moves the novel to the front of getNovels and getNovelsByGroup, since both sort
     * on this column in descending order.
     */
    @Query("UPDATE novel SET lastUpdateTimestamp = :time WHERE id = :id AND userId = :userId")
    void updateNovelAccessTime(int id, long time, String userId);

    @Query("DELETE FROM novel WHERE id IN (:ids) AND userId = :userId")
    void removeNovels(List<Integer> ids, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAudios(List<ShelfAudioBean> beans);

    @Query("SELECT * FROM audio WHERE userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfAudioBean> getAudios(String userId);

    @Query("SELECT * FROM audio WHERE groupId = :groupId AND userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfAudioBean> getAudiosByGroup(long groupId, String userId);

    @Query("SELECT * FROM audio WHERE id = :id AND userId = :userId LIMIT 1")
    ShelfAudioBean getAudio(int id, String userId);

    @Query("DELETE FROM audio WHERE id = :id AND userId = :userId")
    void removeAudio(int id, String userId);

    @Query("UPDATE audio SET groupId = :groupId WHERE id IN (:ids) AND userId = :userId")
    void moveAudiosToGroup(List<Integer> ids, long groupId, String userId);

    @Query("UPDATE audio SET lastUpdateTimestamp = :time WHERE id = :id AND userId = :userId")
    void updateAudioAccessTime(int id, long time, String userId);

    @Query("DELETE FROM audio WHERE id IN (:ids) AND userId = :userId")
    void removeAudios(List<Integer> ids, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStories(List<ShelfStoryBean> beans);

    @Query("SELECT * FROM story WHERE userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfStoryBean> getStories(String userId);

    @Query("SELECT * FROM story WHERE groupId = :groupId AND userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfStoryBean> getStoriesByGroup(long groupId, String userId);

    @Query("SELECT * FROM story WHERE id = :id AND userId = :userId LIMIT 1")
    ShelfStoryBean getStory(int id, String userId);

    @Query("DELETE FROM story WHERE id = :id AND userId = :userId")
    void removeStory(int id, String userId);

    @Query("UPDATE story SET groupId = :groupId WHERE id IN (:ids) AND userId = :userId")
    void moveStoriesToGroup(List<Integer> ids, long groupId, String userId);

    @Query("UPDATE story SET lastUpdateTimestamp = :time WHERE id = :id AND userId = :userId")
    void updateStoryAccessTime(int id, long time, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideos(List<ShelfVideoBean> beans);

    @Query("SELECT * FROM video WHERE userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfVideoBean> getVideos(String userId);

    @Query("SELECT * FROM video WHERE groupId = :groupId AND userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfVideoBean> getVideosByGroup(long groupId, String userId);

    @Query("SELECT * FROM video WHERE id = :id AND userId = :userId LIMIT 1")
    ShelfVideoBean getVideo(int id, String userId);

    @Query("DELETE FROM video WHERE id = :id AND userId = :userId")
    void removeVideo(int id, String userId);

    @Query("UPDATE video SET groupId = :groupId WHERE id IN (:ids) AND userId = :userId")
    void moveVideosToGroup(List<Integer> ids, long groupId, String userId);

    @Query("UPDATE video SET lastUpdateTimestamp = :time WHERE id = :id AND userId = :userId")
    void updateVideoAccessTime(int id, long time, String userId);

    @Query("DELETE FROM video WHERE id IN (:ids) AND userId = :userId")
    void removeVideos(List<Integer> ids, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertComics(List<ShelfComicBean> beans);

    @Query("SELECT * FROM comic WHERE userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfComicBean> getComics(String userId);

    @Query("SELECT * FROM comic WHERE groupId = :groupId AND userId = :userId ORDER BY lastUpdateTimestamp DESC")
    List<ShelfComicBean> getComicsByGroup(long groupId, String userId);

    @Query("SELECT * FROM comic WHERE id = :id AND userId = :userId LIMIT 1")
    ShelfComicBean getComic(int id, String userId);

    @Query("DELETE FROM comic WHERE id = :id AND userId = :userId")
    void removeComic(int id, String userId);

    @Query("UPDATE comic SET groupId = :groupId WHERE id IN (:ids) AND userId = :userId")
    void moveComicsToGroup(List<Integer> ids, long groupId, String userId);

    @Query("UPDATE comic SET lastUpdateTimestamp = :time WHERE id = :id AND userId = :userId")
    void updateComicAccessTime(int id, long time, String userId);

    @Query("DELETE FROM comic WHERE id IN (:ids) AND userId = :userId")
    void removeComics(List<Integer> ids, String userId);

    /**
     * Unlike the other removals, this one has no userId condition, so it deletes matching story
     * rows of every user.
     */
    @Query("DELETE FROM story WHERE id IN (:ids)")
    void removeStories(List<Integer> ids);

    /**
     * Covers all users' novels together, newest first.
     */
    @Query("SELECT * FROM novel ORDER BY lastUpdateTimestamp DESC")
    List<ShelfNovelBean> getAllNovels();

    /**
     * Matches on id alone, so the row returned can belong to any user.
     */
    @Query("SELECT * FROM novel WHERE id = :id LIMIT 1")
    ShelfNovelBean getNovelById(int id);

    /**
     * Matches the exact stored name. If several rows share that name, the row LIMIT 1 returns is
     * not fixed, because the query has no ORDER BY.
     */
    @Query("SELECT * FROM novel WHERE name = :name LIMIT 1")
    ShelfNovelBean getNovelByName(String name);

    /**
     * The result follows the database's order, not the order of ids. A duplicate id still returns
     * its row only once.
     */
    @Query("SELECT * FROM novel WHERE id IN (:ids) AND userId = :userId")
    List<ShelfNovelBean> getNovelsByIds(List<Integer> ids, String userId);

    @Query("SELECT * FROM audio WHERE id IN (:ids) AND userId = :userId")
    List<ShelfAudioBean> getAudiosByIds(List<Integer> ids, String userId);

    /**
     * The same delete as removeAudios, but it takes Long ids.
     */
    @Query("DELETE FROM audio WHERE id IN (:ids) AND userId = :userId")
    void removeAudiosByLongIds(List<Long> ids, String userId);

    /**
     * Updates the timestamp for the novel with this id, whichever user owns it.
     */
    @Query("UPDATE novel SET lastUpdateTimestamp = :time WHERE id = :id")
    void touchNovel(int id, long time);

    /**
     * Changes only currentChapterNo. currentChapterId keeps its stored value.
     */
    @Query("UPDATE novel SET currentChapterNo = :chapterNo WHERE id = :id AND userId = :userId")
    void updateCurrentIndex(int id, String userId, int chapterNo);

    /**
     * Returns the id the row ends up with. A bean with id 0 is given a fresh id by the database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertGroup(ShelfGroupBean bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroups(List<ShelfGroupBean> beans);

    /**
     * Groups sort on operateTime, not on lastUpdateTimestamp as the item lists do.
     */
    @Query("SELECT * FROM shelfGroup WHERE userId = :userId ORDER BY operateTime DESC")
    List<ShelfGroupBean> getGroups(String userId);

    @Query("SELECT * FROM shelfGroup WHERE id = :id AND userId = :userId LIMIT 1")
    ShelfGroupBean getGroup(long id, String userId);

    /**
     * Deletes only the group rows. Items that pointed at those groups keep their groupId.
     */
    @Query("DELETE FROM shelfGroup WHERE id IN (:ids) AND userId = :userId")
    void removeGroups(List<Integer> ids, String userId);

    @Query("UPDATE shelfGroup SET name = :name WHERE id = :id AND userId = :userId")
    void renameGroup(long id, String name, String userId);

    /**
     * Sets groupId to 0 for comics in the listed groups. The other item tables are not touched.
     */
    @Query("UPDATE comic SET groupId = 0 WHERE groupId IN (:ids) AND userId = :userId")
    void removeComicsFromGroups(List<Integer> ids, String userId);

    @Query("UPDATE novel SET bookStatus = :status WHERE id = :id AND userId = :userId")
    void updateNovelStatus(int id, int status, String userId);

    @Query("UPDATE audio SET bookStatus = :status WHERE id = :id AND userId = :userId")
    void updateAudioStatus(int id, int status, String userId);

    /**
     * Clears the mark only while it still equals mark, so a different mark set in the meantime is
     * kept. A null mark clears nothing.
     */
    @Query("UPDATE novel SET cornerMarkType = NULL WHERE id = :id AND cornerMarkType = :mark AND userId = :userId")
    void clearNovelCornerMark(int id, String mark, String userId);

    @Query("UPDATE audio SET cornerMarkType = NULL WHERE id = :id AND cornerMarkType = :mark AND userId = :userId")
    void clearAudioCornerMark(int id, String mark, String userId);
}
