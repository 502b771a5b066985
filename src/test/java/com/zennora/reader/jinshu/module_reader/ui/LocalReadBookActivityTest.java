/*
 * Opens local txt books through the /reader/main/localContainer route with a file written to the
 * app's files directory, builds LocalReadBookActivity from the started intent and reads the
 * LocalBook of its LocalReadBookFragment. The first test checks the chapters split from the file,
 * both on screen and in BookDbRepository, and that a volume key turns to the next chapter. The
 * second releases the book's resources and then runs a font-change layout on its own thread, which
 * must end. shownPage is the polling condition for a laid-out page, and text flattens a page's
 * lines for substring checks.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.ui.fragment.LocalReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.localreader.LocalBook;
import com.zennora.reader.jinshu.module_reader.view.localreader.LocalPage;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocalReadBookActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * A local txt book opened as the shelf opens it: the file is split at its chapter titles into
     * chapters kept in the catalogue, the first chapter shows first, and the volume key pages on
     * into the next chapter, which a long text spreads over several pages.
     */
    @Test
    public void aLocalTxtBookIsSplitIntoChaptersAndPaged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Three chapters: the first holds one short line, the second forty long paragraphs so that
        // it needs several pages, and the third follows.
        StringBuilder text = new StringBuilder("第一章 雨夜\n雨下了一整夜。\n\n第二章 山谷\n");
        for (int i = 1; i <= 40; i++) {
            text.append("第").append(i).append("段，风从山谷里吹过来，带着松林和泥土的气味，他停下脚步听了很久。\n");
        }
        text.append("第三章 天晴\n天晴了。\n");
        File book = new File(app.getFilesDir(), "雨夜.txt");
        Files.write(book.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));

        // The extras carry the book id, name, file path and a chapter_id of 0; the two tests use
        // distinct book ids, 9301 and 9302.
        ARouter.getInstance().build("/reader/main/localContainer").withInt("book_id", 9301).withString("book_name", "雨夜")
                .withString("book_resource_path", book.getPath()).withInt("chapter_id", 0).navigation();
        Intent started = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        LocalReadBookActivity reader = Robolectric.buildActivity(LocalReadBookActivity.class, started).setup().get();
        // The fragment sits in fl_reader, and its localBook is read directly for chapter and page
        // state.
        LocalReadBookFragment page = (LocalReadBookFragment) reader.getSupportFragmentManager().findFragmentById(R.id.fl_reader);

        // Awaits the first laid-out page: shownPage yields null until currentPage has lines.
        LocalPage first = ApiServerRule.await(() -> shownPage(page.localBook));
        assertEquals("第一章 雨夜", page.localBook.currentChapter.name);
        assertTrue(text(first).contains("雨下了一整夜。"));
        OnScreen.check(page.readView);
        // The catalogue is read on a single-thread executor and awaited with get(); three entries
        // show that all three titles were found.
        List<ChapterEntity> chapters = Executors.newSingleThreadExecutor().submit(() -> BookDbRepository.getInstance().getChapters(9301)).get();
        assertEquals(3, chapters.size());
        assertEquals("第三章 天晴", chapters.get(2).name);
        // Ids and sequence numbers count from 1, so the third chapter has both equal to 3.
        assertEquals(3, chapters.get(2).chapter_id);
        assertEquals(3, chapters.get(2).seq_id);

        // onKeyDown is called on the activity directly; chapter one's single line fills one page,
        // so one volume-down turn lands on chapter two.
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Waits on both the sequence number and a laid-out page, since both must hold before the
        // assertions below read them.
        ApiServerRule.await(() -> page.localBook.currentChapter.seqId == 2 && shownPage(page.localBook) != null ? true : null);
        assertEquals("第二章 山谷", page.localBook.currentChapter.name);
        // Forty paragraphs make more than one page at this screen size, and the page shown first
        // begins with 第1段.
        assertTrue(page.localBook.currentChapter.getPageCount() > 1);
        assertTrue(text(page.localBook.currentPage).contains("第1段"));
    }

    /** A font change whose layout runs after the reader let its canvases go ends instead of waiting on a draw. */
    @Test
    public void aFontChangeAfterTheReaderIsReleasedEnds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File book = new File(app.getFilesDir(), "晴天.txt");
        Files.write(book.toPath(), "第一章 天晴\n天晴了。\n".getBytes(StandardCharsets.UTF_8));
        ARouter.getInstance().build("/reader/main/localContainer").withInt("book_id", 9302).withString("book_name", "晴天")
                .withString("book_resource_path", book.getPath()).withInt("chapter_id", 0).navigation();
        Intent started = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        LocalReadBookActivity reader = Robolectric.buildActivity(LocalReadBookActivity.class, started).setup().get();
        LocalBook localBook = ((LocalReadBookFragment) reader.getSupportFragmentManager().findFragmentById(R.id.fl_reader)).localBook;
        ApiServerRule.await(() -> shownPage(localBook));

        // The canvases are let go first, so the font change runs against a released reader.
        localBook.releaseResources();
        // ChangeFontSizeRunnable is an inner class built on localBook. A daemon thread cannot keep
        // the test JVM alive if it stays stuck, and join caps the wait at 5 seconds before isAlive
        // is checked.
        Thread layout = new Thread(localBook.new ChangeFontSizeRunnable());
        layout.setDaemon(true);
        layout.start();
        layout.join(5000);
        assertFalse(layout.isAlive());
    }

    /**
     * Null for a missing book, a missing page or missing or empty lines, so ApiServerRule.await
     * keeps polling until a page is laid out.
     */
    private static LocalPage shownPage(LocalBook book) {
        return book == null || book.currentPage == null || book.currentPage.lines == null || book.currentPage.lines.isEmpty() ? null : book.currentPage;
    }

    /**
     * Joins lines with newlines, so a check for text split across two lines would not match.
     */
    private static String text(LocalPage page) {
        StringBuilder shown = new StringBuilder();
        for (Line line : page.lines) {
            shown.append(line.text).append('\n');
        }
        return shown.toString();
    }
}
