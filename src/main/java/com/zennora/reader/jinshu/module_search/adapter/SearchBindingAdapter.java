package com.zennora.reader.jinshu.module_search.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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
}
