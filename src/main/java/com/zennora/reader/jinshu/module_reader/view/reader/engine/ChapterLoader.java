package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.FileUtils;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterContentEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContentBean;

import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContent;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.BookDecoder;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReadThreadUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps chapter texts on the device for reading without the server: each chapter read from the
 * server is kept in the book database (chapter_content); a downloaded book's chapters are files
 * "<chapter id>.txt" in its download directory. Calls block: run them off the main thread.
 */
public class ChapterLoader {

    public final int bookId;
    public final boolean useLocal;

    /** The chapter being read; a preload runs only while it is still the one asked for. */
    public final java.util.concurrent.atomic.AtomicInteger currentChapterId = new java.util.concurrent.atomic.AtomicInteger(0);
    private volatile boolean cancelled;

    public ChapterLoader(int bookId, boolean useLocal) {
        this.bookId = bookId;
        this.useLocal = useLocal;
    }

    public void setCurrentChapterId(int chapterId) {
        currentChapterId.set(chapterId);
    }

    /**
     * The chapter's text, decoded: the kept text when it may be shown (useLocal), else the server's
     * (kept for next time; a chapter the server says is unlocked is marked so). Code 0 with the text;
     * else 3 (the chapter did not come) with no text.
     */
    public ChapterContent loadChapterContent(ChapterEntity chapter, String posCode, String fromItemCode,
                                             Object viewHelper, String chargeMode) {
        if (useLocal) {
            ChapterContentBean kept = readLocalChapter(bookId, chapter.chapter_id);
            if (kept != null) {
                String text = BookDecoder.getInstance().decode(kept.getContent(), new ArrayList<>());
                if (checkChapterContent(bookId, chapter, new ChapterTextWrap(text, bookId, chapter.chapter_id, kept.getPrice(), kept.isUnlocked()), true)) {
                    return new ChapterContent(text, 0, "", null);
                }
            }
        }
        BookReadRespBean.DataBean data = ReaderRepository.getInstance().fetchChapterFromNet(bookId, chapter.chapter_id, chapter.seq_id);
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return new ChapterContent("", 3, "", data);
        }
        saveChapterContent(bookId, chapter.chapter_id, data.getContent(), data.getPrice(), data.isUnlocked());
        if (data.isUnlocked()) {
            chapter.unlocked = 1;
        }
        return new ChapterContent(BookDecoder.getInstance().decode(data.getContent(), new ArrayList<>()), 0, "", data);
    }

    /** Fetches the chapter after the one read (seq id given) into the kept texts, off the main thread. */
    public void preload(int seqId, int fromChapterId) {
        cancelled = false;
        ReadThreadUtil.getInstance().getExecutor().execute(() -> {
            ChapterEntity next = null;
            for (ChapterEntity entity : BookDbRepository.getInstance().getChapters(bookId)) {
                if (entity.seq_id == seqId) {
                    next = entity;
                }
            }
            if (next != null && !cancelled && currentChapterId.get() == fromChapterId && readLocalChapter(bookId, next.chapter_id) == null) {
                BookReadRespBean.DataBean data = ReaderRepository.getInstance().fetchChapterFromNet(bookId, next.chapter_id, next.seq_id);
                if (data != null && !TextUtils.isEmpty(data.getContent())) {
                    saveChapterContent(bookId, next.chapter_id, data.getContent(), data.getPrice(), data.isUnlocked());
                }
            }
        });
    }

    public void preloadFirstChapter() {
        preload(1, currentChapterId.get());
    }

    public void cancel() {
        cancelled = true;
    }

    public void release() {
        cancel();
        currentChapterId.set(0);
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
