/*
 * Opens and checks the SQLite file behind FavoriteDataBase through Room. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates the three tables on a fresh file and drops them on a
 * destructive migration. On each open it also compares the live table layouts with the expected
 * ones. The invalidation tracker watches the same three tables, clearAllTables empties them in one
 * transaction, and getFavriteDao lazily builds a single FavriteDao_Impl bound to this database.
 * The delegate version, the table SQL, the validation maps and the hash strings have to stay in
 * step with each other.
 */
package com.zennora.reader.wangshu.database.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennora.reader.wangshu.database.dao.FavriteDao;
import com.zennora.reader.wangshu.database.dao.FavriteDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of FavoriteDataBase at schema version 5: the tables collection_detail,
 * favorite_store and detail (TheaterFavriteDbRepository's migrations bring older files up). The
 * table SQL, the validation below and the identity hash change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDataBase_Impl extends FavoriteDataBase {
  // Volatile, so a DAO published by one thread inside getFavriteDao is seen fully built by threads
  // that read it without taking the lock.
  public volatile FavriteDao _favriteDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 is compared with the version stored in the file to decide whether to create,
    // migrate or just open it. The two strings passed after the delegate are the hashes Room
    // checks against the value kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already has some of these tables without
        // failing. Each table keys on a single INTEGER id, and the NOT NULL markings here must
        // match the notNull flags checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collection_detail` (`id` INTEGER NOT NULL, `title` TEXT, `cover` TEXT, `episode_number` INTEGER NOT NULL, `feed_id` INTEGER NOT NULL, `user_id` TEXT, `positionOrder` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `last_update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_store` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `cover` TEXT, `chapter_count` INTEGER NOT NULL, `audio_flag` INTEGER NOT NULL, `audio_book_id` INTEGER NOT NULL, `author_name` TEXT, `author_avatar` TEXT, `finish` INTEGER NOT NULL, `is_collect_book` INTEGER NOT NULL, `read_count` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `grade` TEXT, `mark_count` INTEGER NOT NULL, `last_update_timestamp` INTEGER NOT NULL, `user_id` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `detail` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `cover` TEXT, `finish` INTEGER NOT NULL, `finish_cn` TEXT, `word_count` INTEGER NOT NULL, `author_name` TEXT, `read_count` INTEGER NOT NULL, `read_count_cn` TEXT, `chapter_count` INTEGER NOT NULL, `grade` TEXT, `grade_str` TEXT, `book_level` INTEGER NOT NULL, `audio_flag` INTEGER NOT NULL, `audio_book_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `last_update_timestamp` INTEGER NOT NULL, `user_id` TEXT, `currentChapterNo` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `book_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table records the schema hash so later opens can tell whether the file was
        // built for a different schema. INSERT OR REPLACE on a fixed id keeps a single row for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c7e9a1b5d2f4e6a8b0c1d2e3f4a5b6c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room falls back to a destructive migration. Once the three tables are gone the
        // registered callbacks are told, and Room then rebuilds the schema through
        // createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `collection_detail`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_store`");
        db.execSQL("DROP TABLE IF EXISTS `detail`");
        // The null check covers a database built without callbacks. The index loop notifies them
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the opened connection for the base class and sets up change tracking on it before
        // user callbacks run, so those callbacks already see a fully wired database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops Room's FTS content-sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each expected column gives name, SQL type, not-null flag and primary-key position (1 for
        // id, 0 for the rest). The map is keyed by column name, so the comparison does not depend
        // on column order in the file.
        final HashMap<String, TableInfo.Column> _columnsCollectionDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsCollectionDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionDetail.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionDetail.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionDetail.put("episode_number", new TableInfo.Column("episode_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionDetail.put("feed_id", new TableInfo.Column("feed_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionDetail.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionDetail.put("positionOrder", new TableInfo.Column("positionOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionDetail.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionDetail.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionDetail = new TableInfo("collection_detail", _columnsCollectionDetail, _foreignKeysCollectionDetail, _indicesCollectionDetail);
        // TableInfo.read inspects the live table, and equals compares its name, columns, foreign
        // keys and indices. Foreign keys and indices are expected to be empty here.
        final TableInfo _existingCollectionDetail = TableInfo.read(db, "collection_detail");
        // The first mismatching table ends validation with false and an Expected/Found message,
        // and Room then refuses to open the file. Tables are checked in the order
        // collection_detail, favorite_store, detail.
        if (!_infoCollectionDetail.equals(_existingCollectionDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "collection_detail(com.zennora.reader.wangshu.database.entities.CollectionDetailEntity).\n"
                  + " Expected:\n" + _infoCollectionDetail + "\n"
                  + " Found:\n" + _existingCollectionDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteStore = new HashMap<String, TableInfo.Column>(17);
        _columnsFavoriteStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("audio_flag", new TableInfo.Column("audio_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("audio_book_id", new TableInfo.Column("audio_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("author_avatar", new TableInfo.Column("author_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("is_collect_book", new TableInfo.Column("is_collect_book", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("read_count", new TableInfo.Column("read_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("mark_count", new TableInfo.Column("mark_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteStore.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteStore = new TableInfo("favorite_store", _columnsFavoriteStore, _foreignKeysFavoriteStore, _indicesFavoriteStore);
        final TableInfo _existingFavoriteStore = TableInfo.read(db, "favorite_store");
        if (!_infoFavoriteStore.equals(_existingFavoriteStore)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_store(com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity).\n"
                  + " Expected:\n" + _infoFavoriteStore + "\n"
                  + " Found:\n" + _existingFavoriteStore);
        }
        final HashMap<String, TableInfo.Column> _columnsDetail = new HashMap<String, TableInfo.Column>(23);
        _columnsDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("finish_cn", new TableInfo.Column("finish_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("read_count", new TableInfo.Column("read_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("read_count_cn", new TableInfo.Column("read_count_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("grade_str", new TableInfo.Column("grade_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("book_level", new TableInfo.Column("book_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("audio_flag", new TableInfo.Column("audio_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("audio_book_id", new TableInfo.Column("audio_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("currentChapterNo", new TableInfo.Column("currentChapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("book_status", new TableInfo.Column("book_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetail = new TableInfo("detail", _columnsDetail, _foreignKeysDetail, _indicesDetail);
        final TableInfo _existingDetail = TableInfo.read(db, "detail");
        // A file migrated without the detail table reads back with no columns, so the first two
        // checks pass and this one fails with an empty Found section.
        if (!_infoDetail.equals(_existingDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "detail(com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity).\n"
                  + " Expected:\n" + _infoDetail + "\n"
                  + " Found:\n" + _existingDetail);
        }
        // Reaching this point means all three tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c7e9a1b5d2f4e6a8b0c1d2e3f4a5b6c", "e1f2a3b4c5d6e7f8091a2b3c4d5e6f70");
    // The file name and open-helper factory come from the builder's configuration, so this class
    // only supplies the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables or views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are observed, so writes to any other table in the file never notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collection_detail","favorite_store","detail");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming can be slow, so the call is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so a reader never sees some tables cleared and
      // others still full.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `collection_detail`");
      _db.execSQL("DELETE FROM `favorite_store`");
      _db.execSQL("DELETE FROM `detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file,
      // and VACUUM then reclaims the freed pages. SQLite rejects VACUUM inside a transaction, so
      // it is skipped when this call ran nested in an outer transaction that endTransaction left
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO class. Each entry lists the converter classes that DAO needs, which Room checks
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavriteDao.class, FavriteDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so any upgrade from an older version depends on migrations added
    // to the builder.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public FavriteDao getFavriteDao() {
    // Double-checked locking: the unlocked read serves the usual case. The second null check under
    // the lock stops two threads that both saw null from building two DAOs.
    if (_favriteDao != null) {
      return _favriteDao;
    } else {
      synchronized(this) {
        if(_favriteDao == null) {
          _favriteDao = new FavriteDao_Impl(this);
        }
        return _favriteDao;
      }
    }
  }
}
