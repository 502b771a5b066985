package com.zennora.reader.wangshu.ui;

import static com.zennora.reader.wangshu.ui.ScreenDriver.ancestor;
import static com.zennora.reader.wangshu.ui.ScreenDriver.findText;
import static com.zennora.reader.wangshu.ui.ScreenDriver.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.module_novel.data.bean.CartoonHotWrapperBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;
import com.zennora.reader.jinshu.module_reader.ui.BookDetailActivity;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivityTest;
import com.zennora.reader.jinshu.module_reader.ui.ShortStoryActivity;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoryComicChannelsTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The reader's repository (story and detail pages) keeps the service it made against an earlier test's server, and
     * its databases the position a cartoon was left at.
     */
    @Before
    public void setUp() throws InterruptedException {
        ReadBookActivityTest.forgetEarlierTests();
    }

    /** The Stories channel lists the server's short stories, hottest first; a tapped story opens in the story reader. */
    @Test
    public void theStoriesChannelShowsTheShortStoriesAndOpensOne() {
        MainActivity main = openMain();
        RecyclerView list = channel(main, "Stories", "故事", 33);
        View first = OnScreen.firstRow(list);
        assertEquals("Rain on the Greenhouse", ((TextView) first.findViewById(R.id.rank_book_name)).getText().toString());

        first.performClick();
        Activity story = ScreenDriver.follow(main);
        assertEquals(ShortStoryActivity.class, story.getClass());
        assertEquals("2003", story.getIntent().getStringExtra("story_id"));
        OnScreen.check(ScreenDriver.waitFor(story, "The rain drummed on the glass roof"));
        // Under the title the story's word count and reads, no "null".
        OnScreen.check(ScreenDriver.waitFor(story, " words · "));
        assertNull(findText(story.getWindow().getDecorView(), "null"));
    }

    /** The Comics channel lists the catalogue's cartoons; a tapped cartoon opens its detail page. */
    @Test
    public void theComicsChannelShowsTheCartoonsAndOpensOne() {
        MainActivity main = openMain();
        RecyclerView list = channel(main, "Comics", "漫画", 36);
        assertEquals("Comics for you", ((TextView) OnScreen.firstRow(list)).getText().toString());
        View first = OnScreen.check(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Robo Courier", ((TextView) first.findViewById(
                com.zennora.reader.jinshu.module_novel.R.id.tv_ct_like_item_title)).getText().toString());

        first.performClick();
        Activity detail = ScreenDriver.follow(main);
        assertEquals(BookDetailActivity.class, detail.getClass());
        assertEquals(801, detail.getIntent().getIntExtra("book_id", 0));
        OnScreen.check(ScreenDriver.waitFor(detail, "Robo Courier"));
        OnScreen.check(ScreenDriver.waitFor(detail, "A delivery robot"));
        // Its grade, last chapter and word count are the cartoon's own, no "null".
        OnScreen.check(ScreenDriver.waitFor(detail, "最新：Chapter 24"));
        assertNull(findText(detail.getWindow().getDecorView(), "null"));
    }

    /** A cartoon's 立即阅读 opens it in the book reader on its first chapter's text, which turns on to its second chapter. */
    @Test
    public void aCartoonsReadButtonOpensItsFirstChapterAndTurnsToTheNext() {
        MainActivity main = openMain();
        OnScreen.check(channel(main, "Comics", "漫画", 36).findViewHolderForAdapterPosition(1).itemView).performClick();
        Activity detail = ScreenDriver.follow(main);
        ScreenDriver.waitFor(detail, "最新：Chapter 24");
        ScreenDriver.clickText(detail.getWindow().getDecorView(), "立即阅读");
        ReadBookFragment reader = roboCourierOpened(detail);

        ReadBookActivityTest.awaitTurnable(reader);
        ReadBookActivityTest.turnByTap(reader, (ReadBookActivity) reader.requireActivity());
        String second = ApiServerRule.await(() -> textOf(reader, 2));
        assertTrue(second, second.contains("Panel by panel, Pip Studio draws Robo Courier"));
        assertEquals("Chapter 2", reader.book.getCurrentChapter().getTitle());
    }

    /**
     * A cartoon added to the shelf from the Comics channel's hot block (its More, the cartoon list's 加入书架, which keeps
     * it in the comic history) is a row of the browsing history's 漫画 tab, which opens it in the reader on its first chapter.
     */
    @Test
    public void aCartoonAddedFromTheCartoonListOpensFromTheComicHistory() {
        MainActivity main = openMain();
        Activity cartoons = openCartoonList(main);
        View row = OnScreen.firstRow(ScreenDriver.find(cartoons.getWindow().getDecorView(), RecyclerView.class));
        assertEquals("Robo Courier", ((TextView) row.findViewById(
                com.zennora.reader.jinshu.module_novel.R.id.tv_ichr_item_title)).getText().toString());
        OnScreen.check(row.findViewById(com.zennora.reader.jinshu.module_novel.R.id.tv_ichr_item_add_local)).performClick();
        ScreenDriver.waitFor(cartoons, "已加入书架");
        cartoons.finish();

        ScreenDriver.openTab(main, "我的");
        ScreenDriver.click(main, com.zennora.reader.wangshu.R.id.ws_mine_frame_history);
        Activity history = ScreenDriver.follow(main);
        ancestor(findText(history.getWindow().getDecorView(), "漫画"), TabLayout.TabView.class).performClick();
        OnScreen.check(ScreenDriver.waitFor(history, "Robo Courier"));
        ScreenDriver.clickText(history.getWindow().getDecorView(), "Robo Courier");
        roboCourierOpened(history);
    }

    /** On the cartoon list a pull down and a pull up each end their own spinner once their page has come. */
    @Test
    public void theCartoonListsRefreshAndLoadMoreEachEnd() {
        SmartRefreshLayout pull = ScreenDriver.find(openCartoonList(openMain()).getWindow().getDecorView(), SmartRefreshLayout.class);
        pull.autoRefresh();
        ApiServerRule.await(() -> ended(pull));
        pull.autoLoadMore();
        ApiServerRule.await(() -> ended(pull));
    }

    private static Boolean ended(SmartRefreshLayout pull) {
        ScreenDriver.settle();
        return pull.getState() == RefreshState.None ? true : null;
    }

    /** The Comics channel's hot block's More: the cartoon list, once it shows Robo Courier. */
    private static Activity openCartoonList(MainActivity main) {
        RecyclerView list = channel(main, "Comics", "漫画", 36);
        NovelRankFragment comics = find(main.getSupportFragmentManager(), 36);
        int hot = 0;
        while (!(comics.typeAdapter.getItem(hot) instanceof CartoonHotWrapperBean)) {
            hot++;
        }
        list.scrollToPosition(hot);
        ScreenDriver.settle();
        OnScreen.check(list.findViewHolderForAdapterPosition(hot).itemView.findViewById(
                com.zennora.reader.jinshu.module_novel.R.id.ll_ct_more_container)).performClick();
        Activity cartoons = ScreenDriver.follow(main);
        ScreenDriver.waitFor(cartoons, "Robo Courier");
        return cartoons;
    }

    /** The reader opened from that screen, once it shows Robo Courier's first chapter on screen. */
    private static ReadBookFragment roboCourierOpened(Activity from) {
        Activity reading = ScreenDriver.follow(from);
        ReadBookFragment reader = (ReadBookFragment) ((FragmentActivity) reading).getSupportFragmentManager()
                .findFragmentById(com.zennora.reader.jinshu.module_reader.R.id.fl_reader);
        String first = ApiServerRule.await(() -> textOf(reader, 1));
        assertTrue(first, first.contains("A delivery robot with a terrible sense of direction."));
        OnScreen.check(reader.getView().findViewById(com.zennora.reader.jinshu.module_reader.R.id.read_view));
        return reader;
    }

    /** The text of the reader's page when it is a text page of the chapter with that seq id, else null. */
    private static String textOf(ReadBookFragment reader, int seqId) {
        Page page = reader.book == null ? null : reader.book.getCurrentPage();
        if (page == null || reader.book.getCurrentChapter().seqId != seqId || page.lines == null || page.lines.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Line line : page.lines) {
            text.append(line.text);
        }
        return text.toString();
    }

    /** Opens the home tab's channel by its tab (the server's name or, before it came, the bundled one) and waits for its list. */
    private static RecyclerView channel(MainActivity main, String name, String bundledName, int channelKey) {
        TextView label = findText(main.getWindow().getDecorView(), name);
        ancestor(label != null ? label : findText(main.getWindow().getDecorView(), bundledName), TabLayout.TabView.class).performClick();
        // The page asks its feed once resumed, after the pager's scroll has settled (on the main looper's clock).
        return ApiServerRule.await(() -> {
            ScreenDriver.settle();
            NovelRankFragment page = find(main.getSupportFragmentManager(), channelKey);
            return page != null && page.typeAdapter.getItemCount() > 0 ? page.typeAdapter.getRecyclerView() : null;
        });
    }

    private static NovelRankFragment find(FragmentManager manager, int channelKey) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof NovelRankFragment && ((NovelRankFragment) fragment).channelId == channelKey) {
                return (NovelRankFragment) fragment;
            }
            NovelRankFragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), channelKey) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
