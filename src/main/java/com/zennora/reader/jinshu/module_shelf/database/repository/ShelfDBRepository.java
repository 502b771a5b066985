/*
 * Keeps the bookshelf for novels, audio, stories, videos and comics in one Room database file,
 * shelf.db, opened through WCDB, and exposes it as a lazily created singleton. Nearly every method
 * forwards to the DAO from dataBase.shelfDao() and passes the id that UserAccountUtils.getUserId()
 * returns at call time, so results follow whichever account is active. The mergeAndSave methods
 * first load the current user's stored rows. They copy progress and flags from each stored row
 * onto the incoming bean with the same id, then write the whole incoming list back. Integer codes
 * 2 to 6 select the media kind in the generic lookup and access-time methods.
 */
package com.zennora.reader.jinshu.module_shelf.database.repository;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_shelf.database.database.ShelfDataBase;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfParentBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All instance state is the two final fields that the private constructor sets once; callers reach
 * the object only through getInstance, while the migration constants are static and public.
 */
public class ShelfDBRepository {

    /**
     * The one database instance this singleton builds, shared by every method here through
     * shelfDao(); it is public, so other code can also reach the DAO directly.
     */
    public final ShelfDataBase dataBase;

    // 30天（秒）
    public final int timeOffset;

    private ShelfDBRepository() {
        // 2592000 is 30 × 24 × 3600. The merge methods for comics, novels, stories and videos
        // subtract it from lastUpdateTimestamp of items not already stored, e.g. 1700000000
        // becomes 1697408000.
        timeOffset = 2592000;
        // Hands Room a WCDB open helper in place of the framework SQLite helper;
        // asyncCheckpointEnabled(true) asks WCDB to checkpoint its write-ahead log asynchronously.
        WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory().asyncCheckpointEnabled(true);
        // The migrations form an unbroken chain from 1 to 8, and Room applies each needed step in
        // order from the file's stored version, so a file at version 3 runs 3_4 through 7_8.
        // Dropping any link leaves Room with no path for older files, and opening them fails.
        dataBase = Room.databaseBuilder(ReaderApplication.getInstance(), ShelfDataBase.class, "shelf.db")
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(MIGRATION_5_6)
                .addMigrations(MIGRATION_6_7)
                .addMigrations(MIGRATION_7_8)
                .openHelperFactory(factory)
                .build();
    }

