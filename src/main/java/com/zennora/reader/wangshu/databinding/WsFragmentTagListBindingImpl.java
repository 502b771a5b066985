/*
 * Drives the tag list from a state holder with five observable fields and three other variables:
 * adapter, scroll listener and page. Changes set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits and updates refresh, load more, the default page and the list.
 * Bit 0x200, which invalidateAll sets alone, is in every mask, so the first pass runs each block
 * once.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.adapter.TagListAdapter;
import com.zennora.reader.wangshu.ui.fragment.TagListFragment;

/**
 * The dramas of a tag: the list (adapter 5, scroll listener 87) in its pull to refresh and load
 * more, which the page (73) answers, and the default page while a load is needed (failed, loading,
 * no network).
 */
public class WsFragmentTagListBindingImpl extends WsFragmentTagListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view carries a binding tag, so no id table is needed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    public TagListFragment.TagListStates mStates;
    @Nullable
    public TagListAdapter mAdapter;
    @Nullable
    public RecyclerView.OnScrollListener mScrollListener;
    @Nullable
    public TagListFragment mFragment;

    public WsFragmentTagListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root FrameLayout, and 1 to 3 are the refresh layout, list and
        // default view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentTagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4.
        super(bindingComponent, root, 5
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (WsDefaultView) bindings[3]
            );
        this.srlTagList.setTag(null);
        this.recyclerView.setTag(null);
        this.defaultView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is in every mask below, so this forces a full rebind.
                mDirtyFlags = 0x200L;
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
        long flag;
        // Example: a new adapter sets 0x40, which only the 0x240 block tests.
        if (146 == variableId) {
            mStates = (TagListFragment.TagListStates) variable;
            flag = 0x20L;
        } else if (5 == variableId) {
            mAdapter = (TagListAdapter) variable;
            flag = 0x40L;
        } else if (87 == variableId) {
            mScrollListener = (RecyclerView.OnScrollListener) variable;
            flag = 0x80L;
        } else if (73 == variableId) {
            mFragment = (TagListFragment) variable;
            flag = 0x100L;
        } else {
            // Id 25 is accepted without being stored or flagged; any other unknown id returns
            // false.
            return 25 == variableId;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed state field has its own slot and flag: slot n marks 1 << n.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
            synchronized(this) {
                    // Example: loadStatus in slot 4 sets 0x10, and only the 0x230 block runs
                    // again.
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
            // Copying and clearing under the lock keeps changes that arrive during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagListFragment.TagListStates states = mStates;
        if ((dirtyFlags & 0x221L) != 0) {
            updateRegistration(0, states != null ? states.refreshingState : null);
            // Refresh is ended only when refreshingState reads true; a false value or no holder
            // leaves the layout as it is.
            if (states != null && ViewDataBinding.safeUnbox(states.refreshingState.get())) {
                this.srlTagList.finishRefresh();
            }
        }
        if ((dirtyFlags & 0x222L) != 0) {
            updateRegistration(1, states != null ? states.loadingState : null);
            // Likewise, load more ends only when loadingState reads true.
            if (states != null && ViewDataBinding.safeUnbox(states.loadingState.get())) {
                this.srlTagList.finishLoadMore();
            }
        }
        if ((dirtyFlags & 0x224L) != 0) {
            updateRegistration(2, states != null ? states.noMoreState : null);
            this.srlTagList.setEnableLoadMore(states == null || ViewDataBinding.safeUnbox(states.noMoreState.get()));
        }
        if ((dirtyFlags & 0x228L) != 0) {
            updateRegistration(3, states != null ? states.needLoadState : null);
            // The default page is visible only while needLoadState reads true, and hidden when
            // there is no holder.
            this.defaultView.setVisibility(states != null && ViewDataBinding.safeUnbox(states.needLoadState.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            updateRegistration(4, states != null ? states.loadStatus : null);
            // With no holder, the default page falls back to the loading state.
            this.defaultView.setState(states != null ? ViewDataBinding.safeUnbox(states.loadStatus.get()) : WsDefaultView.STATE_LOADING);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The adapter is set whenever its bit or the full-rebind bit is set, even if the list
            // already holds it.
            this.recyclerView.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x280L) != 0 && mScrollListener != null) {
            // A null listener is skipped rather than passed on.
            this.recyclerView.addOnScrollListener(mScrollListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The same page object answers both refresh and load-more events and default-page
            // clicks.
            this.srlTagList.setOnRefreshLoadMoreListener(mFragment);
            this.defaultView.setOnDefaultPageClickCallback(mFragment);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.refreshingState
        flag 1 (0x2L): states.loadingState
        flag 2 (0x4L): states.noMoreState
        flag 3 (0x8L): states.needLoadState
        flag 4 (0x10L): states.loadStatus
        flag 5 (0x20L): states
        flag 6 (0x40L): adapter
        flag 7 (0x80L): scrollListener
        flag 8 (0x100L): fragment
        flag 9 (0x200L): null
    flag mapping end*/
}
