/*
 * Binds the comic history screen's five variables onto its views: a state holder, the fragment, an
 * item-show listener, an adapter and a click proxy. The views are a refresh layout, a recycler
 * view, a default view, a no-more-data layout and an inherited title view. Setters and
 * observable-change callbacks only set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, then rewrites only the views whose
 * mask matches. Each State field of the holder is watched in its own slot, 0 through 8, and bit 14
 * (full invalidation) is part of every mask, so it reapplies everything.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * Concrete binding whose main constructor expects the layout's views already mapped into an
 * eight-slot array; the bindable fields it writes (mStates, mFragment and the rest) and titleView
 * are inherited, not declared here.
 */
public class WsFragmentHistoryComicBindingImpl extends WsFragmentHistoryComicBinding  {

    /**
     * No included layouts, so null is handed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; mapBindings puts the view with each id
        // into the given slot, 6 or 7, and the constructor passes those slots to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_favorite_empty, 6);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout noMoreLayout;

    public WsFragmentHistoryComicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 8 slots, indexes 0 to 7,
        // before the second constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsFragmentHistoryComicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots; it matches the registrations 0 to 8 made in
        // executeBindings and the cases handled in onFieldChange.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 is the layout root itself; each bound view has the tag used to find it during
        // mapping cleared right after it is stored.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.noMoreLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.noMoreLayout.setTag(null);
        // titleView is assigned by the superclass constructor, so its tag can only be cleared
        // after super() returns.
        this.titleView.setTag(null);
        // Associates the root view with this binding instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just bit 14, which every mask
        // in executeBindings contains, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 146 states, 73 fragment, 79 itemShowListener, 5 adapter, 25 clickProxy
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id; an id this layout does not declare leaves
        // variableSet false so the caller learns the variable was not taken. A value of the wrong
        // type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment.HistoryComicState) variable);
        }
        else if (73 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment) variable);
        }
        else if (79 == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (5 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, OR in its own bit under the lock, notify
     * listeners of that variable id, then request a rebind. A new states holder sets bit 9, which
     * is in all nine State masks, so every State field is read again and re-registered.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment.HistoryComicState States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 10 selects only the 0x4400 block, which hands the fragment to the refresh layout and the
     * default view.
     */
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 11 selects only the 0x4800 block, which passes the listener to the recycler view.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * Bit 12 selects only the 0x5000 block, which calls setAdapter on the recycler view.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 13 selects only the 0x6000 block, which reads onClick and applies it to the title view.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so slots
        // 0 to 8 map to the nine State fields in that order; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesRefreshFinished((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesFooterVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesPlaceholderVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesEmptyType((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatesEmptyVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesLoadMoreFinished((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeStatesLoadMoreEnabled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeStatesNoMoreData((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeStatesRefreshEnabled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-object change notice, by setting its bit
     * and returning true so a rebind follows; any other property id is ignored. The bit matches
     * the slot: slot 3 sets 0x8, slot 8 sets 0x100.
     */
    public final boolean onChangeStatesRefreshFinished(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesRefreshFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFooterVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesFooterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesPlaceholderVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * emptyType and emptyVisible set different bits, but both bits are in the 0x4218 mask, so a
     * change to either recomputes both values for setDefaultViewState.
     */
    public final boolean onChangeStatesEmptyType(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statesEmptyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEmptyVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadMoreFinished(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesLoadMoreFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadMoreEnabled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesLoadMoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesNoMoreData(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesNoMoreData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRefreshEnabled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter or observable change
            // that lands during this pass sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment.HistoryComicState states = mStates;
        com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryComicFragment fragment = mFragment;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        android.view.View.OnClickListener clickProxyOnClick = null;
        // These defaults, false and 0, are what the views receive when states or one of its State
        // fields is null.
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesRefreshFinished = null;
        java.lang.Boolean statesRefreshFinishedGet = false;
        boolean statesRefreshFinishedGet1 = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesFooterVisible = null;
        java.lang.Boolean statesFooterVisibleGet = false;
        boolean statesFooterVisibleGet1 = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesPlaceholderVisible = null;
        java.lang.Boolean statesPlaceholderVisibleGet = false;
        boolean statesPlaceholderVisibleGet1 = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statesEmptyType = null;
        java.lang.Integer statesEmptyTypeGet = 0;
        int statesEmptyTypeGet1 = 0;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesEmptyVisible = null;
        java.lang.Boolean statesEmptyVisibleGet = false;
        boolean statesEmptyVisibleGet1 = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesLoadMoreFinished = null;
        java.lang.Boolean statesLoadMoreFinishedGet = false;
        boolean statesLoadMoreFinishedGet1 = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesLoadMoreEnabled = null;
        java.lang.Boolean statesLoadMoreEnabledGet = false;
        boolean statesLoadMoreEnabledGet1 = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesNoMoreData = null;
        java.lang.Boolean statesNoMoreDataGet = false;
        boolean statesNoMoreDataGet1 = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesRefreshEnabled = null;
        java.lang.Boolean statesRefreshEnabledGet = false;
        boolean statesRefreshEnabledGet1 = false;

        // 0x43ff covers bits 0 to 9 plus 14: no State field is read unless a State value changed,
        // the holder was replaced or everything was invalidated.
        if ((dirtyFlags & 0x43ffL) != 0) {

            // Each mask is its own change bit, plus bit 9 for the holder, plus bit 14. Example:
            // footerVisible firing sets only 0x2; 0x2 & 0x4201 is 0, so this block is skipped,
            // while 0x2 & 0x4202 runs the next one.
            if ((dirtyFlags & 0x4201L) != 0) {
                if (states != null) {
                    // read states.refreshFinished
                    statesRefreshFinished = states.refreshFinished;
                }
                // Registering in slot 0 moves the listener onto the current State object; when it
                // is null the old listener is dropped, so a replaced holder no longer triggers
                // this binding.
                updateRegistration(0, statesRefreshFinished);

                if (statesRefreshFinished != null) {
                    statesRefreshFinishedGet = statesRefreshFinished.get();
                }

                // safeUnbox turns a null Boolean from get() into false, giving the adapters a
                // primitive.
                statesRefreshFinishedGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshFinishedGet);
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                if (states != null) {
                    // read states.footerVisible
                    statesFooterVisible = states.footerVisible;
                }
                updateRegistration(1, statesFooterVisible);

                if (statesFooterVisible != null) {
                    statesFooterVisibleGet = statesFooterVisible.get();
                }

                statesFooterVisibleGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesFooterVisibleGet);
            }
            if ((dirtyFlags & 0x4204L) != 0) {
                if (states != null) {
                    // read states.placeholderVisible
                    statesPlaceholderVisible = states.placeholderVisible;
                }
                updateRegistration(2, statesPlaceholderVisible);

                if (statesPlaceholderVisible != null) {
                    statesPlaceholderVisibleGet = statesPlaceholderVisible.get();
                }

                statesPlaceholderVisibleGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesPlaceholderVisibleGet);
            }
            // Both empty-state fields are read and registered together, in slots 3 and 4, because
            // the default view takes them in a single call.
            if ((dirtyFlags & 0x4218L) != 0) {
                if (states != null) {
                    // read states.emptyType and states.emptyVisible
                    statesEmptyType = states.emptyType;
                    statesEmptyVisible = states.emptyVisible;
                }
                updateRegistration(3, statesEmptyType);
                updateRegistration(4, statesEmptyVisible);

                if (statesEmptyType != null) {
                    statesEmptyTypeGet = statesEmptyType.get();
                }
                if (statesEmptyVisible != null) {
                    statesEmptyVisibleGet = statesEmptyVisible.get();
                }

                // A null Integer unboxes to 0 and a null Boolean to false.
                statesEmptyTypeGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyTypeGet);
                statesEmptyVisibleGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyVisibleGet);
            }
            if ((dirtyFlags & 0x4220L) != 0) {
                if (states != null) {
                    // read states.loadMoreFinished
                    statesLoadMoreFinished = states.loadMoreFinished;
                }
                updateRegistration(5, statesLoadMoreFinished);

                if (statesLoadMoreFinished != null) {
                    statesLoadMoreFinishedGet = statesLoadMoreFinished.get();
                }

                statesLoadMoreFinishedGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreFinishedGet);
            }
            if ((dirtyFlags & 0x4240L) != 0) {
                if (states != null) {
                    // read states.loadMoreEnabled
                    statesLoadMoreEnabled = states.loadMoreEnabled;
                }
                updateRegistration(6, statesLoadMoreEnabled);

                if (statesLoadMoreEnabled != null) {
                    statesLoadMoreEnabledGet = statesLoadMoreEnabled.get();
                }

                statesLoadMoreEnabledGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreEnabledGet);
            }
            if ((dirtyFlags & 0x4280L) != 0) {
                if (states != null) {
                    // read states.noMoreData
                    statesNoMoreData = states.noMoreData;
                }
                updateRegistration(7, statesNoMoreData);

                if (statesNoMoreData != null) {
                    statesNoMoreDataGet = statesNoMoreData.get();
                }

                statesNoMoreDataGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesNoMoreDataGet);
            }
            if ((dirtyFlags & 0x4300L) != 0) {
                if (states != null) {
                    // read states.refreshEnabled
                    statesRefreshEnabled = states.refreshEnabled;
                }
                updateRegistration(8, statesRefreshEnabled);

                if (statesRefreshEnabled != null) {
                    statesRefreshEnabledGet = statesRefreshEnabled.get();
                }

                statesRefreshEnabledGet1 = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshEnabledGet);
            }
        }
        // 0x6000 is bit 13 plus bit 14; with no click proxy, clickProxyOnClick stays null and null
        // is what the title view receives.
        if ((dirtyFlags & 0x6000L) != 0 && clickProxy != null) {
            // read clickProxy.onClick
            clickProxyOnClick = clickProxy.onClick;
        }

        // Each view update uses the same mask as the block that computed its value, so a value is
        // written only in the pass where it was just recomputed.
        if ((dirtyFlags & 0x4204L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.d(this.refreshLayout, statesPlaceholderVisibleGet1);
        }
        if ((dirtyFlags & 0x4240L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.e(this.refreshLayout, statesLoadMoreEnabledGet1);
        }
        if ((dirtyFlags & 0x4300L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, statesRefreshEnabledGet1);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, statesLoadMoreFinishedGet1);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.h(this.refreshLayout, statesRefreshFinishedGet1);
        }
        // The fragment object itself, possibly null, goes to both the refresh layout and the
        // default view whenever it changes or everything is invalidated.
        if ((dirtyFlags & 0x4400L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.j(this.refreshLayout, fragment);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewListener(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setEnableAutoLoadMore(this.refreshLayout, statesFooterVisibleGet1);
        }
        // The adapter is set again on full invalidation even if it is unchanged; a null adapter
        // detaches any adapter the list had.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setItemShowListener(this.recyclerView, itemShowListener);
        }
        // Only full invalidation matches this mask, so these fixed colour resources are applied on
        // the first pass and after invalidateAll, never on ordinary changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewBackground(this.defaultView, R.color.ws_white);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewTextColor(this.defaultView, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x4218L) != 0) {
            // Visibility and type always travel together, both taken from the same pass.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewState(this.defaultView, statesEmptyVisibleGet1, statesEmptyTypeGet1);
        }
        if ((dirtyFlags & 0x4280L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.x(this.noMoreLayout, statesNoMoreDataGet1);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Runs when the click proxy changes or on full invalidation, with the listener read
            // above.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.e(this.titleView, clickProxyOnClick);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.refreshFinished
        flag 1 (0x2L): states.footerVisible
        flag 2 (0x4L): states.placeholderVisible
        flag 3 (0x8L): states.emptyType
        flag 4 (0x10L): states.emptyVisible
        flag 5 (0x20L): states.loadMoreFinished
        flag 6 (0x40L): states.loadMoreEnabled
        flag 7 (0x80L): states.noMoreData
        flag 8 (0x100L): states.refreshEnabled
        flag 9 (0x200L): states
        flag 10 (0x400L): fragment
        flag 11 (0x800L): itemShowListener
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): clickProxy
        flag 14 (0x4000L): all (invalidateAll)
    flag mapping end*/
}
