/*
 * Implements the download_audio queries on a RoomDatabase. The constructor prepares one insert
 * statement and two reusable delete statements against the same database, and each later call
 * binds its arguments to one of them or to a pooled query. The three reads bind arguments, run the
 * query and resolve every column index once. They then turn each row into a DownloadAudioEntity
 * and close the cursor and release the query in a finally block. The insert and both deletes each
 * run in their own transaction, which is committed only when the statement finishes without
 * throwing.
 */
package com.zennora.reader.jinshu.module_reader.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadAudioDao_Impl implements DownloadAudioDao {
  // Database that every statement and query here runs against, and whose transactions the write
  // methods open and close.
  private final RoomDatabase __db;

  // Writes entities through the INSERT OR REPLACE statement built in the constructor, binding one
  // entity's twelve fields per row.
  private final EntityInsertionAdapter<DownloadAudioEntity> __insertionAdapterOfDownloadAudioEntity;

  // Reusable delete keyed on chapter and voice, acquired and released around each deleteAudio
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAudio;

  // Reusable delete keyed on book and voice, acquired and released around each deleteAudiosByVoice
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAudiosByVoice;

  // Builds the statement holders for later calls, with each createQuery supplying the SQL text
  // they compile.
  public DownloadAudioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadAudioEntity = new EntityInsertionAdapter<DownloadAudioEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder order, and bind must follow the same order:
        // chapterId is 1, bookId 2, and so on up to selected at 12. Moving a column here without
        // changing bind would write values into the wrong columns.
        return "INSERT OR REPLACE INTO `download_audio` (`chapterId`,`bookId`,`seqId`,`bookName`,`chapterName`,`status`,`progress`,`cover`,`voiceCode`,`voiceUrl`,`voiceName`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadAudioEntity value) {
        // The int fields chapterId, bookId and seqId are bound as longs, which widens them without
        // loss.
        stmt.bindLong(1, value.getChapterId());
        stmt.bindLong(2, value.getBookId());
        stmt.bindLong(3, value.getSeqId());
        // An absent String is bound as SQL NULL so the column holds NULL rather than text; the
        // same pattern repeats for chapterName, cover, voiceCode, voiceUrl and voiceName.
        if (value.getBookName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookName());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapterName());
        }
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getProgress());
        if (value.getCover() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCover());
        }
        if (value.getVoiceCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVoiceCode());
        }
        if (value.getVoiceUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVoiceUrl());
        }
        if (value.getVoiceName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVoiceName());
        }
        // The boolean is stored as 1 for true and 0 for false. The reads turn it back with != 0,
        // so any non-zero stored value reads as true.
        final int _tmp12 = value.getSelected() ? 1 : 0;
        stmt.bindLong(12, _tmp12);
      }
    };
    this.__preparedStmtOfDeleteAudio = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the chapter id and 2 the voice code, matching the binding order in
        // deleteAudio.
        final String _query = "DELETE FROM download_audio WHERE chapterId = ? AND voiceCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAudiosByVoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the book id and 2 the voice code, matching the binding order in
        // deleteAudiosByVoice.
        final String _query = "DELETE FROM download_audio WHERE bookId = ? AND voiceCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAudios(final DownloadAudioEntity... audios) {
    // Checks that the caller is not inside a suspending transaction before doing blocking work on
    // this thread.
    __db.assertNotSuspendingTransaction();
    // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch; for example, with three entities
    // where the second fails, none are stored. Called with no entities, it commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadAudioEntity.insert(audios);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public DownloadAudioEntity getDownloadAudio(final int bookId, final int chapterId, final String voiceCode) {
    final String _sql = "SELECT * FROM download_audio WHERE bookId = ? AND chapterId = ? AND voiceCode = ?";
    // Takes a query object from a shared pool sized for three arguments, which must go back
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in placeholder order: book id, chapter id, voice code.
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterId);
    _argIndex = 3;
    // A null voice code binds NULL. In SQL, voiceCode = NULL is never true, so the lookup then
    // finds no row and returns null.
    if (voiceCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voiceCode);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before reading; a missing column throws here
      // instead of reading the wrong value.
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVoiceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceCode");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final int _cursorIndexOfVoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceName");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final DownloadAudioEntity _result;
      // Only the first matching row is read. If none match, the result is null, and any extra
      // matches are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpSeqId;
        _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
        final String _tmpBookName;
        // A stored NULL becomes a Java null rather than a string; the same check repeats for each
        // String column.
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpVoiceCode;
        if (_cursor.isNull(_cursorIndexOfVoiceCode)) {
          _tmpVoiceCode = null;
        } else {
          _tmpVoiceCode = _cursor.getString(_cursorIndexOfVoiceCode);
        }
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        final String _tmpVoiceName;
        if (_cursor.isNull(_cursorIndexOfVoiceName)) {
          _tmpVoiceName = null;
        } else {
          _tmpVoiceName = _cursor.getString(_cursorIndexOfVoiceName);
        }
        final boolean _tmpSelected;
        // Turns the stored 0 or 1 back into a boolean; a stored 2 would also read as true.
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        // Argument order must match the entity constructor: chapter id first, then book id, seqId
        // and so on up to selected.
        _result = new DownloadAudioEntity(_tmpChapterId, _tmpBookId, _tmpSeqId, _tmpBookName, _tmpChapterName, _tmpStatus, _tmpProgress, _tmpCover, _tmpVoiceCode, _tmpVoiceUrl, _tmpVoiceName, _tmpSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released even when reading throws, so the cursor and the pooled query are not
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadAudioEntity> getAudiosByBook(final int bookId) {
    // Rows come back sorted by seqId ascending, and rows with equal seqId have no fixed order.
    final String _sql = "SELECT * FROM download_audio WHERE bookId = ? ORDER BY seqId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVoiceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceCode");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final int _cursorIndexOfVoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceName");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      // Sized from the row count up front so the list does not grow while filling.
      final List<DownloadAudioEntity> _result = new ArrayList<DownloadAudioEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once. With no match the
      // loop never runs, and an empty list, not null, is returned.
      while(_cursor.moveToNext()) {
        final DownloadAudioEntity _item;
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpSeqId;
        _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpVoiceCode;
        if (_cursor.isNull(_cursorIndexOfVoiceCode)) {
          _tmpVoiceCode = null;
        } else {
          _tmpVoiceCode = _cursor.getString(_cursorIndexOfVoiceCode);
        }
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        final String _tmpVoiceName;
        if (_cursor.isNull(_cursorIndexOfVoiceName)) {
          _tmpVoiceName = null;
        } else {
          _tmpVoiceName = _cursor.getString(_cursorIndexOfVoiceName);
        }
        final boolean _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        // Each row becomes a new entity added in cursor order, which keeps the seqId ordering from
        // the query.
        _item = new DownloadAudioEntity(_tmpChapterId, _tmpBookId, _tmpSeqId, _tmpBookName, _tmpChapterName, _tmpStatus, _tmpProgress, _tmpCover, _tmpVoiceCode, _tmpVoiceUrl, _tmpVoiceName, _tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadAudioEntity> getAllAudios() {
    // With no WHERE or ORDER BY, the list holds every row in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM download_audio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seqId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfVoiceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceCode");
      final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
      final int _cursorIndexOfVoiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceName");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final List<DownloadAudioEntity> _result = new ArrayList<DownloadAudioEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadAudioEntity _item;
        final int _tmpChapterId;
        _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpBookId;
        _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
        final int _tmpSeqId;
        _tmpSeqId = _cursor.getInt(_cursorIndexOfSeqId);
        final String _tmpBookName;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBookName = null;
        } else {
          _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpVoiceCode;
        if (_cursor.isNull(_cursorIndexOfVoiceCode)) {
          _tmpVoiceCode = null;
        } else {
          _tmpVoiceCode = _cursor.getString(_cursorIndexOfVoiceCode);
        }
        final String _tmpVoiceUrl;
        if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
          _tmpVoiceUrl = null;
        } else {
          _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
        }
        final String _tmpVoiceName;
        if (_cursor.isNull(_cursorIndexOfVoiceName)) {
          _tmpVoiceName = null;
        } else {
          _tmpVoiceName = _cursor.getString(_cursorIndexOfVoiceName);
        }
        final boolean _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        _item = new DownloadAudioEntity(_tmpChapterId, _tmpBookId, _tmpSeqId, _tmpBookName, _tmpChapterName, _tmpStatus, _tmpProgress, _tmpCover, _tmpVoiceCode, _tmpVoiceUrl, _tmpVoiceName, _tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAudio(final int chapterId, final String voiceCode) {
    // Checked before the shared statement is taken, so a failure here leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled delete; the release in the finally block returns it for the next
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudio.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chapterId);
    _argIndex = 2;
    // A null voice code binds NULL and matches no row, so the delete then removes nothing.
    if (voiceCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voiceCode);
    }
    // The delete runs in its own transaction and is committed only if executeUpdateDelete returns
    // without throwing.
    __db.beginTransaction();
    try {
      // The number of deleted rows is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, whether or not the delete threw.
      __preparedStmtOfDeleteAudio.release(_stmt);
    }
  }

  // Follows the same steps as deleteAudio, here removing all of one book's rows for the given
  // voice while rows of other voices for that book stay.
  @Override
  public void deleteAudiosByVoice(final int bookId, final String voiceCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudiosByVoice.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // As in deleteAudio, a null voice code deletes nothing.
    if (voiceCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voiceCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAudiosByVoice.release(_stmt);
    }
  }

  // Returns an empty list: every column maps to int, String or boolean, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
