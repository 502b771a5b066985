package com.zennora.reader.jinshu.module_novel.database.repository;

import androidx.room.Room;

import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_novel.database.database.NovelBookShelfDataBase;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The novel shelf kept on the phone (novel_shelf.db, table detail): novels (audio_flag 0) and audio
 * books (audio_flag 1) of each user. Call it off the main thread.
 */
public class NovelBookShelfDbRepository {

    public final NovelBookShelfDataBase database;

    public NovelBookShelfDbRepository() {
        database = Room.databaseBuilder(ReaderApplication.getInstance(), NovelBookShelfDataBase.class, "novel_shelf.db")
                .openHelperFactory(new WCDBOpenHelperFactory())
                .build();
    }

    public static class SingletonHolder {
        public static final NovelBookShelfDbRepository instance = new NovelBookShelfDbRepository();
    }

    public static NovelBookShelfDbRepository getInstance() {
        return SingletonHolder.instance;
    }

    /** Rows kept before sign-in (no user) become the current user's. */
    public void prepareShelf() {
        database.getNovelBookShelfDao().updateUserId(UserAccountUtils.getUserId());
    }

    /** The current user's novels and audio books, newest first. */
    public List<NovelBookDetailEntity> queryShelfBooks() {
        List<NovelBookDetailEntity> books = new ArrayList<>(database.getNovelBookShelfDao().getTextBooks());
        books.addAll(database.getNovelBookShelfDao().getAudioBooks());
        String userId = UserAccountUtils.getUserId();
        books.removeIf(book -> userId == null || !userId.equals(book.getUser_id()));
        books.sort((o1, o2) -> Long.compare(o2.last_update_timestamp, o1.last_update_timestamp));
        return books;
    }

    public void insertBooks(List<NovelBookDetailEntity> books) {
        database.getNovelBookShelfDao().insertBooks(books);
    }

    public void deleteBooks(List<Integer> ids) {
        database.getNovelBookShelfDao().deleteBooks(ids);
    }

    /** How many novels (mode 0) or audio books (mode 1) the current user has on the shelf. */
    public int countBooks(int mode) {
        int count = 0;
        for (NovelBookDetailEntity book : queryShelfBooks()) {
            if (book.audio_flag == mode) {
                count++;
            }
        }
        return count;
    }

    /** Moves the book to the front of the shelf (read now). */
    public void updateShelfTime(int bookId) {
        for (NovelBookDetailEntity book : queryShelfBooks()) {
            if (book.id == bookId) {
                book.last_update_timestamp = System.currentTimeMillis() / 1000;
                List<NovelBookDetailEntity> books = new ArrayList<>();
                books.add(book);
                insertBooks(books);
                return;
            }
        }
    }
}