    /**
     * SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given, so every
     * existing audio row receives bookStatus 0.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE audio ADD COLUMN bookStatus INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * The two branches here and in MIGRATION_3_4 add the same columns in opposite order. The
     * primary or secondary channel gets cornerMarkType on all five tables now and
     * novel.localBookResourcesPath at 3→4; any other channel gets the reverse. A file migrated
     * from 2 to 4 ends with both changes either way, but one stopped at 3 differs by channel.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (AppUtils.isPrimaryChannel() || AppUtils.isSecondaryChannel()) {
                // Each table needs its own ALTER because ALTER TABLE changes a single table per
                // statement; the added TEXT columns are nullable, so old rows read NULL.
                database.execSQL(" ALTER TABLE novel ADD COLUMN cornerMarkType TEXT ");
                database.execSQL(" ALTER TABLE audio ADD COLUMN cornerMarkType TEXT ");
                database.execSQL(" ALTER TABLE story ADD COLUMN cornerMarkType TEXT ");
                database.execSQL(" ALTER TABLE video ADD COLUMN cornerMarkType TEXT ");
                database.execSQL(" ALTER TABLE comic ADD COLUMN cornerMarkType TEXT ");
            } else {
                database.execSQL(" ALTER TABLE novel ADD COLUMN localBookResourcesPath TEXT ");
            }
        }
    };

    /**
     * Adds whichever set the channel skipped at 2→3, so by version 4 novel has both
     * localBookResourcesPath and cornerMarkType, and the other four tables have cornerMarkType, on
     * every channel.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            if (AppUtils.isPrimaryChannel() || AppUtils.isSecondaryChannel()) {
                database.execSQL(" ALTER TABLE novel ADD COLUMN localBookResourcesPath TEXT ");
            } else {
                database.execSQL(" ALTER TABLE novel ADD COLUMN cornerMarkType TEXT ");
                database.execSQL(" ALTER TABLE audio ADD COLUMN cornerMarkType TEXT ");
                database.execSQL(" ALTER TABLE story ADD COLUMN cornerMarkType TEXT ");
                database.execSQL(" ALTER TABLE video ADD COLUMN cornerMarkType TEXT ");
                database.execSQL(" ALTER TABLE comic ADD COLUMN cornerMarkType TEXT ");
            }
        }
    };

    /**
     * Adds finish with default 0 to all five media tables, so every pre-existing row reads 0 until
     * it is rewritten.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(" ALTER TABLE novel ADD COLUMN finish INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE audio ADD COLUMN finish INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE story ADD COLUMN finish INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE video ADD COLUMN finish INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE comic ADD COLUMN finish INTEGER NOT NULL DEFAULT 0 ");
        }
    };

    /**
     * Adds groupId (default 0) to each media table and creates shelfGroup; existing rows keep 0
     * until a moveXToGroup call changes them. The CREATE TABLE text must match the schema Room
     * derives from the group entity, or Room's post-migration schema check rejects the database.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(" ALTER TABLE novel ADD COLUMN groupId INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE audio ADD COLUMN groupId INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE story ADD COLUMN groupId INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE video ADD COLUMN groupId INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE comic ADD COLUMN groupId INTEGER NOT NULL DEFAULT 0 ");
            // AUTOINCREMENT stops SQLite from reusing an id freed by a deleted group; the group
            // methods below pass the current user id alongside the group id.
            database.execSQL("CREATE TABLE `shelfGroup` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +
                    ", `name` TEXT" +
                    ", `operateTime` INTEGER NOT NULL DEFAULT 0" +
                    ", `userId` TEXT" +
                    ")");
        }
    };

    /**
     * Only the video table changes. The visible-video methods later drop rows whose provider_id is
     * 252, and a migrated row holding the default 0 never matches that value.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(" ALTER TABLE video ADD COLUMN provider_id INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL(" ALTER TABLE video ADD COLUMN third_id INTEGER NOT NULL DEFAULT 0 ");
        }
    };

    /**
     * Adds nullable latestChapterId and latestChapterName to novel and audio only; story, video
     * and comic keep their previous columns.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(" ALTER TABLE novel ADD COLUMN latestChapterId TEXT ");
            database.execSQL(" ALTER TABLE novel ADD COLUMN latestChapterName TEXT ");
            database.execSQL(" ALTER TABLE audio ADD COLUMN latestChapterId TEXT ");
            database.execSQL(" ALTER TABLE audio ADD COLUMN latestChapterName TEXT ");
        }
    };

    /**
     * Skips the DAO when CollectionUtils.isNotEmpty reports no items; otherwise writes the beans
     * as given, with none of the stored-field copying that mergeAndSaveAudioBeans performs.
     */
    public void saveAudioBeans(List<ShelfAudioBean> audioBeans) {
        if (CollectionUtils.isNotEmpty(audioBeans)) {
            dataBase.shelfDao().insertAudios(audioBeans);
        }
    }

