/*
 * Implements the shelf DAO on a RoomDatabase using plain SQL. Writes whose SQL never changes reuse
 * shared compiled statements held in fields. Methods that take an id list build their SQL on each
 * call, with one placeholder per id. Each write runs in its own transaction, which commits only
 * after setTransactionSuccessful is reached, so a failure rolls back the single statement or the
 * whole batch. Reads bind their arguments to a pooled RoomSQLiteQuery, copy each cursor row into a
 * new bean by column name, and close the cursor and release the query in finally.
 */
package com.zennora.reader.jinshu.module_shelf.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;

import java.lang.Integer;
import java.lang.Long;
import java.lang.String;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one insertion adapter per entity and one shared statement per fixed-shape write. All of
 * them are tied to the same database and are created once, in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShelfDao_Impl implements ShelfDao {
  // Every query, compiled statement and transaction in this class goes through this database.
  private final RoomDatabase __db;
  // Each adapter holds the INSERT OR REPLACE text and the binding from a bean to its placeholders
  // for one entity. It compiles that text on first use and reuses it on later calls.
  private final EntityInsertionAdapter<ShelfNovelBean> __insertionAdapterOfShelfNovelBean;
  private final EntityInsertionAdapter<ShelfAudioBean> __insertionAdapterOfShelfAudioBean;
  private final EntityInsertionAdapter<ShelfStoryBean> __insertionAdapterOfShelfStoryBean;
  private final EntityInsertionAdapter<ShelfVideoBean> __insertionAdapterOfShelfVideoBean;
  private final EntityInsertionAdapter<ShelfComicBean> __insertionAdapterOfShelfComicBean;
  private final EntityInsertionAdapter<ShelfGroupBean> __insertionAdapterOfShelfGroupBean;
  // Shared statements for writes whose SQL text never changes. acquire hands out the cached
  // compiled statement and release gives it back, so each method that acquires one must release it
  // in finally.
  private final SharedSQLiteStatement __preparedStmtOfRemoveNovel;
  private final SharedSQLiteStatement __preparedStmtOfUpdateNovelAccessTime;
  private final SharedSQLiteStatement __preparedStmtOfRemoveAudio;
  private final SharedSQLiteStatement __preparedStmtOfUpdateAudioAccessTime;
  private final SharedSQLiteStatement __preparedStmtOfRemoveStory;
  private final SharedSQLiteStatement __preparedStmtOfUpdateStoryAccessTime;
  private final SharedSQLiteStatement __preparedStmtOfRemoveVideo;
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoAccessTime;
  private final SharedSQLiteStatement __preparedStmtOfRemoveComic;
  private final SharedSQLiteStatement __preparedStmtOfUpdateComicAccessTime;
  private final SharedSQLiteStatement __preparedStmtOfTouchNovel;
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentIndex;
  private final SharedSQLiteStatement __preparedStmtOfRenameGroup;
  private final SharedSQLiteStatement __preparedStmtOfUpdateNovelStatus;
  private final SharedSQLiteStatement __preparedStmtOfUpdateAudioStatus;
  private final SharedSQLiteStatement __preparedStmtOfClearNovelCornerMark;
  private final SharedSQLiteStatement __preparedStmtOfClearAudioCornerMark;
  // Only creates the adapter and statement objects. No SQL is compiled or run here, because each
  // object compiles its createQuery text the first time it is acquired.
  public ShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShelfNovelBean = new EntityInsertionAdapter<ShelfNovelBean>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders. bind fills them by position, so a column added
        // to this list needs a matching bind call at the same index.
        return "INSERT OR REPLACE INTO `novel` (`id`,`name`,`cover`,`userId`,`lastUpdateTimestamp`,`cornerMarkType`,`finish`,`groupId`,`chapterCount`,`currentChapterId`,`currentChapterNo`,`bookStatus`,`localBookResourcesPath`,`latestChapterId`,`latestChapterName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfNovelBean value) {
        // Primitive fields are bound directly. Each String field is checked for null and bound as
        // NULL, because bindString does not accept null.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.cover == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cover);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        // Timestamp and numeric fields are bound as INTEGER with no null handling, because the
        // bean holds them as primitives.
        stmt.bindLong(5, value.lastUpdateTimestamp);
        if (value.cornerMarkType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cornerMarkType);
        }
        stmt.bindLong(7, value.finish);
        stmt.bindLong(8, value.groupId);
        stmt.bindLong(9, value.chapterCount);
        stmt.bindLong(10, value.currentChapterId);
        stmt.bindLong(11, value.currentChapterNo);
        stmt.bindLong(12, value.bookStatus);
        // Only the novel table has localBookResourcesPath, which puts the two latest-chapter
        // strings at places 14 and 15 here.
        if (value.localBookResourcesPath == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.localBookResourcesPath);
        }
        if (value.latestChapterId == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.latestChapterId);
        }
        // latestChapterName fills the fifteenth and last placeholder.
        if (value.latestChapterName == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.latestChapterName);
        }
      }
    };
    this.__insertionAdapterOfShelfAudioBean = new EntityInsertionAdapter<ShelfAudioBean>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns: the novel layout without localBookResourcesPath. latestChapterId and
        // latestChapterName therefore move to places 13 and 14.
        return "INSERT OR REPLACE INTO `audio` (`id`,`name`,`cover`,`userId`,`lastUpdateTimestamp`,`cornerMarkType`,`finish`,`groupId`,`chapterCount`,`currentChapterId`,`currentChapterNo`,`bookStatus`,`latestChapterId`,`latestChapterName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfAudioBean value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.cover == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cover);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        stmt.bindLong(5, value.lastUpdateTimestamp);
        if (value.cornerMarkType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cornerMarkType);
        }
        stmt.bindLong(7, value.finish);
        stmt.bindLong(8, value.groupId);
        stmt.bindLong(9, value.chapterCount);
        stmt.bindLong(10, value.currentChapterId);
        stmt.bindLong(11, value.currentChapterNo);
        // bookStatus at 12 is the last numeric column before the two latest-chapter strings.
        stmt.bindLong(12, value.bookStatus);
        if (value.latestChapterId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.latestChapterId);
        }
        if (value.latestChapterName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.latestChapterName);
        }
      }
    };
    this.__insertionAdapterOfShelfStoryBean = new EntityInsertionAdapter<ShelfStoryBean>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns, with no status, path or latest-chapter columns. The comic table uses the
        // same layout.
        return "INSERT OR REPLACE INTO `story` (`id`,`name`,`cover`,`userId`,`lastUpdateTimestamp`,`cornerMarkType`,`finish`,`groupId`,`chapterCount`,`currentChapterId`,`currentChapterNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfStoryBean value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.cover == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cover);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        stmt.bindLong(5, value.lastUpdateTimestamp);
        if (value.cornerMarkType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cornerMarkType);
        }
        stmt.bindLong(7, value.finish);
        stmt.bindLong(8, value.groupId);
        stmt.bindLong(9, value.chapterCount);
        stmt.bindLong(10, value.currentChapterId);
        // currentChapterNo at 11 is the last placeholder for story rows.
        stmt.bindLong(11, value.currentChapterNo);
      }
    };
    this.__insertionAdapterOfShelfVideoBean = new EntityInsertionAdapter<ShelfVideoBean>(__db) {
      @Override
      public String createQuery() {
        // The common eleven columns, followed by provider_id and third_id at places 12 and 13.
        return "INSERT OR REPLACE INTO `video` (`id`,`name`,`cover`,`userId`,`lastUpdateTimestamp`,`cornerMarkType`,`finish`,`groupId`,`chapterCount`,`currentChapterId`,`currentChapterNo`,`provider_id`,`third_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfVideoBean value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.cover == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cover);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        stmt.bindLong(5, value.lastUpdateTimestamp);
        if (value.cornerMarkType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cornerMarkType);
        }
        stmt.bindLong(7, value.finish);
        stmt.bindLong(8, value.groupId);
        stmt.bindLong(9, value.chapterCount);
        stmt.bindLong(10, value.currentChapterId);
        stmt.bindLong(11, value.currentChapterNo);
        // Both extra ids are bound as INTEGER values after the shared columns.
        stmt.bindLong(12, value.provider_id);
        stmt.bindLong(13, value.third_id);
      }
    };
    this.__insertionAdapterOfShelfComicBean = new EntityInsertionAdapter<ShelfComicBean>(__db) {
      @Override
      public String createQuery() {
        // Same eleven-column layout as story, written to the comic table.
        return "INSERT OR REPLACE INTO `comic` (`id`,`name`,`cover`,`userId`,`lastUpdateTimestamp`,`cornerMarkType`,`finish`,`groupId`,`chapterCount`,`currentChapterId`,`currentChapterNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfComicBean value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.cover == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cover);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        stmt.bindLong(5, value.lastUpdateTimestamp);
        if (value.cornerMarkType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cornerMarkType);
        }
        stmt.bindLong(7, value.finish);
        stmt.bindLong(8, value.groupId);
        stmt.bindLong(9, value.chapterCount);
        stmt.bindLong(10, value.currentChapterId);
        stmt.bindLong(11, value.currentChapterNo);
      }
    };
    this.__insertionAdapterOfShelfGroupBean = new EntityInsertionAdapter<ShelfGroupBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A new group bean with id 0 therefore gets its
        // id from the database, while a nonzero id replaces the existing group row. For example,
        // id 0 inserts a fresh row and id 3 overwrites row 3.
        return "INSERT OR REPLACE INTO `shelfGroup` (`id`,`name`,`operateTime`,`userId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShelfGroupBean value) {
        // id is always bound. The nullif in the SQL, not this code, decides whether the value is
        // used.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // operateTime is the column that getGroups sorts on.
        stmt.bindLong(3, value.operateTime);
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
      }
    };
    // Delete by id and owner. Placeholders are id at 1 and userId at 2.
    this.__preparedStmtOfRemoveNovel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM novel WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // Placeholders are time, id, userId, so the method binds time at 1 even though its parameters
    // start with id.
    this.__preparedStmtOfUpdateNovelAccessTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE novel SET lastUpdateTimestamp = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // Same delete-by-owner shape as the novel statement, for the audio table.
    this.__preparedStmtOfRemoveAudio = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM audio WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // Placeholders run time, id, userId, as in the novel version.
    this.__preparedStmtOfUpdateAudioAccessTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE audio SET lastUpdateTimestamp = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // Story delete by id and owner. The list-based removeStories does not use this statement and
    // has no owner condition.
    this.__preparedStmtOfRemoveStory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM story WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStoryAccessTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE story SET lastUpdateTimestamp = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // Video delete by id and owner.
    this.__preparedStmtOfRemoveVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoAccessTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE video SET lastUpdateTimestamp = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // Comic delete by id and owner.
    this.__preparedStmtOfRemoveComic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comic WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateComicAccessTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE comic SET lastUpdateTimestamp = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // The same timestamp update as updateNovelAccessTime but without the userId condition, so only
    // two placeholders are bound.
    this.__preparedStmtOfTouchNovel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE novel SET lastUpdateTimestamp = ? WHERE id = ?";
        return _query;
      }
    };
    // chapterNo binds at 1 even though it is the last parameter of updateCurrentIndex.
    this.__preparedStmtOfUpdateCurrentIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE novel SET currentChapterNo = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // name binds at 1, then id, then userId.
    this.__preparedStmtOfRenameGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE shelfGroup SET name = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // status binds first, then id, then userId.
    this.__preparedStmtOfUpdateNovelStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE novel SET bookStatus = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAudioStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE audio SET bookStatus = ? WHERE id = ? AND userId = ?";
        return _query;
      }
    };
    // Three placeholders: id, the mark that must currently be present, then userId. The row
    // changes only if all three match.
    this.__preparedStmtOfClearNovelCornerMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE novel SET cornerMarkType = NULL WHERE id = ? AND cornerMarkType = ? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAudioCornerMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE audio SET cornerMarkType = NULL WHERE id = ? AND cornerMarkType = ? AND userId = ?";
        return _query;
      }
    };
  }

  // Runs the adapter's insert for every bean inside one transaction. Either all beans are written,
  // or, if any bind or insert throws, none are. An empty list opens and commits a transaction that
  // writes nothing.
  @Override
  public void insertNovels(final List<ShelfNovelBean> beans) {
    // Room throws IllegalStateException here when the call runs in a context inherited from a
    // suspending transaction without being inside that transaction. Each method performs this
    // check before doing any work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShelfNovelBean.insert(beans);
      // Reached only if insert returned normally. Without this mark, endTransaction rolls back
      // instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends, committing or rolling back, even when an
      // exception is on its way out.
      __db.endTransaction();
    }
  }

  // Binds userId, runs the query and copies each cursor row into a new ShelfNovelBean in cursor
  // order, newest lastUpdateTimestamp first. Returns an empty list, never null, when the user has
  // no novels or userId is null.
  @Override
  public List<ShelfNovelBean> getNovels(final String userId) {
    final String _sql = "SELECT * FROM novel WHERE userId = ? ORDER BY lastUpdateTimestamp DESC";
    // Takes a pooled query object sized for one argument. It goes back to the pool through release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userId is bound as NULL. Since userId = NULL is never true in SQL, the cursor then
    // has no rows.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied first. The last argument is the
    // absent cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws here, before any bean is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLocalBookResourcesPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localBookResourcesPath");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      // Sized to the row count, so the list never has to grow while filling.
      final List<ShelfNovelBean> _result = new ArrayList<ShelfNovelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfNovelBean _item;
        _item = new ShelfNovelBean();
        // Primitive columns are read without a null check. String columns are checked with isNull
        // first and copied as null when empty in the database.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        // groupId is read as a long, matching the long groupId parameter of the group queries.
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLocalBookResourcesPath)) {
          _item.localBookResourcesPath = null;
        } else {
          _item.localBookResourcesPath = _cursor.getString(_cursorIndexOfLocalBookResourcesPath);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _item.latestChapterId = null;
        } else {
          _item.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.latestChapterName = null;
        } else {
          _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object returns to its pool. Both steps run whether
      // the copy succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row copy as getNovels, limited to one group. Placeholders are groupId then userId. For
  // example, a user's novels in group 2 with times 50 and 80 come back in the order 80, 50.
  @Override
  public List<ShelfNovelBean> getNovelsByGroup(final long groupId, final String userId) {
    final String _sql = "SELECT * FROM novel WHERE groupId = ? AND userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // groupId is bound as a long at place 1, before the owner.
    _statement.bindLong(1, groupId);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLocalBookResourcesPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localBookResourcesPath");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      // An empty group or an unknown groupId gives an empty list.
      final List<ShelfNovelBean> _result = new ArrayList<ShelfNovelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfNovelBean _item;
        _item = new ShelfNovelBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLocalBookResourcesPath)) {
          _item.localBookResourcesPath = null;
        } else {
          _item.localBookResourcesPath = _cursor.getString(_cursorIndexOfLocalBookResourcesPath);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _item.latestChapterId = null;
        } else {
          _item.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.latestChapterName = null;
        } else {
          _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads at most one row. When nothing matches, moveToFirst returns false and the method returns
  // null instead of a bean.
  @Override
  public ShelfNovelBean getNovel(final int id, final String userId) {
    final String _sql = "SELECT * FROM novel WHERE id = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLocalBookResourcesPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localBookResourcesPath");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final ShelfNovelBean _result;
      // The bean is built only when a row exists, so callers must handle a null return.
      if(_cursor.moveToFirst()) {
        _result = new ShelfNovelBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _result.cornerMarkType = null;
        } else {
          _result.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _result.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLocalBookResourcesPath)) {
          _result.localBookResourcesPath = null;
        } else {
          _result.localBookResourcesPath = _cursor.getString(_cursorIndexOfLocalBookResourcesPath);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _result.latestChapterId = null;
        } else {
          _result.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _result.latestChapterName = null;
        } else {
          _result.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
      } else {
        _result = null;
      }
      // Returned after the finally block has closed the cursor and released the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes by id and owner through the shared statement, inside its own transaction. Deleting an
  // id that is not there affects zero rows and raises no error.
  @Override
  public void removeNovel(final int id, final String userId) {
    __db.assertNotSuspendingTransaction();
    // The cached statement may hold values from an earlier call. Every placeholder is bound again
    // below, so none of them carry over.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveNovel.acquire();
    _stmt.bindLong(1, id);
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      // The number of affected rows is discarded, so a caller cannot tell whether anything was
      // deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, in finally, so the cached statement is free for the
      // next call even if the delete threw. Without this, later calls would compile a fresh
      // statement each time.
      __preparedStmtOfRemoveNovel.release(_stmt);
    }
  }

  // Builds SQL with one placeholder per id, because a list cannot bind to a single parameter. For
  // ids [4, 9] the text is UPDATE novel SET groupId = ? WHERE id IN (?,?) AND userId = ?. groupId
  // binds at 1, 4 at 2, 9 at 3 and userId at 4.
  @Override
  public void moveNovelsToGroup(final List<Integer> ids, final long groupId, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE novel SET groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    // A null ids list throws NullPointerException here. An empty list gives IN (), which SQLite
    // accepts and which matches no row.
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call, because the text changes with the list size. A list longer than
    // SQLite's bound-parameter limit fails at this step.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Starts at 1 because SQLite placeholders are numbered from 1. groupId takes the first place,
    // before any id.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex ++;
    for (Integer _item : ids) {
      // A null element binds NULL, which no id equals, so it simply matches nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // After the loop, _argIndex is the list size plus 2, which is where the trailing userId
    // placeholder sits.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets lastUpdateTimestamp for one novel the user owns. The lists sort on this column in
  // descending order, so novels at 100, 300 and 200 list as 300, 200, 100, and giving the one at
  // 100 the time 400 moves it to the front.
  @Override
  public void updateNovelAccessTime(final int id, final long time, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNovelAccessTime.acquire();
    // time binds at 1 and id at 2, following the placeholder order in the SQL, not the parameter
    // order.
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNovelAccessTime.release(_stmt);
    }
  }

  // Deletes several novels of one user. For ids [4, 9] the text is DELETE FROM novel WHERE id IN
  // (?,?) AND userId = ?, with the ids at 1 and 2 and userId at 3.
  @Override
  public void removeNovels(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM novel WHERE id IN (");
    final int _inputSize_ids = ids.size();
    // Appends one ? per id, separated by commas. With zero ids nothing is appended and the delete
    // matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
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
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    // All listed rows are removed in one statement inside one transaction, so a failure leaves
    // every row in place.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the audio beans as one batch in one transaction. A failure on any bean rolls back the
  // whole list.
  @Override
  public void insertAudios(final List<ShelfAudioBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShelfAudioBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Copies the user's audio rows into new ShelfAudioBean objects, newest first. Audio rows have no
  // localBookResourcesPath, so only fourteen columns are read.
  @Override
  public List<ShelfAudioBean> getAudios(final String userId) {
    final String _sql = "SELECT * FROM audio WHERE userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userId is bound as NULL and yields an empty list.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      // bookStatus and the two latest-chapter columns exist for audio and novel rows, but not for
      // story, video or comic.
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final List<ShelfAudioBean> _result = new ArrayList<ShelfAudioBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfAudioBean _item;
        _item = new ShelfAudioBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _item.latestChapterId = null;
        } else {
          _item.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.latestChapterName = null;
        } else {
          _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor has been closed, in finally.
      _statement.release();
    }
  }

  // Audio rows in one group for one user, newest first. Placeholders are groupId, then userId.
  @Override
  public List<ShelfAudioBean> getAudiosByGroup(final long groupId, final String userId) {
    final String _sql = "SELECT * FROM audio WHERE groupId = ? AND userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, groupId);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final List<ShelfAudioBean> _result = new ArrayList<ShelfAudioBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfAudioBean _item;
        _item = new ShelfAudioBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _item.latestChapterId = null;
        } else {
          _item.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.latestChapterName = null;
        } else {
          _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single audio row with this id and owner, or null when there is none.
  @Override
  public ShelfAudioBean getAudio(final int id, final String userId) {
    final String _sql = "SELECT * FROM audio WHERE id = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final ShelfAudioBean _result;
      // moveToFirst is false on an empty cursor, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new ShelfAudioBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _result.cornerMarkType = null;
        } else {
          _result.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _result.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _result.latestChapterId = null;
        } else {
          _result.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _result.latestChapterName = null;
        } else {
          _result.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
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

  // Single audio delete inside its own transaction. The shared statement is released in finally.
  @Override
  public void removeAudio(final int id, final String userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement when it is free. If another call is still
    // using it, a new statement is compiled instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAudio.acquire();
    _stmt.bindLong(1, id);
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAudio.release(_stmt);
    }
  }

  // Same list-driven update as moveNovelsToGroup, on the audio table. For ids [7] the text ends in
  // IN (?) AND userId = ?, with groupId at 1, 7 at 2 and userId at 3.
  @Override
  public void moveAudiosToGroup(final List<Integer> ids, final long groupId, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE audio SET groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    // A null list throws at size. An empty list yields IN () and updates nothing.
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // A new statement is compiled every call, since the placeholder count depends on the list.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex ++;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the access time used to sort getAudios and getAudiosByGroup. The row must match both id
  // and userId.
  @Override
  public void updateAudioAccessTime(final int id, final long time, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAudioAccessTime.acquire();
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAudioAccessTime.release(_stmt);
    }
  }

  // Deletes the listed audio ids for one user. For three ids, the userId binds at place 4.
  @Override
  public void removeAudios(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM audio WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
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
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert of story beans, in one transaction. Rows with an existing id are replaced in
  // full.
  @Override
  public void insertStories(final List<ShelfStoryBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShelfStoryBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads only the eleven shared columns. Story beans never get bookStatus or latest-chapter
  // values from these queries.
  @Override
  public List<ShelfStoryBean> getStories(final String userId) {
    final String _sql = "SELECT * FROM story WHERE userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      // Preallocated to the cursor's row count.
      final List<ShelfStoryBean> _result = new ArrayList<ShelfStoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfStoryBean _item;
        _item = new ShelfStoryBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Story rows of one group for one user, newest first.
  @Override
  public List<ShelfStoryBean> getStoriesByGroup(final long groupId, final String userId) {
    final String _sql = "SELECT * FROM story WHERE groupId = ? AND userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, groupId);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final List<ShelfStoryBean> _result = new ArrayList<ShelfStoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfStoryBean _item;
        _item = new ShelfStoryBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single story lookup by id and owner. Returns null when absent.
  @Override
  public ShelfStoryBean getStory(final int id, final String userId) {
    final String _sql = "SELECT * FROM story WHERE id = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final ShelfStoryBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ShelfStoryBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _result.cornerMarkType = null;
        } else {
          _result.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _result.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes one story of one user. The list-based removeStories further below has no owner
  // condition.
  @Override
  public void removeStory(final int id, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveStory.acquire();
    _stmt.bindLong(1, id);
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveStory.release(_stmt);
    }
  }

  // For ids [1, 2, 3] the text is UPDATE story SET groupId = ? WHERE id IN (?,?,?) AND userId = ?,
  // which binds five values in all.
  @Override
  public void moveStoriesToGroup(final List<Integer> ids, final long groupId, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE story SET groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex ++;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves one story to the front of the newest-first lists by setting its timestamp.
  @Override
  public void updateStoryAccessTime(final int id, final long time, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStoryAccessTime.acquire();
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStoryAccessTime.release(_stmt);
    }
  }

  // Batch insert of video beans. provider_id and third_id are written with the rest of the row.
  @Override
  public void insertVideos(final List<ShelfVideoBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShelfVideoBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Copies the user's video rows, newest first, including provider_id and third_id, which are read
  // with getInt.
  @Override
  public List<ShelfVideoBean> getVideos(final String userId) {
    final String _sql = "SELECT * FROM video WHERE userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      // The two extra columns are looked up by name like the others, so they would throw here if
      // absent from the table.
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, "third_id");
      final List<ShelfVideoBean> _result = new ArrayList<ShelfVideoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfVideoBean _item;
        _item = new ShelfVideoBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        // Neither extra id is checked for NULL. Both are read as plain ints.
        _item.provider_id = _cursor.getInt(_cursorIndexOfProviderId);
        _item.third_id = _cursor.getInt(_cursorIndexOfThirdId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Video rows of one group for one user, newest first.
  @Override
  public List<ShelfVideoBean> getVideosByGroup(final long groupId, final String userId) {
    final String _sql = "SELECT * FROM video WHERE groupId = ? AND userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, groupId);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, "third_id");
      final List<ShelfVideoBean> _result = new ArrayList<ShelfVideoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfVideoBean _item;
        _item = new ShelfVideoBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.provider_id = _cursor.getInt(_cursorIndexOfProviderId);
        _item.third_id = _cursor.getInt(_cursorIndexOfThirdId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single video lookup by id and owner, or null.
  @Override
  public ShelfVideoBean getVideo(final int id, final String userId) {
    final String _sql = "SELECT * FROM video WHERE id = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, "third_id");
      final ShelfVideoBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ShelfVideoBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _result.cornerMarkType = null;
        } else {
          _result.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _result.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.provider_id = _cursor.getInt(_cursorIndexOfProviderId);
        _result.third_id = _cursor.getInt(_cursorIndexOfThirdId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes one video of one user, inside its own transaction.
  @Override
  public void removeVideo(final int id, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveVideo.acquire();
    _stmt.bindLong(1, id);
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveVideo.release(_stmt);
    }
  }

  // Regroups several videos of one user. The placeholder count is the list size plus 2.
  @Override
  public void moveVideosToGroup(final List<Integer> ids, final long groupId, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE video SET groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex ++;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the timestamp that orders getVideos and getVideosByGroup.
  @Override
  public void updateVideoAccessTime(final int id, final long time, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoAccessTime.acquire();
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVideoAccessTime.release(_stmt);
    }
  }

  // Deletes several videos of one user. The ids are bound first and userId last.
  @Override
  public void removeVideos(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM video WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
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
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert of comic beans inside one transaction.
  @Override
  public void insertComics(final List<ShelfComicBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShelfComicBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Copies the user's comic rows, newest first, using the same eleven columns as story.
  @Override
  public List<ShelfComicBean> getComics(final String userId) {
    final String _sql = "SELECT * FROM comic WHERE userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final List<ShelfComicBean> _result = new ArrayList<ShelfComicBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfComicBean _item;
        _item = new ShelfComicBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Comic rows of one group for one user. A groupId of 0 returns the comics that
  // removeComicsFromGroups took out of their groups.
  @Override
  public List<ShelfComicBean> getComicsByGroup(final long groupId, final String userId) {
    final String _sql = "SELECT * FROM comic WHERE groupId = ? AND userId = ? ORDER BY lastUpdateTimestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, groupId);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final List<ShelfComicBean> _result = new ArrayList<ShelfComicBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfComicBean _item;
        _item = new ShelfComicBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single comic lookup by id and owner, or null.
  @Override
  public ShelfComicBean getComic(final int id, final String userId) {
    final String _sql = "SELECT * FROM comic WHERE id = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final ShelfComicBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ShelfComicBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _result.cornerMarkType = null;
        } else {
          _result.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _result.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes one comic of one user, inside its own transaction.
  @Override
  public void removeComic(final int id, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveComic.acquire();
    _stmt.bindLong(1, id);
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveComic.release(_stmt);
    }
  }

  // Regroups several comics of one user. For ids [5, 6], groupId binds at 1, the ids at 2 and 3,
  // and userId at 4.
  @Override
  public void moveComicsToGroup(final List<Integer> ids, final long groupId, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE comic SET groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    _argIndex ++;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the timestamp that orders the comic lists.
  @Override
  public void updateComicAccessTime(final int id, final long time, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComicAccessTime.acquire();
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateComicAccessTime.release(_stmt);
    }
  }

  // Deletes several comics of one user in one statement.
  @Override
  public void removeComics(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM comic WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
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
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds DELETE FROM story WHERE id IN (...) with no owner clause. For ids [1, 2] it deletes
  // story rows 1 and 2 whoever owns them, and binds only the ids.
  @Override
  public void removeStories(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM story WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    // The statement closes right after the id list, because no userId placeholder follows.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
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

  // Acquires a query with no arguments and returns every novel of every user, newest first. The
  // result is an empty list when the table is empty.
  @Override
  public List<ShelfNovelBean> getAllNovels() {
    final String _sql = "SELECT * FROM novel ORDER BY lastUpdateTimestamp DESC";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLocalBookResourcesPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localBookResourcesPath");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final List<ShelfNovelBean> _result = new ArrayList<ShelfNovelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfNovelBean _item;
        _item = new ShelfNovelBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLocalBookResourcesPath)) {
          _item.localBookResourcesPath = null;
        } else {
          _item.localBookResourcesPath = _cursor.getString(_cursorIndexOfLocalBookResourcesPath);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _item.latestChapterId = null;
        } else {
          _item.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.latestChapterName = null;
        } else {
          _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Only id is bound. The first matching row is returned whoever owns it, or null if there is
  // none.
  @Override
  public ShelfNovelBean getNovelById(final int id) {
    final String _sql = "SELECT * FROM novel WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLocalBookResourcesPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localBookResourcesPath");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final ShelfNovelBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ShelfNovelBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _result.cornerMarkType = null;
        } else {
          _result.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _result.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLocalBookResourcesPath)) {
          _result.localBookResourcesPath = null;
        } else {
          _result.localBookResourcesPath = _cursor.getString(_cursorIndexOfLocalBookResourcesPath);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _result.latestChapterId = null;
        } else {
          _result.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _result.latestChapterName = null;
        } else {
          _result.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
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

  // A null name binds NULL and so always returns null. With duplicate names, the row returned is
  // whichever SQLite reads first.
  @Override
  public ShelfNovelBean getNovelByName(final String name) {
    final String _sql = "SELECT * FROM novel WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLocalBookResourcesPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localBookResourcesPath");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final ShelfNovelBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ShelfNovelBean();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _result.cornerMarkType = null;
        } else {
          _result.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        _result.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _result.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _result.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _result.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLocalBookResourcesPath)) {
          _result.localBookResourcesPath = null;
        } else {
          _result.localBookResourcesPath = _cursor.getString(_cursorIndexOfLocalBookResourcesPath);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _result.latestChapterId = null;
        } else {
          _result.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _result.latestChapterName = null;
        } else {
          _result.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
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

  // This read builds its SQL from the list, then acquires a pooled query sized to the ids plus
  // one. For example, three ids give four arguments.
  @Override
  public List<ShelfNovelBean> getNovelsByIds(final List<Integer> ids, final String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM novel WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument per id, plus the trailing userId.
    final int _argCount = _inputSize_ids + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind from place 1 in list order. userId follows at place list size plus 1.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLocalBookResourcesPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localBookResourcesPath");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      // Rows come back in whatever order SQLite reads them, because the query has no ORDER BY.
      final List<ShelfNovelBean> _result = new ArrayList<ShelfNovelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfNovelBean _item;
        _item = new ShelfNovelBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLocalBookResourcesPath)) {
          _item.localBookResourcesPath = null;
        } else {
          _item.localBookResourcesPath = _cursor.getString(_cursorIndexOfLocalBookResourcesPath);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _item.latestChapterId = null;
        } else {
          _item.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.latestChapterName = null;
        } else {
          _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Audio counterpart of getNovelsByIds. It returns only listed ids that the user owns, and an
  // empty list when none match.
  @Override
  public List<ShelfAudioBean> getAudiosByIds(final List<Integer> ids, final String userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM audio WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For example, ids [2, 8] give three arguments: 2, 8 and userId.
    final int _argCount = _inputSize_ids + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTimestamp");
      final int _cursorIndexOfCornerMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMarkType");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfCurrentChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterId");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookStatus");
      final int _cursorIndexOfLatestChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterId");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final List<ShelfAudioBean> _result = new ArrayList<ShelfAudioBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfAudioBean _item;
        _item = new ShelfAudioBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        if (_cursor.isNull(_cursorIndexOfCornerMarkType)) {
          _item.cornerMarkType = null;
        } else {
          _item.cornerMarkType = _cursor.getString(_cursorIndexOfCornerMarkType);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.currentChapterId = _cursor.getInt(_cursorIndexOfCurrentChapterId);
        _item.currentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.bookStatus = _cursor.getInt(_cursorIndexOfBookStatus);
        if (_cursor.isNull(_cursorIndexOfLatestChapterId)) {
          _item.latestChapterId = null;
        } else {
          _item.latestChapterId = _cursor.getString(_cursorIndexOfLatestChapterId);
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.latestChapterName = null;
        } else {
          _item.latestChapterName = _cursor.getString(_cursorIndexOfLatestChapterName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same delete as removeAudios, but iterates Long elements and binds each with bindLong. A null
  // element binds NULL and matches nothing.
  @Override
  public void removeAudiosByLongIds(final List<Long> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM audio WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds time at 1 and id at 2. With no owner clause, the novel with this id is updated whoever
  // owns it.
  @Override
  public void touchNovel(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTouchNovel.acquire();
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTouchNovel.release(_stmt);
    }
  }

  // Stores the current chapter number for one owned novel. chapterNo binds first to match the SET
  // placeholder.
  @Override
  public void updateCurrentIndex(final int id, final String userId, final int chapterNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentIndex.acquire();
    _stmt.bindLong(1, chapterNo);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCurrentIndex.release(_stmt);
    }
  }

  // insertAndReturnId gives the rowid of the written row. The return sits inside try, so the
  // commit mark is set first and finally ends the transaction before the value reaches the caller.
  // For example, a bean with id 0 returns the newly assigned id, and id 3 returns 3 after
  // replacing row 3.
  @Override
  public long insertGroup(final ShelfGroupBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A throw from the insert skips setTransactionSuccessful, so endTransaction rolls the insert
      // back.
      long _result = __insertionAdapterOfShelfGroupBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch form of insertGroup. Ids assigned to new rows are not returned, and beans passed with id
  // 0 still hold 0 afterwards.
  @Override
  public void insertGroups(final List<ShelfGroupBean> beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShelfGroupBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Copies the user's groups, ordered by operateTime with the newest first. id is read as a long.
  @Override
  public List<ShelfGroupBean> getGroups(final String userId) {
    final String _sql = "SELECT * FROM shelfGroup WHERE userId = ? ORDER BY operateTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOperateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<ShelfGroupBean> _result = new ArrayList<ShelfGroupBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfGroupBean _item;
        _item = new ShelfGroupBean();
        // Group ids are read with getLong, unlike the item ids, which are read with getInt.
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.operateTime = _cursor.getLong(_cursorIndexOfOperateTime);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Single group lookup by id and owner. Returns null when there is no such group.
  @Override
  public ShelfGroupBean getGroup(final long id, final String userId) {
    final String _sql = "SELECT * FROM shelfGroup WHERE id = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOperateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "operateTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final ShelfGroupBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ShelfGroupBean();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.operateTime = _cursor.getLong(_cursorIndexOfOperateTime);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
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

  // Deletes the listed groups of one user. Item rows keep whatever groupId they had.
  @Override
  public void removeGroups(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM shelfGroup WHERE id IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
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
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Renames one group of one user. A null name is stored as NULL. An id the user does not own
  // changes nothing.
  @Override
  public void renameGroup(final long id, final String name, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameGroup.acquire();
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRenameGroup.release(_stmt);
    }
  }

  // Moves comics out of the listed groups by setting groupId to 0. For ids [2, 5], every comic of
  // this user in group 2 or 5 ends up in group 0. No other item table is updated.
  @Override
  public void removeComicsFromGroups(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Here the list filters on groupId, not on id, and the new value 0 is written into the SQL
    // rather than bound.
    _stringBuilder.append("UPDATE comic SET groupId = 0 WHERE groupId IN (");
    final int _inputSize_ids = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_ids);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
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
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets bookStatus on one novel the user owns. status binds at 1, then id and userId.
  @Override
  public void updateNovelStatus(final int id, final int status, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNovelStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNovelStatus.release(_stmt);
    }
  }

  // Sets bookStatus on one audio row the user owns, in the same binding order as the novel
  // version.
  @Override
  public void updateAudioStatus(final int id, final int status, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAudioStatus.acquire();
    _stmt.bindLong(1, status);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAudioStatus.release(_stmt);
    }
  }

  // Clears cornerMarkType only while it still equals mark. For example, if the stored mark is A, a
  // call with A sets it to NULL, and a call with B leaves A in place. A null mark never matches,
  // so nothing is cleared.
  @Override
  public void clearNovelCornerMark(final int id, final String mark, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearNovelCornerMark.acquire();
    _stmt.bindLong(1, id);
    // mark is bound as the expected current value, not as a new value.
    if (mark == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, mark);
    }
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearNovelCornerMark.release(_stmt);
    }
  }

  // Audio counterpart of clearNovelCornerMark, with the same id, mark, userId binding order.
  @Override
  public void clearAudioCornerMark(final int id, final String mark, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAudioCornerMark.acquire();
    _stmt.bindLong(1, id);
    if (mark == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, mark);
    }
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAudioCornerMark.release(_stmt);
    }
  }

  // Reports an empty list of type converters, because every bean field here is read and written
  // directly as an INTEGER or TEXT value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
