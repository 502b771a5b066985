/*
 * Bundles the search page's observable State values with their starting values: an empty keyword
 * and hint, empty rank and tab lists, the first tab selected and paging on. The four resource
 * values come from the page mode in effect when the holder is built.
 */
package com.zennora.reader.jinshu.module_search.domain.states;

import android.view.View;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_search.data.SearchResultTabBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRankRecommendResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page's state: the keyword and hint, which part shows (history, hot words, rank cards,
 * suggestions, results) and the result tabs.
 */
public class SearchStates extends StateHolder {
    public final State<String> keyword = new State<>("");
    public final State<String> hint = new State<>("");
    /**
     * All five section flags start false, so nothing shows below the search bar until the page
     * sets one.
     */
    public final State<Boolean> showHistory = new State<>(false);
    public final State<Boolean> showHotWord = new State<>(false);
    public final State<Boolean> showRankRecommend = new State<>(false);
    public final State<Boolean> showAssociate = new State<>(false);
    public final State<Boolean> showResult = new State<>(false);
    public final State<List<SearchRankRecommendResp>> rankRecommendList = new State<>(new ArrayList<>());
    /**
     * tabs and tabCount are separate States. tabCount is not derived from the list and starts at 0
     * beside it.
     */
    public final State<List<SearchResultTabBean>> tabs = new State<>(new ArrayList<>());
    public final State<Integer> tabCount = new State<>(0);
    public final State<Integer> currentTab = new State<>(0);
    /** The search bar's buttons. */
    public final State<Integer> visibility = new State<>(View.VISIBLE);
    public final State<Boolean> pagingEnabled = new State<>(true);
    /** The keyword's longest length. */
    public final State<Integer> pageCount = new State<>(30);
    /**
     * Each PageModeUtils value is read once, at construction. A later mode change does not alter
     * these States unless they are set again.
     */
    public final State<Integer> bgRes = new State<>(PageModeUtils.getMode().getBgResFFFFFF());
    public final State<Integer> cardBgRes = new State<>(PageModeUtils.getMode().getCardBgResFFFFFF());
    public final State<Integer> iconRes = new State<>(PageModeUtils.getMode().getIconResCCCCCC());
    public final State<Integer> textColorRes = new State<>(PageModeUtils.getMode().getTextResColor333333());
}
