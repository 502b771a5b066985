/*
 * Declares the comment tab binding: the RecyclerView as a view field, plus five bindable variables
 * that the abstract setters fill and a subclass turns into view updates. The static inflate and
 * bind methods go through DataBindingUtil's default component and ViewDataBinding with the
 * mine_fragment_personacl_center_comment layout. Each casts the binding it gets back to this type.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * The comments of a personal page: the list, loading its next page as it is scrolled to the end,
 * and the tab's empty state.
 */
public abstract class MineFragmentPersonaclCenterCommentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The variables are protected so the implementing class can read them while binding; each
     * stays null until its setter runs.
     */
    @Bindable
    protected com.zennora.reader.wangshu.ui.fragment.PersonalCenterCommentFragment.PersonalCenterCommentFragmentStates mStates;

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    @Bindable
    protected com.scwang.smart.refresh.layout.listener.OnLoadMoreListener mLoadMoreListener;

    public MineFragmentPersonaclCenterCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Setters are abstract; the implementation stores the value and schedules a rebind that
     * applies it to the views.
     */
    public abstract void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.PersonalCenterCommentFragment.PersonalCenterCommentFragmentStates states);

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    public abstract void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager);

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    public abstract void setLoadMoreListener(@Nullable com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMoreListener);

    @NonNull
    public static MineFragmentPersonaclCenterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, so binding adapters supplied
        // through it apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentPersonaclCenterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast fails if the
        // layout maps to a different binding class.
        return (MineFragmentPersonaclCenterCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine_fragment_personacl_center_comment, root, attachToRoot, component);
    }

    @NonNull
    public static MineFragmentPersonaclCenterCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineFragmentPersonaclCenterCommentBinding bind(@NonNull View view) {
        // view must be the root of this layout, and the binding returned for it is cast to this
        // type.
        return (MineFragmentPersonaclCenterCommentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_fragment_personacl_center_comment);
    }
}
