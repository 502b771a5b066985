/*
 * Holds one chapter's metadata, laid-out pages, paragraph lines and in-memory bookmarks, and acts
 * as the Page.ChapterHelper for its pages. The constructor copies the ChapterEntity fields and
 * loads the book's bookmarks that match this chapter id, off the main thread when built on it.
 * replacePages attaches, numbers and retypes a page list, and relayoutIfNeeded drops book-end
 * pages when the chapter is not the last one. The byte-array lock guards pages and paragraphs,
 * while the bookMarks list is its own monitor. After release sets released, most methods return
 * early.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.graphics.Canvas;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.ReadSummaryBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Chapter implements Page.ChapterHelper {

    public int chapterId;
    public final String name;
    public int seqId;
    public int minSeqId;
    public int maxSeqId;
    public final int bookId;
    public int price;
    public int unlocked;
    /**
     * Laid-out lines grouped per paragraph. setParagraphs clears the list it replaces, so the
     * chapter owns whatever list it is given.
     */
    public List<List<Line>> paragraphs;
    /**
     * pageCount counts every page. contentPageCount counts only pages of type 1, 2 or 3 as
     * replacePages sees them before retyping.
     */
    public int pageCount;
    public int contentPageCount;
    public ReadSummaryBean readSummary;
    public final List<BookMarkEntity> bookMarks = new ArrayList<>();
    /**
     * An empty array used only as a monitor object for pages, paragraphs and release.
     */
    public final byte lock[] = new byte[]{};
    public final int audioFlag;
    public int targetPageIndex;

    /**
     * With a null entity, chapterId stays 0 and seqId becomes 0 or 1 depending on whether the
     * book's sequence numbers start at zero. Bookmark loading then keeps only marks whose
     * chapter_id is 0. The tag argument is not read.
     */
    public Chapter(ChapterEntity chapter, int bookId, int minSeqId, int maxSeqId, int tag) {
        if (null == chapter) {
            if (ReaderSetting.getInstance().isZeroBasedSeq(bookId)) {
                this.seqId = 0;
            } else {
                this.seqId = 1;
            }
            this.name = "";
            this.audioFlag = 0;
        } else {
            this.chapterId = chapter.chapter_id;
            this.name = chapter.name;
            this.seqId = chapter.seq_id;
            this.audioFlag = chapter.is_audio_chapter;
            this.volumeSeqId = chapter.volume_id;
            this.price = chapter.price;
            this.unlocked = chapter.unlocked;
        }
        this.bookId = bookId;

        this.minSeqId = minSeqId;
        this.maxSeqId = maxSeqId;
        // On the main thread the repository query runs in the background, so bookMarks can still
        // be empty when the constructor returns. On any other thread it runs inline.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtils.d("tagReaderOak","RUN ON THREAD GET MARKS! ");
            ThreadUtil.runInBackground(emitter -> loadBookMarks(bookId), null);
        } else {
            LogUtils.d("tagReaderOak","RUN THREAD GET ");
            loadBookMarks(bookId);
        }
    }

    /**
     * released is checked before the query and again under the bookMarks monitor, because release
     * can run while the query is in progress. Matching marks are appended to what the list already
     * holds; an empty or null result clears the list instead.
     */
    public final void loadBookMarks(int bookId) {
        if (released) {
            return;
        }
        List<BookMarkEntity> bookMarkList = ReaderRepository.getInstance().getBookMarks(bookId);
        synchronized (bookMarks) {
            if (released) {
                return;
            }
            if (!CollectionUtils.isEmpty(bookMarkList)) {
                for (BookMarkEntity bookMark :
                        bookMarkList) {
                    if (bookMark.chapter_id == chapterId) {
                        bookMarks.add(bookMark);
                    }
                }
            } else {
                bookMarks.clear();
            }
        }
    }

    public int getMinSeqId() {
        return minSeqId;
    }

    public void setMinSeqId(int minSeqId) {
        this.minSeqId = minSeqId;
    }

    /** 1 when the chapter was bought with points; the invest (crowd-funding) id; its volume. */
    public int buyType;
    public int investId;
    public int volumeSeqId;

    public int getInvestId() {
        return investId;
    }

    public int getVolumeSeqId() {
        return volumeSeqId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<Page> pages = new ArrayList<>();

    public List<Page> getPages() {
        return pages;
    }

    public int getContentPageCount() {
        return this.contentPageCount;
    }

    /**
     * Old pages are detached from both helpers before the swap so they no longer reach this
     * chapter or the old draw helper. A null or empty list sets both counts to zero.
     */
    public void replacePages(List<Page> pages, Page.DrawHelper drawHelper) {
        synchronized (lock) {
            if (released) {
                return;
            }
            if (null != this.pages) {
                for (Page page : this.pages) {
                    page.setDrawHelper(null);
                    page.setChapterHelper(null);
                }
            }
            this.pages = pages;
            if (null == pages || pages.isEmpty()) {
                pageCount = 0;
                contentPageCount = 0;
                return;
            }
            int contentPageCount = 0;
            for (Page page : pages) {
                // page types 1, 2 and 3 count as content pages
                if (page.pageType == 1 || page.pageType == 2 || page.pageType == 3) {
                    contentPageCount++;
                }
            }
            this.pageCount = this.pages.size();
            this.contentPageCount = contentPageCount;
            int currentPage = 0;
            // pageIndex is 1-based, and currentPage counts content pages up to and including this
            // one. Pages outside the excluded types are retyped to 1 at list index 0 and to 2
            // elsewhere; book-end pages keep their type. For example, original types [2,2,2] end
            // as [1,2,3], while [0,2,2,2] end as [0,2,2,3] with contentPageCount 3.
            for (int i = 0, count = this.pageCount; i < count; i++) {
                Page page = this.pages.get(i);
                page.setDrawHelper(drawHelper);
                page.setChapterHelper(this);
                page.pageIndex = i + 1;
                page.pageCount = this.pageCount;
                page.contentPageCount = contentPageCount;
                if (page.pageType == 1 || page.pageType == 2 || page.pageType == 3) {
                    currentPage++;
                }
                page.currentPage = currentPage;
                if (page.pageType != -1 && page.pageType != 0 && page.pageType != 5 && page.pageType != 7
                        && page.pageType != AdPage.TYPE_AD && page.pageType != ChapterEndRecommendPage.TYPE_RECOMMEND
                        && page.pageType != ChapterEndCommentPage.TYPE_CHAPTER_END_COMMENT) {
                    if (page.pageType == PageConstant.TYPE_BOOK_END) {
                        page.setPageType(PageConstant.TYPE_BOOK_END);
                    } else {
                        page.setPageType(i == 0 ? 1 : 2);
                    }

                }
            }
            // Only the last page still typed 2 becomes 3. If no page ended with type 2, for
            // example a lone retyped page at index 0, no page gets type 3.
            for (int i = this.pages.size() - 1; i >= 0; i--) {
                Page page = this.pages.get(i);
                if (page != null && page.getPageType() == 2) {
                    page.setPageType(3);
                    break;
                }
            }
        }
    }

    @Override
    public List<List<Line>> getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(List<List<Line>> paragraphs) {
        synchronized (lock) {
            if (null != this.paragraphs) {
                this.paragraphs.clear();
            }
            this.paragraphs = paragraphs;
        }
    }

    @Override
    public ReadSummaryBean getSummaryBean() {
        return readSummary;
    }

    public void setReadSummary(ReadSummaryBean readSummaryBean) {
        this.readSummary = readSummaryBean;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public int getSeqId() {
        return seqId;
    }

    @Override
    public int getMaxSeqId() {
        return maxSeqId;
    }

    @Override
    public void recordReadProgress(int pageIndex, int pageCount, int direction) {
    }


    /**
     * Set only by release and never reset. It is read without the lock in several methods.
     */
    public boolean released = false;

    public int getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    @Override
    public boolean isFreeChapter() {
        // A chapter counts as free only when unlocked is exactly 1.
        return unlocked == 1;
    }

    public boolean isAudioChapter() {
        return audioFlag == 1;
    }

    @Override
    public boolean isInRange(int chapterOffsetStart, int chapterOffsetEnd) {
        if (released) {
            return false;
        }
        BookMarkEntity markEntity = null;
        synchronized (bookMarks) {
            for (BookMarkEntity bookMark :
                    bookMarks) {
                // Bounds are shifted down by one. For example, a range of 10 to 20 matches marks
                // at offsets 9 through 19. The first match ends the scan.
                if ((bookMark.chapter_offset >= chapterOffsetStart - 1) && bookMark.chapter_offset <= chapterOffsetEnd - 1) {
                    markEntity = bookMark;
                    break;
                }
            }
        }
        return markEntity != null;
    }

    public void relayoutIfNeeded(Page.DrawHelper drawHelper, int maxSeqId) {
        if (this.released) {
            return;
        }
        if (CollectionUtils.isEmpty(pages)) {
            return;
        }
        // Both sequence ids must be positive. When this chapter is the last one (seqId equals
        // maxSeqId), its pages stay as they are.
        if (maxSeqId > 0 && seqId > 0) {
            if (maxSeqId == seqId) {
                return;
            }

            // drop type 8 pages and lay out the rest again
            List<Page> freePages = new ArrayList<>();
            boolean remove = false;
            for (Page page :
                    pages) {
                if (page != null) {
                    if (page.pageType == PageConstant.TYPE_BOOK_END) {
                        remove = true;
                    } else {
                        freePages.add(page);
                    }
                }
            }
            // Relayout happens only when a book-end page was actually found and at least one other
            // page remains. Otherwise the current pages, including any null entries, are left
            // untouched.
            if (CollectionUtils.isNotEmpty(freePages) && remove) {
                setPagesAndLayout(freePages, drawHelper);
            }
        }
    }

    public void setPagesAndLayout(List<Page> pages, Page.DrawHelper drawHelper) {
        if (released) {
            return;
        }
        replacePages(pages, drawHelper);
    }

    /** Marks a position of this chapter as a bookmark (ids of other chapters are ignored). */
    public void addHighlight(int chapterId, int begin, int end) {
        if (chapterId != this.chapterId) {
            return;
        }
        // Only begin is stored as the offset and end is unused. The mark goes into the in-memory
        // list through addBookMark, and nothing is written to ReaderRepository here.
        BookMarkEntity mark = new BookMarkEntity();
        mark.book_id = bookId;
        mark.chapter_id = chapterId;
        mark.chapter_offset = begin;
        mark.chapter_name = name;
        addBookMark(mark);
    }

    /** The page a chapter opens at when no reading position of it is kept (1-based; 0 none). */
    public int getTargetPageIndex() {
        return targetPageIndex;
    }

    /**
     * Null marks and marks for other chapters are ignored. Duplicates are not checked, so adding
     * the same offset twice stores it twice.
     */
    public void addBookMark(BookMarkEntity bookMark) {
        try {
            synchronized (bookMarks) {
                if (released) {
                    return;
                }
                if (bookMark == null || bookMark.chapter_id != chapterId) {
                    return;
                }
                bookMarks.add(bookMark);
            }
        } catch (Throwable tr) {
        }
    }

    public void removeBookMarks(int chapterId, int chapterOffsetStart, int chapterOffsetEnd) {
        try {
            synchronized (bookMarks) {
                if (released) {
                    return;
                }
                if (this.chapterId != chapterId) {
                    return;
                }
                if (bookMarks.isEmpty()) {
                    return;
                }
                Iterator<BookMarkEntity> iter = bookMarks.iterator();
                while (iter.hasNext()) {
                    BookMarkEntity bookMark = iter.next();
                    // The range is inclusive at both ends. An end of -1 instead removes only the
                    // mark at exactly chapterOffsetStart; for example, start 30 with end -1
                    // removes offset 30 and nothing else.
                    if (bookMark.chapter_offset >= chapterOffsetStart && bookMark.chapter_offset <= chapterOffsetEnd) {
                        iter.remove();
                    } else if (chapterOffsetEnd == -1 && bookMark.chapter_offset == chapterOffsetStart) {
                        iter.remove();
                    }
                }
            }
        } catch (Throwable tr) {
        }
    }

    @Override
    public int drawComments(float startY, float leftAvailableHeight, Canvas canvas, boolean isShowCanvas, int refreshSource, float horizontalPageSpacing) {
        if (released) {
            return 0;
        }
        if (this.seqId == 0) {
            this.seqId = 1;
        }
        if (maxSeqId < this.seqId) {
            maxSeqId = this.seqId;
        }
        return 0;
    }



    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setMaxSeqId(int maxSeqId) {
        this.maxSeqId = maxSeqId;
    }

    /**
     * Takes lock and then bookMarks. Code that needs both monitors must take them in the same
     * order. Afterwards pages and paragraphs are null, so getPages and getParagraphs return null.
     */
    public void release() {
        synchronized (lock) {
            this.released = true;
            synchronized (bookMarks) {
                this.bookMarks.clear();
            }

            if (null != this.paragraphs) {
                this.paragraphs.clear();
            }
            this.paragraphs = null;

            if (null != this.pages) {
                for (Page page : this.pages) {
                    page.release();
                    page.setDrawHelper(null);
                    page.setChapterHelper(null);
                }
                this.pages.clear();
            }
            this.pages = null;

            this.pageCount = 0;
            this.contentPageCount = 0;
        }
    }
}
