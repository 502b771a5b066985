package com.zennora.reader.jinshu.module_reader.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.module_mine.ui.activity.PersonalCenterActivity;
import com.zennora.reader.jinshu.module_reader.constant.RankType;
import com.zennora.reader.jinshu.module_reader.databinding.FragmentRankRealBinding;

import java.time.Duration;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/**
 * A book's reader rank pages. Nothing in the program creates them (no route names them, no built
 * code calls newInstance): each test creates the parent as its host would, with newInstance, in an
 * activity. The server ranks eight readers of book 1001 (see server.ReaderRankEndpoints).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RankParentFragmentTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * This month's reading rank: the first three on the podium, places 4-8 in the list, the
     * user not on it; a tapped reader opens that reader's personal page.
     */
    @Test
    public void showsTheServersMonthRankAndATappedReaderOpensTheirPage() {
        RankParentFragment page = open();
        FragmentRankRealBinding month = loaded(page, 0);
        assertEquals("Reader 20001", OnScreen.check(month.includeFrrTop.tvFirstName).getText().toString());
        assertEquals("197分钟", month.includeFrrTop.tvFirstValue.getText().toString());
        assertEquals("Reader 20003", OnScreen.check(month.includeFrrTop.tvThirdName).getText().toString());
        OnScreen.check(month.includeFrrTop.layoutMonthDeadline);
        assertEquals("未上榜", OnScreen.check(month.tvFrrRank).getText().toString());
        assertEquals("0分钟", OnScreen.check(month.tvFrrValue).getText().toString());
        assertEquals("去阅读", OnScreen.check(month.tvFrrAction).getText().toString());
        RecyclerView list = month.rvFrrList;
        assertEquals(5, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder fourth = ApiServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(0);
        });
        assertEquals(OnScreen.firstRow(list), fourth.itemView);
        assertEquals("4", ((android.widget.TextView) fourth.itemView.findViewById(com.zennora.reader.jinshu.module_reader.R.id.tv_rank)).getText().toString());
        fourth.itemView.performClick();
        Intent next = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20004L, next.getLongExtra("long_userId", 0));
    }

    /** The second tab is the all-time rank: its own order, and no month closing day. */
    @Test
    public void theSecondTabShowsTheAllTimeRank() {
        RankParentFragment page = open();
        loaded(page, 0);
        MagicIndicator tabs = page.getBinding().getRoot().findViewById(com.zennora.reader.jinshu.module_reader.R.id.mid_fr);
        View allTime = (View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1);
        assertEquals("阅读总榜", page.titles[1]);
        OnScreen.check(allTime).performClick();
        FragmentRankRealBinding sum = loaded(page, 1);
        assertEquals("Reader 20003", OnScreen.check(sum.includeFrrTop.tvFirstName).getText().toString());
        assertEquals("616分钟", sum.includeFrrTop.tvFirstValue.getText().toString());
        assertEquals(View.GONE, sum.includeFrrTop.layoutMonthDeadline.getVisibility());
    }

    private static RankParentFragment open() {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        RankParentFragment page = RankParentFragment.newInstance(RankType.RANK_READ, 1001, "detail");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** The binding of rank page index once the server's rank is on it. */
    private static FragmentRankRealBinding loaded(RankParentFragment page, int index) {
        return ApiServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RankRealFragment real = page.fragments.get(index);
            if (!real.isResumed()) {
                return null;
            }
            FragmentRankRealBinding binding = real.getMViewBinding();
            return binding.includeFrrTop.tvFirstName.getText().length() > 0 ? binding : null;
        });
    }
}
