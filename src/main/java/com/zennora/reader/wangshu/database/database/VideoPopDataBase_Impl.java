/*
 * Room database implementation for one table, table_name_video, which holds one VideoPopEntity row
 * per collection id. createOpenHelper wraps a RoomOpenHelper delegate at schema version 1 that
 * creates, drops, validates and opens that table, and the helper it returns is the one
 * clearAllTables later reaches through getOpenHelper. createInvalidationTracker watches the same
 * table name, so queries observing it are refreshed after writes. getVideoPopDao lazily builds a
 * single VideoPopDao_Impl bound to this instance and hands the same object to every caller.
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

import com.zennora.reader.wangshu.database.dao.VideoPopDao;
import com.zennora.reader.wangshu.database.dao.VideoPopDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPopDataBase_Impl extends VideoPopDataBase {
  // Written only inside the synchronized block of getVideoPopDao; volatile so a thread reading it
  // outside the lock sees a fully built DAO.
  public volatile VideoPopDao _videoPopDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The identity hash passed here must equal the one written into room_master_table, or Room
    // rejects the existing file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The column list must match onValidateSchema exactly; the boolean needShowCollect of
        // VideoPopEntity is stored as the INTEGER column need_show_collect.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_name_video` (`collection_id` INTEGER NOT NULL, `last_pop_day` INTEGER NOT NULL, `last_pop_time` INTEGER NOT NULL, `need_show_collect` INTEGER NOT NULL, `show_pop_time` INTEGER NOT NULL, PRIMARY KEY(`collection_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row however many times the
        // tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0af1942cecd3f450d1fec351d0af6b9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_name_video`");
        // mCallbacks is null when no database callbacks were registered, so each callback loop in
        // this delegate is guarded.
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
        // mDatabase must be assigned before the invalidation tracker is initialised, because the
        // tracker works against this open connection.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected schema rebuilt from the entity: every column is NOT NULL, and only
        // collection_id has primary key position 1, while the others use 0.
        final HashMap<String, TableInfo.Column> _columnsTableNameVideo = new HashMap<String, TableInfo.Column>(5);
        _columnsTableNameVideo.put("collection_id", new TableInfo.Column("collection_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNameVideo.put("last_pop_day", new TableInfo.Column("last_pop_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNameVideo.put("last_pop_time", new TableInfo.Column("last_pop_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNameVideo.put("need_show_collect", new TableInfo.Column("need_show_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableNameVideo.put("show_pop_time", new TableInfo.Column("show_pop_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableNameVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableNameVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableNameVideo = new TableInfo("table_name_video", _columnsTableNameVideo, _foreignKeysTableNameVideo, _indicesTableNameVideo);
        final TableInfo _existingTableNameVideo = TableInfo.read(db, "table_name_video");
        // Any difference in columns, keys or indices fails validation, and both schema dumps are
        // placed in the message so the mismatch can be read directly.
        if (!_infoTableNameVideo.equals(_existingTableNameVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "table_name_video(com.zennora.reader.wangshu.database.entities.VideoPopEntity).\n"
                  + " Expected:\n" + _infoTableNameVideo + "\n"
                  + " Found:\n" + _existingTableNameVideo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0af1942cecd3f450d1fec351d0af6b9", "403cb4b4a235b0fb33b260f575102058");
    // The file name comes from the builder configuration, and the RoomOpenHelper above is
    // installed as the callback that drives create, migrate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only
    // table_name_video is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_name_video");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so calling this on the main thread fails fast.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_name_video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so the deletes are flushed from the write-ahead
      // log. VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map is keyed by DAO class, and the DAO reports which type converters it needs.
    _typeConvertersMap.put(VideoPopDao.class, VideoPopDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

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
    // No auto-migrations are declared, so Room receives an empty list and relies only on
    // migrations given to its builder.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public VideoPopDao getVideoPopDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each building one.
    if (_videoPopDao != null) {
      return _videoPopDao;
    } else {
      synchronized(this) {
        if(_videoPopDao == null) {
          _videoPopDao = new VideoPopDao_Impl(this);
        }
        return _videoPopDao;
      }
    }
  }
}
