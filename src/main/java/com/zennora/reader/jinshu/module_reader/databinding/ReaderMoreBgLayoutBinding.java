/*
 * Typed handle to reader_more_bg_layout, exposing its RecyclerView and five bindable values: a
 * ReadBookFragmentStates holder, a click proxy, and the adapter, item decoration and layout
 * manager meant for that list. Callers inflate or bind through the static methods, which return
 * the concrete subclass, and then supply values through the abstract setters. Each getter returns
 * the last stored field, or null until one is set.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_more_bg_layout (generated form): the views its users look up by id and the variables they set.
 */
public abstract class ReaderMoreBgLayoutBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor, from the view the subclass found by id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView moreBgRecyclerView;

    @Bindable
    protected com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates mVm;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClick;

    /**
     * The list's adapter, decoration and layout manager are held as raw types, so any adapter or
     * manager can be supplied.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mBgAdapter;

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.LayoutManager mBgLM;

    /**
     * Receives the RecyclerView from the subclass and passes _localFieldCount to the base class as
     * the number of observable fields to track.
     */
    protected ReaderMoreBgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView moreBgRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreBgRecyclerView = moreBgRecyclerView;
    }

    /**
     * The subclass records each change in its dirty flags and requests a rebind; nothing reaches
     * the RecyclerView until the bindings run.
     */
    public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates vm);

    @Nullable
    public com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setBgAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter bgAdapter);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getBgAdapter() {
        return mBgAdapter;
    }

    public abstract void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    public abstract void setBgLM(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager bgLM);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.LayoutManager getBgLM() {
        return mBgLM;
    }

    @NonNull
    public static ReaderMoreBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderMoreBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderMoreBgLayoutBinding>inflateInternal(inflater, R.layout.reader_more_bg_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderMoreBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderMoreBgLayoutBinding bind(@NonNull View view) {
        // The layout id makes DataBindingUtil build this layout's binding, which matches the cast.
        return (ReaderMoreBgLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_more_bg_layout);
    }
}
