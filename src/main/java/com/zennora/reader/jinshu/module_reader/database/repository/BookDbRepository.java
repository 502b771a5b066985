/*
 * Process-wide access to one Room database: getInstance builds it once and each public method
 * forwards to the BookDao. Inserts for details, chapters and bookmarks first write the book id
 * onto the entities, so a row lands under the book the caller names, whatever the entity carried.
 * Reads return what the DAO returns, with no cache kept here.
 */
package com.zennora.reader.jinshu.module_reader.database.repository;

import androidx.room.Room;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.module_reader.database.dao.BookDao;
import com.zennora.reader.jinshu.module_reader.database.database.BookDatabase;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterContentEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;

import java.util.List;

/**
 * What the reader keeps of each book (reader_book.db): detail, catalogue, bookmarks and the texts
 * of downloaded chapters. Calls block: run them off the main thread.
 */
public class BookDbRepository {

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * repository, never a half-made one.
     */
    private static volatile BookDbRepository instance;

    public final BookDatabase dataBase;

    private BookDbRepository() {
        // Built on the application instance, so the database does not hold a screen and lives as
        // long as the process.
        dataBase = Room.databaseBuilder(ReaderApplication.getInstance(), BookDatabase.class, "reader_book.db").build();
    }

    public static BookDbRepository getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two racing threads from each opening a database.
        if (instance == null) {
            synchronized (BookDbRepository.class) {
                if (instance == null) {
                    instance = new BookDbRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Asked of the database on each call instead of kept in a field.
     */
    private BookDao dao() {
        return dataBase.bookDao();
    }

    public BookDetailEntity getBookDetail(int bookId) {
        return dao().getBookDetail(bookId);
    }

    public void saveBookDetail(int bookId, BookDetailEntity detail) {
        // Overwrites detail.id with bookId, so an id already in the entity is ignored.
        detail.id = bookId;
        dao().insertBookDetail(detail);
    }

    public void deleteBookDetail(int bookId) {
        dao().deleteBookDetail(bookId);
    }

    /** The book's chapters in reading order. */
    public List<ChapterEntity> getChapters(int bookId) {
        return dao().getChapters(bookId);
    }

    public ChapterEntity getChapter(int bookId, int chapterId) {
        return dao().getChapter(bookId, chapterId);
    }

    public void insertChapters(int bookId, ChapterEntity... chapters) {
        // Each chapter is changed in place before the insert, so the caller's objects carry the
        // book id afterwards too.
        for (ChapterEntity chapter : chapters) {
            chapter.book_id = bookId;
        }
        dao().insertChapters(chapters);
    }

    public void deleteChapters(int bookId) {
        dao().deleteChapters(bookId);
    }

    public List<VolumeEntity> getVolumes(int bookId) {
        return dao().getVolumes(bookId);
    }

    public void deleteVolumes(int bookId) {
        dao().deleteVolumes(bookId);
    }

    public List<BookMarkEntity> getBookMarks(int bookId) {
        return dao().getBookMarks(bookId);
    }

    public void insertBookMark(int bookId, BookMarkEntity mark) {
        // The mark is changed in place, as with chapters.
        mark.book_id = bookId;
        dao().insertBookMark(mark);
    }

    public void deleteBookMark(int bookId, BookMarkEntity mark) {
        // Only mark.id and bookId pick the row; other fields of mark play no part.
        dao().deleteBookMark(bookId, mark.id);
    }

    public ChapterContentEntity getChapterContent(int bookId, int chapterId) {
        return dao().getChapterContent(bookId, chapterId);
    }

    public void saveChapterContent(ChapterContentEntity content) {
        // Unlike the other inserts, nothing is written onto the entity first; it goes to the DAO
        // as given.
        dao().insertChapterContent(content);
    }

    /** Drops the stored texts of these chapters of the book. */
    public void deleteChapterContents(int bookId, List<Integer> chapterIds) {
        dao().deleteChapterContents(bookId, chapterIds);
    }

    /**
     * Ends a caller's use. The database is shared by every caller and stays open for the app's
     * life, so nothing is closed here.
     */
    public void close() {
    }
}
