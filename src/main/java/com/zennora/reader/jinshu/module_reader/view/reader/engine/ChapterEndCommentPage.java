package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import java.util.List;

/**
 * The page after a chapter that shows its comment block when the last text page has no room for
 * it (page type 9).
 */
public class ChapterEndCommentPage extends Page {
    public static final int TYPE_CHAPTER_END_COMMENT = 9;

    public ChapterEndCommentPage(List<Line> lines, int start, int end, float lineSpacingExtra, int index, int pageCount,
                                 int contentPageCount, int pageWidth, int pageHeight, int chapterId, int bookId, int chapterSeqId) {
        super(lines, start, end, lineSpacingExtra, TYPE_CHAPTER_END_COMMENT, index, pageCount, contentPageCount, pageWidth, pageHeight,
                chapterId, bookId, chapterSeqId);
    }
}