    /**
     * The stored audio rows of the current user are read once. Each incoming bean is then matched
     * by id in a nested scan (n × m comparisons), and the match supplies userId, timestamp,
     * progress, bookStatus and cornerMarkType. Incoming beans are changed in place; those without
     * a match go to the insert unchanged.
     */
    public void mergeAndSaveAudioBeans(List<ShelfAudioBean> audioBeans) {
        if (CollectionUtils.isNotEmpty(audioBeans)) {
            List<ShelfAudioBean> oldBeans = dataBase.shelfDao().getAudios(UserAccountUtils.getUserId());
            for (int i = 0; i < audioBeans.size(); i++) {
                ShelfAudioBean newBean = audioBeans.get(i);
                for (int j = 0; j < oldBeans.size(); j++) {
                    ShelfAudioBean oldBean = oldBeans.get(j);
                    if (newBean.id != oldBean.id) continue;
                    //为bean赋值
                    newBean.userId = oldBean.userId;
                    //更新时间
                    if (oldBean.lastUpdateTimestamp > 0) {
                        // A stored timestamp of 0 or less counts as unset, so the incoming bean
                        // keeps its own; any positive stored value replaces the incoming one.
                        newBean.lastUpdateTimestamp = oldBean.lastUpdateTimestamp;
                    }
                    // Chapter position always comes from the stored row, so writing a refreshed
                    // list leaves the reader's place where it was.
                    newBean.currentChapterId = oldBean.currentChapterId;
                    newBean.currentChapterNo = oldBean.currentChapterNo;
                    // Sets 1 only when chapters were added to a row that already had a count.
                    // Stored 10 and incoming 12 gives 1; stored 0 and incoming 12, or stored 10
                    // and incoming 10, keeps the stored status.
                    if (newBean.chapterCount > oldBean.chapterCount && oldBean.chapterCount > 0) {
                        newBean.bookStatus = 1;
                    } else {
                        newBean.bookStatus = oldBean.bookStatus;
                    }
                    newBean.cornerMarkType = oldBean.cornerMarkType;

                    // Only the first stored row with a matching id is used; later rows with the
                    // same id are not consulted.
                    break;
                }
            }

            // Writes every incoming bean, matched or not; stored rows whose ids are absent from
            // the list are not touched by this method.
            dataBase.shelfDao().insertAudios(audioBeans);
        }
    }

    public void saveComicBeans(List<ShelfComicBean> beans) {
        if (CollectionUtils.isNotEmpty(beans)) {
            dataBase.shelfDao().insertComics(beans);
        }
    }

    /**
     * Uses the same id matching as the audio merge but copies only userId, timestamp, chapter id
     * and number, and cornerMarkType, so bookStatus stays as the incoming bean has it. Beans with
     * no stored match get their timestamp moved back by timeOffset.
     */
    public void mergeAndSaveComicBeans(List<ShelfComicBean> beans) {
        if (CollectionUtils.isNotEmpty(beans)) {
            List<ShelfComicBean> oldBeans = dataBase.shelfDao().getComics(UserAccountUtils.getUserId());

            ShelfComicBean newBeanCopy;
            for (int i = 0; i < beans.size(); i++) {
                // Reset for each incoming bean and set only when the inner loop finds a stored
                // match; the check after the loop uses it to tell new items from stored ones.
                newBeanCopy = null;
                ShelfComicBean newBean = beans.get(i);
                for (int j = 0; j < oldBeans.size(); j++) {
                    ShelfComicBean oldBean = oldBeans.get(j);
                    if (newBean.id != oldBean.id) continue;
                    //为bean赋值
                    newBean.userId = oldBean.userId;
                    //更新时间
                    if (oldBean.lastUpdateTimestamp > 0) {
                        newBean.lastUpdateTimestamp = oldBean.lastUpdateTimestamp;
                    }
                    newBean.currentChapterId = oldBean.currentChapterId;
                    newBean.currentChapterNo = oldBean.currentChapterNo;
                    newBean.cornerMarkType = oldBean.cornerMarkType;
                    newBeanCopy = newBean;
                    break;
                }
                // 书架中原本没有的，时间往前推30天
                if (newBeanCopy == null) {
                    // The guard keeps the result positive: values of 2592000 or less are left as
                    // they are, so 0 stays 0 instead of going negative, while 1700000000 becomes
                    // 1697408000.
                    if (newBean.lastUpdateTimestamp > timeOffset) {
                        newBean.lastUpdateTimestamp = newBean.lastUpdateTimestamp - timeOffset;
                    }
                }
            }

            dataBase.shelfDao().insertComics(beans);
        }
    }

    public void saveNovelBeans(List<ShelfNovelBean> novelBeans) {
        if (CollectionUtils.isNotEmpty(novelBeans)) {
            dataBase.shelfDao().insertNovels(novelBeans);
        }
    }

