/*
 * Runs the search page against the test server. One test goes in from the main screen's search
 * box. The others build SearchActivity directly and drive its binding, keeping history in MMKV
 * under HISTORY_KEY. The test server answers on background threads, so results are waited for with
 * ApiServerRule.await or given looper time with settle. Views are found by walking the view tree
 * with find or findText. A last test gives SearchRankAdapter its own pager to check which
 * fragments are resumed after the tabs are replaced.
 */
package com.zennora.reader.jinshu.module_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;
import com.zennora.reader.jinshu.module_search.adapter.SearchRankAdapter;
import com.zennora.reader.jinshu.module_search.data.SearchRankTaBean;
import com.zennora.reader.jinshu.module_search.databinding.SearchActivityBinding;
import com.zennora.reader.jinshu.module_search.ui.SearchActivity;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The search page, opened from the home tab's search box, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchActivityTest {

    /**
     * The MMKV key where search history is kept as a JSON array of keywords.
     */
    private static final String HISTORY_KEY = "mmkv_key_search_history_list";

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, as the hot-word lines wrap by them
    public void homeSearchBoxOpensSearchThatShowsServerResultsAndKeepsTheKeyword() throws ReflectiveOperationException {
        // Stores the privacy-agreement flag before the main screen is built, as it would be for a
        // user who had agreed.
        MMKVUtils.getInstance().putBoolean("mmkv_common_key_agree_privacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Moves the main pager to its first page without animation, so the search box clicked
        // below is the one on that page.
        find(main.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(0, false);
        settle();
        main.findViewById(R.id.tv_mian_top_search).performClick();
        Intent next = ApiServerRule.await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        View root = search.getWindow().getDecorView();
        // Before a search: the server's hot words (two lines of them, each in full) and rank cards.
        OnScreen.check(ApiServerRule.await(() -> findText(root, "1  The Lantern Keeper")));
        // Waits until the hot-word layout manager has laid out at least one word. Boolean.TRUE
        // ends the wait.
        ApiServerRule.await(() -> search.hotWordLayoutManager.getChildCount() > 0 ? Boolean.TRUE : null);
        for (int i = 0; i < search.hotWordLayoutManager.getChildCount(); i++) {
            TextView word = (TextView) OnScreen.check(search.hotWordLayoutManager.getChildAt(i));
            // For a word shown in full, the first line ends at the text's length. A shorter line
            // end means the word was wrapped or cut.
            assertEquals(word.getText() + " is cut", word.getText().length(), word.getLayout().getLineEnd(0));
        }

        SearchActivityBinding binding = (SearchActivityBinding) search.getBinding();
        binding.keywordEdit.setText("clock");
        // Suggestions for the typed text come from the server.
        OnScreen.check(ApiServerRule.await(() -> findText(binding.resultRecycler, "Nine Clocks · Ilse Varga")));
        // The warn text does the search for the typed keyword. The results then show in the view
        // pager.
        binding.warnText.performClick();
        OnScreen.check(ApiServerRule.await(() -> findText(binding.viewPager, "Nine Clocks")));
        assertTrue(search.searchStates.showResult.get());
        // A successful search stores the keyword as a one-item JSON array.
        assertEquals("[\"clock\"]", MMKVUtils.getInstance().getString(HISTORY_KEY));
    }

    @Test
    public void aKeywordWithNoMatchShowsTheServersRecommendations() {
        // Built without an intent, so the page opens on its own, not from the home tab.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchActivityBinding binding = (SearchActivityBinding) search.getBinding();
        binding.keywordEdit.setText("zzzz");
        binding.warnText.performClick();

        // The no-match message and the recommendations are looked for only inside the empty-result
        // container.
        View empty = search.findViewById(com.zennora.reader.jinshu.module_search.R.id.fl_search_empty_contain);
        ApiServerRule.await(() -> findText(empty, "没有找到“zzzz”相关的内容，为你推荐"));
        OnScreen.check(ApiServerRule.await(() -> findText(empty, "The Lantern Keeper")));
        // A search with no match keeps the result view off and shows the empty container instead.
        assertFalse(search.searchStates.showResult.get());
    }

    @Test
    public void anEmptyKeywordIsNotSearched() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Lets the page finish its startup work before the click, so the toast read below comes
        // from the click.
        settle();
        ((SearchActivityBinding) search.getBinding()).warnText.performClick();
        settle();

        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(search.searchStates.showResult.get());
        // With nothing stored, the read falls back to "". So an empty keyword never reaches the
        // history.
        assertEquals("", MMKVUtils.getInstance().getString(HISTORY_KEY, ""));
    }

    @Test
    public void historyIsShownAndClearedOnConfirm() {
        // Seeds two keywords before the page is built, so the history section shows on first load.
        MMKVUtils.getInstance().putString(HISTORY_KEY, "[\"orchard\",\"clock\"]");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        OnScreen.check(ApiServerRule.await(() -> findText(root, "orchard")));

        search.findViewById(com.zennora.reader.jinshu.module_search.R.id.operate_history_iv).performClick();
        // The confirm dialog is searched for inside the activity's own view tree.
        CommonCenterDialogConfirm confirm = ApiServerRule.await(() -> find(root, CommonCenterDialogConfirm.class));
        confirm.findViewById(com.zennora.reader.jinshu.lib_common.R.id.tv_confirm).performClick();
        settle();

        assertEquals("", MMKVUtils.getInstance().getString(HISTORY_KEY));
        assertFalse(search.searchStates.showHistory.get());
        // findText skips views that are not shown, so null means no visible "orchard" is left.
        assertNull(findText(root, "orchard"));
    }

    @Test
    public void theRankPagerShowsTheTabsThatReplaceItsOldOnes() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(search);
        ((ViewGroup) search.findViewById(android.R.id.content)).addView(pager,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each page is the rank layout named by its tab.
        SearchRankAdapter adapter = new SearchRankAdapter(search) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                Fragment page = new Fragment(com.zennora.reader.jinshu.module_search.R.layout.search_rank_layout);
                Bundle args = new Bundle();
                // items is the adapter's current tab list, so a page created after updateItems
                // takes its name from the new list.
                args.putString("tab", items.get(position).getTagName());
                page.setArguments(args);
                return page;
            }
        };
        pager.setAdapter(adapter);
        adapter.updateItems(tabs("[{\"tagId\":1,\"tagName\":\"热搜\"}]"));
        settle();
        assertEquals("[热搜]", shownTabs(search).toString());

        // After the replacement, page 0 must show 新书. If the old fragment for 热搜 were kept for
        // that position, the result would be [热搜].
        adapter.updateItems(tabs("[{\"tagId\":2,\"tagName\":\"新书\"},{\"tagId\":3,\"tagName\":\"完结\"}]"));
        settle();
        assertEquals("[新书]", shownTabs(search).toString());
        // Moving to page 1 resumes that page's fragment, so the result is now the second new tab.
        pager.setCurrentItem(1, false);
        settle();
        assertEquals("[完结]", shownTabs(search).toString());
    }

    /**
     * TypeToken keeps the List element type, so Gson builds SearchRankTaBean objects rather than
     * maps.
     */
    private static List<SearchRankTaBean> tabs(String json) {
        return new Gson().fromJson(json, new TypeToken<List<SearchRankTaBean>>() { }.getType());
    }

    /**
     * Counts only resumed fragments that carry a tab name. ViewPager2's FragmentStateAdapter keeps
     * off-screen pages below RESUMED, so the list is the page now in view.
     */
    private static List<String> shownTabs(SearchActivity search) {
        List<String> tabs = new ArrayList<>();
        for (Fragment page : search.getSupportFragmentManager().getFragments()) {
            if (page.isResumed() && page.getArguments() != null && page.getArguments().containsKey("tab")) {
                tabs.add(page.getArguments().getString("tab"));
            }
        }
        return tabs;
    }

    /**
     * Forty 50 ms steps give the main looper 2 s of time. Thread.yield between steps lets
     * server-response threads post their results.
     */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.yield();
        }
    }

    /**
     * Depth-first, parent before children. Returns the first view of the type, or null if the tree
     * has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches only a TextView that is shown and whose whole text equals the given string.
     * Otherwise it searches the children depth-first and returns null when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
