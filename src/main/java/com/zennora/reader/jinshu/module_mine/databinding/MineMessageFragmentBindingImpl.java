/*
 * Keeps a message list screen's refresh layout, RecyclerView and default page in step with six
 * variables and eight observable fields of a MessageItemFragment.MessageStates. Setting any
 * variable sets bit 0x200 and requests a rebind, and a reported change in watched field N sets bit
 * 1<<N through onFieldChange. executeBindings takes a snapshot of the flags and clears them under
 * the lock, wires up the variables when 0x200 is set, and then, if vm is a MessageStates,
 * registers its fields in slots 0 to 7. Only the views whose mask overlaps a set bit are updated.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MessageItemFragment;

/**
 * Generated form: a message list; the list, its refresh and load-more, and the empty/error page
 * follow the fragment's state.
 */
public class MineMessageFragmentBindingImpl extends MineMessageFragmentBinding {
    /**
     * The scroll listener added on the last pass, kept so the next pass can remove it before
     * adding a new one.
     */
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.OnScrollListener mBoundItemShowListener;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found by its layout tag rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public MineMessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 gives the bindings array slots 0 to 3: the root, the refresh layout, the
        // list and the default page.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MineMessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the observable-field slot count; updateRegistration below uses slots 0 to 7.
        super(bindingComponent, root, 9
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that mapBindings used to locate these three views are cleared once they are
        // mapped.
        this.srlMessage.setTag(null);
        this.rvMessage.setTag(null);
        this.dvMessage.setTag(null);
        setRootTag(root);
        // Sets every flag bit, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All ones covers 0x200 and each field bit, which forces a full rebind.
                mDirtyFlags = 0xffffffffffffffffL;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is matched against each BR variable in turn; an unknown id sets nothing and
        // returns false.
        if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else if (BR.callback == variableId) {
            setCallback((java.lang.Object) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((java.lang.Object) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((java.lang.Object) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((java.lang.Object) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable java.lang.Object vm) {
        this.mVm = vm;
        synchronized(this) {
            // Every variable shares bit 0x200, so a change to any one of them re-runs the whole
            // variable block in executeBindings.
            mDirtyFlags |= 0x200L;
        }
        // Listeners on this binding are told that vm changed, before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setCallback(@Nullable java.lang.Object callback) {
        this.mCallback = callback;
        synchronized(this) {
            // Shares the 0x200 bit with the other five variables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Same shared variable bit.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setLayoutManager(@Nullable java.lang.Object layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            // Same shared variable bit.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    public void setRefreshListener(@Nullable java.lang.Object refreshListener) {
        this.mRefreshListener = refreshListener;
        synchronized(this) {
            // Same shared variable bit.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    public void setItemShowListener(@Nullable java.lang.Object itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            // Same shared variable bit.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One local field a watched state (see executeBindings).
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, localFieldId 3 (emptyType) sets 0x8, which the 0x22c mask in
                    // executeBindings picks up. A change reported for any other fieldId is
                    // rejected.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a bit set by a setter or
            // onFieldChange after this point waits for the next pass.
            mDirtyFlags = 0;
        }
        // A value that is not a MessageStates becomes null, and the state blocks below are then
        // skipped.
        MessageItemFragment.MessageStates vm = mVm instanceof MessageItemFragment.MessageStates ? (MessageItemFragment.MessageStates) mVm : null;
        if ((dirtyFlags & 0x200L) != 0) {
            // A null adapter leaves the current one in place, and setting the same instance again
            // would reset the list for no reason.
            if (mAdapter != null && this.rvMessage.getAdapter() != mAdapter) {
                this.rvMessage.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) mAdapter);
            }
            if (mLayoutManager != null && this.rvMessage.getLayoutManager() != mLayoutManager) {
                this.rvMessage.setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) mLayoutManager);
            }
            // Without this check a null listener would be skipped anyway, but an earlier listener
            // stays attached.
            if (mRefreshListener != null) {
                this.srlMessage.setOnRefreshLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener) mRefreshListener);
            }
            // Removes whatever was added on the last pass, so a replaced listener stops receiving
            // scrolls.
            if (mBoundItemShowListener != null) {
                this.rvMessage.removeOnScrollListener(mBoundItemShowListener);
            }
            if (mItemShowListener != null) {
                // Removing before adding keeps one copy on the list even if this same listener was
                // already attached.
                this.rvMessage.removeOnScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) mItemShowListener);
                this.rvMessage.addOnScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) mItemShowListener);
            }
            // Recorded even when null, so a cleared listener means nothing is removed next time.
            mBoundItemShowListener = (androidx.recyclerview.widget.RecyclerView.OnScrollListener) mItemShowListener;
            // Set on every variable pass, including with null.
            this.dvMessage.setOnDefaultPageClickCallback((WsDefaultView.OnDefaultPageClickCallback) mCallback);
        }
        // With no MessageStates, only the variable block above runs and the state-driven views
        // keep their current values.
        if (vm == null) {
            return;
        }
        // Each field goes to a fixed slot from 0 to 7, and that slot number is the bit
        // onFieldChange sets, matching the flag mapping below.
        updateRegistration(0, vm.refreshFinished);
        updateRegistration(1, vm.loadMoreFinished);
        updateRegistration(2, vm.refreshing);
        updateRegistration(3, vm.emptyType);
        updateRegistration(4, vm.hasMore);
        updateRegistration(5, vm.emptyText);
        updateRegistration(6, vm.loadMoreEnabled);
        updateRegistration(7, vm.backgroundRes);
        // Mask 0x201 is refreshFinished (bit 0) or any variable; finishRefresh is called only when
        // the unboxed value is true, with null counting as false.
        if ((dirtyFlags & 0x201L) != 0 && safeUnbox(vm.refreshFinished.get())) {
            this.srlMessage.finishRefresh();
        }
        // Mask 0x202 is loadMoreFinished (bit 1) or any variable.
        if ((dirtyFlags & 0x202L) != 0 && safeUnbox(vm.loadMoreFinished.get())) {
            this.srlMessage.finishLoadMore();
        }
        // Mask 0x22c covers refreshing (bit 2), emptyType (bit 3), emptyText (bit 5) and the
        // variable bit, so any one of them refreshes all three page properties.
        if ((dirtyFlags & 0x22cL) != 0) {
            this.dvMessage.setVisibility(safeUnbox(vm.refreshing.get()) ? View.VISIBLE : View.GONE);
            this.dvMessage.setEmptyDataTips(vm.emptyText.get());
            this.dvMessage.setState(safeUnbox(vm.emptyType.get()));
        }
        // Mask 0x250 covers hasMore (bit 4), loadMoreEnabled (bit 6) and the variable bit;
        // load-more stays enabled only while both are true, with null counting as false.
        if ((dirtyFlags & 0x250L) != 0) {
            this.srlMessage.setEnableLoadMore(safeUnbox(vm.loadMoreEnabled.get()) && safeUnbox(vm.hasMore.get()));
        }
        // Mask 0x280 is backgroundRes (bit 7) or the variable bit; a null value unboxes to 0.
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView0.setBackgroundResource(safeUnbox(vm.backgroundRes.get()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-7 (0x1L-0x80L): vm.refreshFinished, loadMoreFinished, refreshing, emptyType, hasMore,
            emptyText, loadMoreEnabled, backgroundRes
        flag 9 (0x200L): a variable
    flag mapping end*/
}
