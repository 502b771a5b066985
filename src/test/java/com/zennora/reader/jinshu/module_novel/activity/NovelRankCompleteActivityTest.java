package com.zennora.reader.jinshu.module_novel.activity;

import static com.zennora.reader.jinshu.module_novel.NovelScreens.openNext;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.settle;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.tap;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
public class NovelRankCompleteActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * 排行榜 on the home tab opens the rank screen on the first rank, its books on screen; another rank lists that
     * rank's order, the finished rank only finished books.
     */
    @Test
    public void switchingTheRankListsTheBooksInThatRanksOrder() {
        NovelRankCompleteActivity rank = openFromTheHomeTab();
        NovelRankCompleteFragment male = page(rank, 21);

        until(() -> shows(male, "Hot"));
        assertEquals("The Lantern Keeper", books(male).get(1));
        OnScreen.firstRow((RecyclerView) male.requireView().findViewById(R.id.recycler_view));
        tap(male.getView(), "New");
        until(() -> shows(male, "New"));
        assertEquals("Orbit of Small Things", books(male).get(1));
        tap(male.getView(), "Completed");
        until(() -> shows(male, "Completed"));
        assertEquals("Nine Clocks", books(male).get(1));
        assertEquals(8, books(male).size());
    }

    /**
     * The home tab's channel (dramas) has no tab on the rank screen, which opens on its first, the male novels; a book
     * tapped there opens in the reader on that book.
     */
    @Test
    public void aTappedBookOpensTheReaderOnIt() {
        ReaderRepository.getInstance().bookService = null;
        NovelRankCompleteFragment male = page(openFromTheHomeTab(), 21);
        until(() -> shows(male, "Hot"));
        RecyclerView list = male.requireView().findViewById(R.id.recycler_view);
        OnScreen.check(list.findViewHolderForAdapterPosition(1).itemView).performClick();

        ReadBookActivity reader = openNext(null, ReadBookActivity.class);
        assertEquals(male.contentAdapter.getItem(1).mRankBookBean.id, reader.getIntent().getIntExtra("book_id", 0));
        ReadBookFragment reading = (ReadBookFragment) reader.getSupportFragmentManager()
                .findFragmentById(com.zennora.reader.jinshu.module_reader.R.id.fl_reader);
        until(() -> reading.book != null && reading.book.bookDetail != null && reading.book.getCurrentPage() != null);
        assertEquals("The Lantern Keeper", reading.book.bookDetail.getName());
        OnScreen.check(reading.requireView().findViewById(com.zennora.reader.jinshu.module_reader.R.id.read_view));
    }

    /** Tabs given again in another order show the new first tab's page, not the page built for the old one. */
    @Test
    public void newTabsShowTheirOwnPages() {
        NovelRankCompleteActivity rank = openFromTheHomeTab();
        page(rank, 21);
        List<RankCompleteTabBean> tabs = new ArrayList<>(rank.adapter.tabs);
        Collections.reverse(tabs);
        rank.adapter.setData(tabs);
        settle();
        assertEquals(22, rank.adapter.getCurrentFragment().channelId);
    }

    /** A book whose tags hold an empty entry and a nameless one still lists, under its named tag. */
    @Test
    public void aBookWithAnEmptyOrNamelessTagStillLists() {
        NovelRankCompleteFragment male = page(openFromTheHomeTab(), 21);
        until(() -> shows(male, "Hot"));
        RankBookDetailBean.BookTagBean nameless = new RankBookDetailBean.BookTagBean();
        RankBookDetailBean.BookTagBean named = new RankBookDetailBean.BookTagBean();
        named.tagName = "Fantasy";
        male.contentAdapter.getItem(1).mRankBookBean.tags = Arrays.asList(null, nameless, named);
        male.contentAdapter.setSortType(1111);
        male.contentAdapter.notifyItemChanged(1);
        settle();
        RecyclerView list = male.requireView().findViewById(R.id.recycler_view);
        TextView subtitle = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_subtitle);
        assertTrue(subtitle.getText().toString(), subtitle.getText().toString().startsWith("Fantasy · "));
    }

    /** 排行榜 on the home tab of the started app: the rank screen it opens. */
    private static NovelRankCompleteActivity openFromTheHomeTab() {
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap(main.getWindow().getDecorView(), "首页");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // What the start opened before the tap.
        }
        main.findViewById(com.zennora.reader.wangshu.R.id.tv_mian_top_jinshu_rank).performClick();
        return openNext(null, NovelRankCompleteActivity.class);
    }

    /** Whether the page lists books under the title row of rank. */
    private static boolean shows(NovelRankCompleteFragment page, String rank) {
        List<String> rows = books(page);
        return rows.size() > 1 && rows.get(0).equals(rank);
    }

    /** The title row's rank, then the books' names. */
    private static List<String> books(NovelRankCompleteFragment page) {
        List<String> rows = new ArrayList<>();
        for (RankBookDetailBean row : page.contentAdapter.getItems()) {
            rows.add(row.getItemType() == RankBookDetailBean.TYPE_RANK_TITLE ? row.getRankTitle() : row.mRankBookBean.name);
        }
        return rows;
    }

    private static NovelRankCompleteFragment page(NovelRankCompleteActivity rank, int channelId) {
        until(() -> find(rank, channelId) != null);
        return find(rank, channelId);
    }

    private static NovelRankCompleteFragment find(NovelRankCompleteActivity rank, int channelId) {
        for (Fragment fragment : rank.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NovelRankCompleteFragment && ((NovelRankCompleteFragment) fragment).channelId == channelId) {
                return (NovelRankCompleteFragment) fragment;
            }
        }
        return null;
    }
}
