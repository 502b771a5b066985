/*
 * Declares the Room queries the reader uses to store and read each book's detail, chapter list,
 * volumes, bookmarks and saved chapter texts, all scoped by a book id. Every insert uses REPLACE,
 * so saving a row that conflicts with an existing one overwrites it instead of failing. List
 * queries come back sorted by a column, and single-row lookups yield null when nothing matches.
 * Deletes name the book id, so clearing one book's data leaves other books' rows in place.
 */
package com.zennora.reader.jinshu.module_reader.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterContentEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;

import java.util.List;

/**
 * What the reader keeps of each book: its detail, catalogue (volumes, chapters), bookmarks and
 * downloaded chapter texts.
 */
@Dao
public interface BookDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookDetail(BookDetailEntity detail);

    @Query("SELECT * FROM book_detail WHERE id = :bookId")
    BookDetailEntity getBookDetail(int bookId);

    @Query("DELETE FROM book_detail WHERE id = :bookId")
    void deleteBookDetail(int bookId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapters(ChapterEntity... chapters);

    /**
     * Sorted by seq_id, so the list order comes from that column and not from the order the rows
     * were inserted.
     */
    @Query("SELECT * FROM chapter WHERE book_id = :bookId ORDER BY seq_id")
    List<ChapterEntity> getChapters(int bookId);

    @Query("SELECT * FROM chapter WHERE book_id = :bookId AND chapter_id = :chapterId")
    ChapterEntity getChapter(int bookId, int chapterId);

    @Query("DELETE FROM chapter WHERE book_id = :bookId")
    void deleteChapters(int bookId);

    @Query("SELECT * FROM volume WHERE book_id = :bookId ORDER BY seq_id")
    List<VolumeEntity> getVolumes(int bookId);

    @Query("DELETE FROM volume WHERE book_id = :bookId")
    void deleteVolumes(int bookId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookMark(BookMarkEntity mark);

    @Query("SELECT * FROM book_mark WHERE book_id = :bookId ORDER BY id")
    List<BookMarkEntity> getBookMarks(int bookId);

    /**
     * Both ids must match, so a bookmark id paired with another book's id deletes nothing.
     */
    @Query("DELETE FROM book_mark WHERE book_id = :bookId AND id = :id")
    void deleteBookMark(int bookId, int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapterContent(ChapterContentEntity content);

    @Query("SELECT * FROM chapter_content WHERE book_id = :bookId AND chapter_id = :chapterId")
    ChapterContentEntity getChapterContent(int bookId, int chapterId);

    /**
     * Only the listed chapters' texts for this book are removed; saved texts of other chapters
     * stay.
     */
    @Query("DELETE FROM chapter_content WHERE book_id = :bookId AND chapter_id IN (:chapterIds)")
    void deleteChapterContents(int bookId, List<Integer> chapterIds);
}