    /**
     * Combines both behaviours: progress and bookStatus are copied as in the audio merge, and
     * unmatched items are moved back 30 days as in the comic merge.
     */
    public void mergeAndSaveNovelBeans(List<ShelfNovelBean> novelBeans) {
        if (CollectionUtils.isNotEmpty(novelBeans)) {
            List<ShelfNovelBean> oldBeans = dataBase.shelfDao().getNovels(UserAccountUtils.getUserId());
            ShelfNovelBean newBeanCopy;
            for (int i = 0; i < novelBeans.size(); i++) {
                newBeanCopy = null;
                ShelfNovelBean newBean = novelBeans.get(i);
                for (int j = 0; j < oldBeans.size(); j++) {
                    ShelfNovelBean oldBean = oldBeans.get(j);
                    if (newBean.id != oldBean.id) continue;
                    //为bean赋值
                    newBean.userId = oldBean.userId;
                    //更新时间
                    if (oldBean.lastUpdateTimestamp > 0) {
                        newBean.lastUpdateTimestamp = oldBean.lastUpdateTimestamp;
                    }
                    newBean.currentChapterId = oldBean.currentChapterId;
                    newBean.currentChapterNo = oldBean.currentChapterNo;
                    if (newBean.chapterCount > oldBean.chapterCount && oldBean.chapterCount > 0) {
                        newBean.bookStatus = 1;
                    } else {
                        newBean.bookStatus = oldBean.bookStatus;
                    }
                    newBean.cornerMarkType = oldBean.cornerMarkType;
                    newBeanCopy = newBean;
                    break;
                }
                // 书架中原本没有的，时间往前推30天
                if (newBeanCopy == null) {
                    // The two log lines bracket the shift, so the timestamp of each new novel can
                    // be compared before and after it, alongside its id and name.
                    LogUtils.d("服务器时间", "novel bean start: " + newBean.id + " - " + newBean.name + " - " + newBean.lastUpdateTimestamp);
                    if (newBean.lastUpdateTimestamp > timeOffset) {
                        newBean.lastUpdateTimestamp = newBean.lastUpdateTimestamp - timeOffset;
                    }
                    LogUtils.d("服务器时间", "novel bean end: " + newBean.id + " - " + newBean.name + " - " + newBean.lastUpdateTimestamp);
                }
            }

            dataBase.shelfDao().insertNovels(novelBeans);
        }
    }

    public void saveStoryBeans(List<ShelfStoryBean> beans) {
        if (CollectionUtils.isNotEmpty(beans)) {
            dataBase.shelfDao().insertStories(beans);
        }
    }

    /**
     * Copies only userId, timestamp and cornerMarkType from the stored row, with no chapter
     * fields; unmatched beans get the same 30-day shift.
     */
    public void mergeAndSaveStoryBeans(List<ShelfStoryBean> beans) {
        if (CollectionUtils.isNotEmpty(beans)) {
            List<ShelfStoryBean> oldBeans = dataBase.shelfDao().getStories(UserAccountUtils.getUserId());
            ShelfStoryBean newBeanCopy;
            for (int i = 0; i < beans.size(); i++) {
                newBeanCopy = null;
                ShelfStoryBean newBean = beans.get(i);
                for (int j = 0; j < oldBeans.size(); j++) {
                    ShelfStoryBean oldBean = oldBeans.get(j);
                    if (newBean.id != oldBean.id) continue;
                    //为bean赋值
                    newBean.userId = oldBean.userId;
                    //更新时间
                    if (oldBean.lastUpdateTimestamp > 0) {
                        newBean.lastUpdateTimestamp = oldBean.lastUpdateTimestamp;
                    }
                    newBean.cornerMarkType = oldBean.cornerMarkType;
                    newBeanCopy = newBean;
                    break;
                }
                // 书架中原本没有的，时间往前推30天
                if (newBeanCopy == null) {
                    if (newBean.lastUpdateTimestamp > timeOffset) {
                        newBean.lastUpdateTimestamp = newBean.lastUpdateTimestamp - timeOffset;
                    }
                }
            }

            dataBase.shelfDao().insertStories(beans);
        }
    }

