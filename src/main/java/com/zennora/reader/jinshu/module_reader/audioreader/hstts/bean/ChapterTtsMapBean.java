/*
 * Holds one chapter's text as the ordered list of pieces that are voiced in turn, together with
 * the book and chapter ids and names; setTtsContents swaps the whole list.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

import java.util.List;

/**
 * A chapter split into the pieces read aloud one after another.
 */
public class ChapterTtsMapBean {
    public int bookId;
    public int chapterId;
    public String bookName;
    public String chapterName;
    public List<TtsContentItem> ttsContents;

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it show
     * through getTtsContents.
     */
    public ChapterTtsMapBean(int bookId, int chapterId, String bookName, String chapterName, List<TtsContentItem> ttsContents) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.ttsContents = ttsContents;
    }

    public int getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public List<TtsContentItem> getTtsContents() {
        return ttsContents;
    }

    public void setTtsContents(List<TtsContentItem> ttsContents) {
        this.ttsContents = ttsContents;
    }
}
