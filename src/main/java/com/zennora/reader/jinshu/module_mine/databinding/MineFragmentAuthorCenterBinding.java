/*
 * Declares the author page binding: six views mapped by id from mine_fragment_author_center
 * (refresh container, list, back icon, title, sticky view and like layer) plus eight bindable
 * variables typed as plain Object. Callers set variables through the abstract setters, the
 * subclass casts each one to its view-side type when it rebinds, and the getters return whatever
 * was last set. The inflate and bind factories work as in the module's other bindings.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding of mine_fragment_author_center.
 */
public abstract class MineFragmentAuthorCenterBinding extends ViewDataBinding {
    /**
     * Refresh and load-more container; the subclass ends refresh or load-more and toggles
     * load-more from page state.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlAuthor;

    /**
     * The list; its layout manager, adapter and scroll listener come from the matching variables.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAuthor;

    /**
     * Back icon: takes the click proxy as its click listener and its alpha from state.
     */
    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * Its visibility, alpha and text all follow page state.
     */
    @NonNull
    public final android.widget.TextView tvAuthorTitle;

    /**
     * Shown or set GONE from state; its listener is applied even when null.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_mine.view.AuthorCenterScrollCellingView cellingView;

    /**
     * Receives the like listener only when one is set.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout likeLayout;

    /**
     * Any object may be set, but only an AuthorCenterFragment.AuthorCenterFStates drives the state
     * bindings; anything else counts as no state.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    /**
     * When non-null it must be a View.OnClickListener, or the cast at rebind throws.
     */
    @Bindable
    protected java.lang.Object mClickProxy;

    /**
     * When non-null it must implement LikeAnimationLayout.Listener.
     */
    @Bindable
    protected java.lang.Object mLikeListener;

    /**
     * Cast to AuthorCenterScrollCellingView.Listener on every rebind, null included.
     */
    @Bindable
    protected java.lang.Object mCellingListener;

    /**
     * When non-null it must be a RecyclerView.Adapter.
     */
    @Bindable
    protected java.lang.Object mAdapter;

    /**
     * When non-null it must be a RecyclerView.OnScrollListener.
     */
    @Bindable
    protected java.lang.Object mScrollListener;

    /**
     * When non-null it must be a RecyclerView.LayoutManager.
     */
    @Bindable
    protected java.lang.Object mLayoutManager;

    /**
     * When non-null it must be an OnRefreshLoadMoreListener, installed for both refresh and
     * load-more.
     */
    @Bindable
    protected java.lang.Object mRefreshListener;

    protected MineFragmentAuthorCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.scwang.smart.refresh.layout.SmartRefreshLayout srlAuthor,
            androidx.recyclerview.widget.RecyclerView rvAuthor,
            android.widget.ImageView ivBack,
            android.widget.TextView tvAuthorTitle,
            com.zennora.reader.jinshu.module_mine.view.AuthorCenterScrollCellingView cellingView,
            com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout likeLayout) {
        // The subclass supplies the observed-field count and the views cast out of its bindings
        // array; the view fields are final once set here.
        super(_bindingComponent, _root, _localFieldCount);
        this.srlAuthor = srlAuthor;
        this.rvAuthor = rvAuthor;
        this.ivBack = ivBack;
        this.tvAuthorTitle = tvAuthorTitle;
        this.cellingView = cellingView;
        this.likeLayout = likeLayout;
    }

    /**
     * The subclass stores the value, marks the variable bit, notifies observers and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    public abstract void setLikeListener(@Nullable java.lang.Object likeListener);

    @Nullable
    public java.lang.Object getLikeListener() {
        return mLikeListener;
    }

    public abstract void setCellingListener(@Nullable java.lang.Object cellingListener);

    @Nullable
    public java.lang.Object getCellingListener() {
        return mCellingListener;
    }

    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    public abstract void setScrollListener(@Nullable java.lang.Object scrollListener);

    @Nullable
    public java.lang.Object getScrollListener() {
        return mScrollListener;
    }

    public abstract void setLayoutManager(@Nullable java.lang.Object layoutManager);

    @Nullable
    public java.lang.Object getLayoutManager() {
        return mLayoutManager;
    }

    public abstract void setRefreshListener(@Nullable java.lang.Object refreshListener);

    @Nullable
    public java.lang.Object getRefreshListener() {
        return mRefreshListener;
    }

    @NonNull
    public static MineFragmentAuthorCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentAuthorCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineFragmentAuthorCenterBinding>inflateInternal(inflater, R.layout.mine_fragment_author_center, root, attachToRoot, component);
    }

    @NonNull
    public static MineFragmentAuthorCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineFragmentAuthorCenterBinding bind(@NonNull View view) {
        return (MineFragmentAuthorCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_fragment_author_center);
    }
}
