/*
 * Implements BookDatabase on Room by describing how its five tables are created, dropped, checked
 * and cleared. createOpenHelper wraps a RoomOpenHelper delegate in a SQLite open helper. On first
 * creation the delegate runs the CREATE statements and records a schema hash. On every open it
 * compares each live table with the expected columns and keys, and rejects the file on the first
 * mismatch. The invalidation tracker watches the same five tables, clearAllTables empties them in
 * one transaction, and bookDao lazily builds one shared BookDao_Impl bound to this database.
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

import com.zennora.reader.jinshu.module_reader.database.dao.BookDao;
import com.zennora.reader.jinshu.module_reader.database.dao.BookDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDatabase_Impl extends BookDatabase {
  // Volatile so a DAO published by one thread under the lock in bookDao is seen fully built by
  // threads that read it without the lock; null until the first call.
  private volatile BookDao _bookDao;

  // Room calls this while building the database; the returned helper opens or creates the file
  // named in configuration and routes create, upgrade and open events through the RoomOpenHelper
  // callback below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version. The first of the two hash strings
    // passed after this delegate must equal the hash that createAllTables writes into
    // room_master_table, because RoomOpenHelper compares the stored hash on open to detect a file
    // whose schema differs from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when a new file is created and, when a version change is handled destructively, after
      // dropAllTables; IF NOT EXISTS keeps a repeated statement from failing on tables already
      // present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per book keyed by id alone, so storing a book whose id is already present
        // conflicts with the old row. Integer columns are NOT NULL while text columns accept null,
        // and every one of these 36 column definitions must stay in step with the checks in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_detail` (`id` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `description` TEXT, `author_name` TEXT, `author_user_id` INTEGER NOT NULL, `author_avatar` TEXT, `audio_book_id` INTEGER NOT NULL, `audio_flag` INTEGER NOT NULL, `is_collect_book` INTEGER NOT NULL, `finish` INTEGER NOT NULL, `finish_read_cn` TEXT, `user_star` INTEGER NOT NULL, `is_user_star` INTEGER NOT NULL, `chapter_count` INTEGER NOT NULL, `buy_kind` TEXT, `word_count` INTEGER NOT NULL, `word_count_cn` TEXT, `read_count` INTEGER NOT NULL, `grade` TEXT, `mark_count` INTEGER NOT NULL, `mark_count_cn` TEXT, `markType` INTEGER NOT NULL, `is_follow_author` INTEGER NOT NULL, `disable_dl` INTEGER NOT NULL, `last_update_time_text` TEXT, `rank_title` TEXT, `rank_sub_title` TEXT, `is_skip_title_page` INTEGER NOT NULL, `second_chapter_id` INTEGER NOT NULL, `buy_vip_title` TEXT, `last_update_chapter_gson` TEXT, `localCoverPath` TEXT, `localAuthorPath` TEXT, `localSenderPath` TEXT, `bookCoverLocalPath` TEXT, PRIMARY KEY(`id`))");
        // Chapters are keyed by the pair (book_id, chapter_id), not by id: book 7 chapter 3 and
        // book 8 chapter 3 are two rows, while a second book 7 chapter 3 conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER NOT NULL, `volume_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `name` TEXT, `book_id` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `seq_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `publish_time` TEXT, `md5` TEXT, `is_audio_chapter` INTEGER NOT NULL, `is_free_audio` INTEGER NOT NULL, `sign_key` TEXT, `price` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `chapter_id`))");
        // Volumes use the same per-book pair key, (book_id, volume_id), so a volume id only needs
        // to be unique within one book.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `volume` (`id` INTEGER NOT NULL, `volume_id` INTEGER NOT NULL, `name` TEXT, `updated` TEXT, `chapter_count` INTEGER NOT NULL, `seq_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `volume_id`))");
        // Bookmark ids are unique only within a book because the key is (book_id, id); chapter_id
        // and chapter_offset record the position but are outside the key, so two bookmarks may
        // point at the same place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book_mark` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `chapter_offset` INTEGER NOT NULL, `chapter_name` TEXT, `content` TEXT, `add_dt` TEXT, PRIMARY KEY(`book_id`, `id`))");
        // Chapter texts share the (book_id, chapter_id) key with the chapter table, giving at most
        // one stored content per chapter; no foreign key links the two tables, so either can hold
        // rows the other lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_content` (`book_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `content` TEXT, `price` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, PRIMARY KEY(`book_id`, `chapter_id`))");
        // Room's bookkeeping table; the row written next records the schema hash that
        // RoomOpenHelper reads back when this file is opened later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5f6325b8ccaa0720ecd54a4fd4aaaef')");
      }

      // Drops the five entity tables, leaving room_master_table, and then tells each registered
      // callback that a destructive migration happened; every stored book, chapter, bookmark and
      // text is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `book_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `volume`");
        _db.execSQL("DROP TABLE IF EXISTS `book_mark`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter_content`");
        // mCallbacks holds the callbacks given to the database builder and is null when none were
        // added, hence the check before each loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables for a newly created file, letting registered callbacks act on
      // the fresh, empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up before the callbacks run, so a
        // callback that queries or writes already sees a working database and tracked tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and drops FTS sync triggers; no table created here is a
      // virtual FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing extra runs after migrations; the check in onValidateSchema still decides whether
      // the migrated file is accepted.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what SQLite reports, in the
      // order book_detail, chapter, volume, book_mark, chapter_content. The first mismatch returns
      // a failure and later tables go unchecked; a false result makes RoomOpenHelper refuse the
      // database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 36 equals the number of book_detail columns and only sizes the map; the
        // keys are the exact column names, including camelCase ones such as markType and
        // localCoverPath.
        final HashMap<String, TableInfo.Column> _columnsBookDetail = new HashMap<String, TableInfo.Column>(36);
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position, default and
        // origin; position 1 marks id as the sole key column, and 0 on the others means they are
        // outside the key.
        _columnsBookDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("author_user_id", new TableInfo.Column("author_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("author_avatar", new TableInfo.Column("author_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("audio_book_id", new TableInfo.Column("audio_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("audio_flag", new TableInfo.Column("audio_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("is_collect_book", new TableInfo.Column("is_collect_book", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("finish_read_cn", new TableInfo.Column("finish_read_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("user_star", new TableInfo.Column("user_star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("is_user_star", new TableInfo.Column("is_user_star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("buy_kind", new TableInfo.Column("buy_kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("word_count_cn", new TableInfo.Column("word_count_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("read_count", new TableInfo.Column("read_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("mark_count", new TableInfo.Column("mark_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("mark_count_cn", new TableInfo.Column("mark_count_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("markType", new TableInfo.Column("markType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("is_follow_author", new TableInfo.Column("is_follow_author", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("disable_dl", new TableInfo.Column("disable_dl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("last_update_time_text", new TableInfo.Column("last_update_time_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("rank_title", new TableInfo.Column("rank_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("rank_sub_title", new TableInfo.Column("rank_sub_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("is_skip_title_page", new TableInfo.Column("is_skip_title_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("second_chapter_id", new TableInfo.Column("second_chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("buy_vip_title", new TableInfo.Column("buy_vip_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("last_update_chapter_gson", new TableInfo.Column("last_update_chapter_gson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("localCoverPath", new TableInfo.Column("localCoverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("localAuthorPath", new TableInfo.Column("localAuthorPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("localSenderPath", new TableInfo.Column("localSenderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookDetail.put("bookCoverLocalPath", new TableInfo.Column("bookCoverLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so if either appears on the live table the
        // comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookDetail = new TableInfo("book_detail", _columnsBookDetail, _foreignKeysBookDetail, _indicesBookDetail);
        // TableInfo.read inspects the live table, so a missing table or any differing column,
        // type, nullability or key position yields an unequal result.
        final TableInfo _existingBookDetail = TableInfo.read(_db, "book_detail");
        if (! _infoBookDetail.equals(_existingBookDetail)) {
          // The message names the table and entity and prints both the expected and the found
          // shape, showing which column differs.
          return new RoomOpenHelper.ValidationResult(false, "book_detail(com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity).\n"
                  + " Expected:\n" + _infoBookDetail + "\n"
                  + " Found:\n" + _existingBookDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(15);
        _columnsChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("volume_id", new TableInfo.Column("volume_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions 2 for chapter_id and 1 for book_id mirror the order in PRIMARY
        // KEY(book_id, chapter_id); swapping them would no longer match the live table.
        _columnsChapter.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("seq_id", new TableInfo.Column("seq_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("publish_time", new TableInfo.Column("publish_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("is_audio_chapter", new TableInfo.Column("is_audio_chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("is_free_audio", new TableInfo.Column("is_free_audio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("sign_key", new TableInfo.Column("sign_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapter.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapter = new TableInfo("chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "chapter");
        if (! _infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter(com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        final HashMap<String, TableInfo.Column> _columnsVolume = new HashMap<String, TableInfo.Column>(8);
        _columnsVolume.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // volume_id at position 2 after book_id at 1 matches the volume table's (book_id,
        // volume_id) key.
        _columnsVolume.put("volume_id", new TableInfo.Column("volume_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolume.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolume.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolume.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolume.put("seq_id", new TableInfo.Column("seq_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolume.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVolume.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVolume = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVolume = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVolume = new TableInfo("volume", _columnsVolume, _foreignKeysVolume, _indicesVolume);
        final TableInfo _existingVolume = TableInfo.read(_db, "volume");
        if (! _infoVolume.equals(_existingVolume)) {
          return new RoomOpenHelper.ValidationResult(false, "volume(com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity).\n"
                  + " Expected:\n" + _infoVolume + "\n"
                  + " Found:\n" + _existingVolume);
        }
        final HashMap<String, TableInfo.Column> _columnsBookMark = new HashMap<String, TableInfo.Column>(7);
        // Here id is the second key column after book_id, unlike chapter and volume, where id is a
        // plain column at position 0.
        _columnsBookMark.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapter_offset", new TableInfo.Column("chapter_offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookMark.put("add_dt", new TableInfo.Column("add_dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookMark = new TableInfo("book_mark", _columnsBookMark, _foreignKeysBookMark, _indicesBookMark);
        final TableInfo _existingBookMark = TableInfo.read(_db, "book_mark");
        if (! _infoBookMark.equals(_existingBookMark)) {
          return new RoomOpenHelper.ValidationResult(false, "book_mark(com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity).\n"
                  + " Expected:\n" + _infoBookMark + "\n"
                  + " Found:\n" + _existingBookMark);
        }
        // Five columns with the same (book_id, chapter_id) key positions as chapter; content is
        // the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsChapterContent = new HashMap<String, TableInfo.Column>(5);
        _columnsChapterContent.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContent.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterContent = new TableInfo("chapter_content", _columnsChapterContent, _foreignKeysChapterContent, _indicesChapterContent);
        final TableInfo _existingChapterContent = TableInfo.read(_db, "chapter_content");
        if (! _infoChapterContent.equals(_existingChapterContent)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter_content(com.zennora.reader.jinshu.module_reader.database.entities.ChapterContentEntity).\n"
                  + " Expected:\n" + _infoChapterContent + "\n"
                  + " Found:\n" + _existingChapterContent);
        }
        // Reached only when all five tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b5f6325b8ccaa0720ecd54a4fd4aaaef", "feaaa4df4a45dce0270aacc8b5236f5b");
    // Opens the file under configuration.name with the RoomOpenHelper above as its callback;
    // configuration.sqliteOpenHelperFactory decides which SQLite helper implementation is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the five entity tables so that writes to any of them notify observers of queries
  // reading that table; the empty maps mean there are no FTS shadow tables or views to map onto
  // base tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_detail","chapter","volume","book_mark","chapter_content");
  }

  // Deletes every row of the five tables but keeps their schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread unless the builder allowed main-thread queries, since
    // the deletes, checkpoint and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part way rolls every table back
      // rather than leaving some emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `book_detail`");
      _db.execSQL("DELETE FROM `chapter`");
      _db.execSQL("DELETE FROM `volume`");
      _db.execSQL("DELETE FROM `book_mark`");
      _db.execSQL("DELETE FROM `chapter_content`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; because this runs in
      // finally, the checkpoint and VACUUM also run after a failed delete.
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file before VACUUM
      // rebuilds it; the cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps BookDao to the converter classes that BookDao_Impl reports it needs, so they can be
  // matched against converters supplied through the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list: this database defines no auto-migrations.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read serves every call after the first, and the second
  // null test inside the lock stops two threads that both saw null from each building a
  // BookDao_Impl.
  @Override
  public BookDao bookDao() {
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }
}
