/*
 * Stores a user's comic, store-book and video history in three SQLite tables through Room, and
 * reads it back. Inserts write a whole entity with INSERT OR REPLACE. Updates set a collected flag
 * on one row or on a list of ids, deletes remove listed ids, and queries map cursor rows back into
 * entities one column at a time. Every update, delete and query matches on user_id as well as id,
 * so it only reaches rows stored for that user. The insert adapters and single-row update
 * statements are built once in the constructor and reused, while list-based statements are
 * compiled on each call because their placeholder count depends on the list length.
 */
package com.zennora.reader.wangshu.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.entities.HistoryStoreEntity;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;

import java.lang.Integer;
import java.lang.String;
import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of HistoryDao over the tables history_video, history_comic and
 * history_store of HistoryDataBase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // The database that every adapter and shared statement here is bound to; each write opens and
  // ends its transaction on it, and DBUtil.query runs each read against it.
  public final RoomDatabase __db;

  // Upsert adapter for history_comic, reused by every insertComicHistory call; its statement comes
  // from createQuery and its values from bind.
  public final EntityInsertionAdapter<HistoryComicEntity> __insertionAdapterOfHistoryComicEntity;

  // Upsert adapter for history_store, reused by insertHistoryStore.
  public final EntityInsertionAdapter<HistoryStoreEntity> __insertionAdapterOfHistoryStoreEntity;

  // Upsert adapter for history_video, reused by insertHistoryVideo.
  public final EntityInsertionAdapter<HistoryVideoEntity> __insertionAdapterOfHistoryVideoEntity;

  // Cached UPDATE for a single video row; acquire() lends out the compiled statement and release()
  // must follow so that later calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfUpdateVideoCollectionStatus;

  // Cached UPDATE for a single comic row, used only by updateComicCollectionStatus.
  public final SharedSQLiteStatement __preparedStmtOfUpdateComicCollectionStatus;

  // Cached UPDATE for a single store row, used only by updateStoreCollectBook.
  public final SharedSQLiteStatement __preparedStmtOfUpdateStoreCollectBook;

  // Creates each adapter and fixed-text statement against the given database. No SQL is compiled
  // yet, because these Room helpers compile their text the first time they are acquired.
  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryComicEntity = new EntityInsertionAdapter<HistoryComicEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing primary or unique key
        // replaces the old row instead of failing, so recording the same comic again overwrites
        // its stored progress and timestamp.
        return "INSERT OR REPLACE INTO `history_comic` (`id`,`name`,`description`,`finish`,`cover`,`author_name`,`chapter_count`,`chapterNo`,`chapterImgNo`,`last_update_timestamp`,`is_collected`,`chapter_id`,`user_id`,`orderData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryComicEntity value) {
        stmt.bindLong(1, value.id);
        // A nullable string is bound as SQL NULL, because bindString rejects a null value.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        stmt.bindLong(4, value.finish);
        if (value.cover == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cover);
        }
        if (value.author_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.author_name);
        }
        stmt.bindLong(7, value.chapter_count);
        stmt.bindLong(8, value.getChapterNo());
        stmt.bindLong(9, value.getChapterImgNo());
        // last_update_timestamp is the sort key in getComicHistoryPage, so the value written here
        // decides where this comic appears in the paged history.
        stmt.bindLong(10, value.last_update_timestamp);
        stmt.bindLong(11, value.getIs_collected());
        stmt.bindLong(12, value.chapter_id);
        // A row saved with a NULL user_id can't be returned by any query here, because each one
        // filters with user_id = ? and NULL never compares equal in SQL.
        if (value.getUser_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUser_id());
        }
        if (value.getOrderData() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrderData());
        }
      }
    };
    this.__insertionAdapterOfHistoryStoreEntity = new EntityInsertionAdapter<HistoryStoreEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same upsert rule as the comic adapter, over the 17 columns of history_store.
        return "INSERT OR REPLACE INTO `history_store` (`id`,`name`,`description`,`finish`,`cover`,`author_name`,`author_avatar`,`user_id`,`grade`,`is_collect_book`,`chapter_count`,`word_count`,`read_count`,`mark_count`,`audio_book_id`,`audio_flag`,`last_update_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryStoreEntity value) {
        // Parameter positions mirror this createQuery's column order, which differs from the comic
        // table; for example, user_id is position 8 here.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        stmt.bindLong(4, value.finish);
        if (value.cover == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cover);
        }
        if (value.author_name == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.author_name);
        }
        if (value.author_avatar == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.author_avatar);
        }
        // user_id is read through a getter, while the other columns of this entity are read from
        // fields; both are bound with their values at the time of the call.
        if (value.getUser_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_id());
        }
        if (value.grade == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.grade);
        }
        // is_collect_book is this table's collected flag; updateStoreCollectBook and
        // updateStoreCollectBookByIds overwrite it later.
        stmt.bindLong(10, value.is_collect_book);
        stmt.bindLong(11, value.chapter_count);
        stmt.bindLong(12, value.word_count);
        stmt.bindLong(13, value.read_count);
        stmt.bindLong(14, value.mark_count);
        stmt.bindLong(15, value.audio_book_id);
        stmt.bindLong(16, value.audio_flag);
        // Bound last to match the final column in createQuery; getStoreHistoryPage orders rows by
        // this value.
        stmt.bindLong(17, value.last_update_timestamp);
      }
    };
    this.__insertionAdapterOfHistoryVideoEntity = new EntityInsertionAdapter<HistoryVideoEntity>(__db) {
      @Override
      public String createQuery() {
        // Upsert into history_video. The key column is named id, but bind fills it from the
        // entity's videoId field.
        return "INSERT OR REPLACE INTO `history_video` (`id`,`feedId`,`episodeNumber`,`title`,`cover`,`user_id`,`last_update_timestamp`,`position`,`duration`,`videoUrl`,`progress`,`finished`,`is_collected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryVideoEntity value) {
        // videoId goes into column id, which is the column the update and delete methods match
        // with id = ? or id IN (...).
        stmt.bindLong(1, value.videoId);
        // feedId is bound as a long and read back with getLong in getVideoHistoryPage, so no
        // digits are lost on the round trip.
        stmt.bindLong(2, value.feedId);
        stmt.bindLong(3, value.episodeNumber);
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.cover == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cover);
        }
        if (value.userId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.userId);
        }
        stmt.bindLong(7, value.lastUpdateTimestamp);
        stmt.bindLong(8, value.position);
        stmt.bindLong(9, value.duration);
        if (value.videoUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.videoUrl);
        }
        stmt.bindLong(11, value.progress);
        // SQLite has no boolean type, so finished is stored as 1 or 0; getVideoHistoryPage turns
        // any nonzero value back into true.
        final int _tmpFinished = value.finished ? 1 : 0;
        stmt.bindLong(12, _tmpFinished);
        // isCollected stays a plain int, the same kind of value that the collection-status updates
        // write into is_collected.
        stmt.bindLong(13, value.isCollected);
      }
    };
    // Fixed text whose three parameters come in the order status, id, user_id;
    // updateVideoCollectionStatus binds them in exactly that order.
    this.__preparedStmtOfUpdateVideoCollectionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE history_video SET is_collected = ? WHERE id = ? AND user_id = ?";
        return _query;
      }
    };
    // Same three-parameter order as the video statement, applied to history_comic.
    this.__preparedStmtOfUpdateComicCollectionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE history_comic SET is_collected = ? WHERE id = ? AND user_id = ?";
        return _query;
      }
    };
    // Writes is_collect_book rather than is_collected, because that is the name of the flag column
    // in history_store.
    this.__preparedStmtOfUpdateStoreCollectBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE history_store SET is_collect_book = ? WHERE id = ? AND user_id = ?";
        return _query;
      }
    };
  }

  // Runs the adapter insert inside its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back, so the table is left
  // unchanged.
  @Override
  public void insertComicHistory(final HistoryComicEntity historyComicEntity) {
    // Room's check that this blocking call is not being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert() acquires the adapter's shared statement, fills it through bind, executes it and
      // releases it again.
      __insertionAdapterOfHistoryComicEntity.insert(historyComicEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapping as insertComicHistory, using the store adapter.
  @Override
  public void insertHistoryStore(final HistoryStoreEntity historyStoreEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryStoreEntity.insert(historyStoreEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction wrapping as insertComicHistory, using the video adapter, which writes videoId
  // into column id.
  @Override
  public void insertHistoryVideo(final HistoryVideoEntity historyVideoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryVideoEntity.insert(historyVideoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets is_collected to status on the history_video row whose id is collectionId and whose
  // user_id matches. If no row matches, nothing changes and no error is raised. For example, (42,
  // 1, "u1") runs SET is_collected = 1 WHERE id = 42 AND user_id = 'u1'.
  @Override
  public void updateVideoCollectionStatus(final int collectionId, final int status, final String userId) {
    __db.assertNotSuspendingTransaction();
    // acquire() returns the cached compiled statement when no other caller holds it, and a freshly
    // compiled one otherwise; the release in finally below must pair with it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoCollectionStatus.acquire();
    int _argIndex = 1;
    // Parameter 1 is the SET value, so status is bound first even though it is the second argument
    // of this method.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, collectionId);
    _argIndex = 3;
    // A null userId binds NULL, and user_id = NULL is never true, so in that case the update
    // changes no rows.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Binding happens before the transaction opens, and only the execution runs inside it; a
    // failure rolls back through endTransaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally gives the statement back to its shared slot even when the update
      // throws, so later calls can keep reusing the compiled copy.
      __preparedStmtOfUpdateVideoCollectionStatus.release(_stmt);
    }
  }

  // Same shape as updateVideoCollectionStatus, writing is_collected on history_comic, with the
  // same binding order and the same result when userId is null.
  @Override
  public void updateComicCollectionStatus(final int collectionId, final int status, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateComicCollectionStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, collectionId);
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateComicCollectionStatus.release(_stmt);
    }
  }

  // Same shape over history_store: it writes is_collect_book and matches storeId against id.
  @Override
  public void updateStoreCollectBook(final int storeId, final int status, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStoreCollectBook.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, storeId);
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStoreCollectBook.release(_stmt);
    }
  }

  // Deletes the listed comic rows that belong to userId. The SQL is built on each call because the
  // IN list needs one placeholder per id. For ids [3, 7, 9] the text becomes ... WHERE user_id = ?
  // AND id IN (?,?,?), with userId at position 1 and the ids at positions 2, 3 and 4.
  @Override
  public void deleteComicHistoryByIds(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" DELETE FROM history_comic WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes _inputSize comma-separated question marks. An empty list yields IN
    // (), which SQLite accepts and which matches no rows, so nothing is deleted. A null list
    // throws on ids.size() before any SQL runs.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of being cached, since the text changes with the list
    // length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Id placeholders start at position 2 because position 1 already holds userId.
    _argIndex = 2;
    for (Integer _item : ids) {
      // A null element binds NULL, which id IN (...) never matches, so that element is passed over
      // without an error.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same construction as deleteComicHistoryByIds, against history_store.
  @Override
  public void deleteStoreHistoryByIds(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" DELETE FROM history_store WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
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

  // Same construction against history_video; the ids are compared with column id, which holds each
  // entity's videoId.
  @Override
  public void deleteVideoHistoryByIds(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" DELETE FROM history_video WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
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

  // Bulk form of updateVideoCollectionStatus: sets is_collected to status on every listed id owned
  // by userId. For ids [5, 6], status is at position 1, userId at 2, and the ids at 3 and 4.
  @Override
  public void updateVideoCollectionStatusByIds(final List<Integer> ids, final int status, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" UPDATE history_video SET is_collected = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Ids start at position 3 because status and userId take positions 1 and 2. Moving either
    // clause in the SQL text would mean shifting these indexes too.
    _argIndex = 3;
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

  // Same construction as updateVideoCollectionStatusByIds, writing is_collected on history_comic.
  @Override
  public void updateComicCollectionStatusByIds(final List<Integer> ids, final int status, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" UPDATE history_comic SET is_collected = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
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

  // Same construction, writing is_collect_book on history_store; the empty-list and null-id
  // behaviour is the same as in the delete methods.
  @Override
  public void updateStoreCollectBookByIds(final List<Integer> ids, final int status, final String userId) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" UPDATE history_store SET is_collect_book = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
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

  // Returns one page of the user's comics, newest last_update_timestamp first. LIMIT (?-1)*?,? is
  // SQLite's offset,count form, so offset = (page - 1) * pageSize and count = pageSize. With page
  // 3 and pageSize 20 it skips 40 rows and returns rows 41 to 60, and page 1 starts at the first
  // row, so pages are counted from 1.
  @Override
  public List<HistoryComicEntity> getComicHistoryPage(final int page, final int pageSize, final String userId) {
    final String _sql = "SELECT * FROM history_comic WHERE user_id = ? ORDER BY last_update_timestamp DESC LIMIT  (?-1)*?,?;";
    // The pooled query is sized for four arguments, one for each ? in _sql; release() in finally
    // returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // page fills the (?-1), and pageSize is bound twice because it appears both as the offset
    // multiplier and as the row count.
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal; the finally block closes the cursor whether
    // the mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so renaming a column means changing this mapping too.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNo");
      final int _cursorIndexOfChapterImgNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterImgNo");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collected");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderData");
      // The list is presized to the cursor's row count, which is at most pageSize here; an empty
      // page gives an empty list, not null.
      final List<HistoryComicEntity> _result = new ArrayList<HistoryComicEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryComicEntity _item;
        _item = new HistoryComicEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
        // null instead of being read through getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        _item.finish = _tmpFinish;
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.cover = _tmpCover;
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.author_name = _tmpAuthorName;
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.chapter_count = _tmpChapterCount;
        final int _tmpChapterNo;
        _tmpChapterNo = _cursor.getInt(_cursorIndexOfChapterNo);
        // chapterNo, chapterImgNo, is_collected, user_id and orderData go through setters, while
        // the other columns are assigned to fields; this mirrors how bind reads them.
        _item.setChapterNo(_tmpChapterNo);
        final int _tmpChapterImgNo;
        _tmpChapterImgNo = _cursor.getInt(_cursorIndexOfChapterImgNo);
        _item.setChapterImgNo(_tmpChapterImgNo);
        final long _tmpLastUpdateTimestamp;
        // last_update_timestamp is read with getLong, while the other numeric columns of this
        // table are read as int.
        _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.last_update_timestamp = _tmpLastUpdateTimestamp;
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        _item.setIs_collected(_tmpIsCollected);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.chapter_id = _tmpChapterId;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpOrderData;
        if (_cursor.isNull(_cursorIndexOfOrderData)) {
          _tmpOrderData = null;
        } else {
          _tmpOrderData = _cursor.getString(_cursorIndexOfOrderData);
        }
        _item.setOrderData(_tmpOrderData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled query is not handed
      // out again while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the comic row that matches both collectionId and userId, or null when there is none.
  @Override
  public HistoryComicEntity getComicHistory(final int collectionId, final String userId) {
    final String _sql = "SELECT * FROM history_comic WHERE user_id = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, collectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNo");
      final int _cursorIndexOfChapterImgNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterImgNo");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collected");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderData");
      final HistoryComicEntity _result;
      // Only the first row is mapped. When the result is empty, moveToFirst returns false, and
      // that is what produces the null return.
      if(_cursor.moveToFirst()) {
        _result = new HistoryComicEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.name = _tmpName;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.description = _tmpDescription;
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        _result.finish = _tmpFinish;
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.cover = _tmpCover;
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _result.author_name = _tmpAuthorName;
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.chapter_count = _tmpChapterCount;
        final int _tmpChapterNo;
        _tmpChapterNo = _cursor.getInt(_cursorIndexOfChapterNo);
        _result.setChapterNo(_tmpChapterNo);
        final int _tmpChapterImgNo;
        _tmpChapterImgNo = _cursor.getInt(_cursorIndexOfChapterImgNo);
        _result.setChapterImgNo(_tmpChapterImgNo);
        final long _tmpLastUpdateTimestamp;
        _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _result.last_update_timestamp = _tmpLastUpdateTimestamp;
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        _result.setIs_collected(_tmpIsCollected);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _result.chapter_id = _tmpChapterId;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUserId);
        final String _tmpOrderData;
        if (_cursor.isNull(_cursorIndexOfOrderData)) {
          _tmpOrderData = null;
        } else {
          _tmpOrderData = _cursor.getString(_cursorIndexOfOrderData);
        }
        _result.setOrderData(_tmpOrderData);
      } else {
        // Reaching here means there is no row for this user and id; callers receive null and must
        // check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every comic of the user whose is_collected equals is_collection, without paging. There
  // is no ORDER BY, so the row order is whatever SQLite produces.
  @Override
  public List<HistoryComicEntity> getCollectedComicHistory(final int is_collection, final String userId) {
    final String _sql = "SELECT * FROM history_comic WHERE user_id = ? AND is_collected = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // The flag is compared with =, so only that exact value matches; passing 1 returns just the
    // rows whose is_collected was last written as 1.
    _statement.bindLong(_argIndex, is_collection);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNo");
      final int _cursorIndexOfChapterImgNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterImgNo");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collected");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrderData = CursorUtil.getColumnIndexOrThrow(_cursor, "orderData");
      // When nothing matches, the result is an empty list, not null.
      final List<HistoryComicEntity> _result = new ArrayList<HistoryComicEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryComicEntity _item;
        _item = new HistoryComicEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        _item.finish = _tmpFinish;
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.cover = _tmpCover;
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.author_name = _tmpAuthorName;
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.chapter_count = _tmpChapterCount;
        final int _tmpChapterNo;
        _tmpChapterNo = _cursor.getInt(_cursorIndexOfChapterNo);
        _item.setChapterNo(_tmpChapterNo);
        final int _tmpChapterImgNo;
        _tmpChapterImgNo = _cursor.getInt(_cursorIndexOfChapterImgNo);
        _item.setChapterImgNo(_tmpChapterImgNo);
        final long _tmpLastUpdateTimestamp;
        _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.last_update_timestamp = _tmpLastUpdateTimestamp;
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        _item.setIs_collected(_tmpIsCollected);
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        _item.chapter_id = _tmpChapterId;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUserId);
        final String _tmpOrderData;
        if (_cursor.isNull(_cursorIndexOfOrderData)) {
          _tmpOrderData = null;
        } else {
          _tmpOrderData = _cursor.getString(_cursorIndexOfOrderData);
        }
        _item.setOrderData(_tmpOrderData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same paging as getComicHistoryPage, over history_store: with page 2 and pageSize 10 the offset
  // is 10, and rows 11 to 20 come back, newest first.
  @Override
  public List<HistoryStoreEntity> getStoreHistoryPage(final int page, final int pageSize, final String userId) {
    final String _sql = "SELECT * FROM history_store WHERE user_id = ? ORDER BY last_update_timestamp DESC LIMIT  (?-1)*?,?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      // author_avatar and grade exist only in this table, so this set of column indexes differs
      // from the one in the comic readers.
      final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfIsCollectBook = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_book");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count");
      final int _cursorIndexOfMarkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_count");
      final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_book_id");
      final int _cursorIndexOfAudioFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_flag");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final List<HistoryStoreEntity> _result = new ArrayList<HistoryStoreEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryStoreEntity _item;
        _item = new HistoryStoreEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.name = _tmpName;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.description = _tmpDescription;
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        _item.finish = _tmpFinish;
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.cover = _tmpCover;
        final String _tmpAuthorName;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthorName = null;
        } else {
          _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.author_name = _tmpAuthorName;
        final String _tmpAuthorAvatar;
        if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
          _tmpAuthorAvatar = null;
        } else {
          _tmpAuthorAvatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
        }
        _item.author_avatar = _tmpAuthorAvatar;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // user_id goes through a setter here, while every other column of this entity is assigned
        // directly to its field.
        _item.setUser_id(_tmpUserId);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        _item.grade = _tmpGrade;
        final int _tmpIsCollectBook;
        _tmpIsCollectBook = _cursor.getInt(_cursorIndexOfIsCollectBook);
        _item.is_collect_book = _tmpIsCollectBook;
        final int _tmpChapterCount;
        _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.chapter_count = _tmpChapterCount;
        final int _tmpWordCount;
        _tmpWordCount = _cursor.getInt(_cursorIndexOfWordCount);
        _item.word_count = _tmpWordCount;
        final int _tmpReadCount;
        _tmpReadCount = _cursor.getInt(_cursorIndexOfReadCount);
        _item.read_count = _tmpReadCount;
        final int _tmpMarkCount;
        _tmpMarkCount = _cursor.getInt(_cursorIndexOfMarkCount);
        _item.mark_count = _tmpMarkCount;
        final int _tmpAudioBookId;
        _tmpAudioBookId = _cursor.getInt(_cursorIndexOfAudioBookId);
        _item.audio_book_id = _tmpAudioBookId;
        final int _tmpAudioFlag;
        _tmpAudioFlag = _cursor.getInt(_cursorIndexOfAudioFlag);
        _item.audio_flag = _tmpAudioFlag;
        final long _tmpLastUpdateTimestamp;
        _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.last_update_timestamp = _tmpLastUpdateTimestamp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same paging over history_video, ordered by last_update_timestamp, which the entity holds in
  // lastUpdateTimestamp; with page 1 and pageSize 15 it returns the 15 most recent rows.
  @Override
  public List<HistoryVideoEntity> getVideoHistoryPage(final int page, final int pageSize, final String userId) {
    final String _sql = "SELECT * FROM history_video WHERE user_id = ? ORDER BY last_update_timestamp DESC LIMIT  (?-1)*?,?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedId");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNumber");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collected");
      final List<HistoryVideoEntity> _result = new ArrayList<HistoryVideoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryVideoEntity _item;
        _item = new HistoryVideoEntity();
        final int _tmpId;
        // Column id fills videoId, which mirrors how bind writes the key.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.videoId = _tmpId;
        final long _tmpFeedId;
        // feedId is read with getLong, which keeps the full 64-bit value that bindLong wrote.
        _tmpFeedId = _cursor.getLong(_cursorIndexOfFeedId);
        _item.feedId = _tmpFeedId;
        final int _tmpEpisodeNumber;
        _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.episodeNumber = _tmpEpisodeNumber;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.title = _tmpTitle;
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.cover = _tmpCover;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.userId = _tmpUserId;
        final long _tmpLastUpdateTimestamp;
        _tmpLastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.lastUpdateTimestamp = _tmpLastUpdateTimestamp;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.position = _tmpPosition;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.duration = _tmpDuration;
        final String _tmpVideoUrl;
        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
          _tmpVideoUrl = null;
        } else {
          _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        }
        _item.videoUrl = _tmpVideoUrl;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.progress = _tmpProgress;
        final boolean _tmpFinished;
        final int _tmpFinishedInt;
        _tmpFinishedInt = _cursor.getInt(_cursorIndexOfFinished);
        // Any nonzero stored value reads back as true, not only the 1 that bind writes.
        _tmpFinished = _tmpFinishedInt != 0;
        _item.finished = _tmpFinished;
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        _item.isCollected = _tmpIsCollected;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room's list of type-converter classes this DAO depends on. It is empty because every column
  // here is bound as a plain long or string, or as NULL.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
