/*
 * Implements UserDatabase for Room by creating the three tables in a new file, checking the tables
 * against the entities after a migration, and handing out one DAO. Opening goes through
 * createOpenHelper, whose delegate Room calls to create tables, to drop them for a destructive
 * rebuild, to validate, and on open, where the database is stored and invalidation tracking
 * starts. The invalidation tracker watches the same three table names the delegate creates, and
 * clearAllTables empties them together. Whenever an entity changes, the CREATE statements, the
 * expected columns in onValidateSchema, the table list and the identity hash must all change
 * together.
 */
package com.zennora.reader.jinshu.module_reader.database.database;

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

import com.zennora.reader.jinshu.module_reader.database.dao.UserDao;
import com.zennora.reader.jinshu.module_reader.database.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The protected overrides are hooks RoomDatabase calls while it builds and opens the database;
 * userDao and clearAllTables serve callers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Created lazily; volatile so that a thread taking the unlocked fast path in userDao sees a
  // fully built UserDao_Impl rather than a half-published reference.
  private volatile UserDao _userDao;

  // Builds the open helper: a RoomOpenHelper callback wraps the delegate below and the two hash
  // strings, then the factory from the configuration creates the helper for the named file.
  // Nothing is opened here; the callbacks run when the helper first opens the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 must equal the version in the @Database annotation; the helper compares it with
    // the file's stored version to decide whether migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns follow BookReadStatusEntity: primitive fields become NOT NULL (int and long as
        // INTEGER, float as REAL) and String fields stay nullable TEXT; book_id alone is the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_status` (`book_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `seq_id` INTEGER NOT NULL, `chapter_offset` INTEGER NOT NULL, `chapter_name` TEXT, `last_read_time` TEXT, `percent` INTEGER NOT NULL, `chapter_count` INTEGER NOT NULL, `progress` REAL NOT NULL, `ting_chapter_id` INTEGER NOT NULL, `ting_chapter_offset` INTEGER NOT NULL, `ting_chapter_seq_id` INTEGER NOT NULL, `ting_book_id` INTEGER NOT NULL, `ting_chapter_name` TEXT, `ting_last_read_time` TEXT, PRIMARY KEY(`book_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `story_read_status` (`story_id` INTEGER NOT NULL, `percent_y` INTEGER NOT NULL, PRIMARY KEY(`story_id`))");
        // Here every column is NOT NULL, TEXT included, so SQLite rejects a row whose name or
        // cover is null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_book` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `version_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room keeps one row in room_master_table holding the schema's identity hash and compares
        // it on later opens with the first hash string passed to RoomOpenHelper below, so the two
        // literals must stay identical; IF NOT EXISTS and INSERT OR REPLACE make a rerun harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd95c31da9e666b10dcba80242b308147')");
      }

      // Used when Room rebuilds the database destructively: the three entity tables are dropped,
      // room_master_table stays, and callbacks hear of it only after the drops.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `read_status`");
        _db.execSQL("DROP TABLE IF EXISTS `story_read_status`");
        _db.execSQL("DROP TABLE IF EXISTS `download_book`");
        // mCallbacks is null when the builder was given no callbacks, which is why each loop
        // checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created file, after createAllTables, and only forwards to the
      // callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before the invalidation tracker is initialised on the same
      // connection, and user callbacks run last so they already see a tracked database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: this schema has no full-text tables or views, so nothing needs rebuilding
      // after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the file against the entities one table at a time and returns at the first
      // mismatch, with a message naming the table and entity and printing Expected and Found; Room
      // then refuses to open the database. A migration that adds, drops or retypes a column makes
      // this fail.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 15 matches the column count of read_status.
        final HashMap<String, TableInfo.Column> _columnsReadStatus = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, SQLite type affinity, NOT NULL flag, position in the primary
        // key (1 for book_id, the only key column, and 0 for the rest), default value and origin.
        // A column that is nullable in the file but flagged true here fails the check.
        _columnsReadStatus.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("seq_id", new TableInfo.Column("seq_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("chapter_offset", new TableInfo.Column("chapter_offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("last_read_time", new TableInfo.Column("last_read_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("ting_chapter_id", new TableInfo.Column("ting_chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("ting_chapter_offset", new TableInfo.Column("ting_chapter_offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("ting_chapter_seq_id", new TableInfo.Column("ting_chapter_seq_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("ting_book_id", new TableInfo.Column("ting_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("ting_chapter_name", new TableInfo.Column("ting_chapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadStatus.put("ting_last_read_time", new TableInfo.Column("ting_last_read_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadStatus = new TableInfo("read_status", _columnsReadStatus, _foreignKeysReadStatus, _indicesReadStatus);
        final TableInfo _existingReadStatus = TableInfo.read(_db, "read_status");
        if (! _infoReadStatus.equals(_existingReadStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "read_status(com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity).\n"
                  + " Expected:\n" + _infoReadStatus + "\n"
                  + " Found:\n" + _existingReadStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryReadStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsStoryReadStatus.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryReadStatus.put("percent_y", new TableInfo.Column("percent_y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryReadStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryReadStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryReadStatus = new TableInfo("story_read_status", _columnsStoryReadStatus, _foreignKeysStoryReadStatus, _indicesStoryReadStatus);
        final TableInfo _existingStoryReadStatus = TableInfo.read(_db, "story_read_status");
        if (! _infoStoryReadStatus.equals(_existingStoryReadStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "story_read_status(com.zennora.reader.jinshu.module_reader.database.entities.StoryReadStatusEntity).\n"
                  + " Expected:\n" + _infoStoryReadStatus + "\n"
                  + " Found:\n" + _existingStoryReadStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadBook = new HashMap<String, TableInfo.Column>(5);
        _columnsDownloadBook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBook.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBook.put("version_time", new TableInfo.Column("version_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBook.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadBook = new TableInfo("download_book", _columnsDownloadBook, _foreignKeysDownloadBook, _indicesDownloadBook);
        final TableInfo _existingDownloadBook = TableInfo.read(_db, "download_book");
        if (! _infoDownloadBook.equals(_existingDownloadBook)) {
          return new RoomOpenHelper.ValidationResult(false, "download_book(com.zennora.reader.jinshu.module_reader.database.entities.DownloadBookEntity).\n"
                  + " Expected:\n" + _infoDownloadBook + "\n"
                  + " Found:\n" + _existingDownloadBook);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d95c31da9e666b10dcba80242b308147", "741803b24208abcd01b666e9ad13c59d");
    // A null name from the configuration gives an in-memory database; otherwise this names the
    // database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder; by default it wraps the platform SQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are notified for these three table names; the empty maps mean no FTS shadow tables
  // and no views have to be mapped onto them.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_status","story_read_status","download_book");
  }

  // Deletes from all three tables in one transaction, so a failure part way rolls back every
  // delete. The finally block always ends the transaction, then checkpoints the write-ahead log
  // and vacuums to return freed pages to the file system, even when a delete threw.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `read_status`");
      _db.execSQL("DELETE FROM `story_read_status`");
      _db.execSQL("DELETE FROM `download_book`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction of the
      // caller is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, per DAO, the type converter classes it needs, so Room can check that each one was
  // supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // There are no auto-migration specs, and the list below is empty, so any future version change
  // needs a hand-written migration or a destructive fallback.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read serves every call after the first, and the second
  // check inside the lock stops two racing threads from each building a UserDao_Impl, so the
  // database hands out a single DAO.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
