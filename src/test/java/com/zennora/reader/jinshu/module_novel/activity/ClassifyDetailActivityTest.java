package com.zennora.reader.jinshu.module_novel.activity;

import static com.zennora.reader.jinshu.module_novel.NovelScreens.findText;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.openNext;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.settle;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.shows;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.startRoutes;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.tap;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.texts;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/**
 * Fixes the screen at 360 by 640 dp, xhdpi, so every test lays out on the same size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClassifyDetailActivityTest {

    /**
     * Serves the channels, categories and paged book lists the pages load.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The classify page's category opens its detail with that category's books, a page of 10; the next page
     * appends the rest; the status filter narrows them to the serial, then the finished ones.
     */
    @Test
    public void aCategoryOpensWithItsBooksTheNextPageAppendsAndTheStatusFilterNarrowsThem() {
        // The routes must be started before ARouter navigation in each test.
        startRoutes();
        // channel_id 1 selects which channel the classify page opens on.
        ARouter.getInstance().build("/novel/classify").withInt("channel_id", 1).navigation();
        NovelClassifyActivity classify = openNext(null, NovelClassifyActivity.class);
        shows(classify.getWindow().getDecorView(), "Fantasy");
        OnScreen.check(findText(classify.getWindow().getDecorView(), "Fantasy"));
        OnScreen.check(findText(classify.getWindow().getDecorView(), "Female"));
        // tap climbs from the "Fantasy" text to the nearest clickable parent, so the whole
        // category item gets the click.
        tap(classify.getWindow().getDecorView(), "Fantasy");
        // The detail page is started by the classify activity, so its shadow is polled.
        ClassifyDetailActivity detail = openNext(classify, ClassifyDetailActivity.class);
        View root = detail.getWindow().getDecorView();

        shows(root, "The Lantern Keeper");
        // Lays out the book list, so that only rows actually on screen are counted by texts.
        OnScreen.firstRow(root.findViewById(com.zennora.reader.jinshu.module_novel.R.id.book_categorylist));
        // A first page holds 10 books, and "Nine Clocks" is not among them.
        assertEquals(10, detail.novelAdapter.getItemCount());
        assertFalse(texts(root).contains("Nine Clocks"));
        // Loads the second page directly, without scrolling.
        detail.loadNextPage();
        // 10 plus the second page's 3 makes 13, with "The Raven Gate" last, at index 12.
        until(() -> detail.novelAdapter.getItemCount() == 13);
        assertEquals("The Raven Gate", detail.novelAdapter.getItem(12).getName());

        // 7 serial and 6 finished books add up to the 13 loaded.
        tap(root, "Serial");
        until(() -> detail.novelAdapter.getItemCount() == 7);
        assertEquals("The Lantern Keeper", detail.novelAdapter.getItem(0).getName());
        tap(root, "Finished");
        until(() -> detail.novelAdapter.getItemCount() == 6);
        assertEquals("The Frost Crown", detail.novelAdapter.getItem(0).getName());
    }

    /** Channels that come again, fewer, while the second one is on screen leave the pager on the first one's page. */
    @Test
    public void fewerChannelsLeaveThePagerOnTheFirstChannel() {
        startRoutes();
        ARouter.getInstance().build("/novel/classify").withInt("channel_id", 1).navigation();
        NovelClassifyActivity classify = openNext(null, NovelClassifyActivity.class);
        View root = classify.getWindow().getDecorView();
        shows(root, "Fantasy");
        NovelClassifyFragment page = (NovelClassifyFragment) classify.getSupportFragmentManager()
                .findFragmentById(com.zennora.reader.jinshu.module_novel.R.id.container);
        // Moves the pager to the second channel without animation, so the data change below
        // happens while that page is on screen.
        page.viewPager.setCurrentItem(1, false);
        settle();
        // Sets only the first channel, so the pager must drop its second page.
        page.adapter.setData(page.states.channels.get().subList(0, 1));
        settle();
        // One page is left, and "Fantasy" shows again on the first channel's page.
        assertEquals(1, page.viewPager.getAdapter().getItemCount());
        shows(root, "Fantasy");
    }

    /** A filter that leaves the category no books shows the empty page, not a blank one. */
    @Test
    public void aFilterThatLeavesNoBooksShowsTheEmptyPage() {
        // Routes are started again because each test starts from a fresh app.
        startRoutes();
        ARouter.getInstance().build("/novel/classify").withInt("channel_id", 1).navigation();
        NovelClassifyActivity classify = openNext(null, NovelClassifyActivity.class);
        shows(classify.getWindow().getDecorView(), "Fantasy");
        tap(classify.getWindow().getDecorView(), "Fantasy");
        ClassifyDetailActivity detail = openNext(classify, ClassifyDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        shows(root, "The Lantern Keeper");

        // No book in this category matches the "2000 and more" filter.
        tap(root, "2000 and more");
        // The empty page's text "暂无分类内容" must show, and the adapter must be empty, rather than the
        // page being left blank.
        shows(root, "暂无分类内容");
        assertEquals(0, detail.novelAdapter.getItemCount());
    }
}
