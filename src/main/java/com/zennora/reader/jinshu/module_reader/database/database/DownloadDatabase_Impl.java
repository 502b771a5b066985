/*
 * Implements DownloadDatabase on Room for its single download_audio table. createOpenHelper gives
 * Room a RoomOpenHelper whose delegate creates the table and records a schema hash on first
 * creation, and drops it on destructive migration. On each open it compares the live table against
 * the expected twelve columns and two-part key. clearAllTables empties the table in a transaction,
 * and downloadAudioDao lazily creates one DownloadAudioDao_Impl shared by all callers.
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

import com.zennora.reader.jinshu.module_reader.database.dao.DownloadAudioDao;
import com.zennora.reader.jinshu.module_reader.database.dao.DownloadAudioDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
  // Volatile so the DAO built under the lock is visible to later unlocked reads in
  // downloadAudioDao.
  private volatile DownloadAudioDao _downloadAudioDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the @Database version, and the first hash handed to RoomOpenHelper must
    // equal the one written into room_master_table below, or an existing file is rejected as a
    // different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by (chapterId, voiceCode): chapter 5 with voices a and b gives two rows,
        // while a second chapter 5 with voice a conflicts. Every column, text included, is NOT
        // NULL, so a row with any null value fails to insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_audio` (`chapterId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `seqId` INTEGER NOT NULL, `bookName` TEXT NOT NULL, `chapterName` TEXT NOT NULL, `status` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `cover` TEXT NOT NULL, `voiceCode` TEXT NOT NULL, `voiceUrl` TEXT NOT NULL, `voiceName` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`chapterId`, `voiceCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'adf9aa7f10e2c889eb9d4547f66ec6ca')");
      }

      // Drops only download_audio, then reports the destructive migration to each registered
      // callback, so every download record is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `download_audio`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Gives registered callbacks a chance to act on a newly created file after the table exists.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the handle and initialises the invalidation tracker before the callbacks run, so
      // their queries see a ready database.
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

      // Drops FTS sync triggers before any migration step; download_audio is an ordinary table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live download_audio table with the expected definition; any difference in a
      // column's type, nullability or key position returns a failure carrying both shapes, and
      // RoomOpenHelper then refuses the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDownloadAudio = new HashMap<String, TableInfo.Column>(12);
        _columnsDownloadAudio.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("seqId", new TableInfo.Column("seqId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("bookName", new TableInfo.Column("bookName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // voiceCode at key position 2 after chapterId at 1 mirrors PRIMARY KEY(chapterId,
        // voiceCode); the text columns here are expected NOT NULL, unlike those in the book
        // tables.
        _columnsDownloadAudio.put("voiceCode", new TableInfo.Column("voiceCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("voiceUrl", new TableInfo.Column("voiceUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("voiceName", new TableInfo.Column("voiceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadAudio.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadAudio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadAudio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadAudio = new TableInfo("download_audio", _columnsDownloadAudio, _foreignKeysDownloadAudio, _indicesDownloadAudio);
        final TableInfo _existingDownloadAudio = TableInfo.read(_db, "download_audio");
        if (! _infoDownloadAudio.equals(_existingDownloadAudio)) {
          return new RoomOpenHelper.ValidationResult(false, "download_audio(com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity).\n"
                  + " Expected:\n" + _infoDownloadAudio + "\n"
                  + " Found:\n" + _existingDownloadAudio);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "adf9aa7f10e2c889eb9d4547f66ec6ca", "ac6ce66f7454d9be988c2e01f7aa9fda");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Watches download_audio so observers of queries on it are told when it changes; there are no
  // shadow tables or views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_audio");
  }

  // Rejects main-thread calls unless the builder allowed them, deletes all rows in one
  // transaction, then checkpoints the write-ahead log and runs VACUUM, skipping VACUUM while an
  // outer transaction is open.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download_audio`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete threw, and in that case ends the transaction without committing.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists the converter classes DownloadAudioDao_Impl reports as needed, keyed by the DAO
  // interface.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadAudioDao.class, DownloadAudioDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are defined here, and no auto-migrations either.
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

  // The second null test inside the lock stops two racing threads from each creating a
  // DownloadAudioDao_Impl, and later calls skip the lock entirely.
  @Override
  public DownloadAudioDao downloadAudioDao() {
    if (_downloadAudioDao != null) {
      return _downloadAudioDao;
    } else {
      synchronized(this) {
        if(_downloadAudioDao == null) {
          _downloadAudioDao = new DownloadAudioDao_Impl(this);
        }
        return _downloadAudioDao;
      }
    }
  }
}
