package com.zennora.reader.wangshu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.SimpleRepArgumentsBuilder;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.control.BookShelfReportControl;
import com.zennora.reader.wangshu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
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
 * The collected dramas and followed books pages (我的追剧, 我的追书, the favorite drama grid). Nothing
 * in the program creates them: each test creates the page with newInstance in an activity, as a
 * host would, over the server's favorites or the device's shelf.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineFavoritePagesTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** 我的追剧 lists the dramas collected on the server, the last collected first. */
    @Test
    public void mineFavoriteListsTheCollectedDramas() throws Exception {
        collect(3, 501, 503);
        MineFavoriteFragment page = host(MineFavoriteFragment.newInstance());
        ApiServerRule.await(() -> page.adapter.getItemCount() == 2 ? true : null);
        List<String> texts = ApiServerRule.await(() -> texts(list(page)).contains("Return of the Heir") ? texts(list(page)) : null);
        assertTrue(texts.contains("Night Shift Detective"));
        OnScreen.firstRow(list(page));
        assertEquals(503, page.adapter.getItem(0).detailId);
        assertFalse(page.states.showDefaultView.get());
    }

    /** With nothing collected the page shows its empty default page and turns both pulls off. */
    @Test
    public void mineFavoriteWithNothingCollectedShowsTheEmptyPage() {
        MineFavoriteFragment page = host(MineFavoriteFragment.newInstance());
        ApiServerRule.await(() -> page.states.defaultViewState.get() == WsDefaultView.STATE_EMPTY ? true : null);
        WsDefaultView empty = defaultView(page);
        OnScreen.check(empty);
        assertFalse(page.states.enableLoadMore.get());
        assertEquals(0, page.adapter.getItemCount());
    }

    /** 我的追书 lists the shelf's novels with how far each was read. */
    @Test
    public void bookCollectionListsTheShelfsNovels() throws Exception {
        collect(2, 1003); // the catalog's book 1003, under its name
        BookMineCollectionFragment page = host(BookMineCollectionFragment.newInstance());
        List<String> texts = ApiServerRule.await(() -> texts(list(page)).contains("Orbit of Small Things") ? texts(list(page)) : null);
        assertTrue(texts.toString(), texts.contains("未读"));
        OnScreen.firstRow(list(page));
        assertEquals(1003, page.adapter.getItem(0).id);
    }

    /**
     * The favorite drama grid lists the server's dramas and the entry that leads to more; a drama
     * selected in edit mode and deleted leaves the grid and the server's favorites.
     */
    @Test
    public void favoriteVideoDeletesASelectedDrama() throws Exception {
        BookShelfReportControl.INSTANCE.setReportCommonArgs(new SimpleRepArgumentsBuilder().build());
        collect(3, 502, 504);
        // The device's dramas are on the server already: no upload reloads the grid while it is edited.
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_novel_favorite_has_local_count", true);
        FavoriteVideoFragment page = host(FavoriteVideoFragment.newInstance());
        ApiServerRule.await(() -> page.favoriteAdapter.getItemCount() == 3 ? true : null);
        assertTrue(page.favoriteAdapter.getItem(2).isLastItem());
        RecyclerView list = list(page);
        ApiServerRule.await(() -> texts(list).contains("Second Spring") ? true : null);
        OnScreen.firstRow(list);
        // The entry that leads to more has no play icon of its own.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.play_icon).getVisibility());

        list.getChildAt(0).performLongClick();
        assertTrue(page.favoriteAdapter.isEditMode());
        assertEquals(2, page.favoriteAdapter.getItemCount());
        int selected = page.favoriteAdapter.getItem(0).detailId;
        list.getChildAt(0).findViewById(R.id.iv_favorite_edit).performClick();
        assertEquals(1, page.selectedEntities.size());
        page.bottomPop.delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = ApiServerRule.await(() -> page.requireActivity().getWindow().getDecorView()
                .findViewById(com.zennora.reader.jinshu.lib_ui.R.id.delete_dialog_confirm));
        confirm.performClick();

        ApiServerRule.await(() -> favorites().contains("\"collection_id\":" + selected) ? null : true);
        ApiServerRule.await(() -> page.favoriteAdapter.getItemCount() == 2 && !page.favoriteAdapter.isEditMode() ? true : null);
        assertTrue(page.favoriteAdapter.getItem(1).isLastItem());
        assertFalse(page.favoriteAdapter.getItem(0).detailId == selected);
    }

    private String favorites() {
        try {
            return server.get("v3/favorite?last_id=0&limit=10");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the subjects on the device's shelf and the server's favorites, and waits for the server. */
    private static void collect(int type, int... ids) throws Exception {
        List<ShelfInfoBean> beans = new ArrayList<>();
        for (int id : ids) {
            beans.add(new ShelfInfoBean.Builder(type, id, type == 2 ? "Orbit of Small Things" : null, null).build());
        }
        CompletableFuture<Boolean> done = new CompletableFuture<>();
        BookShelfApiUtil.batchCollectShelfItemsWithCallback(beans, false, result -> done.complete(result.getResponseStatus().isSuccess()));
        assertTrue(ApiServerRule.await(() -> done.getNow(null)));
    }

    private static <T extends Fragment> T host(T page) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static RecyclerView list(Fragment page) {
        return find((ViewGroup) page.requireView(), RecyclerView.class);
    }

    private static WsDefaultView defaultView(Fragment page) {
        return find((ViewGroup) page.requireView(), WsDefaultView.class);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown in the list's rows. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
