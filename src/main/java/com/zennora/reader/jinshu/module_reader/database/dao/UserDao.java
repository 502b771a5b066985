/*
 * Declares the queries for three tables: read_status, which holds a reading position and a second
 * set of ting_ columns per row, story_read_status and download_book. Inserts replace conflicting
 * rows, and deletes go by entity key, by id or by whole table. The reset and paging queries act on
 * either the plain or the ting_ columns of read_status.
 */
package com.zennora.reader.jinshu.module_reader.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadBookEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.StoryReadStatusEntity;

import java.util.List;

/**
 * The user's reading positions, story scroll positions and downloaded books.
 */
@Dao
public interface UserDao {
    /**
     * Conflicting rows are replaced, so inserting a status with an existing key overwrites the
     * stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookReadStatus(BookReadStatusEntity... status);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookReadStatusList(List<BookReadStatusEntity> status);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStoryReadStatus(StoryReadStatusEntity... status);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownloadBook(DownloadBookEntity books);

    /**
     * Deletes the row whose primary key matches the entity; other fields are not compared.
     */
    @Delete
    void deleteBookReadStatus(BookReadStatusEntity status);

    @Delete
    void deleteStoryReadStatus(StoryReadStatusEntity status);

    @Delete
    void deleteDownloadBookEntity(DownloadBookEntity status);

    @Query("DELETE FROM read_status")
    void clearReadStatus();

    @Query("DELETE FROM story_read_status")
    void clearStoryReadStatus();

    @Query("DELETE FROM download_book WHERE id = :bid")
    void deleteDownloadBook(int bid);

    @Query("DELETE FROM download_book")
    void clearDownloadBooks();

    @Query("SELECT * FROM story_read_status WHERE story_id= :story_id ")
    StoryReadStatusEntity getStoryReadStatus(int story_id);

    @Query("SELECT * FROM read_status")
    List<BookReadStatusEntity> getAllReadStatus();

    @Query("SELECT * FROM story_read_status")
    List<StoryReadStatusEntity> getAllStoryReadStatus();

    /**
     * The id list expands into the IN clause, and an empty list matches no rows.
     */
    @Query("SELECT * FROM read_status WHERE book_id IN (:ids)")
    List<BookReadStatusEntity> getReadStatusByBookIds(List<Integer> ids);

    @Query("SELECT * FROM read_status WHERE ting_book_id IN (:ids)")
    List<BookReadStatusEntity> getReadStatusByTingBookIds(List<Integer> ids);

    /**
     * Sets the reading position fields to 0 or null but keeps the rows and their ting_ columns, so
     * a reset here leaves ting_ progress in place.
     */
    @Query(" UPDATE read_status SET chapter_id= 0,seq_id=0,chapter_offset=0,chapter_name=null,last_read_time=null,percent=0,chapter_count=0,progress=0 WHERE book_id IN (:ids)")
    void resetReadProgressByBookIds(List<Integer> ids);

    @Query(" UPDATE read_status SET ting_chapter_id= 0,ting_chapter_offset=0,ting_chapter_seq_id=0,ting_last_read_time = null WHERE ting_book_id IN (:ids)")
    void resetTingReadProgressByBookIds(List<Integer> ids);

    @Query("SELECT * FROM download_book")
    List<DownloadBookEntity> getAllDownloadBooks();

    @Query("SELECT * FROM download_book WHERE id= :book_id ")
    DownloadBookEntity getDownloadBook(int book_id);

    @Query("SELECT * FROM read_status WHERE book_id= :book_id ")
    BookReadStatusEntity getReadStatusByBookId(int book_id);

    /**
     * page counts from 1, and the offset is (page-1)*pageSize: page 3 with pageSize 20 skips 40
     * rows and returns up to 20, newest last_read_time first. Rows with no read time or a negative
     * chapter id are left out.
     */
    @Query("SELECT * FROM read_status WHERE book_id > 0 AND chapter_id >= 0 AND last_read_time IS NOT NULL ORDER BY last_read_time DESC LIMIT (:page-1)*:pageSize,:pageSize;")
    List<BookReadStatusEntity> getRecentReadStatusPage(int page, int pageSize);

    /**
     * Same paging over the ting_ columns, so a row can appear in this list and not in the plain
     * one, or the reverse.
     */
    @Query("SELECT * FROM read_status WHERE ting_book_id > 0 AND ting_chapter_id >= 0 AND ting_last_read_time IS NOT NULL ORDER BY ting_last_read_time DESC LIMIT (:page-1)*:pageSize,:pageSize;")
    List<BookReadStatusEntity> getRecentTingReadStatusPage(int page, int pageSize);
}
