/*
 * Stores and looks up per-collection pop-up state in table_name_video. insertVideoPop writes one
 * entity through the insertion adapter inside a transaction. getVideoPopByCollectionId runs a
 * one-argument SELECT and maps the first row onto a new VideoPopEntity, or returns null. The
 * adapter holds the same RoomDatabase passed to the constructor.
 */
package com.zennora.reader.wangshu.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.wangshu.database.entities.VideoPopEntity;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of VideoPopDao over the table table_name_video of VideoPopDataBase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPopDao_Impl implements VideoPopDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<VideoPopEntity> __insertionAdapterOfVideoPopEntity;

  public VideoPopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's statement is INSERT OR REPLACE, so a row that clashes with an existing key is
    // replaced instead of raising a constraint error. bind fills the five placeholders in the same
    // column order as the SQL text.
    this.__insertionAdapterOfVideoPopEntity = new EntityInsertionAdapter<VideoPopEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_name_video` (`collection_id`,`last_pop_day`,`last_pop_time`,`need_show_collect`,`show_pop_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoPopEntity value) {
        stmt.bindLong(1, value.collectionId);
        stmt.bindLong(2, value.lastPopDay);
        stmt.bindLong(3, value.lastPopTime);
        // SQLite has no boolean type, so needShowCollect is stored as 1 or 0. The read path turns
        // any nonzero value back into true.
        final int _tmp = value.needShowCollect ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.showPopTime);
      }
    };
  }

  @Override
  public void insertVideoPop(final VideoPopEntity videoPopEntity) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. If insert throws before
    // setTransactionSuccessful, endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoPopEntity.insert(videoPopEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VideoPopEntity getVideoPopByCollectionId(final long collectionId) {
    final String _sql = "SELECT * FROM table_name_video WHERE collection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, collectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name, so a column missing from the result throws here
      // instead of filling the wrong field.
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfLastPopDay = CursorUtil.getColumnIndexOrThrow(_cursor, "last_pop_day");
      final int _cursorIndexOfLastPopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_pop_time");
      final int _cursorIndexOfNeedShowCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "need_show_collect");
      final int _cursorIndexOfShowPopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "show_pop_time");
      final VideoPopEntity _result;
      // Only the first matching row is used. With no match the method returns null rather than an
      // entity holding default values.
      if(_cursor.moveToFirst()) {
        _result = new VideoPopEntity();
        _result.collectionId = _cursor.getLong(_cursorIndexOfCollectionId);
        _result.lastPopDay = _cursor.getInt(_cursorIndexOfLastPopDay);
        _result.lastPopTime = _cursor.getLong(_cursorIndexOfLastPopTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNeedShowCollect);
        _result.needShowCollect = _tmp != 0;
        _result.showPopTime = _cursor.getInt(_cursorIndexOfShowPopTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even when mapping throws, so neither
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
