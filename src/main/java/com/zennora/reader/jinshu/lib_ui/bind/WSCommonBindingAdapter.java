package com.zennora.reader.jinshu.lib_ui.bind;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;

/**
 * Binding adapters the pages' layouts use for their WsDefaultView, list and refresh layout.
 */
public class WSCommonBindingAdapter {

    @BindingAdapter("defaultViewListener")
    public static void setDefaultViewListener(WsDefaultView view, WsDefaultView.OnDefaultPageClickCallback callback) {
        view.setOnDefaultPageClickCallback(callback);
    }

    @BindingAdapter("defaultViewBackground")
    public static void setDefaultViewBackground(WsDefaultView view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    @BindingAdapter("defaultViewTextColor")
    public static void setDefaultViewTextColor(WsDefaultView view, int colorRes) {
        view.setEmptyTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    @BindingAdapter("defaultViewText")
    public static void setDefaultViewText(WsDefaultView view, String text) {
        view.setEmptyDataTips(text);
    }

    /**
     * Shows the view in state (see WsDefaultView) while visible, hides it otherwise.
     */
    @BindingAdapter(value = {"defaultViewVisible", "defaultViewState"}, requireAll = false)
    public static void setDefaultViewState(WsDefaultView view, boolean visible, int state) {
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        if (visible) {
            view.setState(state);
        }
    }

    @BindingAdapter("itemShowListener")
    public static void setItemShowListener(RecyclerView recyclerView, RecyclerViewItemShowListener listener) {
        if (listener != null) {
            listener.attach(recyclerView);
        }
    }

    @BindingAdapter("enableAutoLoadMore")
    public static void setEnableAutoLoadMore(SmartRefreshLayout refreshLayout, boolean enable) {
        refreshLayout.setEnableAutoLoadMore(enable);
    }

    @BindingAdapter("refreshEnabled")
    public static void setRefreshLayoutEnabled(SmartRefreshLayout refreshLayout, boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    @BindingAdapter("footerVisible")
    public static void setFooterVisible(SmartRefreshLayout refreshLayout, boolean visible) {
        refreshLayout.setEnableLoadMore(visible);
    }

    /**
     * Starts a refresh when asked to (true); false leaves the layout as it is.
     */
    @BindingAdapter("autoRefresh")
    public static void autoRefresh(SmartRefreshLayout refreshLayout, boolean refresh) {
        if (refresh) {
            refreshLayout.autoRefresh();
        }
    }

    @BindingAdapter("noMoreData")
    public static void setNoMoreData(SmartRefreshLayout refreshLayout, boolean noMore) {
        refreshLayout.setNoMoreData(noMore);
    }

    @BindingAdapter("tabSelectedListener")
    public static void setTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        if (listener != null) {
            // Removed first, so a rebind with the same listener does not add it twice.
            tabLayout.removeOnTabSelectedListener(listener);
            tabLayout.addOnTabSelectedListener(listener);
        }
    }
}
