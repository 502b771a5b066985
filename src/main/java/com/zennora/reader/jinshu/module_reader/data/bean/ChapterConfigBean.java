/*
 * Keeps one chapter sequence's four show flags: seqId is final and fixed by the constructor, while
 * the flags stay public and mutable, three of them also through setters.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * What a chapter's end shows, by chapter sequence: the watch-video text, a recommended book, the
 * chapter-end text and the chapter-end banner ad.
 */
public class ChapterConfigBean {
    public final int seqId;
    public boolean showEndTxt;
    public boolean showChapterEndRecommend;
    /**
     * Has no getter or setter, so it is read and changed only through the public field.
     */
    public boolean showWatchVideoTxt;
    public boolean showCEBAd;

    /**
     * The flags come in a different order than the fields are declared: watch-video, recommend,
     * end text, then ad; swapping two booleans still compiles.
     */
    public ChapterConfigBean(int seqId, boolean showWatchVideoTxt, boolean showChapterEndRecommend, boolean showEndTxt, boolean showCEBAd) {
        this.seqId = seqId;
        this.showWatchVideoTxt = showWatchVideoTxt;
        this.showChapterEndRecommend = showChapterEndRecommend;
        this.showEndTxt = showEndTxt;
        this.showCEBAd = showCEBAd;
    }

    public int getSeqId() {
        return seqId;
    }

    public boolean isShowEndTxt() {
        return showEndTxt;
    }

    public void setShowEndTxt(boolean showEndTxt) {
        this.showEndTxt = showEndTxt;
    }

    public boolean isShowChapterEndRecommend() {
        return showChapterEndRecommend;
    }

    public void setShowChapterEndRecommend(boolean showChapterEndRecommend) {
        this.showChapterEndRecommend = showChapterEndRecommend;
    }

    public boolean isShowCEBAd() {
        return showCEBAd;
    }

    public void setShowCEBAd(boolean showCEBAd) {
        this.showCEBAd = showCEBAd;
    }
}
