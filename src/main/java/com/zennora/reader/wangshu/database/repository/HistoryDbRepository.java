/*
 * Keeps reading and viewing history in a Room database file, history.db, opened through WCDB's
 * open helper and shared as one process-wide instance. Every method except the three save methods
 * reads the signed-in user id from UserAccountUtils at the moment of the call. It passes that id,
 * with its own arguments, to one HistoryDao method, so the rows touched belong to whichever
 * account is current then. Nothing here switches threads, and the builder does not allow
 * main-thread queries, so callers must run these off the main thread or Room throws.
 */
package com.zennora.reader.wangshu.database.repository;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.database.database.HistoryDataBase;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.entities.HistoryStoreEntity;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;

import java.util.List;

public class HistoryDbRepository {

    /**
     * 数据库迁移，创建历史漫画表 (1, 2)
     */
    public static final Migration historyComicMigration = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE history_comic(" +
                    "id INTEGER NOT NULL PRIMARY KEY," +
                    "name TEXT," +
                    "description TEXT," +
                    "cover TEXT," +
                    "finish INTEGER NOT NULL DEFAULT 0," +
                    "author_name TEXT," +
                    "chapter_count INTEGER NOT NULL DEFAULT 0," +
                    "last_update_timestamp INTEGER NOT NULL DEFAULT 0," +
                    "user_id TEXT," +
                    "chapterNo INTEGER NOT NULL DEFAULT 0," +
                    "chapterImgNo INTEGER NOT NULL DEFAULT 0," +
                    "orderData TEXT," +
                    "chapter_id INTEGER NOT NULL DEFAULT 0," +
                    "is_collected INTEGER NOT NULL DEFAULT 0)");
        }
    };

    /**
     * Room database handle used by every method. It is built once in the constructor and never
     * replaced.
     */
    public final HistoryDataBase database;

    public HistoryDbRepository() {

        // WCDB supplies the SQLite implementation under Room. Asynchronous checkpointing moves
        // write-ahead-log checkpoints off the writing thread.
        WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory()
                .asyncCheckpointEnabled(true);
        database = Room
                .databaseBuilder(ReaderApplication.getInstance(), HistoryDataBase.class, "history.db")
                .addMigrations(historyComicMigration)
                .openHelperFactory(factory)
                .build();
    }

    /**
     * Holds the single instance. It is created when this nested class is first initialized, which
     * the JVM does once and thread-safely, so history.db is not opened until first use.
     */
    public static class SingletonHolder {
        public static final HistoryDbRepository instance = new HistoryDbRepository();

        public static HistoryDbRepository getInstance() {
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the first call anywhere opens the database.
     */
    public static HistoryDbRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    public void deleteComics(List<Integer> comicIds) {
        // Rows are matched on these ids together with the current user id.
        database.getHistoryDao().deleteComicHistoryByIds(comicIds, UserAccountUtils.getUserId());
    }

    public void removeComicsFromHistory(List<Integer> comicIds) {
        // Goes to the DAO's store-history delete, matched on these ids and the current user.
        database.getHistoryDao().deleteStoreHistoryByIds(comicIds, UserAccountUtils.getUserId());
    }

    public void removeComicsByIds(List<Integer> comicIds) {
        // Goes to the DAO's video-history delete, matched on these ids and the current user.
        database.getHistoryDao().deleteVideoHistoryByIds(comicIds, UserAccountUtils.getUserId());
    }

    public List<HistoryComicEntity> listComicHistory(int isCollected) {
        // isCollected is passed straight through as the DAO's filter value, alongside the current
        // user.
        return database.getHistoryDao().getCollectedComicHistory(isCollected, UserAccountUtils.getUserId());
    }

    public HistoryComicEntity getLatestComic(int comicId) {
        return database.getHistoryDao().getComicHistory(comicId, UserAccountUtils.getUserId());
    }

    public List<HistoryComicEntity> listComicPage(int isCollected, int chapterId) {
        // chapterId and isCollected go to the DAO's paged comic query unchanged; the page
        // boundaries are decided there.
        return database.getHistoryDao().getComicHistoryPage(isCollected, chapterId, UserAccountUtils.getUserId());
    }

    public List<HistoryStoreEntity> listStoreHistory(int isCollected, int chapterId) {
        return database.getHistoryDao().getStoreHistoryPage(isCollected, chapterId, UserAccountUtils.getUserId());
    }

    public List<HistoryVideoEntity> listVideoHistory(int isCollected, int chapterId) {
        return database.getHistoryDao().getVideoHistoryPage(isCollected, chapterId, UserAccountUtils.getUserId());
    }

    public void saveComic(HistoryComicEntity comicEntity) {
        // Saves the entity as given. Its user_id is whatever the caller set, since no user id is
        // added here.
        database.getHistoryDao().insertComicHistory(comicEntity);
    }

    public void saveStore(HistoryStoreEntity storeEntity) {
        database.getHistoryDao().insertHistoryStore(storeEntity);
    }

    public void saveVideo(HistoryVideoEntity videoEntity) {
        database.getHistoryDao().insertHistoryVideo(videoEntity);
    }

    public void deleteComicRecord(int cid, int chapterId) {
        // Calls the DAO's video collection-status update with cid, chapterId and the current user;
        // it is an update, not a delete.
        database.getHistoryDao().updateVideoCollectionStatus(cid, chapterId, UserAccountUtils.getUserId());
    }

    public void resetComicProgress(int cid, int chapterId) {
        // Calls the DAO's comic collection-status update with cid, chapterId and the current user.
        database.getHistoryDao().updateComicCollectionStatus(cid, chapterId, UserAccountUtils.getUserId());
    }

    public void removeComicsBySource(List<Integer> comicIds, int isCollected) {
        // Sets the given isCollected value on every listed comic id for the current user through
        // the DAO's batch update.
        database.getHistoryDao().updateComicCollectionStatusByIds(comicIds, isCollected, UserAccountUtils.getUserId());
    }

    public void removeStoreHistory(List<Integer> cids, int isCollected) {
        // Goes to the DAO's batch video collection-status update with these ids, isCollected and
        // the current user.
        database.getHistoryDao().updateVideoCollectionStatusByIds(cids, isCollected, UserAccountUtils.getUserId());
    }

    public void removeVideoHistory(int aid, int isCollected) {
        // Goes to the DAO's store collect-book update for the single id aid.
        database.getHistoryDao().updateStoreCollectBook(aid, isCollected, UserAccountUtils.getUserId());
    }

    public void removeVideosBySource(List<Integer> aids, int isCollected) {
        // Goes to the DAO's batch store collect-book update for every id in aids.
        database.getHistoryDao().updateStoreCollectBookByIds(aids, isCollected, UserAccountUtils.getUserId());
    }
}
