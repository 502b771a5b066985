/*
 * Binds a video-history screen layout to five variables: a states holder, a fragment, an item-show
 * listener, a RecyclerView adapter and a click proxy. Their values are pushed into a refresh
 * layout, a list, a default view, an empty-state container and the emptyTitle text view. Setters
 * and observable callbacks only OR bits into the shared mDirtyFlags word and ask for a rebind.
 * executeBindings later takes and clears that word under the object lock and updates only the
 * views whose masks the bits hit. Nine ObservableField slots from the states object are
 * re-registered on each pass that reads them, so their later changes come back through
 * onFieldChange.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsFragmentHistoryVideoBindingImpl extends WsFragmentHistoryVideoBinding {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids that carry no expressions to slots 6 and 7 of the bindings array, so
     * mapBindings can place those views by id; the other slots are filled from the views' binding
     * tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_favorite_empty, 6);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView mboundView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public WsFragmentHistoryVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, which the second constructor indexes
        // into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsFragmentHistoryVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching the local field ids 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each captured view has its tag nulled once it has been found, so the binding tags used
        // for lookup do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.emptyTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the catch-all bit 0x4000 and
        // schedules the first pass; every mask in executeBindings includes 0x4000, so that pass
        // applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the catch-all bit alone already satisfies every
                // branch, so any other pending bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no included layouts
            // with bindings of their own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its variable id: 146 to setStates, 73 to setFragment, 79 to
     * setItemShowListener, 5 to setAdapter, 25 to setClickProxy. A value of the wrong type makes
     * the cast throw ClassCastException; an unknown id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryVideoFragment.HistoryVideoFragmentStates) variable);
        }
        else if (73 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryVideoFragment) variable);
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
     * Stores the value, ORs bit 0x200 under the lock, announces property 146 and schedules a
     * rebind; because 0x200 appears in every states mask, a new states object makes all nine
     * fields be re-read and re-registered.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryVideoFragment.HistoryVideoFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 0x400 reaches only the branch that hands the fragment to the refresh-listener and
     * default-view-listener adapters.
     */
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryVideoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x800 reaches only the branch that sets the item-show listener on the list.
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
     * Bit 0x1000 reaches only the branch that calls setAdapter on the RecyclerView.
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
     * Bit 0x2000 reaches the branch that reads onClickListener from the proxy and the one that
     * sets it on emptyTitle.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Dispatches a change from observable slot localFieldId, the same number given to
     * updateRegistration in executeBindings; returning true lets the base class schedule a rebind,
     * and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChanged0((com.zennora.reader.jinshu.lib_common.state.State<Boolean>) object, fieldId);
            case 1 :
                return onStateChanged1((com.zennora.reader.jinshu.lib_common.state.State<Boolean>) object, fieldId);
            case 2 :
                return onStateChanged2((com.zennora.reader.jinshu.lib_common.state.State<Boolean>) object, fieldId);
            case 3 :
                return onStateChanged3((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onStateChanged4((com.zennora.reader.jinshu.lib_common.state.State<Boolean>) object, fieldId);
            case 5 :
                return onStateChanged5((com.zennora.reader.jinshu.lib_common.state.State<Boolean>) object, fieldId);
            case 6 :
                return onStateChanged6((com.zennora.reader.jinshu.lib_common.state.State<Boolean>) object, fieldId);
            case 7 :
                return onStateChanged7((com.zennora.reader.jinshu.lib_common.state.State<Boolean>) object, fieldId);
            case 8 :
                return onStateChanged8((com.zennora.reader.jinshu.lib_common.state.State<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for field id 0, the id an observable reports when its whole value
     * changes; any other id is ignored and returns false, so no rebind follows. Handlers 1 to 8
     * follow the same pattern with bits 0x2 up to 0x100.
     */
    public final boolean onStateChanged0(com.zennora.reader.jinshu.lib_common.state.State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged1(com.zennora.reader.jinshu.lib_common.state.State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged2(com.zennora.reader.jinshu.lib_common.state.State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the one Integer slot, slot 3, which executeBindings ties to defaultState,
     * marking bit 0x8.
     */
    public final boolean onStateChanged3(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged4(com.zennora.reader.jinshu.lib_common.state.State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged5(com.zennora.reader.jinshu.lib_common.state.State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged6(com.zennora.reader.jinshu.lib_common.state.State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged7(com.zennora.reader.jinshu.lib_common.state.State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged8(com.zennora.reader.jinshu.lib_common.state.State<Boolean> States, int fieldId) {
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
        // Snapshot and clear happen together under the lock, so a change arriving while views are
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works from a single set of
        // values.
        com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryVideoFragment.HistoryVideoFragmentStates states = mStates;
        com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryVideoFragment fragment = mFragment;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        // These defaults stand when states or a field is null: false, or 0 for the integer.
        boolean statesLoadMoreFinished = false;
        boolean statesAutoRefresh = false;
        boolean statesEnableRefresh = false;
        int statesDefaultViewState = 0;
        boolean statesShowDefaultView = false;
        boolean statesRefreshFinished = false;
        boolean statesEnableLoadMore = false;
        boolean statesShowEmpty = false;
        boolean statesNoMoreData = false;

        // 0x43ff is the catch-all bit plus bits 0 to 9, so the states reads are skipped when only
        // the fragment, listener, adapter or click proxy changed.
        if ((dirtyFlags & 0x43ffL) != 0) {

                // 0x4201 is catch-all 0x4000 plus states 0x200 plus slot bit 0x1. For example, a
                // change to cacheLoadFinished alone gives dirtyFlags 0x1, which passes this check
                // and the finishLoadMore branch but no other states branch.
                if ((dirtyFlags & 0x4201L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesLoadMoreFinishedField = states != null ? states.cacheLoadFinished : null;
                    // Registering after each read keeps the listener on the field object states
                    // currently holds; with states null the slot is given null.
                    updateRegistration(0, statesLoadMoreFinishedField);
                    // safeUnbox turns a null Boolean into false.
                    statesLoadMoreFinished = safeUnbox(statesLoadMoreFinishedField != null ? statesLoadMoreFinishedField.get() : null);
                }

                if ((dirtyFlags & 0x4202L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesAutoRefreshField = states != null ? states.showContent : null;
                    updateRegistration(1, statesAutoRefreshField);
                    statesAutoRefresh = safeUnbox(statesAutoRefreshField != null ? statesAutoRefreshField.get() : null);
                }

                if ((dirtyFlags & 0x4204L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesEnableRefreshField = states != null ? states.editable : null;
                    updateRegistration(2, statesEnableRefreshField);
                    statesEnableRefresh = safeUnbox(statesEnableRefreshField != null ? statesEnableRefreshField.get() : null);
                }

                // 0x4218 covers slots 3 and 4 together because setDefaultViewState needs both
                // defaultState and hasShownDefaultPage; a change to either one re-reads both.
                if ((dirtyFlags & 0x4218L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> statesDefaultViewStateField = null;
                    androidx.databinding.ObservableField<Boolean> statesShowDefaultViewField = null;
                    if (states != null) {
                        statesDefaultViewStateField = states.defaultState;
                        statesShowDefaultViewField = states.hasShownDefaultPage;
                    }
                    updateRegistration(3, statesDefaultViewStateField);
                    updateRegistration(4, statesShowDefaultViewField);
                    java.lang.Integer statesDefaultViewStateValue = statesDefaultViewStateField != null ? statesDefaultViewStateField.get() : null;
                    Boolean statesShowDefaultViewValue = statesShowDefaultViewField != null ? statesShowDefaultViewField.get() : null;
                    // A null Integer becomes 0.
                    statesDefaultViewState = safeUnbox(statesDefaultViewStateValue);
                    statesShowDefaultView = safeUnbox(statesShowDefaultViewValue);
                }

                if ((dirtyFlags & 0x4220L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesRefreshFinishedField = states != null ? states.remoteLoadFinished : null;
                    updateRegistration(5, statesRefreshFinishedField);
                    statesRefreshFinished = safeUnbox(statesRefreshFinishedField != null ? statesRefreshFinishedField.get() : null);
                }

                if ((dirtyFlags & 0x4240L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesEnableLoadMoreField = states != null ? states.listReadable : null;
                    updateRegistration(6, statesEnableLoadMoreField);
                    statesEnableLoadMore = safeUnbox(statesEnableLoadMoreField != null ? statesEnableLoadMoreField.get() : null);
                }

                if ((dirtyFlags & 0x4280L) != 0) {
                    // The value later passed to the empty container's visibility is read from
                    // hasMore.
                    androidx.databinding.ObservableField<Boolean> statesShowEmptyField = states != null ? states.hasMore : null;
                    updateRegistration(7, statesShowEmptyField);
                    statesShowEmpty = safeUnbox(statesShowEmptyField != null ? statesShowEmptyField.get() : null);
                }

                if ((dirtyFlags & 0x4300L) != 0) {
                    // The value read from showLoading is later passed to bindEdit on the refresh
                    // layout.
                    androidx.databinding.ObservableField<Boolean> statesNoMoreDataField = states != null ? states.showLoading : null;
                    updateRegistration(8, statesNoMoreDataField);
                    statesNoMoreData = safeUnbox(statesNoMoreDataField != null ? statesNoMoreDataField.get() : null);
                }
        }
        android.view.View.OnClickListener clickProxyOnClickListener = null;

        // 0x6000 is the clickProxy bit plus the catch-all; a null proxy leaves the listener null,
        // and that null is still passed to setOnClick.
        if ((dirtyFlags & 0x6000L) != 0) {

                if (clickProxy != null) {
                    clickProxyOnClickListener = clickProxy.onClickListener;
                }
        }
        // Each view update uses the same mask as the read that produced its value, so an adapter
        // runs only when the value it receives may have changed.
        if ((dirtyFlags & 0x4204L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView1, statesEnableRefresh);
        }
        if ((dirtyFlags & 0x4240L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView1, statesEnableLoadMore);
        }
        if ((dirtyFlags & 0x4300L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindEdit(this.mboundView1, statesNoMoreData);
        }
        if ((dirtyFlags & 0x4220L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.mboundView1, statesRefreshFinished);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView1, statesLoadMoreFinished);
        }
        // The fragment is handed to both the refresh layout and the default view, so one fragment
        // change updates two listeners.
        if ((dirtyFlags & 0x4400L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setRefreshListener(this.mboundView1, fragment);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewListener(this.mboundView3, fragment);
        }
        if ((dirtyFlags & 0x4202L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setEnableAutoLoadMore(this.mboundView1, statesAutoRefresh);
        }
        // The adapter goes straight onto the RecyclerView with no binding adapter in between.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setItemShowListener(this.mboundView2, itemShowListener);
        }
        // These constant colours depend on no variable, so only the catch-all bit set by
        // invalidateAll applies them.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewBackground(this.mboundView3, R.color.ws_white);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewTextColor(this.mboundView3, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x4218L) != 0) {

            // Both the show flag and the integer state go in one call, which is why the read above
            // fetches them together.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewState(this.mboundView3, statesShowDefaultView, statesDefaultViewState);
        }
        if ((dirtyFlags & 0x4280L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.mboundView4, statesShowEmpty);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Runs on a clickProxy change or a full pass; a proxy whose onClickListener field is
            // null also passes null here.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.emptyTitle, clickProxyOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.loadMoreFinished
        flag 1 (0x2L): states.autoRefresh
        flag 2 (0x4L): states.enableRefresh
        flag 3 (0x8L): states.defaultViewState
        flag 4 (0x10L): states.showDefaultView
        flag 5 (0x20L): states.refreshFinished
        flag 6 (0x40L): states.enableLoadMore
        flag 7 (0x80L): states.showEmpty
        flag 8 (0x100L): states.noMoreData
        flag 9 (0x200L): states
        flag 10 (0x400L): fragment
        flag 11 (0x800L): itemShowListener
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): clickProxy
        flag 14 (0x4000L): null
    flag mapping end*/
}
