package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.ReadThreadUtil;

import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadBookActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The reader's repository and databases are one for the process: they would keep the service
     * made against an earlier test's server, and the books and positions an earlier test kept.
     */
    @Before
    public void setUp() throws InterruptedException {
        forgetEarlierTests();
    }

    /**
     * Waits until a turn is taken as a reader's: the reading thread has done what it was doing (a load still running
     * puts its chapter back over a page turned meanwhile, and counts that page's time as shown then), and the book
     * shows a page of its text (not the error page of a book opened before its catalogue came, which loads again)
     * and knows a next page (a turn is dropped until its catalogue has come).
     */
    public static void awaitTurnable(ReadBookFragment reader) {
        ApiServerRule.await(() -> {
            Future<?> done = ReadThreadUtil.getInstance().getExecutor().submit(() -> { });
            ApiServerRule.await(() -> done.isDone() ? true : null);
            Page page = reader.book.getCurrentPage();
            return page != null && reader.book.isNormalPageType(page.pageType) && reader.book.canGoNext() ? true : null;
        });
    }

    public static void forgetEarlierTests() throws InterruptedException {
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
        // A reader who has seen the reading guide: its mask over the page takes a first tap.
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        ActivityController<ReadBookActivity> first = open(1005);
        ReadBookFragment reader = fragmentOf(first.get());
        Page page = ApiServerRule.await(() -> textPage(reader, 1));
        assertTrue(text(page), text(page).contains("The inn had nine rooms"));

        awaitTurnable(reader);
        turnByTap(reader, first.get());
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

    /** A bookmark put on the page (as the pull-mark does) is kept in the reader's database and marks the page again on reopening. */
    @Test
    public void aBookmarkIsKeptAndMarksThePageOnReopening() throws InterruptedException {
        ActivityController<ReadBookActivity> first = open(1005);
        ReadBookFragment reader = fragmentOf(first.get());
        // The first chapter's row may come after its text; the mark waits for the row's id.
        ApiServerRule.await(() -> textPage(reader, 1) != null && reader.book.getCurrentChapter().chapterId == 100501 ? true : null);
        reader.toggleBookmark();
        ApiServerRule.await(() -> reader.book.isCurrentPageMarked() ? true : null);
        java.util.concurrent.atomic.AtomicReference<java.util.List<BookMarkEntity>> kept = new java.util.concurrent.atomic.AtomicReference<>();
        Thread read = new Thread(() -> kept.set(BookDbRepository.getInstance().getBookMarks(1005)));
        read.start();
        read.join();
        assertEquals(1, kept.get().size());
        assertEquals(100501, kept.get().get(0).chapter_id);
        first.pause().stop().destroy();

        ActivityController<ReadBookActivity> reopened = open(1005);
        ReadBookFragment again = fragmentOf(reopened.get());
        ApiServerRule.await(() -> textPage(again, 1) != null && again.book.isCurrentPageMarked() ? true : null);
        reopened.pause().stop().destroy();
    }

    /**
     * A tap at the page's middle opens the reading menu with its download, catalogue and settings
     * entries; the back key closes it; a tap above the text opens it again; with nothing open, the
     * back key leaves the reader.
     */
    @Test
    public void aTapAtThePageOpensTheMenuAndTheBackKeyClosesIt() {
        // A reader who has seen the first book's reading guide.
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        ActivityController<ReadBookActivity> reader = open(1005);
        ReadBookFragment fragment = fragmentOf(reader.get());
        Page shown = ApiServerRule.await(() -> textPage(fragment, 1));
        View page = fragment.getView().findViewById(R.id.read_view);
        tapTheMiddle(fragment);
        View menu = OnScreen.check(fragment.getView().findViewById(R.id.reader_menu_view));
        OnScreen.check(menu.findViewById(R.id.download_layout));
        OnScreen.check(fragment.getView().findViewById(R.id.menu_ll));
        OnScreen.check(fragment.getView().findViewById(R.id.setting_ll));

        pressBack(reader.get());
        assertFalse(menu.isShown());
        assertFalse(reader.get().isFinishing());
        tap(page, page.getWidth() / 2f, shown.getDrawHelper().getContentTop() / 2f);
        OnScreen.check(menu);
        pressBack(reader.get());
        pressBack(reader.get());
        ApiServerRule.await(() -> reader.get().isFinishing() ? true : null);
        reader.pause().stop().destroy();
    }

    /**
     * Taps at the page's right turn a book (The Lantern Keeper, five chapters) on past its second chapter to the next
     * chapter's text; only a tap past the last chapter's last page opens the book-end page.
     */
    @Test
    public void tapsReadABookOnPastItsSecondChapterToItsEndPage() {
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        ActivityController<ReadBookActivity> controller = open(1001);
        ReadBookFragment reader = fragmentOf(controller.get());
        ApiServerRule.await(() -> textPage(reader, 1));
        boolean sawThird = false;
        for (int turns = 0; turns < 10 && reader.book.getCurrentChapter().seqId < 5; turns++) {
            awaitTurnable(reader);
            sawThird |= textPage(reader, 3) != null && text(reader.book.getCurrentPage()).contains("Below the harbour wall");
            turnByTap(reader, controller.get());
        }
        assertTrue(sawThird);
        do {
            awaitTurnable(reader);
            turnByTap(reader, controller.get());
        } while (reader.book.canGoNext());
        OnScreen.check(reader.getView().findViewById(R.id.read_view));
        tapTheRight(reader);
        Intent end = ApiServerRule.await(() -> endPage(controller.get()));
        assertEquals("Lights Out", end.getStringExtra("param_last_chapter_name"));
        controller.pause().stop().destroy();
    }

    /** A tap at the page's right, which turns the page on and does not end the book. */
    public static void turnByTap(ReadBookFragment reader, ReadBookActivity activity) {
        Page shown = reader.book.getCurrentPage();
        tapTheRight(reader);
        assertNull("the book ended on chapter " + reader.book.getCurrentChapter().seqId, endPage(activity));
        ApiServerRule.await(() -> reader.book.getCurrentPage() != shown ? true : null);
    }

    /** The book-end page's intent, when the reader has opened it since the last look. */
    private static Intent endPage(ReadBookActivity reader) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(reader).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null
                    && ReadLastPageActivity.class.getName().equals(started.intent.getComponent().getClassName())) {
                return started.intent;
            }
        }
        return null;
    }

    /**
     * A chapter picked in the catalogue (the menu's 目录) opens: the catalogue and the menu close and the reader shows
     * the chapter's text.
     */
    @Test
    public void aChapterPickedInTheCatalogueOpens() {
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        ActivityController<ReadBookActivity> controller = open(1001);
        ReadBookFragment reader = fragmentOf(controller.get());
        awaitTurnable(reader);
        tapTheMiddle(reader);
        View menu = OnScreen.check(reader.getView().findViewById(R.id.reader_menu_view));
        OnScreen.check(reader.getView().findViewById(R.id.menu_ll)).performClick();
        View decor = controller.get().getWindow().getDecorView();
        RecyclerView rows = ApiServerRule.await(() -> decor.findViewById(R.id.chapter_recycler_view));
        View row = ApiServerRule.await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.chapter_name_tv);
                if ("Oil and Salt".contentEquals(name.getText())) {
                    return rows.getChildAt(i);
                }
            }
            return null;
        });
        OnScreen.check(row).performClick();
        Page page = ApiServerRule.await(() -> textPage(reader, 2));
        assertTrue(text(page), text(page).contains("Ren climbed the tower"));
        assertFalse("the reader closed", controller.get().isFinishing());
        OnScreen.check(reader.getView().findViewById(R.id.read_view));
        ApiServerRule.await(() -> !rows.isShown() && !menu.isShown() ? true : null);
        controller.pause().stop().destroy();
    }

    /** A tap at the right of the page's first line, which turns the page on. */
    public static void tapTheRight(ReadBookFragment reader) {
        View page = reader.getView().findViewById(R.id.read_view);
        tap(page, page.getWidth() * 5 / 6f, reader.book.getCurrentPage().getDrawHelper().getContentTop() + 20);
    }

    /** A tap at the middle of the page's first line (a short chapter's comment card may lie mid-page). */
    public static void tapTheMiddle(ReadBookFragment reader) {
        View page = reader.getView().findViewById(R.id.read_view);
        tap(page, page.getWidth() / 2f, reader.book.getCurrentPage().getDrawHelper().getContentTop() + 20);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private static void pressBack(ReadBookActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static ActivityController<ReadBookActivity> open(int bookId) {
        Application app = RuntimeEnvironment.getApplication();
        RouterManager.getInstance().init(app);
        JumpPageUtil.openReader(bookId, 0);
        Intent intent = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ReadBookActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
    }

    static ReadBookFragment fragmentOf(ReadBookActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (ReadBookFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_reader);
    }

    /** The page shown when it is a text page of the chapter with that seq id, else null. */
    static Page textPage(ReadBookFragment reader, int seqId) {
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
