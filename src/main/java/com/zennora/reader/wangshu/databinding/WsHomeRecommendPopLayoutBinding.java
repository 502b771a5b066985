/*
 * Gives typed access to the close button, book list and add-all button of the
 * ws_home_recommend_pop_layout layout, and creates bindings for it through static factories. The
 * shorter inflate overloads fill in the default binding component and any missing arguments, and
 * all reach the four-argument overload. That overload lets ViewDataBinding inflate the layout and
 * choose the matching binding class, while bind instead wraps a view tree that already exists.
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
 * The home recommendation pop: a list of books and a button adding them all.
 */
public abstract class WsHomeRecommendPopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView addAllButton;

    /**
     * The views arrive already found by the subclass; this class only stores them in final fields,
     * so they cannot be swapped after construction.
     */
    public WsHomeRecommendPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView closeButton,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView addAllButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.addAllButton = addAllButton;
    }

    @NonNull
    public static WsHomeRecommendPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsHomeRecommendPopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsHomeRecommendPopLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_home_recommend_pop_layout, root, attachToRoot, component);
    }

    @NonNull
    public static WsHomeRecommendPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view with no parent and unattached, so the caller adds getRoot() where it
        // belongs.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsHomeRecommendPopLayoutBinding bind(@NonNull View view) {
        // The layout id tells the binder which binding class to build for this existing view, so
        // the view must have been inflated from ws_home_recommend_pop_layout.
        return (WsHomeRecommendPopLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_home_recommend_pop_layout);
    }
}
