package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;

import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterLoader;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadBookActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The reader's repository and databases are one for the process: they would keep the service
     * made against an earlier test's server, and the books an earlier test kept (a detail kept
     * without its catalogue opens the book before its chapters are known).
     */
    @Before
    public void forgetEarlierTests() throws InterruptedException {
        ReaderRepository.getInstance().bookService = null;
        Thread clear = new Thread(() -> {
            BookDbRepository.getInstance().dataBase.clearAllTables();
            UserDbRepository.getInstance().dataBase.clearAllTables();
        });
        clear.start();
        clear.join();
    }

    /**
     * A book opened the way the program opens one (its reader route with the book id) shows its
     * first chapter's text from the server; the next page is the next chapter's; the position is
     * kept, so the book opened again starts at that chapter.
     */
    @Test
    public void aBookOpensAtItsFirstChapterTurnsOnAndReopensWhereItWasLeft() {
        ActivityController<ReadBookActivity> first = open(1005);
        ReadBookFragment reader = fragmentOf(first.get());
        Page page = ApiServerRule.await(() -> textPage(reader, 1));
        assertTrue(text(page), text(page).contains("The inn had nine rooms"));

        reader.book.turnToNextPage();
        Page next = ApiServerRule.await(() -> textPage(reader, 2));
        assertEquals("Snow on the Pass", reader.book.getCurrentChapter().getTitle());
        assertTrue(text(next).length() > 0);
        first.pause().stop().destroy();

        ActivityController<ReadBookActivity> reopened = open(1005);
        ReadBookFragment again = fragmentOf(reopened.get());
        Page restored = ApiServerRule.await(() -> textPage(again, 2));
        assertNotNull(restored);
        reopened.pause().stop().destroy();
    }

    /**
     * A chapter longer than a page (its text kept on the device) is laid out over several pages:
     * every line fits the page's width, the title heads the first page, and the pages hold the
     * paragraphs in order with nothing lost; the next page continues where the first stopped.
     */
    @Test
    public void aLongChapterBreaksIntoLinesThatFitAndPagesThatKeepTheText() throws InterruptedException {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            text.append("Paragraph ").append(i).append(": the lantern hissed as the tide crept over the steps, and he counted the bells again.\n");
        }
        Thread keep = new Thread(() -> ChapterLoader.saveChapterContent(1006, 100601, text.toString(), 0, true));
        keep.start();
        keep.join();
        ActivityController<ReadBookActivity> screen = open(1006);
        ReadBookFragment reader = fragmentOf(screen.get());
        Page first = ApiServerRule.await(() -> textPage(reader, 1));
        Chapter chapter = reader.book.getCurrentChapter();
        List<Page> pages = chapter.getPages();
        assertTrue("several pages", pages.size() > 2);
        assertTrue(first.lines.get(0).isTitle);
        assertEquals("The Needle Room", first.lines.get(0).text);

        Paint paint = reader.book.getPaint(0);
        StringBuilder shown = new StringBuilder();
        for (Page page : pages) {
            for (Line line : page.lines == null ? new java.util.ArrayList<Line>() : page.lines) {
                if (line.isTitle) {
                    continue;
                }
                assertTrue(line.text, paint.measureText(line.text) <= reader.book.getContentWidth() + 1);
                shown.append(line.text);
                if (line.isParagraphEnd) {
                    shown.append('\n');
                }
            }
        }
        assertEquals(text.toString().replace("\n", "").replace(" ", ""),
                shown.toString().replace("\n", "").replace("\u3000", "").replace(" ", ""));

        reader.book.turnToNextPage();
        Page second = reader.book.getCurrentPage();
        assertEquals(2, second.pageIndex);
        assertEquals(first.endOffset, second.startOffset);
        screen.pause().stop().destroy();
    }

    private static ActivityController<ReadBookActivity> open(int bookId) {
        Application app = RuntimeEnvironment.getApplication();
        RouterManager.getInstance().init(app);
        JumpPageUtil.openReader(bookId, 0);
        Intent intent = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ReadBookActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
    }

    private static ReadBookFragment fragmentOf(ReadBookActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (ReadBookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_reader);
    }

    /** The page shown when it is a text page of the chapter with that seq id, else null. */
    private static Page textPage(ReadBookFragment reader, int seqId) {
        if (reader.book == null) {
            return null;
        }
        Chapter chapter = reader.book.getCurrentChapter();
        Page page = reader.book.getCurrentPage();
        return chapter != null && chapter.seqId == seqId && page != null && page.lines != null && !page.lines.isEmpty() ? page : null;
    }

    private static String text(Page page) {
        StringBuilder text = new StringBuilder();
        for (Line line : page.lines) {
            text.append(line.text);
        }
        return text.toString();
    }
}
