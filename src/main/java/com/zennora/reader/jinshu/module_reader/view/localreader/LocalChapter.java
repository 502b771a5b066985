/*
 * Holds one chapter of a locally laid-out book: its ids, its bookmarks and its rendered pages. The
 * constructor copies fields from a ChapterEntity, or builds a placeholder when the entity is null.
 * It then loads the book's bookmarks that match this chapter id, off the main thread when it is
 * called on the main looper. setPages links each page back to this chapter and a draw helper,
 * numbers the pages and settles their types. release empties everything. The bookMarks list is
 * guarded by its own monitor, and page state by lock.
 */
package com.zennora.reader.jinshu.module_reader.view.localreader;

import android.graphics.Canvas;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalChapter implements LocalPage.ChapterHelper {

    public final int bookId;
    public final String name;
    public int chapterId;
    public int seqId;

    public int pageCount = 0;
    public int contentPageCount = 0;

    public List<LocalPage> pages = new ArrayList<>();
    public List<List<Line>> lines;

    public int price;
    public int unlocked;

    public final List<BookMarkEntity> bookMarks = new ArrayList<>();

    public int maxSeqId;
    /** The 1-based page of this chapter last read; 0 when none is known. */
    public int readPageIndex;
    /**
     * Zero-length array used only as the monitor shared by release and setPages.
     */
    public final byte[] lock = new byte[0];
    /**
     * Set only by release; once true, drawing, bookmark edits, bookmark queries, bookmark loading
     * and setPages all return early.
     */
    public boolean released = false;


    public int getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public LocalChapter(ChapterEntity chapter, int bookId, int minChapterSeqId, int maxChapterSeqId) {
        if (chapter == null) {
            // A null entity gives a placeholder chapter with an empty name and chapterId left at
            // 0. Its seq id is 0 or 1, depending on whether the book's setting counts from zero.
            boolean hasSeqZero = ReaderSetting.getInstance().isZeroBasedSeq(bookId);
            if (hasSeqZero) {
                this.seqId = 0;
                this.name = "";
            } else {
                this.seqId = 1;
                this.name = "";
            }
        } else {
            this.chapterId = chapter.chapter_id;
            this.name = chapter.name;
            this.seqId = chapter.seq_id;
            this.price = chapter.price;
            this.unlocked = chapter.unlocked;
        }
        this.bookId = bookId;
        this.maxSeqId = maxChapterSeqId;
        // The repository read goes to a background thread when called on the main looper. On that
        // path the constructor returns before bookmarks are filled, so an early read may see an
        // empty list.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if (mainThread) {
            LogUtils.d("tagReaderOak", "RUN ON THREAD GET MARKS! ");
            ThreadUtil.runInBackground(emitter -> {
                loadBookMarksInBackground(bookId, emitter);
            }, null);
        } else {
            LogUtils.d("tagReaderOak", "RUN THREAD GET ");
            loadBookMarks(bookId);
        }
    }

    @Override
    public String getChapterTitle() {
        return name;
    }


    @Override
    public int getSeqId() {
        return seqId;
    }

    @Override
    public int drawChapterContent(float startY, float leftAvailableHeight, Canvas canvas, boolean isShowCanvas,
                                  int refreshSource, float horizontalPageSpacing) {
        if (released) {
            return 0;
        }

        // A zero seq id is moved to 1, and maxSeqId is raised to at least that value. For example,
        // seqId 0 with maxSeqId 0 becomes 1 and 1. Nothing is drawn, so the result is always 0.
        if (seqId == 0) {
            seqId = 1;
        }

        if (maxSeqId < seqId) {
            maxSeqId = seqId;
        }

        //当前没有章节页，不用处理
        return 0;
    }

    @Override
    public int getMaxSeqId() {
        return maxSeqId;
    }

    public void addBookMark(BookMarkEntity bookMark) {
        try {
            synchronized (bookMarks) {
                if (released) {
                    return;
                }

                // Null marks and marks from another chapter are dropped, so the list only holds
                // entries for chapterId.
                if (bookMark == null || bookMark.chapter_id != chapterId) {
                    return;
                }
                this.bookMarks.add(bookMark);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 删除一段界面的书签
     */
    public void removeBookMarks(int chapterId, int begin, int end) {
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

                Iterator<BookMarkEntity> iterator = bookMarks.iterator();
                BookMarkEntity bookMark;
                while (iterator.hasNext()) {
                    bookMark = iterator.next();
                    // The range is inclusive. An end of -1 means single-offset mode: begin 40 with
                    // end -1 fails the range test for any offset of 0 or more, and the second
                    // branch removes only the marks at offset 40.
                    if (bookMark.chapter_offset >= begin && bookMark.chapter_offset <= end) {
                        iterator.remove();
                    } else if (end == -1 && bookMark.chapter_offset == begin) {
                        iterator.remove();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean hasLinesInRange(int offsetBegin, int offsetEnd) {
        if (released) {
            return false;
        }

        LogUtils.d("tagReaderOak", "has book mark: " + offsetBegin + " - " + offsetEnd);
        BookMarkEntity findEntity = null;
        synchronized (bookMarks) {
            for (BookMarkEntity bookMark : bookMarks) {
                int chapterOffset = bookMark.chapter_offset;
                // The range is compared one lower than given. Asking for 1..5 matches marks at
                // chapter offsets 0..4, and the loop stops at the first match.
                if (chapterOffset >= offsetBegin - 1 && chapterOffset <= offsetEnd - 1) {
                    findEntity = bookMark;
                    break;
                }
            }
        }

        return findEntity != null;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    private void loadBookMarksInBackground(int bookId, ObservableEmitter emitter) throws Exception {
        loadBookMarks(bookId);
    }

    public final void loadBookMarks(int bookId) {
        if (released) {
            return;
        }

        // Fetches every bookmark of the book, then keeps only those whose chapter_id equals the
        // current chapterId.
        List<BookMarkEntity> entityList = ReaderRepository.getInstance().getBookMarks(bookId);
        synchronized (bookMarks) {
            // A non-empty result is appended to the existing entries without clearing them first.
            // An empty or null result clears the list instead.
            if (!CollectionUtils.isEmpty(entityList)) {
                for (BookMarkEntity entity : entityList) {
                    if (entity.chapter_id == chapterId) {
                        bookMarks.add(entity);
                    }
                }
            } else {
                bookMarks.clear();
            }
        }
    }

    public int getReadPageIndex() {
        return readPageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<LocalPage> getPages() {
        return pages;
    }

    public List<List<Line>> getLines() {
        return lines;
    }

    public int getContentPageCount() {
        return contentPageCount;
    }

    public void release() {
        synchronized (lock) {
            this.released = true;
            // Pages are released and detached from both helpers before the list is dropped. Counts
            // go back to 0.
            bookMarks.clear();

            if (lines != null) {
                lines.clear();
            }
            lines = null;

            if (pages != null) {
                for (LocalPage page : pages) {
                    page.release();
                    page.setDrawHelper(null);
                    page.setChapterHelper(null);
                }
                pages.clear();
            }
            pages = null;

            pageCount = 0;
            contentPageCount = 0;
        }
    }

    public void setMaxSeqId(int maxChapterSeqId) {
        this.maxSeqId = maxChapterSeqId;
    }

    public void setPages(List<LocalPage> localPages, LocalPage.DrawHelper drawHelper) {
        synchronized (lock) {
            if (released) {
                return;
            }

            // The previous pages are detached from this chapter and the draw helper but not
            // released. The caller keeps ownership of them.
            if (this.pages != null) {
                for (LocalPage page : pages) {
                    page.setDrawHelper(null);
                    page.setChapterHelper(null);
                }
            }

            this.pages = localPages;
            // A null or empty list stores the value as given and zeroes both counts.
            if (localPages == null || localPages.isEmpty()) {
                this.pageCount = 0;
                this.contentPageCount = 0;
                return;
            }


            // Page types 1, 2 and 3 (begin, content, end) are the ones counted as content pages.
            int chapterContentPageCount = 0;
            for (LocalPage localPage : localPages) {
                int pageType = localPage.pageType;
                // 1, 2, 3: chapter begin / content / end pages
                if (pageType == 1
                        || pageType == 2
                        || pageType == 3
                ) {
                    chapterContentPageCount++;
                }
            }
            this.pageCount = this.pages.size();
            this.contentPageCount = chapterContentPageCount;

            int currentPageCount = 0;
            // Every page gets the same pageCount and contentPageCount, plus its own 1-based
            // pageIndex.
            for (int i = 0; i < pageCount; i++) {
                LocalPage localPage = pages.get(i);
                //供drawstage和position根据页码取页
                localPage.setDrawHelper(drawHelper);
                localPage.setChapterHelper(this);

                //pageIndex会根据章节页码索引变动一下
                localPage.pageIndex = i + 1;
                //这里已经有章节的总页码了，先设置进去
                localPage.pageCount = pageCount;

                //每个page里设置章节总的内容页码
                localPage.contentPageCount = contentPageCount;

                int pageType = localPage.pageType;
                if (pageType == 1
                        || pageType == 2
                        || pageType == 3
                ) {
                    currentPageCount++;
                }
                // currentPage is the number of content pages up to and including this one, judged
                // by the type before normalization. Types [0,2,2,5] give 0,1,2,2, so a non-content
                // page carries the count of the content pages before it.
                localPage.currentPage = currentPageCount;

                // special page types keep their own type
                if (pageType == -1
                        || pageType == 0
                        || pageType == 5
                        || pageType == 7
                        || pageType == 4
                        || pageType == 6
                        || pageType == 9) {
                } else if (pageType == 8) {
                    localPage.setPageType(8);
                } else {
                    // Any other type, including 1, 2 and 3, is rewritten by position: the list's
                    // first page becomes begin (1) and the rest become content (2).
                    if (i == 0) {
                        localPage.setPageType(1);
                    } else {
                        localPage.setPageType(2);
                    }
                }
            } //for 遍历页码

            // the last content page becomes the chapter end page
            for (int i = pages.size() - 1; i >= 0; i--) {
                LocalPage localPage = pages.get(i);
                if (localPage != null && localPage.getPageType() == 2) {
                    localPage.setPageType(3);
                    break;
                }
            }

        }
    }
}
