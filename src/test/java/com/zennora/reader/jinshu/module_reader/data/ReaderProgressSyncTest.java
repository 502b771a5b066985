/*
 * Checks, against the ApiServerRule server, that a reading position sent by reportReadProgress is
 * what fetchBookReadStatusSync returns for that book. It also checks that a book never reported
 * reads back as chapter 0 and that a report for an unknown chapter fails without moving the stored
 * position. A second test checks that the chapter-end recommendation for book 1001 lists two
 * books, none of them 1001 itself. The shared ReaderRepository singleton has its service cleared
 * before each test.
 */
package com.zennora.reader.jinshu.module_reader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterEndRecommendBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import server.ApiServerRule;

/**
 * The reader's position kept by the server: what the reader reports is what it reads back when
 * the book is opened again; the books offered at a chapter's end are other books of the channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReaderProgressSyncTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private ReaderRepository repository;

    @Before
    public void setUp() {
        repository = ReaderRepository.getInstance();
        // the service was made against an earlier test's server
        repository.bookService = null;
    }

    @Test
    public void aReportedPositionIsReadBackAndAnUnreadBookStartsAtNoChapter() {
        AtomicReference<DataResult<String>> sent = new AtomicReference<>();
        // Of these arguments, the book 1001, chapter 100103, offset 240 and sixth value 3 are the
        // ones read back below, as chapter_id, chapter_offset and seq_id.
        repository.reportReadProgress(1001, 100103, 240, 2, 5, 3, "2026-12-16 10:00:00", 40F, 5, 100103, 0, 0L, 0, sent::set);
        assertTrue(ApiServerRule.await(sent::get).getResponseStatus().isSuccess());

        BookReadStatusEntity status = repository.fetchBookReadStatusSync(1001);
        assertEquals(100103, status.chapter_id);
        assertEquals(240, status.chapter_offset);
        assertEquals(3, status.seq_id);
        // A book with no report still yields an entity, with chapter_id 0 rather than null.
        assertEquals(0, repository.fetchBookReadStatusSync(1002).chapter_id);

        AtomicReference<DataResult<String>> unknown = new AtomicReference<>();
        // A report naming chapter 999 must fail, and the stored chapter for 1001 must stay 100103.
        repository.reportReadProgress(1001, 999, 0, 0, 0, 0, "", 0F, 5, 999, 0, 0L, 0, unknown::set);
        assertFalse(ApiServerRule.await(unknown::get).getResponseStatus().isSuccess());
        assertEquals(100103, repository.fetchBookReadStatusSync(1001).chapter_id);
    }

    @Test
    public void theChapterEndOffersOtherBooksOfTheChannel() {
        AtomicReference<DataResult<ChapterEndRecommendBean>> answer = new AtomicReference<>();
        repository.fetchChapterEndRecommend(1001, 2, answer::set);
        ChapterEndRecommendBean bean = ApiServerRule.await(answer::get).getResult();
        // Both entries must come back, and the loop below rejects the book the recommendation was
        // asked for.
        assertEquals(2, bean.getList().size());
        for (BookDetailEntity book : bean.getList()) {
            assertTrue(book.getId() != 1001);
        }
    }
}
