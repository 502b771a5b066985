/*
 * Binds the history-store fragment layout to a states object, a fragment, an item-show listener, a
 * RecyclerView adapter and a click proxy, and pushes their values into a SmartRefreshLayout, a
 * RecyclerView, a WsDefaultView, an empty-state container and a hint text view. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and runs only the view updates whose masks match. Nine observable
 * fields of the states object are registered as local fields 0 to 8, each with its own dirty bit,
 * so a change to one field updates only the views that read it.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryStoreFragment;

public class WsFragmentHistoryStoreBindingImpl extends WsFragmentHistoryStoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding expression get array slots 6 and 7, after the slots
     * 0 to 5 used by the bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_favorite_empty, 6);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 7);
    }
    /**
     * Bit layout: 0x1 to 0x100 are local fields 0 to 8, 0x200 is states, 0x400 is fragment, 0x800
     * is the item-show listener, 0x1000 is the adapter, 0x2000 is the click proxy and 0x4000 means
     * rebind everything. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WsDefaultView defaultView;
    @NonNull
    public final ConstraintLayout emptyContainer;

    public WsFragmentHistoryStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 views, indexed as sViewsWithIds and
        // the bound views define.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsFragmentHistoryStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 must match the nine cases in onFieldChange. bindings[5] is
        // the view later used as tvFavoriteEmptyHint.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the binding tag that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.defaultView = (WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.emptyContainer = (ConstraintLayout) bindings[4];
        this.emptyContainer.setTag(null);
        this.tvFavoriteEmptyHint.setTag(null);
        setRootTag(root);
        // Every mask tested in executeBindings contains 0x4000, so this makes the first pass apply
        // every binding, including the constant colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because 0x4000 alone already selects every update
                // branch.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false and leaves state unchanged, while a value of the wrong type throws
        // ClassCastException from the cast.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryStoreFragment.HistoryStoreFragmentStates) variable);
        }
        else if (73 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryStoreFragment) variable);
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

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryStoreFragment.HistoryStoreFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x200 is part of every states-field mask, so a new states object makes
            // executeBindings re-read all nine fields and move each registration to the new
            // object's fields.
            mDirtyFlags |= 0x200L;
        }
        // Property notification happens outside the lock, after the dirty bit is already set.
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryStoreFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x400 is tested only by the mask 0x4400, which rewires the refresh listener and the
            // default-view listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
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
        // localFieldId is the index given to updateRegistration in executeBindings. Unknown ids
        // are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onEditFlagChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadMoreFlagChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEmptyFlagChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCountChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onRefreshFlagChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onLoadingFlagChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onErrorFlagChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onSelectAllFlagChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onRetryFlagChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onEditFlagChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty. A true return tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadMoreFlagChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyFlagChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> States, int fieldId) {
        // The Integer field gets the same handling as the Boolean ones. Its bit 0x8 falls in the
        // shared mask 0x4218 used for the default view.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshFlagChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingFlagChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorFlagChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectAllFlagChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRetryFlagChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes made while the views are updated
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryStoreFragment.HistoryStoreFragmentStates states = mStates;
        HistoryStoreFragment fragment = mFragment;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        RecyclerView.Adapter adapter = mAdapter;
        ClickProxy clickProxy = mClickProxy;
        // These defaults are used when states or a field is null. safeUnbox also turns a null
        // value into false or 0.
        boolean editValue = false;
        boolean loadMoreValue = false;
        boolean emptyValue = false;
        int countValue = 0;
        boolean refreshValue = false;
        boolean loadingValue = false;
        boolean errorValue = false;
        boolean selectAllValue = false;
        boolean retryValue = false;
        // 0x43ff covers bits 0x1 to 0x200 plus 0x4000, so field reads are skipped when only the
        // fragment, listener, adapter or click proxy changed.
        if ((dirtyFlags & 0x43ffL) != 0) {

            if ((dirtyFlags & 0x4201L) != 0) {
                ObservableField editFlag = states != null ? states.isAvailable : null;
                // Registering null drops any earlier listener in slot 0, which happens when states
                // becomes null.
                updateRegistration(0, editFlag);
                editValue = ViewDataBinding.safeUnbox(editFlag != null ? (Boolean) editFlag.get() : null);
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                ObservableField loadMoreFlag = states != null ? states.isActionEnabled : null;
                updateRegistration(1, loadMoreFlag);
                loadMoreValue = ViewDataBinding.safeUnbox(loadMoreFlag != null ? (Boolean) loadMoreFlag.get() : null);
            }
            if ((dirtyFlags & 0x4204L) != 0) {
                ObservableField emptyFlag = states != null ? states.canLoadMore : null;
                updateRegistration(2, emptyFlag);
                emptyValue = ViewDataBinding.safeUnbox(emptyFlag != null ? (Boolean) emptyFlag.get() : null);
            }
            // Both fields feed one setDefaultViewState call, so a change to either re-reads both.
            // For example, flags 0x8 give 0x8 & 0x4218 = 0x8, which is non-zero, so emptyState and
            // isEmptyVisible are both read.
            if ((dirtyFlags & 0x4218L) != 0) {
                ObservableField count = null;
                ObservableField refreshFlag = null;
                if (states != null) {
                    count = states.emptyState;
                    refreshFlag = states.isEmptyVisible;
                }
                updateRegistration(3, count);
                updateRegistration(4, refreshFlag);
                Integer countBoxed = count != null ? (Integer) count.get() : null;
                Boolean refreshBoxed = refreshFlag != null ? (Boolean) refreshFlag.get() : null;
                countValue = ViewDataBinding.safeUnbox(countBoxed);
                refreshValue = ViewDataBinding.safeUnbox(refreshBoxed);
            }
            if ((dirtyFlags & 0x4220L) != 0) {
                ObservableField loadingFlag = states != null ? states.isLoadingMore : null;
                updateRegistration(5, loadingFlag);
                loadingValue = ViewDataBinding.safeUnbox(loadingFlag != null ? (Boolean) loadingFlag.get() : null);
            }
            if ((dirtyFlags & 0x4240L) != 0) {
                ObservableField errorFlag = states != null ? states.canRefresh : null;
                updateRegistration(6, errorFlag);
                errorValue = ViewDataBinding.safeUnbox(errorFlag != null ? (Boolean) errorFlag.get() : null);
            }
            if ((dirtyFlags & 0x4280L) != 0) {
                ObservableField selectAllFlag = states != null ? states.isEmpty : null;
                updateRegistration(7, selectAllFlag);
                selectAllValue = ViewDataBinding.safeUnbox(selectAllFlag != null ? (Boolean) selectAllFlag.get() : null);
            }
            if ((dirtyFlags & 0x4300L) != 0) {
                ObservableField retryFlag = states != null ? states.isRefreshing : null;
                updateRegistration(8, retryFlag);
                retryValue = ViewDataBinding.safeUnbox(retryFlag != null ? (Boolean) retryFlag.get() : null);
            }
        }
        // A null click proxy gives a null listener, which is still passed to bindClick when bit
        // 0x2000 or 0x4000 is set.
        View.OnClickListener clickProxyListener = (dirtyFlags & 0x6000L) != 0 && clickProxy != null ? clickProxy.clickListener : null;

        // Each adapter call repeats the mask of the value it uses. For example, flags 0x100 alone
        // skip every block except this group's finishRefresh call.
        if ((dirtyFlags & 0x4204L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, emptyValue);
        }
        if ((dirtyFlags & 0x4240L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, errorValue);
        }
        if ((dirtyFlags & 0x4300L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, retryValue);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, loadingValue);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindEdit(this.refreshLayout, editValue);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // Both listeners take the fragment, so a null fragment is passed through unchanged.
            SmartRefreshLayoutBindingAdapter.setRefreshListener(this.refreshLayout, fragment);
            WSCommonBindingAdapter.setDefaultViewListener(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            WSCommonBindingAdapter.setEnableAutoLoadMore(this.refreshLayout, loadMoreValue);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // The adapter is set only when it changes or on a full rebind, never on a state-field
            // change.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.recyclerView, itemShowListener);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Constant resources are applied only when 0x4000 is set, so only on a full rebind.
            WSCommonBindingAdapter.setDefaultViewBackground(this.defaultView, R.color.ws_white);
            WSCommonBindingAdapter.setDefaultViewTextColor(this.defaultView, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x4218L) != 0) {
            WSCommonBindingAdapter.setDefaultViewState(this.defaultView, refreshValue, countValue);
        }
        if ((dirtyFlags & 0x4280L) != 0) {
            CommonBindingAdapter.setVisible(this.emptyContainer, selectAllValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            CommonBindingAdapter.bindClick(this.tvFavoriteEmptyHint, clickProxyListener);
        }
    }
}
