/*
 * Stores and reads back reading-position records, story positions and download records in three
 * SQLite tables (read_status, story_read_status, download_book) through Room. The constructor
 * builds insert adapters, key-based delete adapters and reusable delete statements, all bound to
 * the one RoomDatabase passed in. Each write method runs its statement inside a database
 * transaction that commits only when the statement returns without throwing. Each read method
 * binds its arguments into a pooled query, walks the cursor mapping columns by name into new
 * entity objects, and then closes the cursor and returns the query to its pool in a finally block.
 * List arguments become one placeholder per element, so that SQL text is rebuilt on every call,
 * and every method blocks the calling thread until SQLite finishes.
 */
package com.zennora.reader.jinshu.module_reader.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadBookEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.StoryReadStatusEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements UserDao with hand-written binding and cursor mapping. The compiled statements held in
 * the final fields belong to this instance and to its database, so one instance serves every call
 * made against that database.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * Shared by every adapter and method here; all transactions, statement compiles and queries go
   * through it, so writes made by this class join any transaction already open on the same
   * database.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole BookReadStatusEntity rows with INSERT OR REPLACE. A row that hits a unique or
   * primary-key conflict is deleted and inserted again, so every column takes the new entity's
   * value, not only the changed ones.
   */
  public final EntityInsertionAdapter<BookReadStatusEntity> __insertionAdapterOfBookReadStatusEntity;

  /**
   * Same replace-on-conflict insert for story_read_status, binding only story_id and percent_y.
   */
  public final EntityInsertionAdapter<StoryReadStatusEntity> __insertionAdapterOfStoryReadStatusEntity;

  /**
   * Replace-on-conflict insert for download_book. Unlike the other two adapters, it reads the
   * entity through getters rather than public fields.
   */
  public final EntityInsertionAdapter<DownloadBookEntity> __insertionAdapterOfDownloadBookEntity;

  /**
   * Deletes read_status rows by book_id alone; every other field of the entity passed in is
   * ignored.
   */
  public final EntityDeletionOrUpdateAdapter<BookReadStatusEntity> __deletionAdapterOfBookReadStatusEntity;

  /**
   * Deletes story_read_status rows by story_id alone.
   */
  public final EntityDeletionOrUpdateAdapter<StoryReadStatusEntity> __deletionAdapterOfStoryReadStatusEntity;

  /**
   * Deletes download_book rows by id alone, the same row set that deleteDownloadBook removes by a
   * raw int.
   */
  public final EntityDeletionOrUpdateAdapter<DownloadBookEntity> __deletionAdapterOfDownloadBookEntity;

  /**
   * This and the next three fields are reusable statements with fixed SQL. Each is compiled on
   * first acquire and handed back out again after release, so repeated clears do not recompile
   * their SQL.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearReadStatus;

  public final SharedSQLiteStatement __preparedStmtOfClearStoryReadStatus;

  public final SharedSQLiteStatement __preparedStmtOfDeleteDownloadBook;

  public final SharedSQLiteStatement __preparedStmtOfClearDownloadBook;

  /**
   * Only builds adapter objects. No SQL is compiled or run here, because each adapter compiles its
   * statement the first time it is used.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookReadStatusEntity = new EntityInsertionAdapter<BookReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifteen column names, the fifteen placeholders and the bind indices 1 to 15 below
        // must stay in the same order. A new column has to be added to this list, to the VALUES
        // placeholders, to bind, and to every reader that maps read_status.
        return "INSERT OR REPLACE INTO `read_status` (`book_id`,`chapter_id`,`seq_id`,`chapter_offset`,`chapter_name`,`last_read_time`,`percent`,`chapter_count`,`progress`,`ting_chapter_id`,`ting_chapter_offset`,`ting_chapter_seq_id`,`ting_book_id`,`ting_chapter_name`,`ting_last_read_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookReadStatusEntity value) {
        // SQLite parameter indices start at 1, so index 1 is the first '?' after VALUES, which is
        // book_id.
        stmt.bindLong(1, value.book_id);
        stmt.bindLong(2, value.chapter_id);
        stmt.bindLong(3, value.seq_id);
        stmt.bindLong(4, value.chapter_offset);
        // A null string must be bound with bindNull, because the platform's string binding rejects
        // null. The same pattern guards columns 6, 14 and 15.
        if (value.chapter_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.chapter_name);
        }
        if (value.last_read_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.last_read_time);
        }
        stmt.bindLong(7, value.percent);
        stmt.bindLong(8, value.chapter_count);
        // progress is stored as a REAL via bindDouble. The readers below read it back with
        // getFloat, so a value returns at float precision.
        stmt.bindDouble(9, value.progress);
        // Indices 10 to 15 fill the ting_* set of columns, which are written alongside the reading
        // columns in one row. Inserting an entity therefore overwrites both sets together.
        stmt.bindLong(10, value.ting_chapter_id);
        stmt.bindLong(11, value.ting_chapter_offset);
        stmt.bindLong(12, value.ting_chapter_seq_id);
        stmt.bindLong(13, value.ting_book_id);
        if (value.ting_chapter_name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.ting_chapter_name);
        }
        if (value.ting_last_read_time == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.ting_last_read_time);
        }
      }
    };
    this.__insertionAdapterOfStoryReadStatusEntity = new EntityInsertionAdapter<StoryReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Two integer columns only. Replacing on conflict makes this insert act as "save position"
        // for a story_id whose row already exists.
        return "INSERT OR REPLACE INTO `story_read_status` (`story_id`,`percent_y`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryReadStatusEntity value) {
        stmt.bindLong(1, value.story_id);
        stmt.bindLong(2, value.percent_y);
      }
    };
    this.__insertionAdapterOfDownloadBookEntity = new EntityInsertionAdapter<DownloadBookEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `download_book` (`id`,`name`,`cover`,`version_time`,`status`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBookEntity value) {
        // id goes through getId(). The deletion adapter and the readers depend on this same column
        // name.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        // version_time is bound as a long, but getAllDownloadBooks and getDownloadBook read it
        // with getInt. Only values within int range therefore come back unchanged.
        stmt.bindLong(4, value.getVersion_time());
        stmt.bindLong(5, value.getStatus());
      }
    };
    this.__deletionAdapterOfBookReadStatusEntity = new EntityDeletionOrUpdateAdapter<BookReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses book_id only. Passing an entity whose other fields differ from the
        // stored row still removes that row.
        return "DELETE FROM `read_status` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookReadStatusEntity value) {
        // Only book_id is bound; the rest of the entity is not read.
        stmt.bindLong(1, value.book_id);
      }
    };
    this.__deletionAdapterOfStoryReadStatusEntity = new EntityDeletionOrUpdateAdapter<StoryReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `story_read_status` WHERE `story_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StoryReadStatusEntity value) {
        stmt.bindLong(1, value.story_id);
      }
    };
    this.__deletionAdapterOfDownloadBookEntity = new EntityDeletionOrUpdateAdapter<DownloadBookEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, giving the same effect as the shared statement used by
        // deleteDownloadBook.
        return "DELETE FROM `download_book` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadBookEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClearReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: executing this statement removes every row of read_status, both the
        // reading and the ting_* columns.
        final String _query = "DELETE FROM read_status";
        return _query;
      }
    };
    this.__preparedStmtOfClearStoryReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every story_read_status row.
        final String _query = "DELETE FROM story_read_status";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownloadBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Carries one placeholder, which deleteDownloadBook binds before each execution.
        final String _query = "DELETE FROM download_book WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDownloadBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every download_book row.
        final String _query = "DELETE FROM download_book";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces any number of entities. Zero arguments runs no insert, and the empty
   * transaction still commits.
   */
  @Override
  public void insertBookReadStatus(final BookReadStatusEntity... status) {
    // RoomDatabase check that rejects this blocking call when it is made from inside a
    // coroutine-based transaction context that does not own the connection.
    __db.assertNotSuspendingTransaction();
    // All elements are inserted inside one transaction. If any insert throws,
    // setTransactionSuccessful is skipped, endTransaction rolls back, and no element of the batch
    // is kept.
    __db.beginTransaction();
    try {
      // The adapter binds and executes each element in turn on one compiled statement, so later
      // entities with the same key replace earlier ones from the same call.
      __insertionAdapterOfBookReadStatusEntity.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      // Always reached. Without setTransactionSuccessful having run, this rolls back instead of
      // committing.
      __db.endTransaction();
    }
  }

  @Override
  public void insertBookReadStatusList(final List<BookReadStatusEntity> status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookReadStatusEntity.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStoryReadStatus(final StoryReadStatusEntity... status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStoryReadStatusEntity.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloadBook(final DownloadBookEntity books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadBookEntity.insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookReadStatus(final BookReadStatusEntity status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is ignored here. A book_id with no row
      // leaves the table unchanged and raises no error.
      __deletionAdapterOfBookReadStatusEntity.handle(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStoryReadStatus(final StoryReadStatusEntity status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStoryReadStatusEntity.handle(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDownloadBookEntity(final DownloadBookEntity status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadBookEntity.handle(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearReadStatus() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one when another caller is holding
    // it. It is taken before the transaction starts and must be released.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReadStatus.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in finally, so the statement becomes reusable even when the
      // delete throws.
      __preparedStmtOfClearReadStatus.release(_stmt);
    }
  }

  @Override
  public void clearStoryReadStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStoryReadStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStoryReadStatus.release(_stmt);
    }
  }

  @Override
  public void deleteDownloadBook(final int bid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownloadBook.acquire();
    int _argIndex = 1;
    // Binding happens on the shared statement before the transaction. Each call rebinds index 1,
    // so a value left from a previous call never carries over.
    _stmt.bindLong(_argIndex, bid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDownloadBook.release(_stmt);
    }
  }

  @Override
  public void clearDownloadBooks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDownloadBook.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDownloadBook.release(_stmt);
    }
  }

  @Override
  public StoryReadStatusEntity getStoryReadStatus(final int story_id) {
    final String _sql = "SELECT * FROM story_read_status WHERE story_id= ? ";
    // Takes a pooled query sized for one argument. It must be returned with release, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, story_id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name. The call throws if a column is missing, so a schema that
      // drops a column fails here rather than reading wrong data.
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfPercentY = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_y");
      final StoryReadStatusEntity _result;
      // Only the first row is mapped. An empty result gives null, so callers must handle a null
      // return.
      if(_cursor.moveToFirst()) {
        _result = new StoryReadStatusEntity();
        _result.story_id = _cursor.getInt(_cursorIndexOfStoryId);
        _result.percent_y = _cursor.getInt(_cursorIndexOfPercentY);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen on normal
      // return and on exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookReadStatusEntity> getAllReadStatus() {
    final String _sql = "SELECT * FROM read_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      final int _cursorIndexOfTingChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_name");
      final int _cursorIndexOfTingLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_last_read_time");
      // The list is pre-sized to the cursor's row count, so filling it does not resize.
      final List<BookReadStatusEntity> _result = new ArrayList<BookReadStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookReadStatusEntity _item;
        _item = new BookReadStatusEntity();
        // book_id through chapter_offset are read as ints. A stored value outside int range would
        // not survive this read.
        _item.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        // Strings are checked for NULL first, so a NULL column maps to a null field rather than
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapter_name = null;
        } else {
          _item.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _item.last_read_time = null;
        } else {
          _item.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _item.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        // Read back with getFloat although it was written with bindDouble.
        _item.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        // The ting_* offset, sequence and book id fields are read as longs, while ting_chapter_id
        // just above is read as an int.
        _item.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _item.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _item.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
        if (_cursor.isNull(_cursorIndexOfTingChapterName)) {
          _item.ting_chapter_name = null;
        } else {
          _item.ting_chapter_name = _cursor.getString(_cursorIndexOfTingChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfTingLastReadTime)) {
          _item.ting_last_read_time = null;
        } else {
          _item.ting_last_read_time = _cursor.getString(_cursorIndexOfTingLastReadTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StoryReadStatusEntity> getAllStoryReadStatus() {
    final String _sql = "SELECT * FROM story_read_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfPercentY = CursorUtil.getColumnIndexOrThrow(_cursor, "percent_y");
      final List<StoryReadStatusEntity> _result = new ArrayList<StoryReadStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StoryReadStatusEntity _item;
        _item = new StoryReadStatusEntity();
        _item.story_id = _cursor.getInt(_cursorIndexOfStoryId);
        _item.percent_y = _cursor.getInt(_cursorIndexOfPercentY);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookReadStatusEntity> getReadStatusByBookIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM read_status WHERE book_id IN (");
    // A null list throws here. An empty list produces "IN ()", which SQLite accepts and which
    // matches nothing, so the result is empty.
    final int _inputSize = ids.size();
    // Appends one '?' per element, comma-separated. For example, three ids give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query needs exactly one argument slot per placeholder. The leading 0 counts
    // parameters outside the IN list, of which there are none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in list order to indices 1 to n. A null element binds SQL NULL, and since
    // NULL never equals a value, it matches no row.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query that was built and bound above. From here on, the mapping matches
    // getAllReadStatus.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      final int _cursorIndexOfTingChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_name");
      final int _cursorIndexOfTingLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_last_read_time");
      final List<BookReadStatusEntity> _result = new ArrayList<BookReadStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookReadStatusEntity _item_1;
        _item_1 = new BookReadStatusEntity();
        _item_1.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item_1.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item_1.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item_1.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item_1.chapter_name = null;
        } else {
          _item_1.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _item_1.last_read_time = null;
        } else {
          _item_1.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _item_1.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item_1.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _item_1.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _item_1.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        _item_1.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _item_1.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _item_1.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
        if (_cursor.isNull(_cursorIndexOfTingChapterName)) {
          _item_1.ting_chapter_name = null;
        } else {
          _item_1.ting_chapter_name = _cursor.getString(_cursorIndexOfTingChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfTingLastReadTime)) {
          _item_1.ting_last_read_time = null;
        } else {
          _item_1.ting_last_read_time = _cursor.getString(_cursorIndexOfTingLastReadTime);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookReadStatusEntity> getReadStatusByTingBookIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM read_status WHERE ting_book_id IN (");
    // A null list throws here. An empty list gives "IN ()", which returns no rows.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each element is bound in order, and a null element matches nothing.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      final int _cursorIndexOfTingChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_name");
      final int _cursorIndexOfTingLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_last_read_time");
      final List<BookReadStatusEntity> _result = new ArrayList<BookReadStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookReadStatusEntity _item_1;
        _item_1 = new BookReadStatusEntity();
        _item_1.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item_1.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item_1.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item_1.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item_1.chapter_name = null;
        } else {
          _item_1.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _item_1.last_read_time = null;
        } else {
          _item_1.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _item_1.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item_1.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _item_1.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _item_1.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        _item_1.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _item_1.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _item_1.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
        if (_cursor.isNull(_cursorIndexOfTingChapterName)) {
          _item_1.ting_chapter_name = null;
        } else {
          _item_1.ting_chapter_name = _cursor.getString(_cursorIndexOfTingChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfTingLastReadTime)) {
          _item_1.ting_last_read_time = null;
        } else {
          _item_1.ting_last_read_time = _cursor.getString(_cursorIndexOfTingLastReadTime);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void resetReadProgressByBookIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Resets chapter_id, seq_id, chapter_offset, percent, chapter_count and progress to 0, and
    // sets chapter_name and last_read_time to NULL. Rows with a NULL last_read_time then drop out
    // of getRecentReadStatusPage.
    _stringBuilder.append(" UPDATE read_status SET chapter_id= 0,seq_id=0,chapter_offset=0,chapter_name=null,last_read_time=null,percent=0,chapter_count=0,progress=0 WHERE book_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on every call, because the SQL text depends on the number of ids. The shared
    // statements above only fit fixed SQL.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds ids in list order to the placeholders just appended. A null element binds NULL and
    // matches no row.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution runs inside the transaction. Building and binding happen beforehand, and
    // a throw during execution rolls back the update.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetTingReadProgressByBookIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Setting ting_last_read_time to NULL removes these rows from getRecentTingReadStatusPage,
    // whose WHERE clause requires that column to be non-null.
    _stringBuilder.append(" UPDATE read_status SET ting_chapter_id= 0,ting_chapter_offset=0,ting_chapter_seq_id=0,ting_last_read_time = null WHERE ting_book_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled per call, because the SQL varies with the number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadBookEntity> getAllDownloadBooks() {
    final String _sql = "SELECT * FROM download_book";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVersionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "version_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<DownloadBookEntity> _result = new ArrayList<DownloadBookEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadBookEntity _item;
        final int _tmpId;
        // Each column is read into a local first, because DownloadBookEntity is built through its
        // five-argument constructor rather than through field assignment.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpVersion_time;
        // Read as an int even though the insert adapter binds it as a long.
        _tmpVersion_time = _cursor.getInt(_cursorIndexOfVersionTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // The argument order (id, name, cover, version_time, status) must match the constructor's
        // parameter order.
        _item = new DownloadBookEntity(_tmpId,_tmpName,_tmpCover,_tmpVersion_time,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadBookEntity getDownloadBook(final int book_id) {
    final String _sql = "SELECT * FROM download_book WHERE id= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVersionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "version_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final DownloadBookEntity _result;
      // Only the first row is used; an empty result yields null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpVersion_time;
        _tmpVersion_time = _cursor.getInt(_cursorIndexOfVersionTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result = new DownloadBookEntity(_tmpId,_tmpName,_tmpCover,_tmpVersion_time,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookReadStatusEntity getReadStatusByBookId(final int book_id) {
    final String _sql = "SELECT * FROM read_status WHERE book_id= ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      final int _cursorIndexOfTingChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_name");
      final int _cursorIndexOfTingLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_last_read_time");
      final BookReadStatusEntity _result;
      // Only the first matching row becomes the result. No row means a null return.
      if(_cursor.moveToFirst()) {
        _result = new BookReadStatusEntity();
        _result.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _result.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _result.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _result.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapter_name = null;
        } else {
          _result.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _result.last_read_time = null;
        } else {
          _result.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _result.percent = _cursor.getInt(_cursorIndexOfPercent);
        _result.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _result.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        _result.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _result.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _result.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
        if (_cursor.isNull(_cursorIndexOfTingChapterName)) {
          _result.ting_chapter_name = null;
        } else {
          _result.ting_chapter_name = _cursor.getString(_cursorIndexOfTingChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfTingLastReadTime)) {
          _result.ting_last_read_time = null;
        } else {
          _result.ting_last_read_time = _cursor.getString(_cursorIndexOfTingLastReadTime);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookReadStatusEntity> getRecentReadStatusPage(final int page, final int pageSize) {
    // LIMIT a,b means skip a rows and take b rows. With page=3 and pageSize=20, the skip is
    // (3-1)*20 = 40 and the count is 20, giving sorted rows 41 to 60. Page 1 skips 0, a skip that
    // works out negative is treated as 0, and last_read_time is sorted as text.
    final String _sql = "SELECT * FROM read_status WHERE book_id > 0 AND chapter_id >= 0 AND last_read_time IS NOT NULL ORDER BY last_read_time DESC LIMIT (?-1)*?,?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Parameter 1 is page, used in the offset expression.
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    // pageSize is bound twice: parameter 2 multiplies the offset and parameter 3 is the row count,
    // so both slots must carry the same value.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      final int _cursorIndexOfTingChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_name");
      final int _cursorIndexOfTingLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_last_read_time");
      // A page past the last row yields an empty list, not null.
      final List<BookReadStatusEntity> _result = new ArrayList<BookReadStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookReadStatusEntity _item;
        _item = new BookReadStatusEntity();
        _item.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapter_name = null;
        } else {
          _item.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _item.last_read_time = null;
        } else {
          _item.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _item.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        _item.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _item.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _item.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
        if (_cursor.isNull(_cursorIndexOfTingChapterName)) {
          _item.ting_chapter_name = null;
        } else {
          _item.ting_chapter_name = _cursor.getString(_cursorIndexOfTingChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfTingLastReadTime)) {
          _item.ting_last_read_time = null;
        } else {
          _item.ting_last_read_time = _cursor.getString(_cursorIndexOfTingLastReadTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookReadStatusEntity> getRecentTingReadStatusPage(final int page, final int pageSize) {
    // Needs ting_book_id > 0, ting_chapter_id >= 0 and a non-null ting_last_read_time, and orders
    // by ting_last_read_time as text, descending. For example, page=2 with pageSize=10 skips 10
    // rows and returns the next 10.
    final String _sql = "SELECT * FROM read_status WHERE ting_book_id > 0 AND ting_chapter_id >= 0 AND ting_last_read_time IS NOT NULL ORDER BY ting_last_read_time DESC LIMIT (?-1)*?,?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    _argIndex = 2;
    // Parameters 2 and 3 both take pageSize, one for the offset product and one for the row count.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      final int _cursorIndexOfTingChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_name");
      final int _cursorIndexOfTingLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_last_read_time");
      // Each row is mapped in full, so the reading columns come back along with the ting_* ones.
      final List<BookReadStatusEntity> _result = new ArrayList<BookReadStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookReadStatusEntity _item;
        _item = new BookReadStatusEntity();
        _item.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapter_name = null;
        } else {
          _item.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _item.last_read_time = null;
        } else {
          _item.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _item.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        _item.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _item.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _item.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
        if (_cursor.isNull(_cursorIndexOfTingChapterName)) {
          _item.ting_chapter_name = null;
        } else {
          _item.ting_chapter_name = _cursor.getString(_cursorIndexOfTingChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfTingLastReadTime)) {
          _item.ting_last_read_time = null;
        } else {
          _item.ting_last_read_time = _cursor.getString(_cursorIndexOfTingLastReadTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column here is a primitive or a String, so no type
   * converter is involved in binding or reading.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
