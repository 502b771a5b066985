package com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin;

import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One chapter of the pureness reader, laid out by BookPureness into pages.
 */
public class ChapterPureness {

    public final int bookId;
    public int chapterId;
    public final String name;
    public final String source;
    /**
     * The chapter's sequence number, handed to the view as the reading progress.
     */
    public int progress;

    public List<PagePureness> pages = new ArrayList<>();
    public boolean released = false;

    public ChapterPureness(ChapterEntity chapter, int bookId, String source) {
        this.bookId = bookId;
        this.source = source;
        if (chapter == null) {
            this.name = "";
        } else {
            this.chapterId = chapter.chapter_id;
            this.progress = chapter.seq_id;
            this.name = chapter.name == null ? "" : chapter.name;
        }
    }

    public List<PagePureness> getPages() {
        return pages;
    }

    /**
     * Numbers the pages from 1 and hands each the count and the draw helper.
     */
    public synchronized void setPages(List<PagePureness> pagePurenesses, PagePureness.DrawHelper drawHelper) {
        if (released) {
            return;
        }
        this.pages = pagePurenesses;
        if (pagePurenesses == null) {
            return;
        }
        int count = pagePurenesses.size();
        for (int i = 0; i < count; i++) {
            PagePureness page = pagePurenesses.get(i);
            page.pageIndex = i + 1;
            page.pageCount = count;
            page.setDrawHelper(drawHelper);
        }
    }

    public synchronized void release() {
        released = true;
        if (pages != null) {
            for (PagePureness page : pages) {
                page.release();
            }
            pages.clear();
        }
        pages = null;
    }
}
