/*
 * Implements FavriteDao by running SQLite statements through a RoomDatabase. The constructor
 * builds three insertion adapters, each holding INSERT OR REPLACE SQL and a binder that maps
 * entity fields to numbered parameters. It also builds three shared DELETE statements that the
 * clear methods reuse. Reads bind the user id, look up column indexes by name once, copy each
 * cursor row into a new entity, and then close the cursor and release the query in finally. Every
 * write first checks it is not inside a suspending transaction, then runs inside a transaction
 * that commits only if setTransactionSuccessful is reached.
 */
package com.zennora.reader.wangshu.database.dao;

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
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set once in the constructor, so the instance holds no per-call state
 * apart from the reusable statements.
 */
public final class FavriteDao_Impl implements FavriteDao {
    /**
     * Every method runs its statements, cursors and transactions through this database.
     */
    public final RoomDatabase __db;

    /**
     * Turns each NovelBookDetailEntity into one row of detail; insert(list) binds and executes its
     * statement once per element.
     */
    public final EntityInsertionAdapter<NovelBookDetailEntity> __insertionAdapterOfNovelBookDetailEntity;

    /**
     * Writes CollectionDetailEntity rows into collection_detail with the same replace-on-conflict
     * SQL.
     */
    public final EntityInsertionAdapter<CollectionDetailEntity> __insertionAdapterOfCollectionDetailEntity;

    /**
     * Writes FavoriteStoreDetailEntity rows into favorite_store with the same replace-on-conflict
     * SQL.
     */
    public final EntityInsertionAdapter<FavoriteStoreDetailEntity> __insertionAdapterOfFavoriteStoreDetailEntity;


