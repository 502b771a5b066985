/*
 * Hosts TagPageFragment, and in one test RecommentFragment, in a bare AppCompatActivity and checks
 * them against the server from ApiServerRule. The tag tabs come from the server after the fragment
 * is attached, so each test first waits for six tabs; list then finds a tab's TagListFragment by
 * its pager tag and waits for its rows. titles reads a list's adapter, and inShelf asks the shelf
 * on another thread. The tests cover a tag's dramas, collecting and opening one, a preview that
 * plays once the page comes back, and a not-interested mark that leaves the recommend feed.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;
import com.zennora.reader.jinshu.module_main.ui.fragment.RecommentFragment;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.TagListAdapter;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsFragmentTagListBinding;
import com.zennora.reader.wangshu.databinding.WsFragmentTagPageBinding;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.fragment.TagListFragment;
import com.zennora.reader.wangshu.ui.fragment.TagPageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The tag page (TagPageFragment: a tab a tag, a TagListFragment each). Nothing in the program
 * hosts it: the test hosts it in an activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TagPageTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The server's tags are the tabs; a tag's page lists its dramas; collecting one puts it on the
     * shelf, and a tap on it opens its collection page.
     */
    @Test
    public void theTagsListTheirDramasWhichCanBeCollectedAndOpened() {
        TagPageFragment page = host(new TagPageFragment());
        WsFragmentTagPageBinding binding = (WsFragmentTagPageBinding) page.getBinding();
        // Six is the server's tag count; the first tab is Fantasy and the sixth Historical.
        ApiServerRule.await(() -> binding.tabLayout.getTabCount() == 6 ? Boolean.TRUE : null);
        OnScreen.check(binding.tabLayout);
        assertEquals("Fantasy", tabName(binding, 0));
        assertEquals("Historical", tabName(binding, 5));
        assertEquals(List.of("Return of the Heir"), titles(list(page, 0)));

        // Selecting the tab moves the pager, and settle lets its page fragment be made before list
        // looks it up.
        binding.tabLayout.getTabAt(1).select();
        ScreenDriver.settle();
        TagListFragment mystery = list(page, 1);
        assertEquals(List.of("Return of the Heir", "Night Shift Detective"), titles(mystery));

        // getChildAt counts laid-out rows, not adapter positions: with the list at its top, child
        // 1 is the second drama, Night Shift Detective, which the intent below opens as collection
        // 503.
        View row = ((WsFragmentTagListBinding) mystery.getBinding()).recyclerView.getChildAt(1);
        TextView collect = OnScreen.check(row.findViewById(R.id.ws_tag_frame_icon_collect));
        assertEquals("加入书架", collect.getText().toString());
        collect.performClick();
        ScreenDriver.settle();
        // The label has changed once the click's work has run; the shelf write is awaited
        // separately below.
        assertEquals("已加入书架", collect.getText().toString());
        ApiServerRule.await(() -> inShelf(503) ? Boolean.TRUE : null);

        OnScreen.check(row.findViewById(R.id.ws_tag_card_click_view)).performClick();
        // Read at once, with no await, so the start has to happen within the click itself.
        Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(503L, opened.getLongExtra("collection_id", 0));
    }

    /** A preview whose video could not be had plays when the page comes back and the video can be had. */
    @Test
    public void aPreviewThatFailedPlaysWhenThePageComesBack() {
        // This test builds its host directly, not through host, because it needs the controller to
        // pause and resume the activity, so it repeats host's router init.
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        TagPageFragment page = new TagPageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ApiServerRule.await(() -> ((WsFragmentTagPageBinding) page.getBinding()).tabLayout.getTabCount() == 6 ? Boolean.TRUE : null);
        SuperPlayerView preview = ((WsFragmentTagListBinding) list(page, 0).getBinding()).recyclerView.getChildAt(0).findViewById(R.id.ws_tag_video);
        // Before the shadow player is given any media info, the first row's preview is at END
        // rather than playing.
        assertEquals(SuperPlayerDef.PlayerState.END, preview.getPlayState());

        // Every source now gets a duration of 5000 ms and a preparation delay of 0 ms, so a new
        // attempt to play can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5_000, 0));
        // The pause and resume are the page coming back; settle then lets the replay run.
        host.pause().resume();
        ScreenDriver.settle();
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, preview.getPlayState());
    }

    /** A drama marked "not interested" on a tag's list leaves the recommend feed. */
    @Test
    public void aDramaMarkedNotInterestedLeavesTheRecommendFeed() throws ReflectiveOperationException {
        TagPageFragment page = host(new TagPageFragment());
        ApiServerRule.await(() -> ((WsFragmentTagPageBinding) page.getBinding()).tabLayout.getTabCount() == 6 ? Boolean.TRUE : null);
        TagListFragment fantasy = list(page, 0);
        ((WsFragmentTagListBinding) fantasy.getBinding()).recyclerView.getChildAt(0).findViewById(R.id.ws_tag_feedback).performClick();
        // Waits until the feedback request is answered, so the feed below is asked for only after
        // the server has the mark.
        ApiServerRule.awaitRequestsAnswered();

        RecommentFragment feed = host(RecommentFragment.newInstance(1, false));
        List<RecommentContentBean> dramas = ApiServerRule.await(() -> feed.adapter.getItemCount() > 0 ? feed.adapter.getDataList() : null);
        // Three dramas remain, and none is collection 501, the Fantasy tab's one drama that was
        // marked.
        assertEquals(3, dramas.size());
        for (RecommentContentBean drama : dramas) {
            assertFalse(drama.collectionId == 501);
        }
    }

    /**
     * Each call builds a new host activity; commitNow attaches the fragment before returning, so
     * its view and binding exist, and settle runs what its start posted. It is generic, so
     * RecommentFragment is hosted the same way.
     */
    private static <T extends Fragment> T host(T page) {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ScreenDriver.settle();
        return page;
    }

    /**
     * get blocks until the single-thread executor has run the shelf query off the test's thread;
     * any failure, an interrupt included, is rethrown unchecked, so the await lambda needs no
     * throws clause.
     */
    private static boolean inShelf(int collectionId) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> BookShelfApiUtil.isInShelf(3, collectionId)).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The tab's name is read from its custom view.
     */
    private static String tabName(WsFragmentTagPageBinding binding, int index) {
        return ((TextView) binding.tabLayout.getTabAt(index).getCustomView().findViewById(R.id.ws_tag_tv_tab_name)).getText().toString();
    }

    /** The list of the tab at the index, once its dramas are shown. */
    private static TagListFragment list(TagPageFragment page, int index) {
        // Yields null until the child exists, has its view and has laid out at least one row, so a
        // caller never gets a list with no rows on screen.
        return ApiServerRule.await(() -> {
            // FragmentStateAdapter tags each page fragment "f" plus its item id, so the adapter's
            // id for the index finds that tab's fragment.
            Fragment child = page.getChildFragmentManager().findFragmentByTag("f" + page.adapter.getItemId(index));
            if (!(child instanceof TagListFragment) || child.getView() == null) {
                return null;
            }
            RecyclerView rows = ((WsFragmentTagListBinding) ((TagListFragment) child).getBinding()).recyclerView;
            return rows.getChildCount() > 0 ? (TagListFragment) child : null;
        });
    }

    /**
     * Reads the adapter rather than the rows, so dramas out of sight are listed too, in adapter
     * order; an empty adapter gives an empty list.
     */
    private static List<String> titles(TagListFragment list) {
        List<String> titles = new ArrayList<>();
        TagListAdapter adapter = list.adapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getCollectionTitle());
        }
        return titles;
    }
}
