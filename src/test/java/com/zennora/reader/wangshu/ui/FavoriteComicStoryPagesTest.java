package com.zennora.reader.wangshu.ui;

import static com.zennora.reader.wangshu.ui.ScreenDriver.click;
import static com.zennora.reader.wangshu.ui.ScreenDriver.clickText;
import static com.zennora.reader.wangshu.ui.ScreenDriver.settle;
import static com.zennora.reader.wangshu.ui.ScreenDriver.shows;
import static com.zennora.reader.wangshu.ui.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;
import com.zennora.reader.wangshu.data.repository.FavoriteStoreRepository;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.repository.TheaterFavriteDbRepository;
import com.zennora.reader.wangshu.databinding.WsFragmentFavoriteStoryBindingImpl;
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteComicFragment;
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;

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
 * The favorite comic and story pages. Nothing in the program creates them (the favorite tab's
 * pager fills its pages with the shelf page): each test creates one as its host would, with
 * newInstance, in an activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavoriteComicStoryPagesTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** A comic on the server's shelf is synced into the favorites and listed; deleting it in edit mode removes it. */
    @Test
    public void theServersComicIsListedAndItsEditModeDeletesIt() throws Exception {
        post("v3/favorite/add?subject_type=6&subject_id=801");
        AppCompatActivity host = host(FavoriteComicFragment.newInstance());
        OnScreen.firstRow(ScreenDriver.ancestor(waitFor(host, "Robo Courier"), RecyclerView.class));
        assertEquals(1, comics());

        FavoriteComicFragment page = (FavoriteComicFragment) host.getSupportFragmentManager().getFragments().get(0);
        // The page's opening sync is answered before the edit (a late answer replaced the list under load).
        ApiServerRule.awaitRequestsAnswered();
        page.onManageClick();
        settle();
        clickText(host.getWindow().getDecorView(), "Robo Courier");
        ApiServerRule.await(() -> shownInAWindow(com.zennora.reader.jinshu.lib_ui.R.id.list_edit_delete)).performClick();
        settle();
        click(host, com.zennora.reader.jinshu.lib_ui.R.id.delete_dialog_confirm);
        ApiServerRule.await(() -> comics() == 0 && !shows(host, "Robo Courier") ? true : null);
    }

    /** The stories kept on the device are listed, the last collected first; edit mode deletes a selected one. */
    @Test
    public void theStoredStoriesAreListedLastCollectedFirst() throws Exception {
        FavoriteStoreRepository.getInstance().insertLocalFavorite("{\"id\":1001,\"name\":\"The Jade Hairpin\"}");
        Thread.sleep(1100);
        FavoriteStoreRepository.getInstance().insertLocalFavorite("{\"id\":1002,\"name\":\"Orbit of Small Things\"}");
        ApiServerRule.await(() -> stories() == 2 ? true : null);
        AppCompatActivity host = host(FavoriteStoryFragment.newInstance());
        FavoriteStoryFragment page = (FavoriteStoryFragment) host.getSupportFragmentManager().getFragments().get(0);
        OnScreen.check(waitFor(host, "The Jade Hairpin"));
        OnScreen.firstRow(((WsFragmentFavoriteStoryBindingImpl) page.getBinding()).recyclerView);
        assertTrue(shows(host, "Orbit of Small Things"));
        assertEquals(1002, page.adapter.getItem(0).id);
        assertEquals(1001, page.adapter.getItem(1).id);
        assertTrue(page.adapter.getItem(2).isLastItem());

        // The page's opening sync is answered before the edit (a late answer replaced the list under load).
        ApiServerRule.awaitRequestsAnswered();
        page.onManageClick();
        settle();
        ((WsFragmentFavoriteStoryBindingImpl) page.getBinding()).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).performClick();
        ApiServerRule.await(() -> shownInAWindow(com.zennora.reader.jinshu.lib_ui.R.id.list_edit_delete)).performClick();
        settle();
        click(host, com.zennora.reader.jinshu.lib_ui.R.id.delete_dialog_confirm);
        ApiServerRule.await(() -> stories() == 1 && !shows(host, "Orbit of Small Things") ? true : null);
        assertTrue(shows(host, "The Jade Hairpin"));
    }

    /** With no story kept, the list holds only its closing entry (the way to the book store). */
    @Test
    public void withNoStoryOnlyTheClosingEntryIsListed() {
        AppCompatActivity host = host(FavoriteStoryFragment.newInstance());
        FavoriteStoryFragment page = (FavoriteStoryFragment) host.getSupportFragmentManager().getFragments().get(0);
        ApiServerRule.await(() -> page.adapter.getItemCount() > 0 ? true : null);
        settle();
        assertEquals(1, page.adapter.getItemCount());
        OnScreen.firstRow(((WsFragmentFavoriteStoryBindingImpl) page.getBinding()).recyclerView);
        assertTrue(page.adapter.getItem(0).isLastItem());
        // The closing entry has no "more" button of its own.
        View more = ((WsFragmentFavoriteStoryBindingImpl) page.getBinding()).recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more);
        assertEquals(View.GONE, more.getVisibility());
        assertFalse(page.states.emptyLayoutVisible.get());
    }

    private static AppCompatActivity host(Fragment page) {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return host;
    }

    private static int comics() {
        return CompletableFuture.supplyAsync(() -> TheaterFavriteDbRepository.getInstance().queryComicBooks().size()).join();
    }

    private static int stories() {
        return CompletableFuture.supplyAsync(() -> TheaterFavriteDbRepository.getInstance().queryStoreBooks().size()).join();
    }

    /** The shown view with the id in any window (the edit bar is a popup window of its own), or null. */
    @SuppressWarnings("unchecked")
    private static View shownInAWindow(int id) {
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : (List<View>) views.get(windows)) {
                View view = root.findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A POST to the server, as another device of the reader would send it. */
    private static void post(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SwitchHostUtil.INSTANCE.getCurrentHost() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
