/*
 * Base type for the book shelf fragment's binding. It holds the five views with ids, the six
 * bindable variables with abstract setters, and inflate methods that route through
 * ViewDataBinding.inflateInternal with shelf_fragment_book. The fragment inflates through this
 * type and sets the variables. The implementing subclass decides which bits each setter dirties
 * and how executeBindings pushes them to the views.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.ui.BookShelfFragment;

/**
 * Binding of layout shelf_fragment_book: the shelf list in its pull-to-refresh layout, the empty
 * page and the default (loading / error) page, bound to the fragment's states.
 */
public abstract class ShelfFragmentBookBinding extends ViewDataBinding {
    /**
     * View fields are final and filled once by the constructor from the binding array, so they
     * stay fixed for the binding's lifetime.
     */
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvFavoriteEmptyButton;
    @NonNull
    public final WsDefaultView wsDefaultView;

    /**
     * The variables are protected so the implementation's executeBindings can read them; callers
     * change them through the setters, which also schedule the rebind.
     */
    @Bindable
    protected BookShelfFragment.BookShelfFragmentStates mVm;
    @Bindable
    protected ClickProxy mClick;
    @Bindable
    protected BookShelfFragment mListener;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected StaggeredGridLayoutManager mLayoutManager;
    @Bindable
    protected RecyclerViewItemShowListener mMRecyclerViewItemShowListener;

    /**
     * _localFieldCount sizes the table of observed fields that the subclass registers through
     * updateRegistration.
     */
    public ShelfFragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyLayout,
                                    RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvFavoriteEmptyButton,
                                    WsDefaultView wsDefaultView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvFavoriteEmptyButton = tvFavoriteEmptyButton;
        this.wsDefaultView = wsDefaultView;
    }

    /**
     * In ShelfFragmentBookBindingImpl each setter stores its value and queues a rebind, so the
     * views change at the next executeBindings, not during the call.
     */
    public abstract void setVm(@Nullable BookShelfFragment.BookShelfFragmentStates vm);

    public abstract void setClick(@Nullable ClickProxy click);

    public abstract void setListener(@Nullable BookShelfFragment listener);

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setLayoutManager(@Nullable StaggeredGridLayoutManager layoutManager);

    public abstract void setMRecyclerViewItemShowListener(@Nullable RecyclerViewItemShowListener mRecyclerViewItemShowListener);

    @NonNull
    public static ShelfFragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShelfFragmentBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; either way the returned
        // binding's root is the layout's top view.
        return ViewDataBinding.<ShelfFragmentBookBinding>inflateInternal(inflater, R.layout.shelf_fragment_book, root, attachToRoot, component);
    }
}
