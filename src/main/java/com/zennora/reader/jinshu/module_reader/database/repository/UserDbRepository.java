package com.zennora.reader.jinshu.module_reader.database.repository;

import androidx.room.Room;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.module_reader.database.dao.UserDao;
import com.zennora.reader.jinshu.module_reader.database.database.UserDatabase;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadBookEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.StoryReadStatusEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's reading positions (reading and listening), short-story scroll positions and
 * downloaded books (reader_user.db). Calls block: run them off the main thread.
 */
public class UserDbRepository {

    private static volatile UserDbRepository instance;

    public final UserDatabase dataBase;

    private UserDbRepository() {
        dataBase = Room.databaseBuilder(ReaderApplication.getInstance(), UserDatabase.class, "reader_user.db").build();
    }

    public static UserDbRepository getInstance() {
        if (instance == null) {
            synchronized (UserDbRepository.class) {
                if (instance == null) {
                    instance = new UserDbRepository();
                }
            }
        }
        return instance;
    }

    private UserDao dao() {
        return dataBase.userDao();
    }

    public BookReadStatusEntity getReadStatus(int bookId) {
        return dao().getReadStatusByBookId(bookId);
    }

    public void saveReadStatus(BookReadStatusEntity status) {
        dao().insertBookReadStatus(status);
    }

    /**
     * Keeps where the user is listening in the book (its row is made when there is none) and gives
     * the row back.
     */
    public BookReadStatusEntity saveAudioReadStatus(int bookId, int tingBookId, int chapterId, int chapterSeqId, long offset, String chapterName) {
        BookReadStatusEntity status = getReadStatus(bookId);
        if (status == null) {
            status = new BookReadStatusEntity();
            status.book_id = bookId;
        }
        status.ting_book_id = tingBookId;
        status.ting_chapter_id = chapterId;
        status.ting_chapter_seq_id = chapterSeqId;
        status.ting_chapter_offset = offset;
        status.ting_chapter_name = chapterName;
        status.ting_last_read_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        saveReadStatus(status);
        return status;
    }

    public List<BookReadStatusEntity> getAllReadStatus() {
        return dao().getAllReadStatus();
    }

    public StoryReadStatusEntity getStoryReadStatus(int storyId) {
        return dao().getStoryReadStatus(storyId);
    }

    public void saveStoryReadStatus(StoryReadStatusEntity status) {
        dao().insertStoryReadStatus(status);
    }

    public DownloadBookEntity getDownloadBook(int bookId) {
        return dao().getDownloadBook(bookId);
    }

    public List<DownloadBookEntity> getAllDownloadBooks() {
        return dao().getAllDownloadBooks();
    }

    public void saveDownloadBook(DownloadBookEntity book) {
        dao().insertDownloadBook(book);
    }

    public void deleteDownloadBook(int bookId) {
        dao().deleteDownloadBook(bookId);
    }

    /**
     * Ends a caller's use. The database is shared by every caller and stays open for the app's
     * life, so nothing is closed here.
     */
    public void close() {
    }
}
