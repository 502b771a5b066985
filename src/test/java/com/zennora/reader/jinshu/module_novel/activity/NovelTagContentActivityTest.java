/*
 * Opens a tag page through JumpPageUtil.openTagPage and follows one NovelTagPageFragment through
 * its paging. The first page holds 10 books, the next onLoadMore brings the total to 13, and a
 * further call turns enableLoadMore off without adding rows. Tapping another tag's tab then
 * changes selectedTagId, and that tag's own fragment shows its first book. currentPage finds
 * fragments by tagId, so each assert reads the page of the tag under test.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import static com.zennora.reader.jinshu.module_novel.NovelScreens.findText;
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
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NovelTagContentActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * A tag opens on its own tab with its books, a page of 10; the next page appends the rest, and past the last
     * page loading ends; another tab shows that tag's books.
     */
    @Test
    public void aTagOpensOnItsTabTheNextPageAppendsAndTheLastPageEndsLoading() {
        startRoutes();
        // Tag id 11 with the name "Fantasy"; the activity reports selectedIndex 0, so this tag's
        // tab comes first.
        JumpPageUtil.openTagPage(11, "Fantasy", "", 1, 3);
        NovelTagContentActivity tags = openNext(null, NovelTagContentActivity.class);
        View root = tags.getWindow().getDecorView();

        shows(root, "The Lantern Keeper");
        OnScreen.check(findText(root, "The Lantern Keeper"));
        assertEquals(0, (int) tags.states.selectedIndex.get());
        NovelTagPageFragment page = currentPage(tags, 11);
        assertEquals(10, page.adapter.getItemCount());
        // onLoadMore is called directly with null rather than through a scroll: 10 rows plus 3
        // from the next page give 13, and index 12 is the last of them.
        page.onLoadMore(null);
        until(() -> page.adapter.getItemCount() == 13);
        assertEquals("The Raven Gate", page.adapter.getItem(12).getName());
        // A request past the last page adds nothing: the count stays 13 and only enableLoadMore
        // changes.
        page.onLoadMore(null);
        until(() -> !page.states.enableLoadMore.get());
        assertEquals(13, page.adapter.getItemCount());

        tap(root, "Mystery");
        // Tapping the "Mystery" label selects tag 12, and until waits for selectedTagId to follow.
        until(() -> tags.selectedTagId == 12);
        shows(root, "Nine Clocks");
        OnScreen.check(findText(root, "Nine Clocks"));
        assertEquals("Nine Clocks", currentPage(tags, 12).adapter.getItem(0).getName());
    }

    /**
     * Scans every fragment held by the activity's fragment manager for the NovelTagPageFragment
     * with a matching tagId. It throws an AssertionError rather than returning null, so a missing
     * page fails with the tag id in the message.
     */
    private static NovelTagPageFragment currentPage(NovelTagContentActivity tags, int tagId) {
        for (Fragment fragment : tags.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NovelTagPageFragment && ((NovelTagPageFragment) fragment).tagId == tagId) {
                return (NovelTagPageFragment) fragment;
            }
        }
        throw new AssertionError("no page for tag " + tagId);
    }
}
