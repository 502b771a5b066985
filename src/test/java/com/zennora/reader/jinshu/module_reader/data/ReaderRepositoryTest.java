/*
 * Exercises ReaderRepository against the ApiServerRule server and the local databases. The checks
 * cover catalogue loading and storage, a kept catalogue answered once, chapter text read offline,
 * a failed download and bookmark saving after a deletion. pointAtAStoppedServer makes the app's
 * host a URL nothing listens on by rewriting the host cache, Retrofit's client and the
 * repository's service together. Calls that block run through onWorker on a single-thread
 * executor. Because ReaderRepository is a singleton, its bookService is cleared before each test
 * and again whenever the host changes.
 */
package com.zennora.reader.jinshu.module_reader.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import server.ApiServer;
import server.ApiServerRule;

/**
 * The reader's repository against the server stand-in: a book's catalogue arrives in reading order
 * and is kept; a chapter's text is read from the server and kept, so it still reads when the
 * server can't be reached; a book download that can't reach it leaves the book not downloaded; a
 * bookmark added after another was deleted writes over none of the marks kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void useThisServer() {
        // The repository keeps its service; this test's server is a new one.
        ReaderRepository.getInstance().bookService = null;
    }

    @Test
    public void catalogueArrivesInReadingOrderAndIsKept() throws Exception {
        // Book 1002 must come back as five chapters, 100201 at seq 1 through 100205.
        List<ChapterEntity> chapters = loadCatalogue(1002);

        assertEquals(5, chapters.size());
        assertEquals(100201, chapters.get(0).getChapter_id());
        assertEquals(1, chapters.get(0).getSeq_id());
        assertEquals(100205, chapters.get(4).getChapter_id());
        // The same five chapters must also be in the local database, read on a worker because the
        // query blocks.
        assertEquals(5, onWorker(() -> BookDbRepository.getInstance().getChapters(1002)).size());
    }

    @Test
    public void aKeptCatalogueTheServerStillHasArrivesOnce() throws Exception {
        loadCatalogue(1005);
        // A thread-safe list, because the callback may be invoked off the test thread, and a
        // second callback would be caught as a second entry.
        List<DataResult<VolumeAndChapterBean>> answers = new CopyOnWriteArrayList<>();
        ReaderRepository.getInstance().loadVolumesAndChaptersAsync(1005, true, answers::add);
        ApiServerRule.awaitRequestsAnswered();

        // With the catalogue already kept and still on the server, the callback must fire exactly
        // once, with all five chapters.
        assertEquals(1, answers.size());
        assertEquals(5, answers.get(0).getResult().getChapters().size());
    }

    @Test
    public void chapterTextIsKeptForReadingWithoutTheServer() throws Exception {
        loadCatalogue(1003);
        // The first read comes from the server and must contain the chapter's text.
        String text = onWorker(() -> ReaderRepository.getInstance().loadChapterText(1003, 100302));
        assertTrue(text, text.contains("began."));

        pointAtAStoppedServer();

        // With the host now dead, the same text must come back from the kept copy, while chapter
        // 100303, never loaded, reads back as an empty string.
        assertEquals(text, onWorker(() -> ReaderRepository.getInstance().loadChapterText(1003, 100302)));
        assertEquals("", onWorker(() -> ReaderRepository.getInstance().loadChapterText(1003, 100303)));
    }

    @Test
    public void aDownloadThatCantReachTheServerLeavesTheBookNotDownloaded() throws Exception {
        pointAtAStoppedServer();
        ReaderRepository.getInstance().startBookDownload(1004, "Letters to the Orchard House", "", 1, 5, 0);
        // The download is registered in downloadStatusMap before startBookDownload returns.
        assertTrue(ReaderRepository.getInstance().downloadStatusMap.containsKey(1004));

        // The supplier returns null while 1004 is still in the map and true once it is gone, so
        // await waits for the download to end.
        ApiServerRule.await(() -> ReaderRepository.getInstance().downloadStatusMap.containsKey(1004) ? null : true);
        assertNull(onWorker(() -> UserDbRepository.getInstance().getDownloadBook(1004)));
    }

    /** A bookmark added after an earlier one was deleted keeps the marks still there. */
    @Test
    public void aBookmarkAddedAfterADeletionKeepsTheOtherMarks() throws Exception {
        saveMark(1006, 100601, 10);
        saveMark(1006, 100602, 20);
        saveMark(1006, 100603, 30);
        AtomicReference<DataResult<Boolean>> deleted = new AtomicReference<>();
        // This removes the mark for chapter 100601, leaving two of the three saved.
        ReaderRepository.getInstance().deleteBookMarks(1006, 100601, 0, 15, deleted::set);
        ApiServerRule.await(deleted::get);

        saveMark(1006, 100604, 40);

        List<BookMarkEntity> marks = onWorker(() -> BookDbRepository.getInstance().getBookMarks(1006));
        // Adding 100604 after the deletion must give three marks, none overwritten, in the order
        // saved.
        assertEquals(3, marks.size());
        assertEquals(100602, marks.get(0).chapter_id);
        assertEquals(100603, marks.get(1).chapter_id);
        assertEquals(100604, marks.get(2).chapter_id);
    }

    private static void saveMark(int bookId, int chapterId, int offset) {
        BookMarkEntity mark = new BookMarkEntity();
        mark.book_id = bookId;
        mark.chapter_id = chapterId;
        mark.chapter_offset = offset;
        AtomicReference<DataResult<Boolean>> saved = new AtomicReference<>();
        ReaderRepository.getInstance().saveBookMark(mark, saved::set);
        // Each save must report true, or the later counts would be meaningless.
        assertTrue(ApiServerRule.await(saved::get).getResult());
    }

    /** The app's host now names a server that has stopped. */
    private static void pointAtAStoppedServer() throws Exception {
        // Starting and then stopping a server yields a base URL that is known to have no listener.
        ApiServer stopped = new ApiServer();
        stopped.start();
        String deadUrl = stopped.baseUrl();
        stopped.stop();
        // The host cache, the Retrofit client and the repository's service are all reset, so no
        // layer keeps the live server's URL.
        SwitchHostUtil.INSTANCE.clearHostCache();
        SwitchHostUtil.INSTANCE.saveHosts(deadUrl);
        RetrofitClient.reset();
        ReaderRepository.getInstance().bookService = null;
    }

    private static List<ChapterEntity> loadCatalogue(int bookId) {
        AtomicReference<DataResult<VolumeAndChapterBean>> answer = new AtomicReference<>();
        ReaderRepository.getInstance().loadVolumesAndChaptersAsync(bookId, true, answer::set);
        return ApiServerRule.await(answer::get).getResult().getChapters();
    }

    /** The repository reads the database and the network in place, so the reader calls it off the main thread. */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        // A fresh executor for each call, shut down in finally. result.get() blocks, and a failure
        // inside the call surfaces as an ExecutionException on the test thread.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Future<T> result = worker.submit(call);
            return result.get();
        } finally {
            worker.shutdown();
        }
    }
}