    public void saveVideoBeans(List<ShelfVideoBean> beans) {
        if (CollectionUtils.isNotEmpty(beans)) {
            dataBase.shelfDao().insertVideos(beans);
        }
    }

    /**
     * Copies currentChapterNo but not currentChapterId, plus userId, timestamp and cornerMarkType,
     * so provider_id and third_id come from the incoming bean. Unmatched beans get the 30-day
     * shift.
     */
    public void mergeAndSaveVideoBeans(List<ShelfVideoBean> beans) {
        if (CollectionUtils.isNotEmpty(beans)) {
            List<ShelfVideoBean> oldBeans = dataBase.shelfDao().getVideos(UserAccountUtils.getUserId());
            ShelfVideoBean newBeanCopy;
            for (int i = 0; i < beans.size(); i++) {
                newBeanCopy = null;
                ShelfVideoBean newBean = beans.get(i);
                for (int j = 0; j < oldBeans.size(); j++) {
                    ShelfVideoBean oldBean = oldBeans.get(j);
                    if (newBean.id != oldBean.id) continue;
                    //为bean赋值
                    newBean.userId = oldBean.userId;
                    //更新时间
                    if (oldBean.lastUpdateTimestamp > 0) {
                        newBean.lastUpdateTimestamp = oldBean.lastUpdateTimestamp;
                    }
                    newBean.currentChapterNo = oldBean.currentChapterNo;
                    newBean.cornerMarkType = oldBean.cornerMarkType;
                    newBeanCopy = newBean;
                    break;
                }
                // 书架中原本没有的，时间往前推30天
                if (newBeanCopy == null) {
                    if (newBean.lastUpdateTimestamp > timeOffset) {
                        newBean.lastUpdateTimestamp = newBean.lastUpdateTimestamp - timeOffset;
                    }
                }
            }

            dataBase.shelfDao().insertVideos(beans);
        }
    }

    public void updateCurrentIndex(int bookId, int chapterNo) {
        // No media type is passed, only the book id, the current user id and the chapter number,
        // so the DAO query alone decides which rows it updates.
        dataBase.shelfDao().updateCurrentIndex(bookId, UserAccountUtils.getUserId(), chapterNo);
    }

    /**
     * Holder idiom: the JVM initialises RepositoryHolder, and so builds the database, on the first
     * access. Class initialisation guarantees a single instance even when threads race.
     */
    public static ShelfDBRepository getInstance() {
        return RepositoryHolder.INSTANCE;
    }

    public static final class RepositoryHolder {
        /**
         * Because the field is public, reading RepositoryHolder.INSTANCE directly also triggers
         * construction, just as getInstance does.
         */
        public static final ShelfDBRepository INSTANCE = new ShelfDBRepository();
    }

    /**
     * 获取所有小说
     */
    public List<ShelfNovelBean> getNovels() {
        return dataBase.shelfDao().getNovels(UserAccountUtils.getUserId());
    }

    public List<ShelfNovelBean> getAllNovels() {
        // Passes no user id, so unlike getNovels this repository applies no account filter here.
        return dataBase.shelfDao().getAllNovels();
    }

    public List<ShelfNovelBean> getNovelsByGroup(long groupId) {
        return dataBase.shelfDao().getNovelsByGroup(groupId, UserAccountUtils.getUserId());
    }

    /**
     * 根据id获取小说
     */
    public ShelfNovelBean getNovelById(int novelId) {
        // No user id is passed, so any account scoping depends only on the DAO query.
        return dataBase.shelfDao().getNovelById(novelId);
    }

    public List<ShelfNovelBean> getNovelsByIds(List<Integer> ids) {
        return dataBase.shelfDao().getNovelsByIds(ids, UserAccountUtils.getUserId());
    }

