/*
 * Runs the bookshelf DAO's SQL on the detail table of a RoomDatabase. The constructor builds an
 * insertion adapter and three shared statements once, so their compiled SQL is reused on later
 * calls. deleteBooks instead builds its SQL on each call, because its placeholder count depends on
 * the list size. The two read methods share one row-to-entity mapping and differ only in the
 * audio_flag value they filter on. Every method first checks that it is not inside a suspending
 * transaction, and each write commits only when its statement runs without throwing.
 */
package com.zennora.reader.jinshu.module_novel.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NovelBookShelfDao_Impl implements NovelBookShelfDao {
  // Database that every query and transaction runs on; the adapter and shared statements are built
  // on it so they compile their SQL against it.
  public final RoomDatabase __db;

  // Binds one entity to the 23-placeholder INSERT OR REPLACE; its insert(list) binds and executes
  // the statement once per element.
  public final EntityInsertionAdapter<NovelBookDetailEntity> __insertionAdapterOfNovelBookDetailEntity;


  // Reusable compiled DELETE for rows with audio_flag = 0; it is acquired before each use and
  // released afterwards so later calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteTextBooks;

  // Same acquire-and-release contract as the text delete, for rows with audio_flag = 1.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAudioBooks;

  // Reusable UPDATE with a single placeholder for the user id, bound on each call.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  // Only creates the SQL holders here; a shared statement compiles its SQL on its first acquire,
  // not in this constructor.
  public NovelBookShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNovelBookDetailEntity = new EntityInsertionAdapter<NovelBookDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order fixes the bind indexes below: the nth column takes placeholder n, so
        // last_update_timestamp, the 18th column, is bound at index 18 and user_id at 19.
        return "INSERT OR REPLACE INTO `detail` (`id`,`name`,`description`,`cover`,`finish`,`finish_cn`,`word_count`,`author_name`,`read_count`,`read_count_cn`,`chapter_count`,`grade`,`grade_str`,`book_level`,`audio_flag`,`audio_book_id`,`provider_id`,`last_update_timestamp`,`user_id`,`currentChapterNo`,`isSelected`,`chapter_id`,`book_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NovelBookDetailEntity value) {
        // Primitive fields go through bindLong and are never NULL; each String is checked first
        // because bindString rejects null, so a null name is stored as SQL NULL.
        statement.bindLong(1, value.id);
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.description == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.description);
        }
        if (value.cover == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.cover);
        }
        statement.bindLong(5, value.finish);
        if (value.finish_cn == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.finish_cn);
        }
        statement.bindLong(7, value.word_count);
        if (value.author_name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.author_name);
        }
        statement.bindLong(9, value.read_count);
        if (value.read_count_cn == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.read_count_cn);
        }
        statement.bindLong(11, value.chapter_count);
        if (value.grade == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.grade);
        }
        if (value.grade_str == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.grade_str);
        }
        statement.bindLong(14, value.book_level);
        statement.bindLong(15, value.audio_flag);
        statement.bindLong(16, value.audio_book_id);
        statement.bindLong(17, value.provider_id);
        statement.bindLong(18, value.last_update_timestamp);
        // Storing NULL here leaves the row open to updateUserId, which only fills rows whose
        // user_id IS NULL.
        if (value.getUser_id() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getUser_id());
        }
        statement.bindLong(20, value.getCurrentChapterNo());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp21 = value.isSelected() ? 1 : 0;
        statement.bindLong(21, _tmp21);
        // chapter_id is a public field, while its neighbours at 20, 21 and 23 are read through
        // getters.
        statement.bindLong(22, value.chapter_id);
        statement.bindLong(23, value.getBook_status());
      }
    };
    // Parameterless SQL, so one compiled statement can serve every deleteTextBooks call.
    this.__preparedStmtOfDeleteTextBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM detail WHERE audio_flag = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAudioBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM detail WHERE audio_flag = 1";
        return _query;
      }
    };
    // The (?) stands for :userId in the DAO query and is bound at index 1 on each updateUserId
    // call.
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE detail SET user_id = (?) WHERE user_id IS NULL";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to a primitive, a String or a boolean, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<NovelBookDetailEntity> getTextBooks() {
    final String _sql = "SELECT * FROM detail WHERE audio_flag = 0";
    // Zero arguments because the SQL has no placeholders; the query object comes from a shared
    // pool and goes back to it through release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if the current thread is inside a suspending transaction, where this blocking
    // query is not allowed.
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor and null passes no cancellation signal; the
    // finally block closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once, before the loop, and throws if its column is missing, so a
      // schema without any of these 23 columns fails here rather than on a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfFinishCn = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_cn");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count");
      final int _cursorIndexOfReadCountCn = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count_cn");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfGradeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_str");
      final int _cursorIndexOfBookLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_level");
      final int _cursorIndexOfAudioFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_flag");
      final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_book_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_status");
      // This column is looked up last although it is 18th in the insert; lookups are by name, so
      // the order here does not matter.
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      // Presized to the row count; an empty match gives an empty list, never null.
      final List<NovelBookDetailEntity> _result = new ArrayList<NovelBookDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NovelBookDetailEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        // Text columns are tested with isNull first so that SQL NULL becomes Java null; int
        // columns are read directly with getInt.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        final String _tmpFinish_cn;
        if (_cursor.isNull(_cursorIndexOfFinishCn)) {
          _tmpFinish_cn = null;
        } else {
          _tmpFinish_cn = _cursor.getString(_cursorIndexOfFinishCn);
        }
        final int _tmpWord_count;
        _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        final int _tmpRead_count;
        _tmpRead_count = _cursor.getInt(_cursorIndexOfReadCount);
        final String _tmpRead_count_cn;
        if (_cursor.isNull(_cursorIndexOfReadCountCn)) {
          _tmpRead_count_cn = null;
        } else {
          _tmpRead_count_cn = _cursor.getString(_cursorIndexOfReadCountCn);
        }
        final int _tmpChapter_count;
        _tmpChapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final String _tmpGrade_str;
        if (_cursor.isNull(_cursorIndexOfGradeStr)) {
          _tmpGrade_str = null;
        } else {
          _tmpGrade_str = _cursor.getString(_cursorIndexOfGradeStr);
        }
        final int _tmpBook_level;
        _tmpBook_level = _cursor.getInt(_cursorIndexOfBookLevel);
        final int _tmpAudio_flag;
        _tmpAudio_flag = _cursor.getInt(_cursorIndexOfAudioFlag);
        final int _tmpAudio_book_id;
        _tmpAudio_book_id = _cursor.getInt(_cursorIndexOfAudioBookId);
        final int _tmpProvider_id;
        _tmpProvider_id = _cursor.getInt(_cursorIndexOfProviderId);
        // Most values are copied into public fields, but user_id, currentChapterNo, isSelected and
        // book_status go through setters, so any logic in those setters runs on load.
        _item = new NovelBookDetailEntity();
        _item.id = _tmpId;
        _item.name = _tmpName;
        _item.description = _tmpDescription;
        _item.cover = _tmpCover;
        _item.finish = _tmpFinish;
        _item.finish_cn = _tmpFinish_cn;
        _item.word_count = _tmpWord_count;
        _item.author_name = _tmpAuthor_name;
        _item.read_count = _tmpRead_count;
        _item.read_count_cn = _tmpRead_count_cn;
        _item.chapter_count = _tmpChapter_count;
        _item.grade = _tmpGrade;
        _item.grade_str = _tmpGrade_str;
        _item.book_level = _tmpBook_level;
        _item.audio_flag = _tmpAudio_flag;
        _item.audio_book_id = _tmpAudio_book_id;
        _item.provider_id = _tmpProvider_id;
        final String _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final int _tmpCurrentChapterNo;
        _tmpCurrentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.setCurrentChapterNo(_tmpCurrentChapterNo);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        // Mirrors the 1/0 binding: a stored 1, or any other non-zero value, becomes true and 0
        // becomes false.
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item.chapter_id = _tmpChapter_id;
        final int _tmpBook_status;
        _tmpBook_status = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBook_status(_tmpBook_status);
        final long _tmpLast_update_timestamp;
        // Read as a long, unlike the other numeric columns, to match the long field written
        // through bindLong at index 18.
        _tmpLast_update_timestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.last_update_timestamp = _tmpLast_update_timestamp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateUserId(final String userId) {
    // Blocking write, guarded against suspending transactions in the same way as the reads.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled UPDATE, which must be handed back through release in finally even
    // if the execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and because the WHERE clause matches only NULL rows, those rows
    // stay NULL.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Commits only if setTransactionSuccessful is reached; if executeUpdateDelete throws,
    // endTransaction rolls the update back.
    __db.beginTransaction();
    try {
      // Changes every row whose user_id IS NULL in one statement; the changed-row count it returns
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserId.release(_stmt);
    }
  }

  // Uses the same mapping as getTextBooks and differs only in filtering on audio_flag = 1, so a
  // column change to the entity must be made in both readers.
  @Override
  public List<NovelBookDetailEntity> getAudioBooks() {
    final String _sql = "SELECT * FROM detail WHERE audio_flag = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // As in getTextBooks, no cursor copy and no cancellation signal; the finally block below
    // closes the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfFinishCn = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_cn");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count");
      final int _cursorIndexOfReadCountCn = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count_cn");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfGradeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_str");
      final int _cursorIndexOfBookLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_level");
      final int _cursorIndexOfAudioFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_flag");
      final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_book_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfBookStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "book_status");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      // An empty result, when there are no audio rows, gives an empty list rather than null.
      final List<NovelBookDetailEntity> _result = new ArrayList<NovelBookDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NovelBookDetailEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final int _tmpFinish;
        _tmpFinish = _cursor.getInt(_cursorIndexOfFinish);
        final String _tmpFinish_cn;
        if (_cursor.isNull(_cursorIndexOfFinishCn)) {
          _tmpFinish_cn = null;
        } else {
          _tmpFinish_cn = _cursor.getString(_cursorIndexOfFinishCn);
        }
        final int _tmpWord_count;
        _tmpWord_count = _cursor.getInt(_cursorIndexOfWordCount);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        final int _tmpRead_count;
        _tmpRead_count = _cursor.getInt(_cursorIndexOfReadCount);
        final String _tmpRead_count_cn;
        if (_cursor.isNull(_cursorIndexOfReadCountCn)) {
          _tmpRead_count_cn = null;
        } else {
          _tmpRead_count_cn = _cursor.getString(_cursorIndexOfReadCountCn);
        }
        final int _tmpChapter_count;
        _tmpChapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final String _tmpGrade_str;
        if (_cursor.isNull(_cursorIndexOfGradeStr)) {
          _tmpGrade_str = null;
        } else {
          _tmpGrade_str = _cursor.getString(_cursorIndexOfGradeStr);
        }
        final int _tmpBook_level;
        _tmpBook_level = _cursor.getInt(_cursorIndexOfBookLevel);
        final int _tmpAudio_flag;
        _tmpAudio_flag = _cursor.getInt(_cursorIndexOfAudioFlag);
        final int _tmpAudio_book_id;
        _tmpAudio_book_id = _cursor.getInt(_cursorIndexOfAudioBookId);
        final int _tmpProvider_id;
        _tmpProvider_id = _cursor.getInt(_cursorIndexOfProviderId);
        _item = new NovelBookDetailEntity();
        _item.id = _tmpId;
        _item.name = _tmpName;
        _item.description = _tmpDescription;
        _item.cover = _tmpCover;
        _item.finish = _tmpFinish;
        _item.finish_cn = _tmpFinish_cn;
        _item.word_count = _tmpWord_count;
        _item.author_name = _tmpAuthor_name;
        _item.read_count = _tmpRead_count;
        _item.read_count_cn = _tmpRead_count_cn;
        _item.chapter_count = _tmpChapter_count;
        _item.grade = _tmpGrade;
        _item.grade_str = _tmpGrade_str;
        _item.book_level = _tmpBook_level;
        _item.audio_flag = _tmpAudio_flag;
        _item.audio_book_id = _tmpAudio_book_id;
        _item.provider_id = _tmpProvider_id;
        final String _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final int _tmpCurrentChapterNo;
        _tmpCurrentChapterNo = _cursor.getInt(_cursorIndexOfCurrentChapterNo);
        _item.setCurrentChapterNo(_tmpCurrentChapterNo);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item.chapter_id = _tmpChapter_id;
        final int _tmpBook_status;
        _tmpBook_status = _cursor.getInt(_cursorIndexOfBookStatus);
        _item.setBook_status(_tmpBook_status);
        final long _tmpLast_update_timestamp;
        _tmpLast_update_timestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.last_update_timestamp = _tmpLast_update_timestamp;
        _result.add(_item);
      }
      // The list holds one fresh entity per matching row, in the order the cursor returned them.
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every audio row in one transaction; rows with audio_flag 0, or with any value other
  // than 1, are left alone.
  @Override
  public void deleteAudioBooks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAudioBooks.acquire();
    __db.beginTransaction();
    try {
      // Deletes all matching rows at once and ignores the count; with no audio rows it changes
      // nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally lets the next call reuse the compiled DELETE even after a failure.
      __preparedStmtOfDeleteAudioBooks.release(_stmt);
    }
  }

  // Removes every row with audio_flag = 0; rows with flag 1 or any other value are kept.
  @Override
  public void deleteTextBooks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTextBooks.acquire();
    __db.beginTransaction();
    try {
      // On failure, setTransactionSuccessful is skipped, so endTransaction rolls back and no text
      // rows are lost.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTextBooks.release(_stmt);
    }
  }

  // Writes the whole list in one transaction, so either every row is written or, if one insert
  // throws, none are.
  @Override
  public void insertBooks(final List<NovelBookDetailEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the INSERT OR REPLACE once per element; an empty list executes nothing and
      // commits an empty transaction.
      __insertionAdapterOfNovelBookDetailEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Builds its SQL on each call because the IN list needs one placeholder per id.
  @Override
  public void deleteBooks(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM detail WHERE id IN (");
    // A null ids list throws here, before any SQL is built or any transaction starts.
    final int _inputSize = ids.size();
    // For example, ids [4, 7, 9] give DELETE FROM detail WHERE id IN (?,?,?); an empty list gives
    // IN () and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than taken from a shared statement, since the SQL text
    // changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indexes start at 1 and follow list order, so for [4, 7, 9] the id 4 goes to index 1, 7
    // to index 2 and 9 to index 3.
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL, which never equals any id, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only the execution runs inside the transaction; building and binding happen before it, so a
    // failure there leaves no transaction open.
    __db.beginTransaction();
    try {
      // Removes every matched row at once; ids with no matching row are skipped without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
