package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static com.zennora.reader.wangshu.ui.ScreenDriver.ancestor;
import static com.zennora.reader.wangshu.ui.ScreenDriver.click;
import static com.zennora.reader.wangshu.ui.ScreenDriver.clickText;
import static com.zennora.reader.wangshu.ui.ScreenDriver.openMain;
import static com.zennora.reader.wangshu.ui.ScreenDriver.openTab;
import static com.zennora.reader.wangshu.ui.ScreenDriver.settle;
import static com.zennora.reader.wangshu.ui.ScreenDriver.started;
import static com.zennora.reader.wangshu.ui.ScreenDriver.waitFor;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.module_search.ui.SearchActivity;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/** The favorite tab: its pager's shelf page lists what the shelf holds; its manage button edits it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavoriteTabTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aBookPutOnTheShelfIsListedOnTheFavoriteTabAndItsManageModeDeletesIt() throws Exception {
        Activity main = openMain();
        // A new reader keeps a book before the mine tab has loaded the account: the start's sign-in gave the user id.
        BookShelfApiUtil.collectShelfItem(new ShelfInfoBean.Builder(2, 1003, "Orbit of Small Things", null).build(), true);
        openTab(main, "收藏");
        // The Favorites pager and its shelf page's first row are on screen.
        OnScreen.check(main.findViewById(R.id.viewPager2));
        OnScreen.firstRow(ancestor(waitFor(main, "Orbit of Small Things"), RecyclerView.class));
        // The header's reading-time units and its two buttons have their words; the buttons open search and the history.
        assertEquals(R.id.tv_read_time_hour_unit, OnScreen.check(waitFor(main, "小时")).getId());
        assertEquals(R.id.tv_read_time_min_unit, OnScreen.check(waitFor(main, "分钟")).getId());
        assertEquals(R.id.tv_search, OnScreen.check(waitFor(main, "搜索")).getId());
        clickText(main.getWindow().getDecorView(), "搜索");
        assertEquals(SearchActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals(R.id.tv_history, OnScreen.check(waitFor(main, "历史")).getId());
        clickText(main.getWindow().getDecorView(), "历史");
        assertEquals(BrowsingHistoryActivity.class.getName(), started(main).getComponent().getClassName());

        // The mine tab loads the account (the same id), and the shelf, shown again after another book is kept, lists both.
        openTab(main, "我的");
        waitFor(main, "Reader 10001");
        BookShelfApiUtil.collectShelfItem(new ShelfInfoBean.Builder(2, 1001, "The Lantern Keeper", null).build(), true);
        openTab(main, "收藏");
        waitFor(main, "The Lantern Keeper");
        waitFor(main, "Orbit of Small Things");

        click(main, R.id.tv_manager);
        clickText(main.getWindow().getDecorView(), "Orbit of Small Things");
        ApiServerRule.await(() -> shownInAWindow(com.zennora.reader.jinshu.lib_ui.R.id.list_edit_delete)).performClick();
        settle();
        click(main, com.zennora.reader.jinshu.lib_ui.R.id.delete_dialog_confirm);
        ApiServerRule.await(() -> onTheShelf(1003) ? null : true);
    }

    /** Whether the shelf holds the novel, read off the main thread as its callers do. */
    private static boolean onTheShelf(int id) {
        return CompletableFuture.supplyAsync(() -> BookShelfApiUtil.getShelfList(2)).join().stream()
                .anyMatch(bean -> bean.getId() == id);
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
}
