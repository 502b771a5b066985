/*
 * Static methods that data binding calls when a layout sets one of the named attributes; each
 * passes the value on to a WsDefaultView, RecyclerView, Banner, SmartRefreshLayout or TabLayout.
 * Each method runs again whenever its bound expression changes. So the trigger-style ones,
 * loadMoreTrigger and autoRefresh, act each time they are applied with true. The class keeps no
 * state, and every call works only on the view it is given.
 */
package com.zennora.reader.jinshu.lib_ui.bind;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;

import java.util.ArrayList;
import java.util.List;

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
        // colorRes is a color resource id, not a color. ContextCompat.getColor resolves it, and an
        // id that is not a color resource throws Resources.NotFoundException.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    @BindingAdapter("defaultViewTextColor")
    public static void setDefaultViewTextColor(WsDefaultView view, int colorRes) {
        // This resolves the resource id the same way as the background, then passes the resolved
        // color to setEmptyTextColor.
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
        // GONE rather than INVISIBLE, so a hidden view takes no room. With requireAll false, a
        // missing defaultViewVisible arrives as false and hides the view whatever state says.
        view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        // The state is applied only while the view is visible. A missing defaultViewState arrives
        // as 0, so setting only visible gives state 0.
        if (visible) {
            view.setState(state);
        }
    }

    @BindingAdapter("itemShowListener")
    public static void setItemShowListener(RecyclerView recyclerView, RecyclerViewItemShowListener listener) {
        // A null listener is skipped. Each rebind with a listener calls attach again on the same
        // list.
        if (listener != null) {
            listener.attach(recyclerView);
        }
    }

    /**
     * true takes the list back to its top, as a page does before it refreshes on request.
     */
    @BindingAdapter("loadMoreTrigger")
    public static void setLoadMoreTrigger(RecyclerView recyclerView, boolean trigger) {
        // false does nothing, and the list keeps its position.
        if (trigger) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Shows the words one at a time, each as a line of text rolling up; a click hands the word to
     * the listener.
     */
    @BindingAdapter(value = {"bannerData", "bannerClickListener"}, requireAll = false)
    public static void setBannerData(Banner banner, List<String> words, OnBannerListener listener) {
        // A new adapter is built on each rebind. Null words become an empty list, so the adapter
        // never gets null.
        banner.setAdapter(new BannerAdapter<String, RecyclerView.ViewHolder>(words == null ? new ArrayList<>() : words) {
            @Override
            public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                // Each word's TextView fills the whole banner, so one word shows at a time;
                // setSingleLine keeps a long word to one line.
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                text.setGravity(Gravity.CENTER_VERTICAL);
                text.setSingleLine();
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindView(RecyclerView.ViewHolder holder, String word, int position, int size) {
                ((TextView) holder.itemView).setText(word);
            }
        });
        // The vertical orientation is what makes each word roll up into place instead of sliding
        // sideways.
        banner.setOrientation(Banner.VERTICAL);
        // listener is null when bannerClickListener is absent from the layout.
        banner.setOnBannerListener(listener);
    }

    @BindingAdapter("enableAutoLoadMore")
    public static void setEnableAutoLoadMore(SmartRefreshLayout refreshLayout, boolean enable) {
        refreshLayout.setEnableAutoLoadMore(enable);
    }

    @BindingAdapter("enableNestedScroll")
    public static void setEnableNestedScroll(SmartRefreshLayout refreshLayout, boolean enable) {
        refreshLayout.setEnableNestedScroll(enable);
    }

    @BindingAdapter("refreshEnabled")
    public static void setRefreshLayoutEnabled(SmartRefreshLayout refreshLayout, boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    @BindingAdapter("footerVisible")
    public static void setFooterVisible(SmartRefreshLayout refreshLayout, boolean visible) {
        // footerVisible works by enabling or disabling load-more, not by a visibility call.
        refreshLayout.setEnableLoadMore(visible);
    }

    /**
     * Starts a refresh when asked to (true); false leaves the layout as it is.
     */
    @BindingAdapter("autoRefresh")
    public static void autoRefresh(SmartRefreshLayout refreshLayout, boolean refresh) {
        if (refresh) {
            // A refresh starts each time the binding is applied with true.
            refreshLayout.autoRefresh();
        }
    }

    @BindingAdapter("noMoreData")
    public static void setNoMoreData(SmartRefreshLayout refreshLayout, boolean noMore) {
        // true puts the footer into its no-more-data state; false clears that state, so loading
        // more works again.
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
