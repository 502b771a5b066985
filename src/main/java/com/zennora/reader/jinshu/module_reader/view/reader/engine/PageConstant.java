package com.zennora.reader.jinshu.module_reader.view.reader.engine;

/**
 * Page types and switches of the page engine.
 */
public final class PageConstant {
    /** The book-end page closing the last chapter. */
    public static final int TYPE_BOOK_END = 8;

    private PageConstant() {
    }

    /** The last chapter ends with the book-end page (recommendations of other books). */
    public static boolean isShowBookEndPage() {
        return true;
    }
}
