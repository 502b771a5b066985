/*
 * Declares the order-history screen's named views, a back image and a RecyclerView. It also
 * declares five bindable variables: the screen states, a click proxy, the list adapter, a refresh
 * and load-more listener, and a default-page callback. The variables are protected and set through
 * the abstract setters, which the Impl implements by marking dirty bits and requesting a rebind.
 * Three inflate overloads and a bind method create instances from the layout resource, all through
 * ViewDataBinding.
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
 * The order history: the back button, the refreshable list, and the page shown in its place
 * while loading, when empty or after a failure.
 */
public abstract class WsActivityOrderHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Protected, unlike the public variables of the other bindings here, so outside code must go
     * through setStates.
     */
    @Bindable
    protected com.zennora.reader.wangshu.ui.OrderHistoryActivity.OrderHistoryActivityStates mStates;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    @Bindable
    protected com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener mListener;

    @Bindable
    protected com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback mDefaultPageCallback;

    public WsActivityOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted; the Impl then binds false, 0 and null to the refresh layout and default
     * page.
     */
    public abstract void setStates(@Nullable com.zennora.reader.wangshu.ui.OrderHistoryActivity.OrderHistoryActivityStates states);

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    /**
     * A null adapter is passed on to the list as null.
     */
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

    public abstract void setListener(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener listener);

    public abstract void setDefaultPageCallback(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback defaultPageCallback);

    @NonNull
    public static WsActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload ends here: the layout is inflated into root, attached only if
        // attachToRoot is true, and bound with the given component.
        return (WsActivityOrderHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_activity_order_history, root, attachToRoot, component);
    }

    @NonNull
    public static WsActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and the caller adds it to a view tree.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsActivityOrderHistoryBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (WsActivityOrderHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_activity_order_history);
    }
}
