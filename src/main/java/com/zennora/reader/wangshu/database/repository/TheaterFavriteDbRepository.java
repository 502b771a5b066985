package com.zennora.reader.wangshu.database.repository;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.database.database.FavoriteDataBase;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;

import java.util.List;

/**
 * 短剧收藏相关的技术仓库
 */
@Deprecated
public class TheaterFavriteDbRepository {

    /**
     * Adds user_id to rows already stored. SQLite's ALTER TABLE ADD COLUMN rejects NOT NULL
     * without a non-null default, so the column stays nullable and existing rows get NULL.
     */
    public static final Migration userIdMigration = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(" ALTER TABLE collection_detail ADD COLUMN user_id TEXT ");
        }
    };

    /**
     * Upgrades 2 to 3 by creating favorite_store. As with every migration here, the columns must
     * match what Room expects for the entity or validation fails on open.
     */
    public static final Migration favoriteStoreMigration = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE favorite_store(" +
                    " id INTEGER NOT NULL PRIMARY KEY," +
                    "name TEXT," +
                    "description TEXT," +
                    "cover TEXT," +
                    "chapter_count INTEGER NOT NULL DEFAULT 0," +
                    "audio_flag INTEGER NOT NULL DEFAULT 0," +
                    "audio_book_id INTEGER NOT NULL DEFAULT 0," +
                    "author_name TEXT," +
                    "author_avatar TEXT," +
                    "finish INTEGER NOT NULL DEFAULT 0," +
                    "is_collect_book INTEGER NOT NULL DEFAULT 0," +
                    "read_count INTEGER NOT NULL DEFAULT 0," +
                    "word_count INTEGER NOT NULL DEFAULT 0," +
                    "grade TEXT," +
                    "mark_count INTEGER NOT NULL DEFAULT 0," +
                    "last_update_timestamp INTEGER NOT NULL DEFAULT 0," +
                    "user_id TEXT " +
                    ")");
        }
    };

    /**
     * Upgrades 3 to 4 by keeping both tables and emptying them. Anyone upgrading from version 3 or
     * earlier loses every stored collection and favorite store.
     */
    public static final Migration clearMigration = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DELETE FROM collection_detail");
            database.execSQL("DELETE FROM favorite_store");
        }
    };

    /**
     * Upgrades 4 to 5 by creating `detail`. The key is declared as the table constraint PRIMARY
     * KEY(`id`), with id NOT NULL.
     */
    public static final Migration collectionDetailMigration = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `detail` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`description` TEXT, " +
                    "`cover` TEXT, " +
                    "`finish` INTEGER NOT NULL DEFAULT 0, " +
                    "`finish_cn` TEXT, " +
                    "`word_count` INTEGER NOT NULL DEFAULT 0, " +
                    "`author_name` TEXT, " +
                    "`read_count` INTEGER NOT NULL DEFAULT 0, " +
                    "`read_count_cn` TEXT, " +
                    "`chapter_count` INTEGER NOT NULL DEFAULT 0, " +
                    "`grade` TEXT, " +
                    "`grade_str` TEXT, " +
                    "`book_level` INTEGER NOT NULL DEFAULT 0, " +
                    "`audio_flag` INTEGER NOT NULL DEFAULT 0, " +
                    "`audio_book_id` INTEGER NOT NULL DEFAULT 0, " +
                    "`provider_id` INTEGER NOT NULL DEFAULT 0, " +
                    "`last_update_timestamp` INTEGER NOT NULL DEFAULT 0, " +
                    "`user_id` TEXT, " +
                    "`currentChapterNo` INTEGER NOT NULL DEFAULT 0, " +
                    "`isSelected` INTEGER NOT NULL DEFAULT 0, " +
                    "`chapter_id` INTEGER NOT NULL DEFAULT 0, " +
                    "`book_status` INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY(`id`)" +
                    ")");
        }
    };

    public final FavoriteDataBase database;

    public TheaterFavriteDbRepository() {

        WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory()
                .asyncCheckpointEnabled(true);
        // Room picks the migration path from the start and end versions, not from the order of
        // these calls. A file at version 1 runs all four in sequence up to 5.
        database = Room.databaseBuilder(ReaderApplication.getInstance(), FavoriteDataBase.class, "theater.db")
                .addMigrations(userIdMigration)
                .addMigrations(favoriteStoreMigration)
                .addMigrations(clearMigration)
                .addMigrations(collectionDetailMigration)
                .openHelperFactory(factory)
                .build();
    }

    public static class SingletonHolder {
        public static final TheaterFavriteDbRepository instance = new TheaterFavriteDbRepository();

        public static TheaterFavriteDbRepository getInstance() {
            return instance;
        }
    }

    public static TheaterFavriteDbRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The three clear methods take no user id, unlike the getters below, which pass the current
     * one.
     */
    public void clearCollectionDetails() {
        database.getFavriteDao().clearCollectionDetail();
    }

    public void clearFavoriteStores() {
        database.getFavriteDao().clearFavoriteStore();
    }

    public void clearNovelBooks() {
        database.getFavriteDao().clearDetail();
    }

    public List<CollectionDetailEntity> getCollectionDetails() {
        return database.getFavriteDao().getCollectionDetails(UserAccountUtils.getUserId());
    }

    public List<FavoriteStoreDetailEntity> getFavoriteStoreDetails() {
        return database.getFavriteDao().getFavoriteStores(UserAccountUtils.getUserId());
    }

    public List<NovelBookDetailEntity> getNovelBookDetails() {
        return database.getFavriteDao().getNovelBookDetails(UserAccountUtils.getUserId());
    }

    /** The current user's favorite comics (rows of detail), newest first. */
    public List<NovelBookDetailEntity> queryComicBooks() {
        return getNovelBookDetails();
    }

    public void insertComicBooks(List<NovelBookDetailEntity> list) {
        database.getFavriteDao().insertNovelBookDetails(list);
    }

    public void deleteComicBooks(List<Integer> ids) {
        database.getFavriteDao().deleteNovelBookDetails(ids);
    }

    public List<FavoriteStoreDetailEntity> queryStoreBooks() {
        return getFavoriteStoreDetails();
    }

    public void insertStoreBooks(List<FavoriteStoreDetailEntity> list) {
        database.getFavriteDao().insertFavoriteStores(list);
    }

    public void deleteStoreBooks(List<Integer> ids) {
        database.getFavriteDao().deleteFavoriteStores(ids);
    }

    public List<CollectionDetailEntity> queryCollections() {
        return getCollectionDetails();
    }

    public void insertCollections(List<CollectionDetailEntity> list) {
        database.getFavriteDao().insertCollectionDetails(list);
    }

    public void deleteCollections(List<Integer> ids) {
        database.getFavriteDao().deleteCollectionDetails(ids);
    }

    /** The current user's favorite stories and dramas together. */
    public int countFavorites() {
        return getFavoriteStoreDetails().size() + getCollectionDetails().size();
    }
}
