/*
 * Declares the binding type for the mine_message_fragment layout, which exposes a
 * SmartRefreshLayout, a RecyclerView and a WsDefaultView. It also holds six bindable variables,
 * all typed Object: vm, callback, adapter, layout manager, refresh listener and item-show
 * listener. The setters are abstract so that the generated subclass can mark its flags and request
 * a rebind, while the getters here only return the stored value. The inflate overloads reach
 * inflateInternal with the default DataBindingComponent when none is given.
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
 * Binding of mine_message_fragment.
 */
public abstract class MineMessageFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlMessage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessage;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView dvMessage;

    @Bindable
    protected java.lang.Object mVm;

    @Bindable
    protected java.lang.Object mCallback;

    @Bindable
    protected java.lang.Object mAdapter;

    @Bindable
    protected java.lang.Object mLayoutManager;

    @Bindable
    protected java.lang.Object mRefreshListener;

    @Bindable
    protected java.lang.Object mItemShowListener;

    protected MineMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.scwang.smart.refresh.layout.SmartRefreshLayout srlMessage,
            androidx.recyclerview.widget.RecyclerView rvMessage,
            com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView dvMessage) {
        // The local field count sizes the slots that updateRegistration uses for the vm's
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.srlMessage = srlMessage;
        this.rvMessage = rvMessage;
        this.dvMessage = dvMessage;
    }

    /**
     * The implementation stores the value, marks the variable flag, notifies BR.vm and requests a
     * rebind.
     */
    public abstract void setVm(@Nullable java.lang.Object vm);

    @Nullable
    public java.lang.Object getVm() {
        // Returns the value as stored; callers must cast it themselves.
        return mVm;
    }

    /**
     * Takes effect at the next executeBindings, not at the moment it is called.
     */
    public abstract void setCallback(@Nullable java.lang.Object callback);

    @Nullable
    public java.lang.Object getCallback() {
        return mCallback;
    }

    /**
     * The adapter reaches the view only during executeBindings.
     */
    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    /**
     * It is applied during the next executeBindings, and only when non-null.
     */
    public abstract void setLayoutManager(@Nullable java.lang.Object layoutManager);

    @Nullable
    public java.lang.Object getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * Setting null does not detach a listener that was set before.
     */
    public abstract void setRefreshListener(@Nullable java.lang.Object refreshListener);

    @Nullable
    public java.lang.Object getRefreshListener() {
        return mRefreshListener;
    }

    /**
     * The old scroll listener is removed at the next rebind, whatever value is passed.
     */
    public abstract void setItemShowListener(@Nullable java.lang.Object itemShowListener);

    @Nullable
    public java.lang.Object getItemShowListener() {
        return mItemShowListener;
    }

    @NonNull
    public static MineMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stands in when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineMessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each of the other overloads forwards here.
        return ViewDataBinding.<MineMessageFragmentBinding>inflateInternal(inflater, R.layout.mine_message_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MineMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineMessageFragmentBinding bind(@NonNull View view) {
        // The cast holds only when the view is the root of mine_message_fragment.
        return (MineMessageFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_message_fragment);
    }
}
