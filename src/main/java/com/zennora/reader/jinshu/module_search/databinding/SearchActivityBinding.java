/*
 * Holds the search screen's views and the values its layout binds. The constructor sets the final
 * view fields once. The protected @Bindable fields are the layout variables and change only
 * through the abstract setters that a concrete subclass implements. Every view field is @NonNull,
 * while every setter accepts null. recommendBinding is the included recommend layout's own
 * binding, and several of its variables carry the same names as the ones here.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.view.FittableStatusBar;
import com.zennora.reader.jinshu.lib_common.view.ViewPager2Container;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.ui.SearchActivity;
import com.zennora.reader.jinshu.module_search.view.CustomHorizontalScrollView;

/**
 * Binding of layout search_activity (generated form): the views with an id, the included
 * recommend layout and the layout's variables.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final EditText keywordEdit;
    @NonNull
    public final FittableStatusBar fitBar;
    @NonNull
    public final FrameLayout flSearchEmptyContain;
    @NonNull
    public final RecyclerView resultRecycler;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final LinearLayout searchLl;
    /**
     * The included layout is reached through its own binding, so its views, such as rvHistory and
     * rvHotWord, live on that object and not as fields here.
     */
    @NonNull
    public final SearchRecommendLayoutBinding recommendBinding;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ExcludeFontPaddingTextView warnText;
    @NonNull
    public final ViewPager2Container warnTextContain;

    /**
     * Variables follow the generated naming: layout variable x is stored in mX and set through
     * setX, so historyAdapter goes to mHistoryAdapter via setHistoryAdapter.
     */
    @Bindable
    protected RecyclerView.Adapter mHistoryAdapter;
    /**
     * This is the same SearchStates type from which the recommend binding reads showHistory,
     * showHotWord, showRankRecommend and rankRecommendList.
     */
    @Bindable
    protected SearchStates mStates;
    /**
     * Typed RecyclerView.Adapter, which a FragmentStateAdapter such as SearchResultAdapter
     * satisfies, since it extends RecyclerView.Adapter.
     */
    @Bindable
    protected RecyclerView.Adapter mPagerAdapter;
    /**
     * Named recommendAdapter here; the recommend binding's slot for its hot-word list is called
     * adapter.
     */
    @Bindable
    protected RecyclerView.Adapter mRecommendAdapter;
    /**
     * There are two FlexboxLayoutManager slots. In the recommend binding, flexLayoutManager goes
     * to the history list and tagLayoutManager goes to the hot-word list. A LayoutManager can
     * belong to only one RecyclerView at a time, so the two must be separate instances.
     */
    @Bindable
    protected FlexboxLayoutManager mTagLayoutManager;
    /**
     * The recommend binding adds a listener of this type to its hot-word list as a scroll
     * listener.
     */
    @Bindable
    protected RecyclerViewItemShowListener mItemShowListener;
    /**
     * Typed by a class nested in SearchActivity, so this binding depends on the activity class.
     */
    @Bindable
    protected SearchActivity.OnResultPageChangeCallback mPageChangeCallback;
    @Bindable
    protected EditTextChangeProxy mTextChangeProxy;
    @Bindable
    protected RecyclerView.Adapter mResultAdapter;
    /**
     * Has the type that TextView.setOnEditorActionListener takes; keywordEdit, as an EditText, is
     * a TextView.
     */
    @Bindable
    protected TextView.OnEditorActionListener mEditorActionListener;
    /**
     * Named nestScrollListener here and nestedScrollListener in the recommend binding, where it is
     * set on recommendScroll.
     */
    @Bindable
    protected NestedScrollView.OnScrollChangeListener mNestScrollListener;
    @Bindable
    protected RecyclerView.LayoutManager mResultLayoutManager;
    @Bindable
    protected TabLayout.OnTabSelectedListener mResultTabListener;
    @Bindable
    protected CustomHorizontalScrollView.HorizontalScrollListener mScrollListener;
    @Bindable
    protected ClickProxy mClickProxy;
    @Bindable
    protected FlexboxLayoutManager mFlexLayoutManager;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it.
     * The views arrive already found in the inflated layout.
     */
    protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageView backButton, ImageView clearButton, EditText keywordEdit,
                                    FittableStatusBar fitBar, FrameLayout flSearchEmptyContain, RecyclerView resultRecycler,
                                    ImageView searchButton, LinearLayout searchLl, SearchRecommendLayoutBinding recommendBinding,
                                    TabLayout tabLayout, ViewPager2 viewPager, ExcludeFontPaddingTextView warnText,
                                    ViewPager2Container warnTextContain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.keywordEdit = keywordEdit;
        this.fitBar = fitBar;
        this.flSearchEmptyContain = flSearchEmptyContain;
        this.resultRecycler = resultRecycler;
        this.searchButton = searchButton;
        this.searchLl = searchLl;
        this.recommendBinding = recommendBinding;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.warnText = warnText;
        this.warnTextContain = warnTextContain;
    }

    /**
     * Each subclass decides how a new value is stored and when the views are rebound.
     */
    public abstract void setHistoryAdapter(@Nullable RecyclerView.Adapter historyAdapter);

    public abstract void setStates(@Nullable SearchStates states);

    public abstract void setPagerAdapter(@Nullable RecyclerView.Adapter pagerAdapter);

    public abstract void setRecommendAdapter(@Nullable RecyclerView.Adapter recommendAdapter);

    public abstract void setTagLayoutManager(@Nullable FlexboxLayoutManager tagLayoutManager);

    public abstract void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener);

    public abstract void setPageChangeCallback(@Nullable SearchActivity.OnResultPageChangeCallback pageChangeCallback);

    public abstract void setTextChangeProxy(@Nullable EditTextChangeProxy textChangeProxy);

    public abstract void setResultAdapter(@Nullable RecyclerView.Adapter resultAdapter);

    public abstract void setEditorActionListener(@Nullable TextView.OnEditorActionListener editorActionListener);

    public abstract void setNestScrollListener(@Nullable NestedScrollView.OnScrollChangeListener nestScrollListener);

    public abstract void setResultLayoutManager(@Nullable RecyclerView.LayoutManager resultLayoutManager);

    public abstract void setResultTabListener(@Nullable TabLayout.OnTabSelectedListener resultTabListener);

    public abstract void setScrollListener(@Nullable CustomHorizontalScrollView.HorizontalScrollListener scrollListener);

    public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

    public abstract void setFlexLayoutManager(@Nullable FlexboxLayoutManager flexLayoutManager);
}
