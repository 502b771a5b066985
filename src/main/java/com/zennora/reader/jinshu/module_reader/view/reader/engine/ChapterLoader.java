package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.FileUtils;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterContentEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContentBean;

import java.io.File;

/**
 * Keeps chapter texts on the device for reading without the server: each chapter read from the
 * server is kept in the book database (chapter_content); a downloaded book's chapters are files
 * "<chapter id>.txt" in its download directory. Calls block: run them off the main thread.
 */
public class ChapterLoader {

    public final int bookId;
    public final boolean useLocal;

    public ChapterLoader(int bookId, boolean useLocal) {
        this.bookId = bookId;
        this.useLocal = useLocal;
    }

    /** The chapter's kept text: the one read last from the server, else the downloaded one; null when neither is kept. */
    public static ChapterContentBean readLocalChapter(int bookId, int chapterId) {
        ChapterContentEntity kept = BookDbRepository.getInstance().getChapterContent(bookId, chapterId);
        if (kept != null && !TextUtils.isEmpty(kept.content)) {
            return new ChapterContentBean(kept.content, kept.price, kept.unlocked);
        }
        File downloaded = downloadedFile(bookId, chapterId);
        if (downloaded.isFile()) {
            try {
                return AppUtil.getGson().fromJson(FileUtils.readFile(downloaded), ChapterContentBean.class);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    public static void saveChapterContent(int bookId, int chapterId, String content, int price, boolean unlocked) {
        ChapterContentEntity entity = new ChapterContentEntity();
        entity.book_id = bookId;
        entity.chapter_id = chapterId;
        entity.content = content;
        entity.price = price;
        entity.unlocked = unlocked;
        BookDbRepository.getInstance().saveChapterContent(entity);
    }

    /**
     * Whether kept text can be shown for the chapter: it has text, belongs to this book and
     * chapter, and the chapter is free or was unlocked (a paid chapter kept before it was bought
     * must be fetched again).
     */
    public static boolean checkChapterContent(int bookId, ChapterEntity chapter, ChapterTextWrap text, boolean local) {
        if (chapter == null || text == null || TextUtils.isEmpty(text.text)) {
            return false;
        }
        if (text.bookId != bookId || text.chapterId != chapter.chapter_id) {
            return false;
        }
        return text.price <= 0 || text.unlocked || chapter.unlocked == 1;
    }

    /** Drops the chapter's downloaded file. */
    public static void deleteChapterCache(int bookId, int chapterId) {
        FileUtils.deleteFile(downloadedFile(bookId, chapterId).getPath());
    }

    private static File downloadedFile(int bookId, int chapterId) {
        return new File(StorageManager.getBookDownloadDir(bookId) + File.separator + chapterId + ".txt");
    }
}
