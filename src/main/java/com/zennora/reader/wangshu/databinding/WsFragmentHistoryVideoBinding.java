/*
 * Holds the views and bindable variables for the history-video fragment layout. A concrete
 * subclass fills the three empty-state views through the constructor, and stores the states
 * object, fragment, item-show listener, adapter and click proxy in the five fields annotated with
 * @Bindable.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryVideoFragment;

public abstract class WsFragmentHistoryVideoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView emptyImage;
    @NonNull
    public final AppCompatTextView emptyTitle;
    @NonNull
    public final AppCompatTextView emptyTips;

    // variables
    @Bindable
    public HistoryVideoFragment.HistoryVideoFragmentStates mStates;
    @Bindable
    public HistoryVideoFragment mFragment;
    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public ClickProxy mClickProxy;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. It is passed
     * straight to ViewDataBinding, and the three views are stored as given.
     */
    public WsFragmentHistoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView emptyImage
        , AppCompatTextView emptyTitle
        , AppCompatTextView emptyTips
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.emptyTitle = emptyTitle;
        this.emptyTips = emptyTips;
    }

}
