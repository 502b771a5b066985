package com.zennora.reader.jinshu.module_novel.activity;

import static com.zennora.reader.jinshu.module_novel.NovelScreens.openNext;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.shows;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.startRoutes;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.tap;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_novel.fragment.NovelTagPageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NovelTagContentActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** A tag opens on its own tab with its books; another tab shows that tag's; past the last page loading ends. */
    @Test
    public void aTagOpensOnItsTabWithItsBooksAndTheLastPageEndsLoading() {
        startRoutes();
        JumpPageUtil.openTagPage(22, "Family", "", 2, 3);
        NovelTagContentActivity tags = openNext(null, NovelTagContentActivity.class);
        View root = tags.getWindow().getDecorView();

        shows(root, "The Salt Road Sisters");
        assertEquals(1, (int) tags.states.selectedIndex.get());
        NovelTagPageFragment page = currentPage(tags, 22);
        assertEquals("The Salt Road Sisters", page.adapter.getItem(0).getName());
        assertEquals(1, page.adapter.getItemCount());
        page.onLoadMore(null);
        until(() -> !page.states.enableLoadMore.get());
        assertEquals(1, page.adapter.getItemCount());

        tap(root, "Romance");
        until(() -> tags.selectedTagId == 21);
        shows(root, "Letters to the Orchard House");
        assertEquals("Letters to the Orchard House", currentPage(tags, 21).adapter.getItem(0).getName());
    }

    private static NovelTagPageFragment currentPage(NovelTagContentActivity tags, int tagId) {
        for (Fragment fragment : tags.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NovelTagPageFragment && ((NovelTagPageFragment) fragment).tagId == tagId) {
                return (NovelTagPageFragment) fragment;
            }
        }
        throw new AssertionError("no page for tag " + tagId);
    }
}
