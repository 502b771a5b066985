/*
 * Builds and checks the SQLite file behind HistoryDataBase through Room. createOpenHelper gives
 * Room an open helper whose delegate creates the three history tables on a new file and drops them
 * on a destructive migration. After a migration, the delegate compares each table's real columns
 * with the expected ones before the database is used. The invalidation tracker watches the same
 * three tables so observers hear of writes, clearAllTables empties them in one transaction, and
 * getHistoryDao lazily builds the one DAO that all callers share. The version 2 given to the
 * delegate must stay equal to the @Database version.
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

import com.zennora.reader.wangshu.database.dao.HistoryDao;
import com.zennora.reader.wangshu.database.dao.HistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of HistoryDataBase at schema version 2: the tables history_video,
 * history_comic and history_store. The table SQL, the validation below and the identity hash
 * change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDataBase_Impl extends HistoryDataBase {
  // Cached DAO, declared volatile so that a thread reading it outside the lock in getHistoryDao
  // sees a fully built instance.
  public volatile HistoryDao _historyDao;

  // Room calls this when the database is first used; the returned helper opens the file named in
  // config and routes create, open and migrate events to the delegate below.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each CREATE uses IF NOT EXISTS and makes id the only primary key column. Every column
        // here must match one entry in onValidateSchema, or the first open after a migration
        // fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_video` (`id` INTEGER NOT NULL, `feedId` INTEGER NOT NULL, `episodeNumber` INTEGER NOT NULL, `title` TEXT, `cover` TEXT, `user_id` TEXT, `last_update_timestamp` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `videoUrl` TEXT, `progress` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `is_collected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_comic` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `finish` INTEGER NOT NULL, `cover` TEXT, `author_name` TEXT, `chapter_count` INTEGER NOT NULL, `chapterNo` INTEGER NOT NULL, `chapterImgNo` INTEGER NOT NULL, `last_update_timestamp` INTEGER NOT NULL, `is_collected` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `user_id` TEXT, `orderData` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_store` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `finish` INTEGER NOT NULL, `cover` TEXT, `author_name` TEXT, `author_avatar` TEXT, `user_id` TEXT, `grade` TEXT, `is_collect_book` INTEGER NOT NULL, `chapter_count` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `read_count` INTEGER NOT NULL, `mark_count` INTEGER NOT NULL, `audio_book_id` INTEGER NOT NULL, `audio_flag` INTEGER NOT NULL, `last_update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps the schema's identity hash in its own table; on later opens it compares the
        // stored hash with the one passed to RoomOpenHelper, to catch a schema change made without
        // a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so running table creation again overwrites the
        // stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1e3a7c90d24f6e8a1c2b3d4e5f6071')");
      }

      // Runs when Room destroys the data instead of migrating it; createAllTables then builds the
      // tables again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `history_video`");
        db.execSQL("DROP TABLE IF EXISTS `history_comic`");
        db.execSQL("DROP TABLE IF EXISTS `history_store`");
        // mCallbacks is null when the builder registered no callbacks, so each callback loop is
        // guarded; callbacks are told in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks can put rows into the tables
      // that were just made.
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
        // mDatabase is set before the tracker is initialised, since the tracker's setup runs
        // against this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Before any migration step runs, Room's FTS content-sync triggers are dropped from the
      // file.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Room runs this after migrations. Returning false makes the open fail with the message, so
      // a migration that leaves any table unlike its entity is caught before the DAO reads from
      // it.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected columns are keyed by name, and the capacity equals the 13 columns. Each Column
        // takes a name, a type affinity, NOT NULL, a position in the primary key (0 when the
        // column is not part of it) and a default value; for example, id is INTEGER, NOT NULL, key
        // position 1, with no default.
        final HashMap<String, TableInfo.Column> _columnsHistoryVideo = new HashMap<String, TableInfo.Column>(13);
        _columnsHistoryVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("feedId", new TableInfo.Column("feedId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryVideo.put("is_collected", new TableInfo.Column("is_collected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryVideo = new TableInfo("history_video", _columnsHistoryVideo, _foreignKeysHistoryVideo, _indicesHistoryVideo);
        // TableInfo.read builds the same kind of description from the live file, so equals
        // compares names, types, nullability, key positions, foreign keys and indices in one step.
        final TableInfo _existingHistoryVideo = TableInfo.read(db, "history_video");
        // Tables are checked in the order video, comic, store, and the first mismatch is returned,
        // so a problem in a later table only shows once the earlier tables pass.
        if (!_infoHistoryVideo.equals(_existingHistoryVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "history_video(com.zennora.reader.wangshu.database.entities.HistoryVideoEntity).\n"
                  + " Expected:\n" + _infoHistoryVideo + "\n"
                  + " Found:\n" + _existingHistoryVideo);
        }
        // Fourteen columns, including the reading place (chapterNo, chapterImgNo, chapter_id) and
        // the nullable orderData text.
        final HashMap<String, TableInfo.Column> _columnsHistoryComic = new HashMap<String, TableInfo.Column>(14);
        _columnsHistoryComic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("chapterNo", new TableInfo.Column("chapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("chapterImgNo", new TableInfo.Column("chapterImgNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("is_collected", new TableInfo.Column("is_collected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryComic.put("orderData", new TableInfo.Column("orderData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryComic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryComic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryComic = new TableInfo("history_comic", _columnsHistoryComic, _foreignKeysHistoryComic, _indicesHistoryComic);
        final TableInfo _existingHistoryComic = TableInfo.read(db, "history_comic");
        if (!_infoHistoryComic.equals(_existingHistoryComic)) {
          return new RoomOpenHelper.ValidationResult(false, "history_comic(com.zennora.reader.wangshu.database.entities.HistoryComicEntity).\n"
                  + " Expected:\n" + _infoHistoryComic + "\n"
                  + " Found:\n" + _existingHistoryComic);
        }
        // Seventeen columns; only id is in the key, and the TEXT columns are the only nullable
        // ones, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHistoryStore = new HashMap<String, TableInfo.Column>(17);
        _columnsHistoryStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("author_avatar", new TableInfo.Column("author_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("is_collect_book", new TableInfo.Column("is_collect_book", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("read_count", new TableInfo.Column("read_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("mark_count", new TableInfo.Column("mark_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("audio_book_id", new TableInfo.Column("audio_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("audio_flag", new TableInfo.Column("audio_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryStore.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryStore = new TableInfo("history_store", _columnsHistoryStore, _foreignKeysHistoryStore, _indicesHistoryStore);
        final TableInfo _existingHistoryStore = TableInfo.read(db, "history_store");
        if (!_infoHistoryStore.equals(_existingHistoryStore)) {
          return new RoomOpenHelper.ValidationResult(false, "history_store(com.zennora.reader.wangshu.database.entities.HistoryStoreEntity).\n"
                  + " Expected:\n" + _infoHistoryStore + "\n"
                  + " Found:\n" + _existingHistoryStore);
        }
        // All three tables matched, so Room goes on to open the database normally.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1e3a7c90d24f6e8a1c2b3d4e5f6071", "a8d3c1f07e2b4965b0c4d7e9f1a23b58");
    // The configuration carries the app context, the file name and the callback above; the factory
    // taken from config decides which SQLite helper actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker records writes to the listed tables so that queries observing them run again.
  // There are no FTS shadow tables and no views, so both maps are empty.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_video","history_comic","history_store");
  }

  // Deletes every row but keeps the tables and the stored identity hash.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction. If any of them fails, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history_video`");
      _db.execSQL("DELETE FROM `history_comic`");
      _db.execSQL("DELETE FROM `history_store`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup sits in finally, so it also runs after a failed delete.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before that file is
      // compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped while the connection is
      // still inside an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, for each DAO, the type converter classes it needs, so Room can check that the builder
  // supplied them.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, and getAutoMigrations below returns none. Moving an
  // older file to version 2 therefore depends on migrations added when the database is built.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read serves the common case, and the second null
  // check inside the lock stops two threads from each building a DAO.
  @Override
  public HistoryDao getHistoryDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
