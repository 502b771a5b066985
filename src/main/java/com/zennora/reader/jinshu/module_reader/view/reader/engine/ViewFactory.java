package com.zennora.reader.jinshu.module_reader.view.reader.engine;

/**
 * The kinds of page views the reader binds outside the text: a book's cover page as released
 * (shown when a book opens on its cover).
 */
public final class ViewFactory {
    private ViewFactory() {
    }

    public enum ViewType {
        BOOK_COVER_RELEASE
    }
}
