/*
 * Holds the book, chapter and text piece being voiced now. isRefreshPlayBean overwrites them with
 * new values and reports whether anything that matters changed. Callers can therefore update it on
 * every tick and notify only on a change.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean;

import android.text.TextUtils;

import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

/**
 * The piece of text being read aloud now, with its book and chapter.
 */
public class CurrentTtsPlayBean {
    public int bookId;
    public int chapterId;
    public String bookName;
    public String chapterName;
    public TtsContentItem ttsContent;

    public CurrentTtsPlayBean(int bookId, int chapterId, String bookName, String chapterName, TtsContentItem ttsContent) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.ttsContent = ttsContent;
    }

    /**
     * Takes the given values; true when the book, chapter or piece (its start or text) changed, so
     * listeners are told.
     */
    public boolean isRefreshPlayBean(int bookId, int chapterId, String bookName, String chapterName, TtsContentItem ttsContent) {
        // Null-ness is compared first, so the dereference of this.ttsContent runs only when both
        // pieces are non-null. Pieces count as equal when their start index and text match. For
        // example, the same chapter moving from start 120 to 185 returns true, while the same
        // piece sent again returns false.
        boolean changed = this.bookId != bookId || this.chapterId != chapterId
                || !TextUtils.equals(this.bookName, bookName) || !TextUtils.equals(this.chapterName, chapterName)
                || (this.ttsContent == null) != (ttsContent == null)
                || (ttsContent != null && (this.ttsContent.getStartIndex() != ttsContent.getStartIndex()
                || !TextUtils.equals(this.ttsContent.getContent(), ttsContent.getContent())));
        // The new values are stored even when nothing changed, so each call compares against the
        // most recent values.
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.ttsContent = ttsContent;
        return changed;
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

    public TtsContentItem getTtsContent() {
        return ttsContent;
    }
}