    /**
     * 根据id删除小说
     */
    public void removeNovelsByIds(List<Integer> ids) {
        dataBase.shelfDao().removeNovels(ids, UserAccountUtils.getUserId());
    }

    /**
     * 从书架删除小说
     *
     * @param bookId 小说id
     */
    public void removeNovelFromShelf(int bookId) {
        dataBase.shelfDao().removeNovel(bookId, UserAccountUtils.getUserId());
    }

    public void moveNovelsToGroup(List<Integer> ids, long groupId) {
        dataBase.shelfDao().moveNovelsToGroup(ids, groupId, UserAccountUtils.getUserId());
    }

    public void touchNovel(int novelId) {
        // Stores the current time in seconds (currentTimeMillis / 1000), the same unit that
        // timeOffset is subtracted from; no user id is passed.
        dataBase.shelfDao().touchNovel(novelId, System.currentTimeMillis() / 1000);
    }

    public ShelfNovelBean getNovelByName(String bookName) {
        // Looks up by name alone, without a user id; when several rows share a name, the DAO
        // decides which single row is returned.
        return dataBase.shelfDao().getNovelByName(bookName);
    }

    /**
     * 获取所有故事
     */
    public List<ShelfStoryBean> getStories() {
        return dataBase.shelfDao().getStories(UserAccountUtils.getUserId());
    }

    /**
     * 根据分组id获取故事
     */
    public List<ShelfStoryBean> getStoriesByGroup(long groupId) {
        return dataBase.shelfDao().getStoriesByGroup(groupId, UserAccountUtils.getUserId());
    }

    /**
     * 根据id删除故事
     */
    public void removeStoriesByIds(List<Integer> ids) {
        // Removes one id per DAO call, rather than passing the whole list as the novel, audio and
        // comic removals do, so n ids cost n calls, each rereading the current user id.
        for (Integer id : ids) {
            dataBase.shelfDao().removeStory(id, UserAccountUtils.getUserId());
        }
    }

    /**
     * 从书架删除故事
     *
     * @param bookId 故事id
     */
    public void removeStoryFromShelf(int bookId) {
        dataBase.shelfDao().removeStory(bookId, UserAccountUtils.getUserId());
    }

    /**
     * 移动故事到分组
     */
    public void moveStoriesToGroup(List<Integer> ids, long groupId) {
        dataBase.shelfDao().moveStoriesToGroup(ids, groupId, UserAccountUtils.getUserId());
    }

    /**
     * 获取所有音频
     */
    public List<ShelfAudioBean> getAudios() {
        return dataBase.shelfDao().getAudios(UserAccountUtils.getUserId());
    }

    /**
     * 根据ids获取书架里的音频
     */
    public List<ShelfAudioBean> getAudiosByIds(List<Integer> ids) {
        return dataBase.shelfDao().getAudiosByIds(ids, UserAccountUtils.getUserId());
    }

    /**
     * 获取分组下的音频
     *
     * @param groupId 分组id
     */
    public List<ShelfAudioBean> getAudiosByGroup(long groupId) {
        return dataBase.shelfDao().getAudiosByGroup(groupId, UserAccountUtils.getUserId());
    }

    /**
     * 根据id从书架删除音频
     *
     * @param bookId 音频id
     */
    public void removeAudioFromShelf(int bookId) {
        dataBase.shelfDao().removeAudio(bookId, UserAccountUtils.getUserId());
    }

    /**
     * 根据id删除音频
     */
    public void removeAudiosByIds(List<Integer> ids) {
        dataBase.shelfDao().removeAudios(ids, UserAccountUtils.getUserId());
    }

    /**
     * 移动音频到分组
     */
    public void moveAudiosToGroup(List<Integer> ids, long groupId) {
        dataBase.shelfDao().moveAudiosToGroup(ids, groupId, UserAccountUtils.getUserId());
    }

    /**
     * 获取所有漫画
     */
    public List<ShelfComicBean> getComics() {
        return dataBase.shelfDao().getComics(UserAccountUtils.getUserId());
    }

