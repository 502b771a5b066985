/*
 * Connects ShelfDataBase to Room's runtime. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, opens and validates the six tables, and the configuration's SQLite helper
 * factory opens the named file through it. A new file gets every table plus a room_master_table
 * row, and onValidateSchema compares each live table with the columns expected at version 8 after
 * it is created or migrated. createInvalidationTracker lists the same six tables so observers
 * learn of writes, and shelfDao hands out one shared ShelfDao_Impl. Table names and columns must
 * stay in step across createAllTables, onValidateSchema, the tracker list and clearAllTables.
 */
package com.zennora.reader.jinshu.module_shelf.database.database;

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

import com.zennora.reader.jinshu.module_shelf.database.dao.ShelfDao;
import com.zennora.reader.jinshu.module_shelf.database.dao.ShelfDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final, and instantiated by Room itself. It adds only schema handling and the cached DAO to
 * ShelfDataBase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShelfDataBase_Impl extends ShelfDataBase {
  // Volatile so that a thread which sees a non-null value in shelfDao's unlocked first check also
  // sees a fully constructed ShelfDao_Impl.
  private volatile ShelfDao _shelfDao;

  // Room calls this while building the database. Every later read and write goes through the
  // helper returned here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 passed to the delegate must equal the version in ShelfDataBase's @Database. A file
    // with a lower stored version is upgraded through the configuration's migrations before it is
    // validated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs only for a brand-new file. IF NOT EXISTS makes each statement a no-op for a table
      // that is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The entity tables declare id without AUTOINCREMENT, so each row keeps the id the caller
        // supplies. novel has the most columns (15), including localBookResourcesPath.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel` (`id` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `userId` TEXT, `lastUpdateTimestamp` INTEGER NOT NULL, `cornerMarkType` TEXT, `finish` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, `currentChapterId` INTEGER NOT NULL, `currentChapterNo` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `localBookResourcesPath` TEXT, `latestChapterId` TEXT, `latestChapterName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio` (`id` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `userId` TEXT, `lastUpdateTimestamp` INTEGER NOT NULL, `cornerMarkType` TEXT, `finish` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, `currentChapterId` INTEGER NOT NULL, `currentChapterNo` INTEGER NOT NULL, `bookStatus` INTEGER NOT NULL, `latestChapterId` TEXT, `latestChapterName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `story` (`id` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `userId` TEXT, `lastUpdateTimestamp` INTEGER NOT NULL, `cornerMarkType` TEXT, `finish` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, `currentChapterId` INTEGER NOT NULL, `currentChapterNo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // video has the 11 shared columns plus provider_id and third_id, both NOT NULL because the
        // fields are Java ints.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `userId` TEXT, `lastUpdateTimestamp` INTEGER NOT NULL, `cornerMarkType` TEXT, `finish` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, `currentChapterId` INTEGER NOT NULL, `currentChapterNo` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `third_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comic` (`id` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `userId` TEXT, `lastUpdateTimestamp` INTEGER NOT NULL, `cornerMarkType` TEXT, `finish` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, `currentChapterId` INTEGER NOT NULL, `currentChapterNo` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only shelfGroup lets SQLite assign ids. With AUTOINCREMENT, SQLite never hands out an id
        // again after its row is deleted, so a deleted group's id never reappears on entries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shelfGroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `operateTime` INTEGER NOT NULL, `userId` TEXT)");
        // The master table row written below stores the identity string that Room checks on later
        // opens. That literal must stay equal to the first string passed to RoomOpenHelper after
        // this delegate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '393117a84ceef2f515b25eb252fcb683')");
      }

      // Used on destructive fallback. It drops the six entity tables, and all shelf data with
      // them, then notifies each registered callback; afterwards Room rebuilds the tables through
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `novel`");
        _db.execSQL("DROP TABLE IF EXISTS `audio`");
        _db.execSQL("DROP TABLE IF EXISTS `story`");
        _db.execSQL("DROP TABLE IF EXISTS `video`");
        _db.execSQL("DROP TABLE IF EXISTS `comic`");
        _db.execSQL("DROP TABLE IF EXISTS `shelfGroup`");
        // mCallbacks is null when the builder registered no callback, which is why every loop over
        // it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks can seed the fresh, empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters: store the connection, start invalidation tracking on it, then let the
      // callbacks run against a database that is already being tracked.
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

      // Runs before any migration and removes Room's FTS sync triggers so migrations can alter
      // tables. This schema has no FTS tables, as the empty shadow table map below shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrating, since no triggers exist here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with the live file, in the
      // order novel, audio, story, video, comic, shelfGroup. The first mismatch returns an invalid
      // result naming the table, the entity class, and the expected versus found schema, and Room
      // then refuses to open the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 15 equals novel's column count. Columns are compared by name, so a
        // column missing from the file, or an extra column in it, fails validation.
        final HashMap<String, TableInfo.Column> _columnsNovel = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, type affinity, notNull, primary-key position and default
        // value. For example, id is ("INTEGER", true, 1), meaning NOT NULL and first key column,
        // while name is ("TEXT", false, 0), meaning nullable and not a key. This follows the
        // entity fields: String maps to nullable TEXT, and int or long maps to NOT NULL INTEGER.
        _columnsNovel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("cornerMarkType", new TableInfo.Column("cornerMarkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("currentChapterId", new TableInfo.Column("currentChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("currentChapterNo", new TableInfo.Column("currentChapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("bookStatus", new TableInfo.Column("bookStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("localBookResourcesPath", new TableInfo.Column("localBookResourcesPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("latestChapterId", new TableInfo.Column("latestChapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("latestChapterName", new TableInfo.Column("latestChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the entities declare no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovel = new TableInfo("novel", _columnsNovel, _foreignKeysNovel, _indicesNovel);
        // Reads the live schema of novel from the file. If the table is absent, the result has no
        // columns and the comparison below fails.
        final TableInfo _existingNovel = TableInfo.read(_db, "novel");
        // For example, a migration that added localBookResourcesPath as NOT NULL would fail here,
        // because the expected column is nullable.
        if (! _infoNovel.equals(_existingNovel)) {
          return new RoomOpenHelper.ValidationResult(false, "novel(com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean).\n"
                  + " Expected:\n" + _infoNovel + "\n"
                  + " Found:\n" + _existingNovel);
        }
        // audio matches novel except that it has no localBookResourcesPath, giving 14 columns.
        final HashMap<String, TableInfo.Column> _columnsAudio = new HashMap<String, TableInfo.Column>(14);
        _columnsAudio.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("cornerMarkType", new TableInfo.Column("cornerMarkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("currentChapterId", new TableInfo.Column("currentChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("currentChapterNo", new TableInfo.Column("currentChapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("bookStatus", new TableInfo.Column("bookStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("latestChapterId", new TableInfo.Column("latestChapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudio.put("latestChapterName", new TableInfo.Column("latestChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudio = new TableInfo("audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
        final TableInfo _existingAudio = TableInfo.read(_db, "audio");
        if (! _infoAudio.equals(_existingAudio)) {
          return new RoomOpenHelper.ValidationResult(false, "audio(com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean).\n"
                  + " Expected:\n" + _infoAudio + "\n"
                  + " Found:\n" + _existingAudio);
        }
        // story has only the 11 columns shared through ShelfParentBean, the same set comic has.
        final HashMap<String, TableInfo.Column> _columnsStory = new HashMap<String, TableInfo.Column>(11);
        _columnsStory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("cornerMarkType", new TableInfo.Column("cornerMarkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("currentChapterId", new TableInfo.Column("currentChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStory.put("currentChapterNo", new TableInfo.Column("currentChapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStory = new TableInfo("story", _columnsStory, _foreignKeysStory, _indicesStory);
        final TableInfo _existingStory = TableInfo.read(_db, "story");
        if (! _infoStory.equals(_existingStory)) {
          return new RoomOpenHelper.ValidationResult(false, "story(com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean).\n"
                  + " Expected:\n" + _infoStory + "\n"
                  + " Found:\n" + _existingStory);
        }
        // video has the shared 11 columns plus provider_id and third_id, giving 13.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(13);
        _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("cornerMarkType", new TableInfo.Column("cornerMarkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("currentChapterId", new TableInfo.Column("currentChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("currentChapterNo", new TableInfo.Column("currentChapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("third_id", new TableInfo.Column("third_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(_db, "video");
        if (! _infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "video(com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsComic = new HashMap<String, TableInfo.Column>(11);
        _columnsComic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("lastUpdateTimestamp", new TableInfo.Column("lastUpdateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("cornerMarkType", new TableInfo.Column("cornerMarkType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("chapterCount", new TableInfo.Column("chapterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("currentChapterId", new TableInfo.Column("currentChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComic.put("currentChapterNo", new TableInfo.Column("currentChapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComic = new TableInfo("comic", _columnsComic, _foreignKeysComic, _indicesComic);
        final TableInfo _existingComic = TableInfo.read(_db, "comic");
        if (! _infoComic.equals(_existingComic)) {
          return new RoomOpenHelper.ValidationResult(false, "comic(com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean).\n"
                  + " Expected:\n" + _infoComic + "\n"
                  + " Found:\n" + _existingComic);
        }
        // shelfGroup maps to ShelfGroupBean, which does not extend ShelfParentBean, so it has only
        // these 4 columns. The AUTOINCREMENT in its CREATE statement is not part of what is
        // compared.
        final HashMap<String, TableInfo.Column> _columnsShelfGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsShelfGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelfGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelfGroup.put("operateTime", new TableInfo.Column("operateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelfGroup.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShelfGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShelfGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShelfGroup = new TableInfo("shelfGroup", _columnsShelfGroup, _foreignKeysShelfGroup, _indicesShelfGroup);
        final TableInfo _existingShelfGroup = TableInfo.read(_db, "shelfGroup");
        if (! _infoShelfGroup.equals(_existingShelfGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "shelfGroup(com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean).\n"
                  + " Expected:\n" + _infoShelfGroup + "\n"
                  + " Found:\n" + _existingShelfGroup);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "393117a84ceef2f515b25eb252fcb683", "c92507e503cde99aed3875805a2f5170");
    // Takes the context and file name from the Room configuration, with RoomOpenHelper as the
    // callback, so create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory builds the actual helper. The file is not opened until first
    // access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Observers are notified only of writes to the six tables named here.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel","audio","story","video","comic","shelfGroup");
  }

  // Empties every table but keeps the tables themselves. assertNotMainThread throws when called on
  // the main thread unless the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction, so either every table is emptied or, if a statement
      // fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `novel`");
      _db.execSQL("DELETE FROM `audio`");
      _db.execSQL("DELETE FROM `story`");
      _db.execSQL("DELETE FROM `video`");
      _db.execSQL("DELETE FROM `comic`");
      _db.execSQL("DELETE FROM `shelfGroup`");
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction always ends. After it ends, a full WAL checkpoint
      // moves the log into the main file, and VACUUM shrinks the file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction closed only the inner level, so the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Keyed by DAO class. Room uses this map to check that the converters the DAO asks for were
  // supplied to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShelfDao.class, ShelfDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto-migrations either, so upgrades to version 8 come only from Migration objects
  // given to the builder.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking on the database object. The fast path returns the cached DAO without a
  // lock, and the re-check inside the lock means two threads racing on the first call still get
  // one instance.
  @Override
  public ShelfDao shelfDao() {
    if (_shelfDao != null) {
      return _shelfDao;
    } else {
      synchronized(this) {
        if(_shelfDao == null) {
          _shelfDao = new ShelfDao_Impl(this);
        }
        return _shelfDao;
      }
    }
  }
}
