/*
 * Declares the tag list layout's refresh layout, list and default view, plus factories that
 * inflate or bind ws_fragment_tag_list. Each inflate overload ends in inflateInternal. When the
 * caller leaves them out, it supplies the default component, a null parent or no attachment. The
 * subclass fills the three view fields once, through the constructor.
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
 * The dramas of a tag.
 */
public abstract class WsFragmentTagListBinding extends ViewDataBinding {
    /**
     * Wraps the list; the subclass makes the page its refresh and load-more listener.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlTagList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The subclass shows it only while a load is needed and chooses its state.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;

    public WsFragmentTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.scwang.smart.refresh.layout.SmartRefreshLayout srlTagList,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView) {
        // _localFieldCount comes from the subclass, which passes 5 for its five watched fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.srlTagList = srlTagList;
        this.recyclerView = recyclerView;
        this.defaultView = defaultView;
    }

    @NonNull
    public static WsFragmentTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsFragmentTagListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_tag_list, root, attachToRoot, component);
    }

    @NonNull
    public static WsFragmentTagListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller places the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsFragmentTagListBinding bind(@NonNull View view) {
        // The view must come from this layout.
        return (WsFragmentTagListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_tag_list);
    }
}
