package com.zennora.reader.wangshu.ui;

import static com.zennora.reader.wangshu.ui.ScreenDriver.ancestor;
import static com.zennora.reader.wangshu.ui.ScreenDriver.findText;
import static com.zennora.reader.wangshu.ui.ScreenDriver.openMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankFeedWrapperBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NovelMallTabTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The home tab's Novels channel (the novel mall) shows the server's books, hottest first; the next page appends. */
    @Test
    public void theNovelsChannelShowsTheServersBooksAndTheNextPageAppends() {
        MainActivity main = openMain();
        // The novels channel's tab, named by the server's channel list or, before it came, the bundled one.
        TextView label = findText(main.getWindow().getDecorView(), "Novels");
        OnScreen.check(ancestor(label != null ? label : findText(main.getWindow().getDecorView(), "小说"), TabLayout.TabView.class)).performClick();
        // The page asks its feed once resumed, after the pager's scroll has settled; both run on the main looper's
        // clock, so the clock goes on while waiting (up to 30 s of real time: under load the answer comes late).
        NovelRankFragment loaded = null;
        for (long end = System.currentTimeMillis() + 30_000; loaded == null && System.currentTimeMillis() < end; ) {
            ScreenDriver.settle();
            NovelRankFragment page = find(main.getSupportFragmentManager());
            loaded = page != null && !feed(page).isEmpty() ? page : null;
        }
        assertNotNull("the novels page shows no feed", loaded);
        NovelRankFragment novels = loaded;
        assertEquals(List.of("The Lantern Keeper", "Letters to the Orchard House", "Nine Clocks"), feed(novels));
        OnScreen.firstRow(ancestor(ScreenDriver.waitFor(main, "The Lantern Keeper"), RecyclerView.class));

        novels.requestPage();
        ApiServerRule.await(() -> feed(novels).size() == 6 ? true : null);
        assertEquals(List.of("Silk and Ash", "Orbit of Small Things", "The Salt Road Sisters"), feed(novels).subList(3, 6));
    }

    private static List<String> feed(NovelRankFragment page) {
        List<String> names = new ArrayList<>();
        for (Object item : page.typeAdapter.getItems()) {
            if (item instanceof RankFeedWrapperBean) {
                names.add(((RankFeedWrapperBean) item).data.bookObject.name);
            }
        }
        return names;
    }

    private static NovelRankFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof NovelRankFragment && ((NovelRankFragment) fragment).channelId == 19) {
                return (NovelRankFragment) fragment;
            }
            NovelRankFragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
