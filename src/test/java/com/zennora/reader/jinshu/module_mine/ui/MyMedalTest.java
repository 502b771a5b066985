/*
 * Checks the medal page opened by its route. The first tab must list the held medals and the
 * second all the medals. The helper names finds a tab's list fragment, waits for its adapter to
 * fill and returns the medal names in adapter order. Each tab is read only after its page has been
 * selected.
 */
package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.MedalBean;
import com.zennora.reader.jinshu.module_mine.ui.activity.MyMedalActivity;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineMedalListFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The medal page, opened by its route: its first tab lists the server's medals the user has, the
 * second all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMedalTest {

    /**
     * Serves both medal lists the two tabs load.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void theFirstTabListsTheMedalsHeldAndTheSecondAll() {
        // Opened from no activity, so the page is found through the application's started intent.
        ARouter.getInstance().build("/mine/activity/my/myMedal").navigation();
        MyMedalActivity page = MineCashTest.follow(null, MyMedalActivity.class);
        // Two medals are held; "Night Owl" appears only in the full list.
        assertEquals(List.of("First Book", "Critic"), names(page, 0));
        // Selecting tab 1 creates its fragment, which names can then find under tag "f1".
        page.mViewBinding.tabLayout.getTabAt(1).select();
        // The second tab's page slides in over a few frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The full list keeps the server's order, with "Night Owl" between the two held medals.
        assertEquals(List.of("First Book", "Night Owl", "Critic"), names(page, 1));
    }

    /**
     * Returns the tab's medal names in adapter order, waiting through ApiServerRule.await.
     */
    private static List<String> names(MyMedalActivity page, int tab) {
        MineMedalListFragment list = ApiServerRule.await(() -> {
            // The fragment is looked up under tag "f" followed by the tab index, for example "f0"
            // for the first tab.
            Object found = page.getSupportFragmentManager().findFragmentByTag("f" + tab);
            // Keeps waiting while the fragment is missing, of another type or still empty, so an
            // empty server list would run the wait out.
            return found instanceof MineMedalListFragment && ((MineMedalListFragment) found).adapter.getItemCount() > 0
                    ? (MineMedalListFragment) found : null;
        });
        // Lays out the list before reading, so the rows have been bound.
        OnScreen.firstRow(list.getView().findViewById(R.id.rv_medal_list));
        List<String> names = new ArrayList<>();
        for (MedalBean medal : list.adapter.getItems()) {
            names.add(medal.name);
        }
        return names;
    }
}
