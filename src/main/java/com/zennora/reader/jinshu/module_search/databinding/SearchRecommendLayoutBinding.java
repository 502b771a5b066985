/*
 * Declares the views and variables of the part of the search screen shown before a query: the
 * history list, the hot-word list, the horizontally scrolling rank cards and the vertical scroll
 * around them. The constructor stores the eight views once. SearchRecommendLayoutBindingImpl fills
 * the @Bindable fields through the setters and applies them to these views in executeBindings.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.view.CustomHorizontalScrollView;

/**
 * Binding of layout search_recommend_layout (generated form), included by search_activity: the
 * history, the hot words and the rank cards shown before a search.
 */
public abstract class SearchRecommendLayoutBinding extends ViewDataBinding {
    /**
     * Gets mNestedScrollListener as its scroll-change listener on each bind.
     */
    @NonNull
    public final NestedScrollView recommendScroll;
    @NonNull
    public final LinearLayout llHistory;
    /**
     * Its click is routed to mClickProxy.onClick; with no proxy, null is passed as the listener.
     */
    @NonNull
    public final ImageView operateHistoryIv;
    /**
     * Gets mFlexLayoutManager and mHistoryAdapter. Its container, llHistory, gets true from
     * setVisible only when states.showHistory holds TRUE.
     */
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final LinearLayout llHotWord;
    /**
     * Gets mTagLayoutManager and mAdapter, with mItemShowListener added as a scroll listener.
     */
    @NonNull
    public final RecyclerView rvHotWord;
    @NonNull
    public final CustomHorizontalScrollView rankScroll;
    /**
     * Filled by SearchBindingAdapter.setRankCards from states.rankRecommendList, which may be
     * passed as null.
     */
    @NonNull
    public final LinearLayout llRankCards;

    @Bindable
    protected ClickProxy mClickProxy;
    @Bindable
    protected RecyclerView.Adapter mHistoryAdapter;
    @Bindable
    protected FlexboxLayoutManager mTagLayoutManager;
    @Bindable
    protected CustomHorizontalScrollView.HorizontalScrollListener mScrollListener;
    /**
     * Set as rvHotWord's adapter; the history list's adapter comes from mHistoryAdapter instead.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected FlexboxLayoutManager mFlexLayoutManager;
    @Bindable
    protected RecyclerViewItemShowListener mItemShowListener;
    @Bindable
    protected NestedScrollView.OnScrollChangeListener mNestedScrollListener;
    @Bindable
    protected SearchStates mStates;

    /**
     * The eight views arrive in the order of the layout's bindings array, with index 0 being
     * recommendScroll.
     */
    protected SearchRecommendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           NestedScrollView recommendScroll, LinearLayout llHistory, ImageView operateHistoryIv,
                                           RecyclerView rvHistory, LinearLayout llHotWord, RecyclerView rvHotWord,
                                           CustomHorizontalScrollView rankScroll, LinearLayout llRankCards) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendScroll = recommendScroll;
        this.llHistory = llHistory;
        this.operateHistoryIv = operateHistoryIv;
        this.rvHistory = rvHistory;
        this.llHotWord = llHotWord;
        this.rvHotWord = rvHotWord;
        this.rankScroll = rankScroll;
        this.llRankCards = llRankCards;
    }

    public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

    public abstract void setHistoryAdapter(@Nullable RecyclerView.Adapter historyAdapter);

    public abstract void setTagLayoutManager(@Nullable FlexboxLayoutManager tagLayoutManager);

    public abstract void setScrollListener(@Nullable CustomHorizontalScrollView.HorizontalScrollListener scrollListener);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setFlexLayoutManager(@Nullable FlexboxLayoutManager flexLayoutManager);

    public abstract void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener);

    public abstract void setNestedScrollListener(@Nullable NestedScrollView.OnScrollChangeListener nestedScrollListener);

    public abstract void setStates(@Nullable SearchStates states);
}
