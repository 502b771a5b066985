package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.utils.CERecommendUtil;

import java.util.List;

/**
 * The page after a chapter that recommends another book (page type 6): the page draws only its
 * number; the recommend view laid over it shows the book it holds.
 */
public class ChapterEndRecommendPage extends Page {
    public static final int TYPE_RECOMMEND = 6;

    private BookDetailEntity bookDetail;

    public ChapterEndRecommendPage(List<Line> lines, int start, int end, float lineSpacingExtra, int index, int pageCount,
                                   int contentPageCount, int pageWidth, int pageHeight, int chapterId, int bookId, int chapterSeqId) {
        super(lines, start, end, lineSpacingExtra, TYPE_RECOMMEND, index, pageCount, contentPageCount, pageWidth, pageHeight,
                chapterId, bookId, chapterSeqId);
    }

    public BookDetailEntity getBookDetail() {
        return bookDetail;
    }

    public void setBookDetail(BookDetailEntity bookDetail) {
        this.bookDetail = bookDetail;
    }

    /** Closed by the reader (its close button): the page is left and dropped from its chapter. */
    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** Nothing to show on this page: the reader closed it, or recommendations are off. */
    public boolean isEmpty() {
        return closed || !CERecommendUtil.getInstance().isEnabled();
    }
}
