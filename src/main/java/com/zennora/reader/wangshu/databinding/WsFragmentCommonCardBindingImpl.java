/*
 * Binds a fragment's state object and its collaborators to a layout made of a constraint root, a
 * pull-to-refresh container, a RecyclerView and a default view. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. Changes to the observable fields inside the states
 * object come back through onFieldChange, which sets bits 0x1 to 0x40. executeBindings takes and
 * clears the flags under the lock, re-reads only the state fields whose own bit, the states bit
 * 0x80 or the full-rebind bit 0x2000 is set, re-registers them, and then pushes the values into
 * the views through binding adapters. The flag mapping at the end of the class names each bit.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.CommonCardFragment;

public class WsFragmentCommonCardBindingImpl extends WsFragmentCommonCardBinding {

    /**
     * With no included layouts and no views found only by id, mapBindings fills the bindings array
     * from tagged views alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * The four bound views are taken from the bindings array by index: 0 the root, 1 the refresh
     * container, 2 the list, 3 the default view.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout mboundView1;
    @NonNull
    public final RecyclerView mboundView2;
    @NonNull
    public final WsDefaultView mboundView3;

    public WsFragmentCommonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for an array of 4 views, indexes 0 to 3, which is then handed to
        // the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentCommonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots watched through updateRegistration, ids 0 to 6, and
        // it matches the cases in onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask tested in executeBindings contains
                // 0x2000, so the next pass rebinds every view.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the data. This includes the all-ones start
            // value that the field holds before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the binding variable id. An id this layout does not use returns false, so
        // the caller can tell the value was not applied.
        boolean variableSet = true;
            if (146 == variableId) {
                // A value of the wrong type throws ClassCastException here, while null passes
                // through the cast.
                setStates((CommonCardFragment.CommonCardFragmentStates) variable);
            }
            else if (73 == variableId) {
                setFragment((CommonCardFragment) variable);
            }
            else if (66 == variableId) {
                setLayoutManager((GridLayoutManager) variable);
            }
            else if (58 == variableId) {
                setItemDecoration((RecyclerView.ItemDecoration) variable);
            }
            else if (79 == variableId) {
                setItemShowListener((RecyclerViewItemShowListener) variable);
            }
            else if (5 == variableId) {
                setAdapter((RecyclerView.Adapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind. Bit 0x80 is part of every state-field mask, so a new
     * states object re-reads and re-registers all seven fields.
     */
    public void setStates(@Nullable CommonCardFragment.CommonCardFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives only the refresh listener and the default view listener.
     */
    public void setFragment(@Nullable CommonCardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x200 only re-applies the layout manager to the list.
     */
    public void setLayoutManager(@Nullable GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested through mask 0x3000, so the adapter is set again when it changes or on
     * a full rebind.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesLoading((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesNoMore((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesPage((State<Integer>) object, fieldId);
            case 3 :
                return onChangeStatesError((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesRefreshing((State<Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesFooter((State<Boolean>) object, fieldId);
            case 6 :
                return onChangeStatesEmptyFlag((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesLoading(State<Boolean> States_loading, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesNoMore(State<Boolean> States_noMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesPage(State<Integer> States_page, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesError(State<Boolean> States_error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRefreshing(State<Boolean> States_refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFooter(State<Boolean> States_footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEmptyFlag(State<Boolean> States_emptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals, so one pass works from one set of values even if a
        // setter runs meanwhile.
        CommonCardFragment.CommonCardFragmentStates states = mStates;
        CommonCardFragment fragment = mFragment;
        GridLayoutManager layoutManager = mLayoutManager;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        RecyclerView.Adapter adapter = mAdapter;
        // These are the defaults used when states or a field is null, because safeUnbox turns null
        // into false or 0.
        boolean statesLoadingValue = false;
        boolean statesNoMoreValue = false;
        int statesPageValue = 0;
        boolean statesErrorValue = false;
        boolean statesRefreshingValue = false;
        boolean statesFooterValue = false;
        boolean statesEmptyFlagValue = false;

        // 0x20ff covers the seven state field bits, the states bit and the full-rebind bit. When
        // none of them is set, no state field is read and the defaults above stay.
        if ((dirtyFlags & 0x20ffL) != 0) {
            // Example: after setStates the flags are 0x80, and 0x80 & 0x2081 is non-zero, so
            // finishRefresh is read again and re-registered even though its own bit 0x1 is clear.
            if ((dirtyFlags & 0x2081L) != 0) {
                ObservableField<Boolean> statesLoading = null;
                if (states != null) {
                    // read states.finishRefresh
                    statesLoading = states.finishRefresh;
                }
                // Slot 0 is moved to the current observable, or released when it is null, so later
                // changes arrive as onFieldChange(0, ...).
                updateRegistration(0, statesLoading);
                // A null states object and a null field value both unbox to false.
                statesLoadingValue = ViewDataBinding.safeUnbox(statesLoading != null ? statesLoading.get() : null);
            }
            if ((dirtyFlags & 0x2082L) != 0) {
                ObservableField<Boolean> statesNoMore = null;
                if (states != null) {
                    // read states.finishLoadMore
                    statesNoMore = states.finishLoadMore;
                }
                updateRegistration(1, statesNoMore);
                statesNoMoreValue = ViewDataBinding.safeUnbox(statesNoMore != null ? statesNoMore.get() : null);
            }
            // Page state and isEmpty are read together because setDefaultViewState needs both. Here
            // 0x208c = pageState 0x4 + isEmpty 0x8 + states 0x80 + 0x2000.
            if ((dirtyFlags & 0x208cL) != 0) {
                ObservableField<Integer> statesPage = null;
                ObservableField<Boolean> statesError = null;
                if (states != null) {
                    // read states.pageState and states.isEmpty
                    statesPage = states.pageState;
                    statesError = states.isEmpty;
                }
                // Slots 2 and 3 match flag bits 0x4 and 0x8, which onChangeStatesPage and
                // onChangeStatesError set.
                updateRegistration(2, statesPage);
                updateRegistration(3, statesError);
                Integer statesPageGet = statesPage != null ? statesPage.get() : null;
                Boolean statesErrorGet = statesError != null ? statesError.get() : null;
                statesPageValue = ViewDataBinding.safeUnbox(statesPageGet);
                statesErrorValue = ViewDataBinding.safeUnbox(statesErrorGet);
            }
            if ((dirtyFlags & 0x2090L) != 0) {
                ObservableField<Boolean> statesRefreshing = null;
                if (states != null) {
                    // read states.refreshEnabled
                    statesRefreshing = states.refreshEnabled;
                }
                updateRegistration(4, statesRefreshing);
                statesRefreshingValue = ViewDataBinding.safeUnbox(statesRefreshing != null ? statesRefreshing.get() : null);
            }
            if ((dirtyFlags & 0x20a0L) != 0) {
                ObservableField<Boolean> statesFooter = null;
                if (states != null) {
                    // read states.loadMoreEnabled
                    statesFooter = states.loadMoreEnabled;
                }
                updateRegistration(5, statesFooter);
                statesFooterValue = ViewDataBinding.safeUnbox(statesFooter != null ? statesFooter.get() : null);
            }
            if ((dirtyFlags & 0x20c0L) != 0) {
                ObservableField<Boolean> statesEmptyFlag = null;
                if (states != null) {
                    // read states.emptyEnabled
                    statesEmptyFlag = states.emptyEnabled;
                }
                updateRegistration(6, statesEmptyFlag);
                statesEmptyFlagValue = ViewDataBinding.safeUnbox(statesEmptyFlag != null ? statesEmptyFlag.get() : null);
            }
        }
        // Each view block repeats the mask of the read block that computed its value, so a value
        // is pushed only in a pass that recomputed it.
        if ((dirtyFlags & 0x2082L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView1, statesNoMoreValue);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // Both listeners come from the same fragment, so replacing the fragment re-points
            // pull-to-refresh and the default view listener together.
            SmartRefreshLayoutBindingAdapter.setRefreshListener(this.mboundView1, fragment);
            WSCommonBindingAdapter.setDefaultViewListener(this.mboundView3, fragment);
        }
        if ((dirtyFlags & 0x20a0L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindFooter(this.mboundView1, statesFooterValue);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {
            SearchBindingAdapter.setRefreshLayoutState(this.mboundView1, statesEmptyFlagValue);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.mboundView1, statesLoadingValue);
        }
        if ((dirtyFlags & 0x2090L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView1, statesRefreshingValue);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // 0x3000 is the adapter bit 0x1000 plus the full-rebind bit 0x2000.
            this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.mboundView2.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // This runs only when the decoration bit 0x400 or the full-rebind bit is set.
            SmartRefreshLayoutBindingAdapter.addItemDecoration(this.mboundView2, itemDecoration);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.mboundView2, itemShowListener);
        }
        // Only invalidateAll sets 0x2000, so the fixed background and text colors are applied on a
        // full rebind and not on each data change.
        if ((dirtyFlags & 0x2000L) != 0) {
            WSCommonBindingAdapter.setDefaultViewBackground(this.mboundView3, R.color.ws_white);
            WSCommonBindingAdapter.setDefaultViewTextColor(this.mboundView3, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x208cL) != 0) {
            // Example: when only pageState changes (0x4), 0x4 & 0x208c is non-zero, so both fields
            // were read above and isEmpty is passed with its current value rather than the false
            // default.
            WSCommonBindingAdapter.setDefaultViewState(this.mboundView3, statesErrorValue, statesPageValue);
        }
    }
    /**
     * The field starts with every bit set, and the constructor's invalidateAll then narrows it to
     * 0x2000. Bit 13 belongs to no variable and marks a full rebind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.finishRefresh
        flag 1 (0x2L): states.finishLoadMore
        flag 2 (0x4L): states.pageState
        flag 3 (0x8L): states.isEmpty
        flag 4 (0x10L): states.refreshEnabled
        flag 5 (0x20L): states.loadMoreEnabled
        flag 6 (0x40L): states.emptyEnabled
        flag 7 (0x80L): states
        flag 8 (0x100L): fragment
        flag 9 (0x200L): layoutManager
        flag 10 (0x400L): itemDecoration
        flag 11 (0x800L): itemShowListener
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): null
    flag mapping end*/
}
