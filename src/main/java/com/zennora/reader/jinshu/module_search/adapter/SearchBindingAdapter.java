package com.zennora.reader.jinshu.module_search.adapter;

import android.text.InputFilter;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_search.data.SearchResultTabBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRankRecommendResp;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRecommendBookBean;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Binding adapters the list pages' layouts use for their refresh layout.
 */
public class SearchBindingAdapter {

    /**
     * The refresh layout shows except while the page's first load is running (the default view
     * shows the loading page then).
     */
    @BindingAdapter("refreshLayoutState")
    public static void setRefreshLayoutState(SmartRefreshLayout layout, boolean show) {
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Adds the page's tab listener (a null one adds nothing). */
    @BindingAdapter("tabSelectedListener")
    public static void addTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        if (listener != null) {
            tabLayout.addOnTabSelectedListener(listener);
        }
    }

    /** The search page's tab listener (the same as addTabSelectedListener). */
    public static void setOnTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        addTabSelectedListener(tabLayout, listener);
    }

    public static void setOnEditorActionListener(EditText editText, TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public static void setHint(EditText editText, String hint) {
        editText.setHint(hint);
    }

    /** The longest keyword the search field takes (0: no limit). */
    public static void bindPageCount(EditText editText, int maxLength) {
        editText.setFilters(maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0]);
    }

    /**
     * Joins the page's result tab layout (R.id.tab_layout) to the pager, one tab a result page with
     * its title in R.layout.search_result_tab; called again, it joins the new tabs.
     */
    public static void setTabs(ViewPager2 viewPager, List<SearchResultTabBean> tabs) {
        TabLayout tabLayout = viewPager.getRootView().findViewById(R.id.tab_layout);
        if (tabLayout == null || tabs == null || tabs.isEmpty() || viewPager.getAdapter() == null) {
            return;
        }
        Object old = viewPager.getTag(R.id.tab_layout);
        if (old instanceof TabLayoutMediator) {
            ((TabLayoutMediator) old).detach();
        }
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.search_result_tab);
            TextView name = tab.getCustomView().findViewById(R.id.tv_result_tab_name);
            name.setText(position < tabs.size() ? tabs.get(position).getTitle() : "");
        });
        viewPager.setTag(R.id.tab_layout, mediator);
        mediator.attach();
    }

    /**
     * The rank cards under the search box, side by side: each its title and its books, in rank order;
     * a book opens its reader.
     */
    public static void setRankCards(LinearLayout container, List<SearchRankRecommendResp> cards) {
        container.removeAllViews();
        if (cards == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (SearchRankRecommendResp card : cards) {
            if (card == null) {
                continue;
            }
            LinearLayout cardView = (LinearLayout) inflater.inflate(R.layout.search_rank_card, container, false);
            ((TextView) cardView.findViewById(R.id.tv_rank_title)).setText(card.getTitle());
            List<SearchRecommendBookBean> books = card.getBook();
            for (int i = 0; books != null && i < books.size(); i++) {
                SearchRecommendBookBean book = books.get(i);
                TextView item = (TextView) inflater.inflate(R.layout.search_rank_card_item, cardView, false);
                item.setText((i + 1) + "  " + book.getName());
                item.setOnClickListener(v -> JumpPageUtil.openReader(Integer.parseInt(book.getId()), 0));
                cardView.addView(item);
            }
            container.addView(cardView);
        }
    }
}
