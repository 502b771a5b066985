/*
 * Implements the friends binding by tracking changes in a 64-bit dirty mask and updating only the
 * affected views in executeBindings. Bits 0–8 follow the nine observable fields of a FriendState,
 * registered through updateRegistration and marked in onFieldChange; bit 9 (0x200) is set by any
 * of the five setters through variableChanged. Each change schedules a rebind, and executeBindings
 * snapshots and clears the mask, reapplies adapter and listeners when bit 9 is set, then drives
 * the refresh layout, default page and background from the state.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.ui.fragment.FriendsFragment;

/**
 * Generated form: a friends list; the list, its refresh and load-more, and the empty/error page
 * follow the fragment's state.
 */
public class FragmentFriendsBindingImpl extends FragmentFriendsBinding {
    /**
     * Scroll listener added in the previous pass, kept so it can be removed when itemShowListener
     * is replaced or cleared.
     */
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.OnScrollListener mBoundItemShowListener;

    /**
     * No included layouts and no id-only views, so mapBindings collects just the four tagged views
     * into bindings[0..3].
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the number of mapped views: root frame, refresh layout, list and default page.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local observable slots, matching the nine state fields registered in
        // executeBindings.
        super(bindingComponent, root, 9
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.srlFriends.setTag(null);
        this.rvFriends.setTag(null);
        this.dvFriends.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all variables and any state
        // present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All 64 bits set; only bits 0–9 are tested later, so this forces a full pass.
                mDirtyFlags = 0xffffffffffffffffL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so callers can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((java.lang.Object) variable);
        }
        else if (BR.defaultPageCallback == variableId) {
            setDefaultPageCallback((java.lang.Object) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((java.lang.Object) variable);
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

    public void setState(@Nullable java.lang.Object state) {
        this.mState = state;
        variableChanged(BR.state);
    }

    public void setDefaultPageCallback(@Nullable java.lang.Object defaultPageCallback) {
        this.mDefaultPageCallback = defaultPageCallback;
        variableChanged(BR.defaultPageCallback);
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
        variableChanged(BR.adapter);
    }

    public void setRefreshListener(@Nullable java.lang.Object refreshListener) {
        this.mRefreshListener = refreshListener;
        variableChanged(BR.refreshListener);
    }

    public void setItemShowListener(@Nullable java.lang.Object itemShowListener) {
        this.mItemShowListener = itemShowListener;
        variableChanged(BR.itemShowListener);
    }

    private void variableChanged(int variableId) {
        synchronized(this) {
            // All five variables share bit 9, so changing any one reapplies adapter, listeners and
            // callback together; notifyPropertyChanged then tells observers of the binding itself.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One local field a watched state (see executeBindings).
        if (fieldId == BR._all) {
            synchronized(this) {
                    // localFieldId is the updateRegistration slot, so slot 4 (defaultPageType)
                    // sets 1L << 4 = 0x10; any other fieldId returns false and leaves the mask
                    // untouched.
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
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null state or one of another type becomes null, which ends the method right after the
        // variable block.
        FriendsFragment.FriendState state = mState instanceof FriendsFragment.FriendState ? (FriendsFragment.FriendState) mState : null;
        if ((dirtyFlags & 0x200L) != 0) {
            // Skips setAdapter when the same adapter is already attached, avoiding a needless list
            // reset; a null adapter leaves the current one in place.
            if (mAdapter != null && this.rvFriends.getAdapter() != mAdapter) {
                this.rvFriends.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) mAdapter);
            }
            if (mRefreshListener != null) {
                this.srlFriends.setOnRefreshLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener) mRefreshListener);
            }
            // Drops the listener added last time before adding the current one, so repeated passes
            // never stack listeners.
            if (mBoundItemShowListener != null) {
                this.rvFriends.removeOnScrollListener(mBoundItemShowListener);
            }
            if (mItemShowListener != null) {
                // Removing first keeps the same listener from being added twice if it is already
                // on the list.
                this.rvFriends.removeOnScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) mItemShowListener);
                this.rvFriends.addOnScrollListener((androidx.recyclerview.widget.RecyclerView.OnScrollListener) mItemShowListener);
            }
            mBoundItemShowListener = (androidx.recyclerview.widget.RecyclerView.OnScrollListener) mItemShowListener;
            // Passed even when null, so clearing the variable hands null to the default page.
            this.dvFriends.setOnDefaultPageClickCallback((WsDefaultView.OnDefaultPageClickCallback) mDefaultPageCallback);
        }
        if (state == null) {
            return;
        }
        // Slots 0–8 here are the bit positions tested below; re-registering each pass makes the
        // binding follow a replaced FriendState's fields.
        updateRegistration(0, state.refreshFinished);
        updateRegistration(1, state.loadMoreFinished);
        updateRegistration(2, state.showDefaultPage);
        updateRegistration(3, state.enableRefresh);
        updateRegistration(4, state.defaultPageType);
        updateRegistration(5, state.enableLoadMore);
        updateRegistration(6, state.emptyText);
        updateRegistration(7, state.emptyIcon);
        updateRegistration(8, state.pageBg);
        // 0x201 is refreshFinished (bit 0) plus bit 9; finishRefresh runs only while the field
        // holds true, and safeUnbox turns null into false.
        if ((dirtyFlags & 0x201L) != 0 && safeUnbox(state.refreshFinished.get())) {
            this.srlFriends.finishRefresh();
        }
        if ((dirtyFlags & 0x202L) != 0 && safeUnbox(state.loadMoreFinished.get())) {
            this.srlFriends.finishLoadMore();
        }
        // 0x208 is enableRefresh (bit 3) plus bit 9; the next test, 0x220, is enableLoadMore (bit
        // 5) plus bit 9.
        if ((dirtyFlags & 0x208L) != 0) {
            this.srlFriends.setEnableRefresh(safeUnbox(state.enableRefresh.get()));
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.srlFriends.setEnableLoadMore(safeUnbox(state.enableLoadMore.get()));
        }
        // 0x2d4 = 0x4 + 0x10 + 0x40 + 0x80 + 0x200, i.e. bits 2, 4, 6, 7 and 9, so a change to
        // showDefaultPage, defaultPageType, emptyText or emptyIcon reapplies all four default-page
        // settings together.
        if ((dirtyFlags & 0x2d4L) != 0) {
            this.dvFriends.setVisibility(safeUnbox(state.showDefaultPage.get()) ? View.VISIBLE : View.GONE);
            this.dvFriends.setEmptyDataTips(state.emptyText.get());
            this.dvFriends.setEmptyDataIcon(safeUnbox(state.emptyIcon.get()));
            this.dvFriends.setState(safeUnbox(state.defaultPageType.get()));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // 0x300 is pageBg (bit 8) plus bit 9; a null pageBg unboxes to 0 before reaching
            // setBackgroundResource.
            this.mboundView0.setBackgroundResource(safeUnbox(state.pageBg.get()));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-8 (0x1L-0x100L): state.refreshFinished, loadMoreFinished, showDefaultPage, enableRefresh,
            defaultPageType, enableLoadMore, emptyText, emptyIcon, pageBg
        flag 9 (0x200L): a variable
    flag mapping end*/
}
