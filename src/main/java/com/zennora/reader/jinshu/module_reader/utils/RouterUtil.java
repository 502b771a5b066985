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
}
