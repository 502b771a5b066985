/*
 * Declares the typed view handles and bindable variables of the collection-episodes layout, plus
 * the static entry points that inflate or bind it. The three view fields are filled once in the
 * constructor from the views the generated subclass maps. The @Bindable fields hold whatever the
 * subclass setters last stored and are read on its next binding pass. Every inflate overload ends
 * in inflateInternal with ws_fragment_collection_expisodes, and bind wraps a view already inflated
 * from that layout.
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
 * The episodes of a collection.
 */
public abstract class WsFragmentCollectionExpisodesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLookUp;

    @NonNull
    public final android.widget.TextView tvLookDown;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment.CollectionExpisodesStates mStates;
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment mFragment;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener mItemShowListener;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the three views
     * are stored as given in final fields and are never looked up again.
     */
    public WsFragmentCollectionExpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvLookUp,
            android.widget.TextView tvLookDown,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLookUp = tvLookUp;
        this.tvLookDown = tvLookDown;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static WsFragmentCollectionExpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which stays null unless the app has
        // set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentCollectionExpisodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsFragmentCollectionExpisodesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_collection_expisodes, root, attachToRoot, component);
    }

    @NonNull
    public static WsFragmentCollectionExpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the root is returned detached, with no layout params
        // from a container, and the caller must add it itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be a root inflated from this layout, since the binding is resolved against
     * that layout id and then cast.
     */
    public static WsFragmentCollectionExpisodesBinding bind(@NonNull View view) {
        return (WsFragmentCollectionExpisodesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_collection_expisodes);
    }
}