    /**
     * 获取分组下的漫画
     *
     * @param groupId 分组id
     */
    public List<ShelfComicBean> getComicsByGroup(long groupId) {
        return dataBase.shelfDao().getComicsByGroup(groupId, UserAccountUtils.getUserId());
    }

    /**
     * 根据id从书架删除漫画
     *
     * @param bookId 漫画id
     */
    public void removeComicFromShelf(int bookId) {
        dataBase.shelfDao().removeComic(bookId, UserAccountUtils.getUserId());
    }

    /**
     * 根据id删除漫画
     */
    public void removeComicsByIds(List<Integer> ids) {
        dataBase.shelfDao().removeComics(ids, UserAccountUtils.getUserId());
    }

    /**
     * 移动漫画到分组
     */
    public void moveComicsToGroup(List<Integer> ids, long groupId) {
        dataBase.shelfDao().moveComicsToGroup(ids, groupId, UserAccountUtils.getUserId());
    }

    /**
     * 移动视频到分组
     */
    public void moveVideosToGroup(List<Integer> ids, long groupId) {
        dataBase.shelfDao().moveVideosToGroup(ids, groupId, UserAccountUtils.getUserId());
    }

    /**
     * 获取所有分组
     */
    public List<ShelfGroupBean> getGroups() {
        return dataBase.shelfDao().getGroups(UserAccountUtils.getUserId());
    }

    /**
     * 根据id删除分组
     */
    public void removeGroupsByIds(List<Integer> ids) {
        dataBase.shelfDao().removeGroups(ids, UserAccountUtils.getUserId());
    }

    /**
     * 添加组
     */
    public void saveGroup(ShelfGroupBean bean) {
        // Written as given, with no user id added here, so the stored userId is whatever the
        // caller set on the bean.
        dataBase.shelfDao().insertGroup(bean);
    }

    /**
     * 获取组
     */
    public ShelfGroupBean getGroup(long id) {
        return dataBase.shelfDao().getGroup(id, UserAccountUtils.getUserId());
    }

    public void saveGroups(List<ShelfGroupBean> beans) {
        // Unlike the saveXBeans methods, this has no empty-list guard, so every list reaches the
        // DAO.
        dataBase.shelfDao().insertGroups(beans);
    }

    /**
     * 将漫画移出分组
     */
    public void removeComicsFromGroups(List<Integer> ids) {
        dataBase.shelfDao().removeComicsFromGroups(ids, UserAccountUtils.getUserId());
    }

    /**
     * 重命名分组
     */
    public void renameGroup(long id, String name) {
        dataBase.shelfDao().renameGroup(id, name, UserAccountUtils.getUserId());
    }

