package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Book;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterLoader;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServerRule;
import server.OnScreen;

/** The page engine's rules, on the Book the reading screen makes for the book it opens, and the screen's menus around the page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadBookLayoutTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() throws InterruptedException {
        ReadBookActivityTest.forgetEarlierTests();
    }

    /**
     * A chapter longer than a page (its text kept on the device) is laid out over several pages:
     * every line fits the page's width, no wrapped line starts with a punctuation mark, the title
     * heads the first page, each page starts where the one before ended and fits the page's
     * height, and the pages hold the paragraphs in order with nothing lost.
     */
    @Test
    public void aLongChapterBreaksIntoLinesThatFitAndPagesThatKeepTheText() throws InterruptedException {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 24; i++) {
            text.append("第").append(i).append("段：").append("雨，风，".repeat(20)).append("他又数了一遍钟声。\n");
        }
        Thread keep = new Thread(() -> ChapterLoader.saveChapterContent(1006, 100601, text.toString(), 0, true));
        keep.start();
        keep.join();
        ActivityController<ReadBookActivity> screen = ReadBookActivityTest.open(1006);
        ReadBookFragment reader = ReadBookActivityTest.fragmentOf(screen.get());
        Page first = ApiServerRule.await(() -> ReadBookActivityTest.textPage(reader, 1));
        OnScreen.check(reader.readView);
        Book book = reader.book;
        // Until the book's detail arrives the chapter is laid out as a locked one (its first page only).
        List<Page> pages = ApiServerRule.await(() -> {
            List<Page> laidOut = textPages(book.getCurrentChapter());
            return laidOut.size() > 2 ? laidOut : null;
        });
        assertTrue(first.lines.get(0).isTitle);
        assertEquals("The Needle Room", first.lines.get(0).text);

        Paint paint = book.getPaint(0);
        StringBuilder shown = new StringBuilder();
        int end = pages.get(0).startOffset;
        for (Page page : pages) {
            assertEquals(end, page.startOffset);
            end = page.endOffset;
            assertTrue(book.calcLinesHeight(page.lines, true) <= book.viewHeight);
            for (Line line : page.lines) {
                if (line.isTitle) {
                    continue;
                }
                assertTrue(line.text, paint.measureText(line.text) <= book.getContentWidth() + 1);
                assertTrue(line.text, line.isParagraphStart || "，。".indexOf(line.text.charAt(0)) < 0);
                shown.append(line.text.replace("\u3000", "")).append(line.isParagraphEnd ? "\n" : "");
            }
        }
        assertEquals(text.toString(), shown.toString());
        screen.pause().stop().destroy();
    }

    /**
     * A chapter shorter than a page takes one page: its title, once though the text repeats it,
     * and its paragraph indented.
     */
    @Test
    public void aChapterShorterThanAPageTakesOnePage() throws InterruptedException {
        Thread keep = new Thread(() -> ChapterLoader.saveChapterContent(1006, 100601, "The Needle Room\n雨下了一整夜。\n", 0, true));
        keep.start();
        keep.join();
        ActivityController<ReadBookActivity> screen = ReadBookActivityTest.open(1006);
        ReadBookFragment reader = ReadBookActivityTest.fragmentOf(screen.get());
        Page only = ApiServerRule.await(() -> ReadBookActivityTest.textPage(reader, 1));
        assertEquals(1, textPages(reader.book.getCurrentChapter()).size());
        assertEquals(2, only.lines.size());
        assertEquals("The Needle Room", only.lines.get(0).text);
        assertEquals("\u3000\u3000雨下了一整夜。", only.lines.get(1).text);
        screen.pause().stop().destroy();
    }

    /** A chapter that comes with no text is laid out as one failed page (fail type 6), not as an empty text page. */
    @Test
    public void aChapterWithNoTextBecomesOneFailedPage() throws InterruptedException {
        ActivityController<ReadBookActivity> screen = ReadBookActivityTest.open(1005);
        ReadBookFragment reader = ReadBookActivityTest.fragmentOf(screen.get());
        ApiServerRule.await(() -> ReadBookActivityTest.textPage(reader, 1));
        ChapterEntity missing = new ChapterEntity();
        missing.chapter_id = 100699;
        missing.seq_id = 9;
        missing.name = "Missing";
        AtomicReference<Chapter> built = new AtomicReference<>();
        Thread build = new Thread(() -> built.set(reader.book.buildChapter(missing, Book.DIRECTION_NEXT, null, null)));
        build.start();
        build.join();
        List<Page> pages = built.get().getPages();
        assertEquals(1, pages.size());
        assertEquals(-1, pages.get(0).pageType);
        assertEquals(6, pages.get(0).failCode);
        assertFalse(pages.get(0).lines != null && !pages.get(0).lines.isEmpty());
        screen.pause().stop().destroy();
    }

    /**
     * A tap at the page opens the reading menu as a reader's: its top part (status bar, button row, book row) at the
     * top, its bottom panel at the bottom, the page seen between them; 设置 opens the settings panel at the bottom,
     * its brightness bar, background choices and the two segment rows each laid out apart from the others; a background
     * choice shows the page colour it gives and, tapped, turns the page to it and is ringed as chosen.
     */
    @Test
    public void theMenuLeavesThePageSeenBetweenItsTopAndItsBottomPanel() {
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        ActivityController<ReadBookActivity> screen = ReadBookActivityTest.open(1005);
        ReadBookFragment reader = ReadBookActivityTest.fragmentOf(screen.get());
        ApiServerRule.await(() -> ReadBookActivityTest.textPage(reader, 1));
        ReadBookActivityTest.tapTheMiddle(reader);
        ViewGroup root = (ViewGroup) reader.getView();
        int height = root.getHeight();
        View top = OnScreen.check(root.findViewById(R.id.reader_menu_view));
        View bottom = OnScreen.check(root.findViewById(R.id.bottom_chapter_view));
        assertTrue("menu top " + top.getTop() + "-" + top.getBottom(), top.getTop() == 0 && top.getBottom() < height / 3);
        assertTrue("bottom panel " + bottom.getTop() + "-" + bottom.getBottom(), bottom.getBottom() == height && bottom.getTop() > height / 2);
        assertEquals(reader.readView, shownAt(root, root.getWidth() / 2, height / 2));

        OnScreen.check(root.findViewById(R.id.setting_ll)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View settings = OnScreen.check(root.findViewById(R.id.cl_bp_more_setting));
        List<Rect> placed = new ArrayList<>();
        for (int id : new int[] {R.id.light_seek_bar, R.id.bg_one_image, R.id.bg_two_image, R.id.ls_segment_tab_layout, R.id.ls_segment_tab_layout_page_model}) {
            View control = OnScreen.check(settings.findViewById(id));
            Rect at = new Rect();
            control.getGlobalVisibleRect(at);
            assertTrue(control.getResources().getResourceEntryName(id) + " at " + at, at.top > height / 2);
            for (Rect other : placed) {
                assertFalse(at + " over " + other, Rect.intersects(at, other));
            }
            placed.add(at);
        }
        assertEquals(reader.readView, shownAt(root, root.getWidth() / 2, height / 2));

        // The white background's choice shows the page colour it gives; a tap turns the page to it and rings the choice.
        View white = settings.findViewById(R.id.bg_one_image);
        int pageWhite = white.getContext().getColor(R.color.reader_bg_1);
        assertEquals(pageWhite, seen(white, white.getWidth() / 2, white.getHeight() / 2));
        white.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ApiServerRule.await(() -> seen(reader.readView, 4, height / 2) == pageWhite ? true : null);
        assertEquals(white.getContext().getColor(R.color.reader_red_main), seen(white, white.getWidth() / 2, 2));
        settings.findViewById(R.id.bg_two_image).performClick();
        screen.pause().stop().destroy();
    }

    /**
     * 更多 in the settings panel opens the more-backgrounds panel with its rows on screen; a tapped row turns the page
     * to its colour, and the back key closes the panel.
     */
    @Test
    public void moreOpensTheMoreBackgroundsWhoseRowTurnsThePage() {
        ActivityController<ReadBookActivity> screen = openWithSettings(1005);
        ReadBookFragment reader = ReadBookActivityTest.fragmentOf(screen.get());
        View root = reader.getView();
        root.findViewById(R.id.normal_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = root.findViewById(R.id.more_bg_recycler_view);
        OnScreen.firstRow(rows).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int pageWhite = root.getContext().getColor(R.color.reader_bg_1);
        ApiServerRule.await(() -> seen(reader.readView, 4, root.getHeight() / 2) == pageWhite ? true : null);
        root.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rows.isShown());
        root.findViewById(R.id.bg_two_image).performClick();
        screen.pause().stop().destroy();
    }

    /**
     * The settings panel takes the chosen background's colours: light with dark words by day, dark with light words
     * and dark buttons at night.
     */
    @Test
    public void theSettingsPanelTakesTheColoursOfTheChosenBackground() {
        ActivityController<ReadBookActivity> screen = openWithSettings(1005);
        View settings = ReadBookActivityTest.fragmentOf(screen.get()).getView().findViewById(R.id.cl_bp_more_setting);
        TextView label = settings.findViewById(R.id.light_title_text);
        settings.findViewById(R.id.bg_one_image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(settings.getContext().getColor(R.color.reader_menu_bg_day), seen(settings, 2, 2));
        assertEquals(settings.getContext().getColor(R.color.reader_menu_text_day), label.getCurrentTextColor());
        settings.findViewById(R.id.night_text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(settings.getContext().getColor(R.color.reader_menu_bg_night), seen(settings, 2, 2));
        assertEquals(settings.getContext().getColor(R.color.reader_menu_text_night), label.getCurrentTextColor());
        View button = settings.findViewById(R.id.font_size_minus_layout);
        assertEquals(settings.getContext().getColor(R.color.reader_button_bg_night), seen(button, button.getWidth() / 2, 2));
        settings.findViewById(R.id.bg_two_image).performClick();
        screen.pause().stop().destroy();
    }

    /** The book opened by a reader who has seen the reading guide, its menu opened by a tap and its settings panel by 设置. */
    private static ActivityController<ReadBookActivity> openWithSettings(int bookId) {
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        ActivityController<ReadBookActivity> screen = ReadBookActivityTest.open(bookId);
        ReadBookFragment reader = ReadBookActivityTest.fragmentOf(screen.get());
        ApiServerRule.await(() -> ReadBookActivityTest.textPage(reader, 1));
        ReadBookActivityTest.tapTheMiddle(reader);
        OnScreen.check(reader.getView().findViewById(R.id.setting_ll)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.check(reader.getView().findViewById(R.id.cl_bp_more_setting));
        return screen;
    }

    /** The colour the window shows at a point of a view. */
    private static int seen(View view, int x, int y) {
        View window = view.getRootView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return shot.getPixel(at[0] + x, at[1] + y);
    }

    /** The last drawn of the screen's views under a point. */
    private static View shownAt(ViewGroup root, int x, int y) {
        Rect frame = new Rect();
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            child.getHitRect(frame);
            if (child.getVisibility() == View.VISIBLE && frame.contains(x, y)) {
                return child;
            }
        }
        return null;
    }

    private static List<Page> textPages(Chapter chapter) {
        List<Page> pages = new ArrayList<>();
        for (Page page : chapter.getPages()) {
            if (page.lines != null && !page.lines.isEmpty()) {
                pages.add(page);
            }
        }
        return pages;
    }
}
