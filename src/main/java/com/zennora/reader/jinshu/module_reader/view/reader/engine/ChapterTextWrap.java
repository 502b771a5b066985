package com.zennora.reader.jinshu.module_reader.view.reader.engine;

/**
 * A chapter's readable text with the book and chapter it belongs to, its price and whether the
 * user unlocked it.
 */
public class ChapterTextWrap {
    public final String text;
    public final int bookId;
    public final int chapterId;
    public final int price;
    public final boolean unlocked;

    public ChapterTextWrap(String text, int bookId, int chapterId, int price, boolean unlocked) {
        this.text = text;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.price = price;
        this.unlocked = unlocked;
    }
}
