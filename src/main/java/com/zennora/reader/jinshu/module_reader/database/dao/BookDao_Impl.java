/*
 * Implements BookDao on a Room database: writes bind an entity or ids into a statement and run it
 * inside a transaction, while reads bind ids into a pooled query, walk the cursor and copy each
 * column into a new entity. The constructor builds one insertion adapter per entity type and one
 * reusable delete statement per fixed-argument delete, and the methods reach them through final
 * fields. Every method first asserts it is not inside a suspending transaction. Write methods mark
 * the transaction successful only after the statement runs and end it in finally, so an exception
 * rolls the change back. Read methods close the cursor and release the query in finally.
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

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings raised by the Room support calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDao_Impl implements BookDao {
  // The database that every adapter and shared statement is bound to; all transactions in this
  // class are opened and ended on it.
  private final RoomDatabase __db;

  // Writes one book_detail row per call with INSERT OR REPLACE; used only by insertBookDetail.
  private final EntityInsertionAdapter<BookDetailEntity> __insertionAdapterOfBookDetailEntity;

  // Writes chapter rows with INSERT OR REPLACE; insertChapters hands it the whole varargs array.
  private final EntityInsertionAdapter<ChapterEntity> __insertionAdapterOfChapterEntity;

  // Builds an INSERT OR REPLACE for the volume table from a VolumeEntity, binding its eight
  // columns in order.
  private final EntityInsertionAdapter<VolumeEntity> __insertionAdapterOfVolumeEntity;

  // Writes book_mark rows with INSERT OR REPLACE; used by insertBookMark.
  private final EntityInsertionAdapter<BookMarkEntity> __insertionAdapterOfBookMarkEntity;

  // Writes chapter_content rows, turning the entity's boolean unlocked flag into 1 or 0.
  private final EntityInsertionAdapter<ChapterContentEntity> __insertionAdapterOfChapterContentEntity;

  // Reusable DELETE by book id; acquired and released on each deleteBookDetail call so the
  // compiled statement can be used again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookDetail;

  // Reusable DELETE of every chapter row of one book, shared across deleteChapters calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChapters;

  // Reusable DELETE of every volume row of one book, shared across deleteVolumes calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVolumes;

  // Reusable DELETE needing both book id and bookmark id, shared across deleteBookMark calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookMark;

  // Only wires adapters and shared statements to the database; each supplies its SQL through
  // createQuery and its values through bind.
  public BookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookDetailEntity = new EntityInsertionAdapter<BookDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder positions used in bind: position 1 is id and
        // position 36 is bookCoverLocalPath, so adding or moving a column means changing both this
        // list and the bind indexes.
        return "INSERT OR REPLACE INTO `book_detail` (`id`,`name`,`cover`,`description`,`author_name`,`author_user_id`,`author_avatar`,`audio_book_id`,`audio_flag`,`is_collect_book`,`finish`,`finish_read_cn`,`user_star`,`is_user_star`,`chapter_count`,`buy_kind`,`word_count`,`word_count_cn`,`read_count`,`grade`,`mark_count`,`mark_count_cn`,`markType`,`is_follow_author`,`disable_dl`,`last_update_time_text`,`rank_title`,`rank_sub_title`,`is_skip_title_page`,`second_chapter_id`,`buy_vip_title`,`last_update_chapter_gson`,`localCoverPath`,`localAuthorPath`,`localSenderPath`,`bookCoverLocalPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each field into its matching placeholder; Android's bindString does not accept
      // null, so every nullable String is checked and sent through bindNull instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, BookDetailEntity value) {
        // Int fields are bound with bindLong by widening and need no null check.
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
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        if (value.author_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.author_name);
        }
        // author_user_id at position 6 sits between two nullable Strings, so its index has to
        // match column six of the list above.
        stmt.bindLong(6, value.author_user_id);
        if (value.author_avatar == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.author_avatar);
        }
        stmt.bindLong(8, value.audio_book_id);
        stmt.bindLong(9, value.audio_flag);
        stmt.bindLong(10, value.is_collect_book);
        stmt.bindLong(11, value.finish);
        if (value.finish_read_cn == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.finish_read_cn);
        }
        stmt.bindLong(13, value.user_star);
        stmt.bindLong(14, value.is_user_star);
        stmt.bindLong(15, value.chapter_count);
        if (value.buy_kind == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.buy_kind);
        }
        stmt.bindLong(17, value.word_count);
        if (value.word_count_cn == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.word_count_cn);
        }
        stmt.bindLong(19, value.read_count);
        if (value.grade == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.grade);
        }
        stmt.bindLong(21, value.mark_count);
        if (value.mark_count_cn == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.mark_count_cn);
        }
        stmt.bindLong(23, value.markType);
        stmt.bindLong(24, value.is_follow_author);
        stmt.bindLong(25, value.disable_dl);
        if (value.last_update_time_text == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.last_update_time_text);
        }
        if (value.rank_title == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.rank_title);
        }
        if (value.rank_sub_title == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.rank_sub_title);
        }
        stmt.bindLong(29, value.is_skip_title_page);
        // Position 30 takes second_chapter_id as a plain number; a wrong index here would write it
        // into a neighbouring column with no error.
        stmt.bindLong(30, value.second_chapter_id);
        if (value.buy_vip_title == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.buy_vip_title);
        }
        if (value.last_update_chapter_gson == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.last_update_chapter_gson);
        }
        if (value.localCoverPath == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.localCoverPath);
        }
        if (value.localAuthorPath == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.localAuthorPath);
        }
        if (value.localSenderPath == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.localSenderPath);
        }
        // Last placeholder (36); the count of bound positions has to equal the 36 question marks
        // in the query.
        if (value.bookCoverLocalPath == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.bookCoverLocalPath);
        }
      }
    };
    // Chapter adapter: 15 columns, with unlocked bound as an int here, unlike chapter_content
    // where it is a boolean.
    this.__insertionAdapterOfChapterEntity = new EntityInsertionAdapter<ChapterEntity>(__db) {
      @Override
      public String createQuery() {
        // Position 1 is id, 3 is chapter_id and 5 is book_id; getChapter and getChapters later
        // look rows up by book_id and chapter_id.
        return "INSERT OR REPLACE INTO `chapter` (`id`,`volume_id`,`chapter_id`,`name`,`book_id`,`word_count`,`seq_id`,`version`,`publish_time`,`md5`,`is_audio_chapter`,`is_free_audio`,`sign_key`,`price`,`unlocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.volume_id);
        stmt.bindLong(3, value.chapter_id);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        stmt.bindLong(5, value.book_id);
        stmt.bindLong(6, value.word_count);
        stmt.bindLong(7, value.seq_id);
        stmt.bindLong(8, value.version);
        // publish_time, md5 and sign_key are the chapter's nullable Strings; all other chapter
        // fields are ints bound directly.
        if (value.publish_time == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.publish_time);
        }
        if (value.md5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.md5);
        }
        stmt.bindLong(11, value.is_audio_chapter);
        stmt.bindLong(12, value.is_free_audio);
        if (value.sign_key == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.sign_key);
        }
        stmt.bindLong(14, value.price);
        // unlocked is stored as whatever int the entity holds; nothing here limits it to 0 or 1.
        stmt.bindLong(15, value.unlocked);
      }
    };
    // Volume adapter with eight placeholders; book_id is last at position 8 and getVolumes filters
    // on it.
    this.__insertionAdapterOfVolumeEntity = new EntityInsertionAdapter<VolumeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `volume` (`id`,`volume_id`,`name`,`updated`,`chapter_count`,`seq_id`,`version`,`book_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolumeEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.volume_id);
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // updated is a nullable String, so it follows the same null check as name.
        if (value.updated == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.updated);
        }
        stmt.bindLong(5, value.chapter_count);
        stmt.bindLong(6, value.seq_id);
        stmt.bindLong(7, value.version);
        stmt.bindLong(8, value.book_id);
      }
    };
    // Bookmark adapter; because id is bound like any other field, inserting a mark whose id
    // already exists replaces the stored mark.
    this.__insertionAdapterOfBookMarkEntity = new EntityInsertionAdapter<BookMarkEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_mark` (`id`,`book_id`,`chapter_id`,`chapter_offset`,`chapter_name`,`content`,`add_dt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookMarkEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.book_id);
        stmt.bindLong(3, value.chapter_id);
        stmt.bindLong(4, value.chapter_offset);
        if (value.chapter_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.chapter_name);
        }
        if (value.content == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.content);
        }
        // add_dt is kept as a String exactly as the entity holds it; no date parsing happens here.
        if (value.add_dt == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.add_dt);
        }
      }
    };
    // chapter_content adapter with five placeholders; content is the only nullable column.
    this.__insertionAdapterOfChapterContentEntity = new EntityInsertionAdapter<ChapterContentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chapter_content` (`book_id`,`chapter_id`,`content`,`price`,`unlocked`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterContentEntity value) {
        stmt.bindLong(1, value.book_id);
        stmt.bindLong(2, value.chapter_id);
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        stmt.bindLong(4, value.price);
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getChapterContent
        // reads it back with a nonzero test, so any nonzero value comes back as true.
        final int _tmp5 = value.unlocked ? 1 : 0;
        stmt.bindLong(5, _tmp5);
      }
    };
    // Each shared delete returns only its SQL text; the id values are bound per call after
    // acquire.
    this.__preparedStmtOfDeleteBookDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM book_detail WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChapters = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter WHERE book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVolumes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM volume WHERE book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders in order: first the book id, then the bookmark id, matching the binding
        // order in deleteBookMark.
        final String _query = "DELETE FROM book_mark WHERE book_id = ? AND id = ?";
        return _query;
      }
    };
  }

  // Saves or overwrites one book detail inside its own transaction.
  @Override
  public void insertBookDetail(final BookDetailEntity detail) {
    // Throws when called from inside a suspending transaction, because this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE; if it throws, setTransactionSuccessful is skipped and
      // endTransaction in finally rolls back.
      __insertionAdapterOfBookDetailEntity.insert(detail);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally keeps the database from being left inside an open
      // transaction when the insert fails.
      __db.endTransaction();
    }
  }

  // Returns the stored detail for bookId, or null when no row has that id.
  @Override
  public BookDetailEntity getBookDetail(final int bookId) {
    final String _sql = "SELECT * FROM book_detail WHERE id = ?";
    // Takes a pooled query sized for one argument; it is returned to the pool by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database; the false and null arguments ask for no cursor copy and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; getColumnIndexOrThrow throws
      // if the table lacks a column, such as after a schema change that dropped one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfAuthorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_user_id");
      final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
      final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_book_id");
      final int _cursorIndexOfAudioFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_flag");
      final int _cursorIndexOfIsCollectBook = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_book");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfFinishReadCn = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_read_cn");
      final int _cursorIndexOfUserStar = CursorUtil.getColumnIndexOrThrow(_cursor, "user_star");
      final int _cursorIndexOfIsUserStar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_star");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfBuyKind = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_kind");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfWordCountCn = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count_cn");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfMarkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_count");
      final int _cursorIndexOfMarkCountCn = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_count_cn");
      final int _cursorIndexOfMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "markType");
      final int _cursorIndexOfIsFollowAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_follow_author");
      final int _cursorIndexOfDisableDl = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_dl");
      final int _cursorIndexOfLastUpdateTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time_text");
      final int _cursorIndexOfRankTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_title");
      final int _cursorIndexOfRankSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_sub_title");
      final int _cursorIndexOfIsSkipTitlePage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_title_page");
      final int _cursorIndexOfSecondChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "second_chapter_id");
      final int _cursorIndexOfBuyVipTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_vip_title");
      final int _cursorIndexOfLastUpdateChapterGson = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_chapter_gson");
      final int _cursorIndexOfLocalCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localCoverPath");
      final int _cursorIndexOfLocalAuthorPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localAuthorPath");
      final int _cursorIndexOfLocalSenderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localSenderPath");
      final int _cursorIndexOfBookCoverLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bookCoverLocalPath");
      final BookDetailEntity _result;
      // Reads only the first row; if the cursor is empty the method returns null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new BookDetailEntity();
        // Primitive int fields have no null case, so they are read directly with getInt.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        // Keeps a stored NULL as a Java null String, matching how bind wrote null fields.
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
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _result.author_name = null;
        } else {
          _result.author_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _result.author_user_id = _cursor.getInt(_cursorIndexOfAuthorUserId);
        if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
          _result.author_avatar = null;
        } else {
          _result.author_avatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
        }
        _result.audio_book_id = _cursor.getInt(_cursorIndexOfAudioBookId);
        _result.audio_flag = _cursor.getInt(_cursorIndexOfAudioFlag);
        _result.is_collect_book = _cursor.getInt(_cursorIndexOfIsCollectBook);
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        if (_cursor.isNull(_cursorIndexOfFinishReadCn)) {
          _result.finish_read_cn = null;
        } else {
          _result.finish_read_cn = _cursor.getString(_cursorIndexOfFinishReadCn);
        }
        _result.user_star = _cursor.getInt(_cursorIndexOfUserStar);
        _result.is_user_star = _cursor.getInt(_cursorIndexOfIsUserStar);
        _result.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        if (_cursor.isNull(_cursorIndexOfBuyKind)) {
          _result.buy_kind = null;
        } else {
          _result.buy_kind = _cursor.getString(_cursorIndexOfBuyKind);
        }
        _result.word_count = _cursor.getInt(_cursorIndexOfWordCount);
        if (_cursor.isNull(_cursorIndexOfWordCountCn)) {
          _result.word_count_cn = null;
        } else {
          _result.word_count_cn = _cursor.getString(_cursorIndexOfWordCountCn);
        }
        _result.read_count = _cursor.getInt(_cursorIndexOfReadCount);
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _result.grade = null;
        } else {
          _result.grade = _cursor.getString(_cursorIndexOfGrade);
        }
        _result.mark_count = _cursor.getInt(_cursorIndexOfMarkCount);
        if (_cursor.isNull(_cursorIndexOfMarkCountCn)) {
          _result.mark_count_cn = null;
        } else {
          _result.mark_count_cn = _cursor.getString(_cursorIndexOfMarkCountCn);
        }
        _result.markType = _cursor.getInt(_cursorIndexOfMarkType);
        _result.is_follow_author = _cursor.getInt(_cursorIndexOfIsFollowAuthor);
        _result.disable_dl = _cursor.getInt(_cursorIndexOfDisableDl);
        if (_cursor.isNull(_cursorIndexOfLastUpdateTimeText)) {
          _result.last_update_time_text = null;
        } else {
          _result.last_update_time_text = _cursor.getString(_cursorIndexOfLastUpdateTimeText);
        }
        if (_cursor.isNull(_cursorIndexOfRankTitle)) {
          _result.rank_title = null;
        } else {
          _result.rank_title = _cursor.getString(_cursorIndexOfRankTitle);
        }
        if (_cursor.isNull(_cursorIndexOfRankSubTitle)) {
          _result.rank_sub_title = null;
        } else {
          _result.rank_sub_title = _cursor.getString(_cursorIndexOfRankSubTitle);
        }
        _result.is_skip_title_page = _cursor.getInt(_cursorIndexOfIsSkipTitlePage);
        _result.second_chapter_id = _cursor.getInt(_cursorIndexOfSecondChapterId);
        if (_cursor.isNull(_cursorIndexOfBuyVipTitle)) {
          _result.buy_vip_title = null;
        } else {
          _result.buy_vip_title = _cursor.getString(_cursorIndexOfBuyVipTitle);
        }
        // last_update_chapter_gson is read back as plain text; any parsing of it happens outside
        // this class.
        if (_cursor.isNull(_cursorIndexOfLastUpdateChapterGson)) {
          _result.last_update_chapter_gson = null;
        } else {
          _result.last_update_chapter_gson = _cursor.getString(_cursorIndexOfLastUpdateChapterGson);
        }
        if (_cursor.isNull(_cursorIndexOfLocalCoverPath)) {
          _result.localCoverPath = null;
        } else {
          _result.localCoverPath = _cursor.getString(_cursorIndexOfLocalCoverPath);
        }
        if (_cursor.isNull(_cursorIndexOfLocalAuthorPath)) {
          _result.localAuthorPath = null;
        } else {
          _result.localAuthorPath = _cursor.getString(_cursorIndexOfLocalAuthorPath);
        }
        if (_cursor.isNull(_cursorIndexOfLocalSenderPath)) {
          _result.localSenderPath = null;
        } else {
          _result.localSenderPath = _cursor.getString(_cursorIndexOfLocalSenderPath);
        }
        if (_cursor.isNull(_cursorIndexOfBookCoverLocalPath)) {
          _result.bookCoverLocalPath = null;
        } else {
          _result.bookCoverLocalPath = _cursor.getString(_cursorIndexOfBookCoverLocalPath);
        }
      } else {
        // No matching row: callers must handle null for an unknown book id.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if reading a column throws, so neither
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the detail row for bookId in its own transaction; an id with no row deletes nothing
  // and raises no error.
  @Override
  public void deleteBookDetail(final int bookId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it is handed back by release in finally so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookDetail.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens; binding on a shared statement is only valid
    // between acquire and release.
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not returned while the transaction
      // still uses it.
      __preparedStmtOfDeleteBookDetail.release(_stmt);
    }
  }

  // Writes all given chapters in one transaction, so a failure on any of them rolls back the whole
  // batch; an empty array commits a transaction with no rows written.
  @Override
  public void insertChapters(final ChapterEntity... chapters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterEntity.insert(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every chapter of bookId sorted by seq_id; an unknown book yields an empty list, never
  // null.
  @Override
  public List<ChapterEntity> getChapters(final int bookId) {
    final String _sql = "SELECT * FROM chapter WHERE book_id = ? ORDER BY seq_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfIsAudioChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "is_audio_chapter");
      final int _cursorIndexOfIsFreeAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free_audio");
      final int _cursorIndexOfSignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_key");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      // The list is sized by the cursor's row count, so it does not grow while rows are added.
      final List<ChapterEntity> _result = new ArrayList<ChapterEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final ChapterEntity _item;
        _item = new ChapterEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.volume_id = _cursor.getInt(_cursorIndexOfVolumeId);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
        _item.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.publish_time = null;
        } else {
          _item.publish_time = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _item.md5 = null;
        } else {
          _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.is_audio_chapter = _cursor.getInt(_cursorIndexOfIsAudioChapter);
        _item.is_free_audio = _cursor.getInt(_cursorIndexOfIsFreeAudio);
        if (_cursor.isNull(_cursorIndexOfSignKey)) {
          _item.sign_key = null;
        } else {
          _item.sign_key = _cursor.getString(_cursorIndexOfSignKey);
        }
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        // unlocked is copied as the raw int, unlike chapter_content where it becomes a boolean.
        _item.unlocked = _cursor.getInt(_cursorIndexOfUnlocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the chapter matching both bookId and chapterId, or null when none does; if several
  // match, only the first row read is used.
  @Override
  public ChapterEntity getChapter(final int bookId, final int chapterId) {
    final String _sql = "SELECT * FROM chapter WHERE book_id = ? AND chapter_id = ?";
    // Pooled query sized for two arguments, bound below in the same order as the placeholders:
    // book id first, chapter id second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_time");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfIsAudioChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "is_audio_chapter");
      final int _cursorIndexOfIsFreeAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free_audio");
      final int _cursorIndexOfSignKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_key");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      final ChapterEntity _result;
      // Only the first row is turned into an entity; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ChapterEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.volume_id = _cursor.getInt(_cursorIndexOfVolumeId);
        _result.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _result.word_count = _cursor.getInt(_cursorIndexOfWordCount);
        _result.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _result.version = _cursor.getInt(_cursorIndexOfVersion);
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _result.publish_time = null;
        } else {
          _result.publish_time = _cursor.getString(_cursorIndexOfPublishTime);
        }
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _result.md5 = null;
        } else {
          _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.is_audio_chapter = _cursor.getInt(_cursorIndexOfIsAudioChapter);
        _result.is_free_audio = _cursor.getInt(_cursorIndexOfIsFreeAudio);
        if (_cursor.isNull(_cursorIndexOfSignKey)) {
          _result.sign_key = null;
        } else {
          _result.sign_key = _cursor.getString(_cursorIndexOfSignKey);
        }
        _result.price = _cursor.getInt(_cursorIndexOfPrice);
        _result.unlocked = _cursor.getInt(_cursorIndexOfUnlocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every chapter row of bookId; saved chapter texts and volumes are separate tables and
  // are not touched.
  @Override
  public void deleteChapters(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChapters.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      // Runs in its own transaction, so deleting chapters and then volumes through two calls is
      // not one atomic step.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChapters.release(_stmt);
    }
  }

  // Returns the book's volumes sorted by seq_id, or an empty list when it has none.
  @Override
  public List<VolumeEntity> getVolumes(final int bookId) {
    final String _sql = "SELECT * FROM volume WHERE book_id = ? ORDER BY seq_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final List<VolumeEntity> _result = new ArrayList<VolumeEntity>(_cursor.getCount());
      // Each row makes a fresh VolumeEntity; two nullable Strings are checked, the rest are ints.
      while(_cursor.moveToNext()) {
        final VolumeEntity _item;
        _item = new VolumeEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.volume_id = _cursor.getInt(_cursorIndexOfVolumeId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _item.updated = null;
        } else {
          _item.updated = _cursor.getString(_cursorIndexOfUpdated);
        }
        _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item.version = _cursor.getInt(_cursorIndexOfVersion);
        _item.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes all volume rows of bookId in one transaction, reusing the shared compiled statement.
  @Override
  public void deleteVolumes(final int bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVolumes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVolumes.release(_stmt);
    }
  }

  // Saves a bookmark; a conflicting existing row is replaced, so this also serves to update a mark
  // with a known id.
  @Override
  public void insertBookMark(final BookMarkEntity mark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookMarkEntity.insert(mark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the book's bookmarks sorted by id, or an empty list when there are none.
  @Override
  public List<BookMarkEntity> getBookMarks(final int bookId) {
    final String _sql = "SELECT * FROM book_mark WHERE book_id = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAddDt = CursorUtil.getColumnIndexOrThrow(_cursor, "add_dt");
      final List<BookMarkEntity> _result = new ArrayList<BookMarkEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookMarkEntity _item;
        _item = new BookMarkEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        // chapter_offset is read as an int; what unit it counts is not decided here.
        _item.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapter_name = null;
        } else {
          _item.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        if (_cursor.isNull(_cursorIndexOfAddDt)) {
          _item.add_dt = null;
        } else {
          _item.add_dt = _cursor.getString(_cursorIndexOfAddDt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes one bookmark only when both its book id and its own id match.
  @Override
  public void deleteBookMark(final int bookId, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookMark.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bookId);
    _argIndex = 2;
    // Bookmark id goes to position 2, matching the second placeholder of the shared DELETE.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookMark.release(_stmt);
    }
  }

  // Saves or overwrites one chapter's text in its own transaction.
  @Override
  public void insertChapterContent(final ChapterContentEntity content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterContentEntity.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the saved text for the chapter of bookId, or null when that chapter has not been
  // stored.
  @Override
  public ChapterContentEntity getChapterContent(final int bookId, final int chapterId) {
    final String _sql = "SELECT * FROM chapter_content WHERE book_id = ? AND chapter_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, chapterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
      final ChapterContentEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ChapterContentEntity();
        _result.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _result.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.price = _cursor.getInt(_cursorIndexOfPrice);
        // Stored 1 reads as true and 0 as false; for example a row written with unlocked true
        // (bound as 1) comes back as true.
        _result.unlocked = _cursor.getInt(_cursorIndexOfUnlocked) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes saved texts of the given chapters of one book in a single transaction; a null list
  // throws NullPointerException at size() before any SQL runs.
  @Override
  public void deleteChapterContents(final int bookId, final List<Integer> chapterIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the IN list needs one placeholder per id, which a
    // shared fixed statement cannot hold.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM chapter_content WHERE book_id = ? AND chapter_id IN (");
    final int _inputSize = chapterIds.size();
    // Adds one comma-separated placeholder per id; for chapterIds [5, 9] the query ends "IN
    // (?,?)", and an empty list leaves nothing between the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Position 1 is always the book id, so the chapter ids start at position 2.
    _stmt.bindLong(1, bookId);
    int _argIndex = 2;
    for (Integer _item : chapterIds) {
      // A null element is bound as NULL; in SQL a NULL in the IN list never equals a chapter_id,
      // so it matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // For [5, 9] this binds 5 at position 2 and 9 at position 3, ending with the index at 4.
      _argIndex ++;
    }
    // The delete runs in its own transaction, rolled back by endTransaction if executeUpdateDelete
    // throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every column maps straight to an int, String or the 1/0 boolean handled above, so this class
  // needs no type converters and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
