/*
 * Holds typed references to the four views of layout shelf_activity_group, and the variables its
 * expressions read: page states, grid decoration, layout manager, adapter and click proxy. A
 * caller inflates it with inflate, then passes each variable to its setter. The concrete subclass
 * that inflateInternal returns implements the setters and applies the values on the next binding
 * pass.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.ui.ShelfGroupActivity;

/**
 * Binding of layout shelf_activity_group: the group page's title bar (back, title, manage) and its
 * grid, bound to the page's states.
 */
public abstract class ShelfActivityGroupBinding extends ViewDataBinding {
    /**
     * The view fields are set once by the constructor from the inflated layout and are never
     * reassigned.
     */
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each bindable variable stays null until its setter runs. The layout sees whatever values are
     * set when pending bindings execute.
     */
    @Bindable
    protected ShelfGroupActivity.ShelfGroupStates mVm;
    @Bindable
    protected RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    protected GridLayoutManager mLayoutManager;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected ClickProxy mClick;

    /**
     * _localFieldCount is the number of observable fields this binding tracks, and it is passed
     * through unchanged to ViewDataBinding.
     */
    public ShelfActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBack,
                                     RecyclerView recyclerView, TextView tvManager, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvManager = tvManager;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the concrete subclass, which stores the value and schedules a rebind.
     */
    public abstract void setVm(@Nullable ShelfGroupActivity.ShelfGroupStates vm);

    public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

    public abstract void setLayoutManager(@Nullable GridLayoutManager layoutManager);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setClick(@Nullable ClickProxy click);

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ShelfActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.shelf_activity_group, where attachToRoot means what it means for
     * LayoutInflater, and returns the binding typed as this class.
     */
    @NonNull
    @Deprecated
    public static ShelfActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShelfActivityGroupBinding>inflateInternal(inflater, R.layout.shelf_activity_group, root, attachToRoot, component);
    }
}
