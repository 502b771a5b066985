/*
 * Drives the reader's module API through HistoryRepository and ReaderApiUtil. It checks that read
 * books head the reading history latest first and that deleting one from history drops it. It also
 * checks that a split local chapter is saved as a chapter of a local book and that its text can be
 * read back. All database writes and reads go through the single IO worker, and server calls are
 * awaited through ApiServerRule.
 */
package com.zennora.reader.jinshu.module_reader.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;
import com.zennora.reader.wangshu.data.bean.HistoryBookReadStatusEntity;
import com.zennora.reader.wangshu.data.repository.HistoryRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;

/** The reader's provider at /reader/moduleApiImpl, through the program's calls that fetch it. */
@RunWith(RobolectricTestRunner.class)
public class ReaderApiImplTest {

    /**
     * One worker thread, so every submitted task runs on the same thread in submission order.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void theReadingHistoryListsTheReadBooksLatestFirstAndDeletingForgetsThem() throws Exception {
        // Read later than any book other tests leave read, so these two head the history.
        read(9101, "The Lantern Keeper", "2099-12-01 10:00:00");
        read(9102, "Second Book", "2099-12-02 10:00:00");
        // 9102's read time is later, so it comes first and 9101 second.
        assertEquals(Arrays.asList(9102, 9101), historyBooks().subList(0, 2));

        AtomicReference<DataResult<Boolean>> deleted = new AtomicReference<>();
        // Only 9102 is deleted, so 9101 must move to the head and 9102 must be gone.
        HistoryRepository.getInstance().deleteHistory(Collections.singletonList(9102), 0, deleted::set);
        assertTrue(ApiServerRule.await(deleted::get).getResult());
        List<Integer> left = historyBooks();
        assertEquals(9101, (int) left.get(0));
        assertFalse(left.contains(9102));
    }

    @Test
    public void aSplitLocalChapterIsSavedAsTheLocalBooksChapterAndReadBack() throws Exception {
        // A negative id that, as the first assertion checks, is not yet a local book.
        int bookId = -7;
        assertFalse(ReaderSetting.getInstance().isLocalBook(bookId));
        String text = "第一章 雨夜\n灯下有人。\n";
        // The local reader splits its book on a worker thread.
        List<ChapterEntity> chapters = IO.submit(() -> {
            // Appending a chapter title must mark the book as local and save chapter 1, with seq 1
            // and this title.
            ReaderApiUtil.appendChapterTitle(new StringBuilder(text), bookId, "第一章 雨夜", 1);
            return BookDbRepository.getInstance().getChapters(bookId);
        }).get();

        assertTrue(ReaderSetting.getInstance().isLocalBook(bookId));
        assertEquals(1, chapters.size());
        assertEquals(1, chapters.get(0).chapter_id);
        assertEquals(1, chapters.get(0).seq_id);
        assertEquals("第一章 雨夜", chapters.get(0).name);
        // The chapter's text must read back exactly as the string given to the StringBuilder,
        // newlines included.
        assertEquals(text, IO.submit(() -> ReaderApiUtil.getChapterText(bookId, 1)).get());
    }

    /** A book as the reader leaves it once read: its detail and reading position kept (on a worker thread, as the reader keeps them). */
    private static void read(int bookId, String name, String time) throws Exception {
        // get() blocks until both records are saved and rethrows any failure from the worker.
        IO.submit(() -> {
            BookDetailEntity detail = new BookDetailEntity();
            detail.name = name;
            BookDbRepository.getInstance().saveBookDetail(bookId, detail);
            BookReadStatusEntity status = new BookReadStatusEntity();
            status.book_id = bookId;
            status.chapter_id = 2;
            status.last_read_time = time;
            UserDbRepository.getInstance().saveReadStatus(status);
        }).get();
    }

    /** The books of the first history page as the history page loads them, each with its kept detail. */
    private static List<Integer> historyBooks() {
        AtomicReference<DataResult<List<HistoryBookReadStatusEntity>>> page = new AtomicReference<>();
        // Page 1, 20 entries, read from the result of the callback once await sees it set.
        HistoryRepository.getInstance().loadNovelHistory(1, 20, 0, page::set);
        List<HistoryBookReadStatusEntity> history = ApiServerRule.await(page::get).getResult();
        // Each entry's id comes from the detail copy, so a book lacking a kept detail would not
        // show its id here.
        return Arrays.asList(history.stream().map(e -> e.getBookDetailEntityCopy().id).toArray(Integer[]::new));
    }
}
