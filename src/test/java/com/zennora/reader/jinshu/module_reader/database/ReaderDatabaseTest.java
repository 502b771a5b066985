/*
 * Checks UserDbRepository and BookDbRepository directly, with no server. The tests cover a reading
 * position replaced per book, chapters read back in seq order whatever the insert order, a
 * bookmark removed by id and a catalogue deleted. Each test body runs on a separate thread through
 * onWorkerThread, and any failure is passed back to the JUnit thread. The status, chapter and mark
 * helpers build entities with only the fields the assertions read.
 */
package com.zennora.reader.jinshu.module_reader.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The reader's databases as the reader uses them: a reading position is kept per book and replaced
 * by the next one; a book's catalogue comes back in reading order; a bookmark is removed by its id.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderDatabaseTest {

    @Test
    public void readingPositionIsStoredAndRestoredPerBook() throws Throwable {
        onWorkerThread(ReaderDatabaseTest::storeAndRestorePosition);
    }

    @Test
    public void catalogueComesBackInReadingOrderAndMarksAreRemovedById() throws Throwable {
        onWorkerThread(ReaderDatabaseTest::storeCatalogueAndMarks);
    }

    /** The repositories block, so the reader calls them off the main thread; so does this test. */
    private static void onWorkerThread(Runnable body) throws Throwable {
        // An array, so the lambda can hand a failure out. An assertion thrown on the worker would
        // otherwise end only that thread and leave the test passing.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                body.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // join makes the worker's write to failure[0] visible here before it is read and rethrown.
        worker.join();
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private static void storeAndRestorePosition() {
        UserDbRepository users = UserDbRepository.getInstance();
        // The database is one for the process: the positions of books earlier tests read go.
        users.dataBase.clearAllTables();
        assertNull(users.getReadStatus(1001));
        users.saveReadStatus(status(1001, 100102, 2, 350));
        users.saveReadStatus(status(1002, 100201, 1, 0));
        // Book 1001 is saved a second time. The restore below must return this later record,
        // chapter 100103 at offset 12, and there must be two records in all.
        users.saveReadStatus(status(1001, 100103, 3, 12));

        BookReadStatusEntity restored = users.getReadStatus(1001);
        assertEquals(100103, restored.getChapter_id());
        assertEquals(3, restored.getSeq_id());
        assertEquals(12, restored.chapter_offset);
        assertEquals("Chapter 3", restored.chapter_name);
        assertEquals(2, users.getAllReadStatus().size());
    }

    private static void storeCatalogueAndMarks() {
        BookDbRepository books = BookDbRepository.getInstance();
        // Chapters are inserted with seq 3, 1, 2 and must come back ordered 1, 2, 3.
        books.insertChapters(1001, chapter(100103, 3), chapter(100101, 1), chapter(100102, 2));
        List<ChapterEntity> chapters = books.getChapters(1001);
        assertEquals(Arrays.asList(100101, 100102, 100103),
                Arrays.asList(chapters.get(0).getChapter_id(), chapters.get(1).getChapter_id(), chapters.get(2).getChapter_id()));
        assertEquals("Chapter 2", books.getChapter(1001, 100102).getName());

        books.insertBookMark(1001, mark(0, 100101));
        books.insertBookMark(1001, mark(1, 100102));
        // The first mark returned, id 0 for chapter 100101, is deleted, so only the chapter 100102
        // mark must remain.
        books.deleteBookMark(1001, books.getBookMarks(1001).get(0));
        List<BookMarkEntity> marks = books.getBookMarks(1001);
        assertEquals(1, marks.size());
        assertEquals(100102, marks.get(0).chapter_id);

        books.deleteChapters(1001);
        assertEquals(0, books.getChapters(1001).size());
    }

    private static BookReadStatusEntity status(int bookId, int chapterId, int seq, int offset) {
        BookReadStatusEntity status = new BookReadStatusEntity();
        status.book_id = bookId;
        status.chapter_id = chapterId;
        status.seq_id = seq;
        status.chapter_offset = offset;
        status.chapter_name = "Chapter " + seq;
        // seq is appended as the last digit of the seconds field, so the time stays well-formed
        // only for one-digit seq values; seq 3 ends in ":03".
        status.last_read_time = "2026-12-16 14:00:0" + seq;
        return status;
    }

    private static ChapterEntity chapter(int id, int seq) {
        ChapterEntity chapter = new ChapterEntity();
        chapter.chapter_id = id;
        chapter.seq_id = seq;
        chapter.name = "Chapter " + seq;
        return chapter;
    }

    private static BookMarkEntity mark(int id, int chapterId) {
        BookMarkEntity mark = new BookMarkEntity();
        // Ids are set by hand to 0 and 1, and deleteBookMark is checked to remove by this id.
        mark.id = id;
        mark.chapter_id = chapterId;
        mark.content = "The mark's text";
        return mark;
    }
}
