package com.zennora.reader.jinshu.module_reader.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The reader's navigation to the module's screens: the reading screen (/reader/main/container),
 * the listening reader (/reader/audio/container) and the book detail.
 */
public class RouterUtil {

    /** Opens the book in the reading screen where it was left. */
    public static void toBookReader(int bookId) {
        ARouter.getInstance().build("/reader/main/container")
                .withInt("book_id", bookId)
                .navigation();
    }

    /** Opens the book in the reading screen at the chapter and offset. */
    public static void toReader(int bookId, int chapterId, int chapterOffset) {
        ARouter.getInstance().build("/reader/main/container")
                .withInt("book_id", bookId)
                .withInt("chapter_id", chapterId)
                .withInt("chapter_offset", chapterOffset)
                .navigation();
    }

    /** Opens the listening reader at the chapter, with the book's cover. */
    public static void toAudioReader(int bookId, int chapterId, String coverUrl) {
        ARouter.getInstance().build("/reader/audio/container")
                .withInt("book_id", bookId)
                .withInt("chapter_id", chapterId)
                .withString("coverUrl", coverUrl != null ? coverUrl : "")
                .navigation();
    }

    /** Opens the book's detail; chapterId and extSourceId are kept for the page it opens. */
    public static void toBookDetail(int bookId, int chapterId, String bookName, String extSourceId) {
        ARouter.getInstance().build("/reader/bookDetailActivity")
                .withInt("book_id", bookId)
                .withInt("chapter_id", chapterId)
                .withString("book_name", bookName)
                .withString("ext_source_id", extSourceId)
                .navigation();
    }
}