    /**
     * 获取分组下的视频（过滤 provider_id 为 252 的视频）
     */
    public List<ShelfVideoBean> getVisibleVideoBeansByGroup(long groupId) {
        // Filtering happens in memory after the query. Rows with provider_id 252 are dropped, and
        // the result is always a new list, empty rather than null when nothing remains.
        List<ShelfVideoBean> videoBeans = dataBase.shelfDao().getVideosByGroup(groupId, UserAccountUtils.getUserId());
        List<ShelfVideoBean> visiableVideoBeans = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(videoBeans)) {
            for (ShelfVideoBean bean : videoBeans) {
                if (bean.provider_id != 252) {
                    visiableVideoBeans.add(bean);
                }
            }
        }
        return visiableVideoBeans;
    }

    /**
     * 获取所有视频（过滤 provider_id 为 252 的视频）
     */
    public List<ShelfVideoBean> getVisibleVideoBeans() {
        // Applies the same provider_id filter as the group variant, over all of the current user's
        // videos.
        List<ShelfVideoBean> videoBeans = dataBase.shelfDao().getVideos(UserAccountUtils.getUserId());
        List<ShelfVideoBean> visiableVideoBeans = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(videoBeans)) {
            for (ShelfVideoBean bean : videoBeans) {
                if (bean.provider_id != 252) {
                    visiableVideoBeans.add(bean);
                }
            }
        }
        return visiableVideoBeans;
    }

    //通用方法

    public ShelfParentBean getBookByTabType(int tabType, int bookId) {
        // Stays null for any tabType outside 2 to 6; the return type is the shared
        // ShelfParentBean, so one method serves all five kinds.
        ShelfParentBean bookBean = null;
        switch (tabType) {
            case 2:
                bookBean = dataBase.shelfDao().getNovel(bookId, UserAccountUtils.getUserId());
                break;
            case 3:
                bookBean = dataBase.shelfDao().getVideo(bookId, UserAccountUtils.getUserId());
                break;
            case 4:
                bookBean = dataBase.shelfDao().getStory(bookId, UserAccountUtils.getUserId());
                break;
            case 5:
                bookBean = dataBase.shelfDao().getAudio(bookId, UserAccountUtils.getUserId());
                break;
            case 6:
                bookBean = dataBase.shelfDao().getComic(bookId, UserAccountUtils.getUserId());
                break;
            default:
                break;
        }
        return bookBean;
    }

    public List<ShelfParentBean> getBooksByTabType(int tabType) {
        // An unknown tabType returns this empty list rather than null, unlike getBookByTabType.
        List<ShelfParentBean> books = new ArrayList<>();

        switch (tabType) {
            case 2:
                books.addAll(dataBase.shelfDao().getNovels(UserAccountUtils.getUserId()));
                break;
            case 3:
                // Repeats the provider_id filter inline, so the video tab never lists rows with
                // 252, while the other tabs pass DAO results through unfiltered.
                List<ShelfVideoBean> videoBeans = dataBase.shelfDao().getVideos(UserAccountUtils.getUserId());
                List<ShelfVideoBean> visiableVideoBeans = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(videoBeans)) {
                    for (ShelfVideoBean bean : videoBeans) {
                        if (bean.provider_id != 252) {
                            visiableVideoBeans.add(bean);
                        }
                    }
                }
                books.addAll(visiableVideoBeans);
                break;
            case 4:
                books.addAll(dataBase.shelfDao().getStories(UserAccountUtils.getUserId()));
                break;
            case 5:
                books.addAll(dataBase.shelfDao().getAudios(UserAccountUtils.getUserId()));
                break;
            case 6:
                books.addAll(dataBase.shelfDao().getComics(UserAccountUtils.getUserId()));
                break;
            default:
                break;
        }

        return books;
    }

    public void removeAudiosByLongIds(List<Long> ids) {
        // Returns before the DAO when CollectionUtils.isEmpty holds; these Long ids go to a
        // separate DAO method from the Integer-based removeAudiosByIds.
        if (CollectionUtils.isEmpty(ids)) return;
        dataBase.shelfDao().removeAudiosByLongIds(ids, UserAccountUtils.getUserId());
    }

    /**
     * 统一更新最新阅读书籍时间
     */
    public void updateLastAccessTime(int bookType, int id) {
        // Uses the same codes as getBookByTabType: 2 novel, 3 video, 4 story, 5 audio, 6 comic,
        // and any other value writes nothing. Time is stored in seconds, e.g. 1700000123456 ms is
        // stored as 1700000123.
        switch (bookType) {
            case 2:
                dataBase.shelfDao().updateNovelAccessTime(id, System.currentTimeMillis() / 1000, UserAccountUtils.getUserId());
                break;
            case 3:
                dataBase.shelfDao().updateVideoAccessTime(id, System.currentTimeMillis() / 1000, UserAccountUtils.getUserId());
                break;
            case 4:
                dataBase.shelfDao().updateStoryAccessTime(id, System.currentTimeMillis() / 1000, UserAccountUtils.getUserId());
                break;
            case 5:
                dataBase.shelfDao().updateAudioAccessTime(id, System.currentTimeMillis() / 1000, UserAccountUtils.getUserId());
                break;
            case 6:
                dataBase.shelfDao().updateComicAccessTime(id, System.currentTimeMillis() / 1000, UserAccountUtils.getUserId());
                break;
            default:
                break;
        }
    }
}
