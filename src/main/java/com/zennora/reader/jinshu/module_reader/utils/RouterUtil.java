package com.zennora.reader.jinshu.module_reader.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The reader's navigation to other screens of the module.
 */
public class RouterUtil {

    /** Opens the listening reader (/reader/audio/container) at the chapter, with the book's cover. */
    public static void openAudioReader(int bookId, int chapterId, String coverUrl) {
        ARouter.getInstance().build("/reader/audio/container")
                .withInt("book_id", bookId)
                .withInt("chapter_id", chapterId)
                .withString("coverUrl", coverUrl != null ? coverUrl : "")
                .navigation();
    }

    /** Opens a book that has no listening edition: the program shows a book in its reader, from its start. */
    public static void toBookDetail(int bookId, int chapterId, String bookName, String cover) {
        ARouter.getInstance().build("/reader/main/container")
                .withInt("book_id", bookId)
                .withInt("chapter_id", chapterId)
                .withString("book_name", bookName)
                .navigation();
    }

    /** Opens the reading screen at the chapter and the offset in its text. */
    public static void toReader(int bookId, int chapterId, int chapterOffset) {
        ARouter.getInstance().build("/reader/main/container")
                .withInt("book_id", bookId)
                .withInt("chapter_id", chapterId)
                .withInt("chapter_offset", chapterOffset)
                .navigation();
    }

    /** Opens the reading screen where the book was left. */
    public static void toBookReader(int bookId) {
        ARouter.getInstance().build("/reader/main/container").withInt("book_id", bookId).navigation();
    }
}