    /**
     * Handed out by acquire and returned by release so the compiled DELETE can be reused; every
     * acquire needs a matching release, which clearDetail does in finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearDetail;

    public final SharedSQLiteStatement __preparedStmtOfClearFavoriteStore;

    public final SharedSQLiteStatement __preparedStmtOfClearCollectionDetail;

    /**
     * The anonymous subclasses only supply SQL text and binding code.
     */
    public FavriteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    this.__insertionAdapterOfNovelBookDetailEntity = new EntityInsertionAdapter<NovelBookDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twenty-three columns and twenty-three placeholders; bind below must fill indexes 1 to 23
        // in exactly this column order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `detail` (`id`,`name`,`description`,`cover`,`finish`,`finish_cn`,`word_count`,`author_name`,`read_count`,`read_count_cn`,`chapter_count`,`grade`,`grade_str`,`book_level`,`audio_flag`,`audio_book_id`,`provider_id`,`last_update_timestamp`,`user_id`,`currentChapterNo`,`isSelected`,`chapter_id`,`book_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NovelBookDetailEntity value) {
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
        if (value.getUser_id() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getUser_id());
        }
        statement.bindLong(20, value.getCurrentChapterNo());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getNovelBookDetails turns
        // it back with != 0.
        final int _tmp21 = value.isSelected() ? 1 : 0;
        statement.bindLong(21, _tmp21);
        statement.bindLong(22, value.chapter_id);
        statement.bindLong(23, value.getBook_status());
      }
    };
    this.__insertionAdapterOfCollectionDetailEntity = new EntityInsertionAdapter<CollectionDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Nine columns. Two differ from their Java names: id is filled from detailId and
        // positionOrder from getSortIndex.
        return "INSERT OR REPLACE INTO `collection_detail` (`id`,`title`,`cover`,`episode_number`,`feed_id`,`user_id`,`positionOrder`,`isSelected`,`last_update_timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final CollectionDetailEntity value) {
        // The entity's detailId becomes the table's id column, which getCollectionDetails reads
        // back into detailId.
        statement.bindLong(1, value.detailId);
        if (value.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.title);
        }
        if (value.cover == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.cover);
        }
        statement.bindLong(4, value.episodeNumber);
        statement.bindLong(5, value.feedId);
        if (value.getUser_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUser_id());
        }
        // The sort index is stored in the positionOrder column.
        statement.bindLong(7, value.getSortIndex());
        final int _tmp8 = value.isSelected() ? 1 : 0;
        statement.bindLong(8, _tmp8);
        statement.bindLong(9, value.last_update_timestamp);
      }
    };
    this.__insertionAdapterOfFavoriteStoreDetailEntity = new EntityInsertionAdapter<FavoriteStoreDetailEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seventeen columns with user_id last. The read side looks columns up by name, so its
        // different field order does not matter.
        return "INSERT OR REPLACE INTO `favorite_store` (`id`,`name`,`description`,`cover`,`chapter_count`,`audio_flag`,`audio_book_id`,`author_name`,`author_avatar`,`finish`,`is_collect_book`,`read_count`,`word_count`,`grade`,`mark_count`,`last_update_timestamp`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FavoriteStoreDetailEntity value) {
        // Index 1 must stay id to match the first column in createQuery; the rest follow that list
        // one by one.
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
        statement.bindLong(5, value.chapter_count);
        statement.bindLong(6, value.audio_flag);
        statement.bindLong(7, value.audio_book_id);
        if (value.author_name == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.author_name);
        }
        if (value.author_avatar == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.author_avatar);
        }
        statement.bindLong(10, value.finish);
        statement.bindLong(11, value.is_collect_book);
        statement.bindLong(12, value.read_count);
        statement.bindLong(13, value.word_count);
        if (value.grade == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.grade);
        }
        statement.bindLong(15, value.mark_count);
        statement.bindLong(16, value.last_update_timestamp);
        if (value.getUser_id() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getUser_id());
        }
      }
    };
        // Takes no arguments, so one compiled statement can be shared by every
        // clearCollectionDetail call.
        this.__preparedStmtOfClearCollectionDetail = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM collection_detail";
                return _query;
            }
        };
        this.__preparedStmtOfClearFavoriteStore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorite_store";
                return _query;
            }
        };
        this.__preparedStmtOfClearDetail = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM detail";
                return _query;
            }
        };
    }
    /**
     * Empties collection_detail for every user. If the delete throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back, while release still runs so the shared statement
     * returns for reuse.
     */
    @Override
    public void clearCollectionDetail() {
        // Stops this blocking call from running inside a Room suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCollectionDetail.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearCollectionDetail.release(_stmt);
        }
    }
    /**
     * Same flow as clearCollectionDetail, on favorite_store: acquire, begin, execute, mark
     * success, end, release.
     */
    @Override
    public void clearFavoriteStore() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFavoriteStore.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearFavoriteStore.release(_stmt);
        }
    }
    /**
     * Returns all favorite_store rows whose user_id equals the argument, or an empty list, never
     * null. A null userId binds SQL NULL, and user_id = NULL is never true, so that call returns
     * an empty list.
     */
    @Override
    public List<FavoriteStoreDetailEntity> getFavoriteStores(String userId) {
        final String _sql = "SELECT * FROM favorite_store WHERE user_id = ?";
        // Takes a pooled query with one argument slot; it must be released, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        // false asks for no copy of the cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once by name before the loop. A missing column throws here,
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
            final int _cursorIndexOfAudioFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_flag");
            final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_book_id");
            final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
            final int _cursorIndexOfAuthorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar");
            final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
            final int _cursorIndexOfIsCollectBook = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect_book");
            final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count");
            final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMarkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_count");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
            // Sized to the row count so the list does not grow while rows are added.
            final List<FavoriteStoreDetailEntity> _result = new ArrayList<FavoriteStoreDetailEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FavoriteStoreDetailEntity _item;
                _item = new FavoriteStoreDetailEntity();
                // Numeric columns are read straight into int fields. Only string columns get an
                // isNull check, which keeps SQL NULL as Java null.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.description = null;
                } else {
                    _item.description = _cursor.getString(_cursorIndexOfDescription);
                }
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _item.cover = null;
                } else {
                    _item.cover = _cursor.getString(_cursorIndexOfCover);
                }
                _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
                _item.audio_flag = _cursor.getInt(_cursorIndexOfAudioFlag);
                _item.audio_book_id = _cursor.getInt(_cursorIndexOfAudioBookId);
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _item.author_name = null;
                } else {
                    _item.author_name = _cursor.getString(_cursorIndexOfAuthorName);
                }
                if (_cursor.isNull(_cursorIndexOfAuthorAvatar)) {
                    _item.author_avatar = null;
                } else {
                    _item.author_avatar = _cursor.getString(_cursorIndexOfAuthorAvatar);
                }
                _item.finish = _cursor.getInt(_cursorIndexOfFinish);
                _item.is_collect_book = _cursor.getInt(_cursorIndexOfIsCollectBook);
                _item.read_count = _cursor.getInt(_cursorIndexOfReadCount);
                _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _item.grade = null;
                } else {
                    _item.grade = _cursor.getString(_cursorIndexOfGrade);
                }
                _item.mark_count = _cursor.getInt(_cursorIndexOfMarkCount);
                final String _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                }
                // user_id is stored through its setter, while the other values go straight into
                // public fields.
                _item.setUser_id(_tmpUser_id);
                _item.last_update_timestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping a row throws, so the cursor is closed and the pooled query is
            // returned; the query must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Same read pattern on collection_detail. With no ORDER BY, rows come back in whatever order
     * SQLite returns them.
     */
    @Override
    public List<CollectionDetailEntity> getCollectionDetails(String userId) {
        final String _sql = "SELECT * FROM collection_detail WHERE user_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
            final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positionOrder");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
            final List<CollectionDetailEntity> _result = new ArrayList<CollectionDetailEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CollectionDetailEntity _item;
                _item = new CollectionDetailEntity();
                // The table's id column goes back into detailId, the field that insert wrote it
                // from.
                _item.detailId = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _item.cover = null;
                } else {
                    _item.cover = _cursor.getString(_cursorIndexOfCover);
                }
                _item.episodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
                // feed_id is read as a long, unlike the other numeric columns here, which are read
                // as ints.
                _item.feedId = _cursor.getLong(_cursorIndexOfFeedId);
                final String _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUser_id(_tmpUser_id);
                // positionOrder is read back into the sort index it was written from.
                _item.setSortIndex(_cursor.getInt(_cursorIndexOfSortIndex));
                final boolean _tmpIsSelected;
                // Any nonzero value counts as selected: 1 gives true and 0 gives false.
                _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                _item.setSelected(_tmpIsSelected);
                _item.last_update_timestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Empties detail for every user, using the same transaction and release order as
     * clearCollectionDetail.
     */
    @Override
    public void clearDetail() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDetail.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearDetail.release(_stmt);
        }
    }
    /**
     * The only read that sorts. Rows with timestamps 100, 300 and 200 come back as 300, 200, 100,
     * newest first.
     */
    @Override
    public List<NovelBookDetailEntity> getNovelBookDetails(String userId) {
        final String _sql = "SELECT * FROM detail WHERE user_id = ? ORDER BY last_update_timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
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
            final List<NovelBookDetailEntity> _result = new ArrayList<NovelBookDetailEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NovelBookDetailEntity _item;
                _item = new NovelBookDetailEntity();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _item.description = null;
                } else {
                    _item.description = _cursor.getString(_cursorIndexOfDescription);
                }
                if (_cursor.isNull(_cursorIndexOfCover)) {
                    _item.cover = null;
                } else {
                    _item.cover = _cursor.getString(_cursorIndexOfCover);
                }
                _item.finish = _cursor.getInt(_cursorIndexOfFinish);
                if (_cursor.isNull(_cursorIndexOfFinishCn)) {
                    _item.finish_cn = null;
                } else {
                    _item.finish_cn = _cursor.getString(_cursorIndexOfFinishCn);
                }
                _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
                if (_cursor.isNull(_cursorIndexOfAuthorName)) {
                    _item.author_name = null;
                } else {
                    _item.author_name = _cursor.getString(_cursorIndexOfAuthorName);
                }
                _item.read_count = _cursor.getInt(_cursorIndexOfReadCount);
                if (_cursor.isNull(_cursorIndexOfReadCountCn)) {
                    _item.read_count_cn = null;
                } else {
                    _item.read_count_cn = _cursor.getString(_cursorIndexOfReadCountCn);
                }
                _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _item.grade = null;
                } else {
                    _item.grade = _cursor.getString(_cursorIndexOfGrade);
                }
                if (_cursor.isNull(_cursorIndexOfGradeStr)) {
                    _item.grade_str = null;
                } else {
                    _item.grade_str = _cursor.getString(_cursorIndexOfGradeStr);
                }
                _item.book_level = _cursor.getInt(_cursorIndexOfBookLevel);
                _item.audio_flag = _cursor.getInt(_cursorIndexOfAudioFlag);
                _item.audio_book_id = _cursor.getInt(_cursorIndexOfAudioBookId);
                _item.provider_id = _cursor.getInt(_cursorIndexOfProviderId);
                final String _tmpUser_id;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUser_id = null;
                } else {
                    _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUser_id(_tmpUser_id);
                _item.setCurrentChapterNo(_cursor.getInt(_cursorIndexOfCurrentChapterNo));
                final boolean _tmpIsSelected;
                _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                _item.setSelected(_tmpIsSelected);
                _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
                _item.setBook_status(_cursor.getInt(_cursorIndexOfBookStatus));
                // The timestamp is read as a long, matching the bindLong used when it is written.
                _item.last_update_timestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Every mapped column is a primitive, a boolean or a string, so no type converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

  /**
   * The whole list goes in within one transaction. If any row throws, nothing from the batch is
   * kept. An empty list commits an empty transaction.
   */
  @Override
  public void insertNovelBookDetails(final List<NovelBookDetailEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its INSERT OR REPLACE for each element in list order; a
      // later duplicate overwrites an earlier one.
      __insertionAdapterOfNovelBookDetailEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction batch insert into collection_detail.
   */
  @Override
  public void insertCollectionDetails(final List<CollectionDetailEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionDetailEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-transaction batch insert into favorite_store.
   */
  @Override
  public void insertFavoriteStores(final List<FavoriteStoreDetailEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteStoreDetailEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The SQL is built on each call because the number of placeholders depends on the list. For ids
   * [4, 7, 9] it runs DELETE FROM detail WHERE id IN (?,?,?) with 4, 7 and 9 bound to indexes 1 to
   * 3. An empty list gives IN (), which deletes nothing.
   */
  @Override
  public void deleteNovelBookDetails(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM detail WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends _inputSize comma-separated question marks, one for each id.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh for this call rather than taken from a shared statement, since its SQL
    // varies.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding starts at 1 and moves up one per element, so placeholder order matches list order. A
    // null element binds NULL, which matches no row.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delete runs in a transaction and is rolled back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same per-call IN-list delete on collection_detail, not limited to one user.
   */
  @Override
  public void deleteCollectionDetails(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM collection_detail WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same per-call IN-list delete on favorite_store, not limited to one user.
   */
  @Override
  public void deleteFavoriteStores(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM favorite_store WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
