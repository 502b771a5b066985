package com.zennora.reader.jinshu.module_reader.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin.PagePureness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReaderPurenessFragmentTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The page the reading screen shows for a chapter handed in as text (its route, with the
     * extras the reader passes on): the chapter name heads the first page, the paragraphs follow
     * indented across the pages in order, and paging goes forward and back within the chapter.
     */
    @Test
    public void aChapterHandedInAsTextIsShownOnItsPages() {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            text.append("第").append(i).append("段，风从山谷里吹过来，带着松林和泥土的气味，他停下脚步听了很久。\n");
        }
        ReaderPurenessFragment page = open("第三章 山谷", text.toString());
        PagePureness first = ApiServerRule.await(() -> page.bookPureness == null ? null : page.bookPureness.getCurrentPage());
        OnScreen.check(page.readView);
        assertEquals(1, first.pageIndex);
        assertTrue("the text takes several pages", first.pageCount > 1);
        assertTrue(first.lines.get(0).isTitle);
        assertEquals("第三章 山谷", first.lines.get(0).text);

        StringBuilder shown = new StringBuilder();
        for (PagePureness p : page.bookPureness.currentChapter.getPages()) {
            for (Line line : p.lines) {
                if (!line.isTitle) {
                    shown.append(line.text);
                    if (line.isParagraphEnd) {
                        shown.append('\n');
                    }
                }
            }
        }
        assertEquals(text.toString().replaceAll("(?m)^", "\u3000\u3000").trim(), shown.toString().trim());

        assertFalse(page.hasPrevious());
        page.bookPureness.turnToNextPage();
        assertEquals(2, page.bookPureness.getCurrentPage().pageIndex);
        assertTrue(page.hasPrevious());
        page.bookPureness.turnToPrevPage();
        assertEquals(first, page.bookPureness.getCurrentPage());
    }

    /**
     * A chapter shorter than a page takes one page, the name its text repeats at the start shown
     * once as the title; a chapter with no text makes no book and says so.
     */
    @Test
    public void aShortChapterTakesOnePageAndAnEmptyOneNone() {
        ReaderPurenessFragment page = open("第一章 雨夜", "第一章 雨夜\n雨下了一整夜。\n");
        PagePureness only = ApiServerRule.await(() -> page.bookPureness == null ? null : page.bookPureness.getCurrentPage());
        assertEquals(1, only.pageCount);
        assertEquals(2, only.lines.size());
        assertEquals("第一章 雨夜", only.lines.get(0).text);
        assertEquals("\u3000\u3000雨下了一整夜。", only.lines.get(1).text);
        assertFalse(page.bookPureness.hasNextPage());

        ReaderPurenessFragment empty = open("第二章 天晴", "");
        assertEquals("当前文本内容为空！", ApiServerRule.await(ShadowToast::getTextOfLatestToast));
        assertNull(empty.bookPureness);
    }

    /** The pureness page as the reader's route gives it, with the extras the reader passes on, on screen. */
    private static ReaderPurenessFragment open(String chapterName, String content) {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        ReaderPurenessFragment page = (ReaderPurenessFragment) ARouter.getInstance().build("/readerPureness/container")
                .withInt("book_id", 11).withString("chapter_id", "3").withString("book_name", chapterName)
                .withString("chapter_content", content).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
