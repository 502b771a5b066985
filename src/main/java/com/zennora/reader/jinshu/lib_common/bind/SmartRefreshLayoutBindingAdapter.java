package com.zennora.reader.jinshu.lib_common.bind;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * SmartRefreshLayout states for the layouts: what may be pulled, when a pull is over, and who
 * hears it. Several attributes share one rule under their own names.
 */
public class SmartRefreshLayoutBindingAdapter {

    // ---- listeners: the page (or listener) hears refresh and/or load-more ----

    public static void setRefreshListener(SmartRefreshLayout layout, Object listener) {
        if (listener instanceof OnRefreshListener) {
            layout.setOnRefreshListener((OnRefreshListener) listener);
        }
        if (listener instanceof OnLoadMoreListener) {
            layout.setOnLoadMoreListener((OnLoadMoreListener) listener);
        }
    }

    public static void setRefreshLoadMoreListener(SmartRefreshLayout layout, Object listener) {
        setRefreshListener(layout, listener);
    }

    public static void setOnRefresh(SmartRefreshLayout layout, Object listener) {
        setRefreshListener(layout, listener);
    }

    public static void bindListener(SmartRefreshLayout layout, Object listener) {
        setRefreshListener(layout, listener);
    }

    /** Obfuscated name of the listener adapter, as the generated bindings call it. */
    public static void j(SmartRefreshLayout layout, Object listener) {
        setRefreshListener(layout, listener);
    }

    // ---- what may be pulled ----

    public static void setEnableRefresh(SmartRefreshLayout layout, boolean enable) {
        layout.setEnableRefresh(enable);
    }

    public static void setRefreshEnabled(SmartRefreshLayout layout, boolean enable) {
        setEnableRefresh(layout, enable);
    }

    public static void setEnableFlag(SmartRefreshLayout layout, boolean enable) {
        setEnableRefresh(layout, enable);
    }

    public static void setEnableLoadMore(SmartRefreshLayout layout, boolean enable) {
        layout.setEnableLoadMore(enable);
    }

    public static void setHasMore(SmartRefreshLayout layout, boolean hasMore) {
        setEnableLoadMore(layout, hasMore);
    }

    public static void bindFooter(SmartRefreshLayout layout, boolean show) {
        setEnableLoadMore(layout, show);
    }

    /** Obfuscated name: load-more allowed while there is content. */
    public static void e(SmartRefreshLayout layout, boolean enable) {
        setEnableLoadMore(layout, enable);
    }

    public static void setHasContent(SmartRefreshLayout layout, boolean hasContent) {
        setEnableLoadMore(layout, hasContent);
    }

    public static void setContentLoaded(SmartRefreshLayout layout, boolean loaded) {
        setEnableLoadMore(layout, loaded);
    }

    public static void bindShowContent(SmartRefreshLayout layout, boolean show) {
        setEnableLoadMore(layout, show);
    }

    /** An empty or failed page has nothing more to load. */
    public static void bindEmpty(SmartRefreshLayout layout, boolean empty) {
        setEnableLoadMore(layout, !empty);
    }

    public static void setEmptyFlag(SmartRefreshLayout layout, boolean empty) {
        bindEmpty(layout, empty);
    }

    public static void bindEmptyType(SmartRefreshLayout layout, boolean empty) {
        bindEmpty(layout, empty);
    }

    public static void bindError(SmartRefreshLayout layout, boolean error) {
        bindEmpty(layout, error);
    }

    /** Obfuscated name: while the placeholder (first load) shows, nothing may be pulled. */
    public static void d(SmartRefreshLayout layout, boolean placeholder) {
        layout.setEnableRefresh(!placeholder);
        layout.setEnableLoadMore(!placeholder);
    }

    /** In edit mode the list may not be pulled either way. */
    public static void bindEdit(SmartRefreshLayout layout, boolean edit) {
        layout.setEnableRefresh(!edit);
        layout.setEnableLoadMore(!edit);
    }

    // ---- a pull is over ----

    public static void finishRefresh(SmartRefreshLayout layout, boolean finished) {
        if (finished) {
            layout.finishRefresh();
        }
    }

    /** A page's load is over, a refresh or a load-more (the rank page sets it for both). */
    public static void setRefreshFinished(SmartRefreshLayout layout, boolean finished) {
        finishRefresh(layout, finished);
        finishLoadMore(layout, finished);
    }

    public static void setEnableRefreshFinished(SmartRefreshLayout layout, boolean finished) {
        finishRefresh(layout, finished);
    }

    /** Obfuscated name: the content loaded, so the refresh is over. */
    public static void h(SmartRefreshLayout layout, boolean finished) {
        finishRefresh(layout, finished);
    }

    public static void bindRefreshing(SmartRefreshLayout layout, boolean refreshing) {
        finishRefresh(layout, !refreshing);
    }

    public static void setRefreshingFlag(SmartRefreshLayout layout, boolean refreshing) {
        bindRefreshing(layout, refreshing);
    }

    public static void setRefreshState(SmartRefreshLayout layout, boolean refreshing) {
        bindRefreshing(layout, refreshing);
    }

    /** true starts a refresh (with its animation), false ends one. */
    public static void setRefreshTrigger(SmartRefreshLayout layout, boolean refresh) {
        if (refresh) {
            layout.autoRefresh();
        } else {
            layout.finishRefresh();
        }
    }

    public static void finishLoadMore(SmartRefreshLayout layout, boolean finished) {
        if (finished) {
            layout.finishLoadMore();
        }
    }

    public static void setLoadingFinished(SmartRefreshLayout layout, boolean finished) {
        finishLoadMore(layout, finished);
    }

    public static void bindLoading(SmartRefreshLayout layout, boolean loading) {
        finishLoadMore(layout, !loading);
    }

    public static void setLoading(SmartRefreshLayout layout, boolean loading) {
        bindLoading(layout, loading);
    }

    public static void setLoadingFlag(SmartRefreshLayout layout, boolean loading) {
        bindLoading(layout, loading);
    }

    public static void setLoadMoreState(SmartRefreshLayout layout, boolean loading) {
        bindLoading(layout, loading);
    }

    /** No more data: the footer says so and loading more stops. */
    public static void setNoMoreData(SmartRefreshLayout layout, boolean noMore) {
        if (noMore) {
            layout.finishLoadMoreWithNoMoreData();
        } else {
            layout.setNoMoreData(false);
        }
    }

    public static void setLoadMoreFinished(SmartRefreshLayout layout, boolean noMore) {
        setNoMoreData(layout, noMore);
    }

    public static void bindLoadMoreFinished(SmartRefreshLayout layout, boolean noMore) {
        setNoMoreData(layout, noMore);
    }

    /** Obfuscated name: everything is loaded. */
    public static void g(SmartRefreshLayout layout, boolean noMore) {
        setNoMoreData(layout, noMore);
    }

    // ---- the list inside ----

    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        if (decoration != null && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        addItemDecoration(recyclerView, decoration);
    }
}
