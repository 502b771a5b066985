/*
 * Keeps the recommend feed's views in step with a state holder and four other variables set by the
 * page. setVariable and the watched state fields only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes all set bits at once and runs each block whose mask meets
 * them. Every mask includes bit 0x400, which invalidateAll sets alone, so the first pass after
 * construction applies every value. The page callback is also kept in a second field, so a
 * replaced callback is unregistered before the new one is registered.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_main.adapter.RecommentAdapter;
import com.zennora.reader.jinshu.module_main.ui.fragment.RecommentFragment;

/**
 * The recommend feed: the pager of dramas (adapter, page callback, scroll), the pull to refresh and
 * load more, and the default page over them (empty, error, loading, no network).
 */
public class WsFragmentRecommentBindingImpl extends WsFragmentRecommentBinding  {

    /**
     * No included layouts and no id-only views: every view in this layout is found through its
     * binding tag.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    public RecommentFragment.RecommentFragmentStates mVm;
    @Nullable
    public RecommentAdapter mAdapter;
    @Nullable
    public ViewPager2.OnPageChangeCallback mPageChangeCallback;
    /**
     * Callback currently registered on viewPager; it differs from mPageChangeCallback only between
     * a setVariable call and the next executeBindings.
     */
    @Nullable
    private ViewPager2.OnPageChangeCallback mBoundPageChangeCallback;
    @Nullable
    public OnRefreshLoadMoreListener mRefreshListener;
    @Nullable
    public WsDefaultView.OnDefaultPageClickCallback mDefaultPageCallback;

    public WsFragmentRecommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root FrameLayout, and 1 to 3 are the refresh
        // layout, pager and default view, as the other constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentRecommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, 0 to 4, one for each state field watched in executeBindings.
        super(bindingComponent, root, 5
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (WsDefaultView) bindings[3]
            );
        // Drops the binding tags that mapBindings used to find these views.
        this.srlRecomment.setTag(null);
        this.viewPager.setTag(null);
        this.defaultView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is assigned, so the first rebind finds them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them: 0x400 alone matches every mask in
                // executeBindings, so all blocks run and every value is read again.
                mDirtyFlags = 0x400L;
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
        // Unknown ids return false without touching the flags. A known id marks only its own bit:
        // for example, a new adapter sets 0x40, which only the 0x440 block tests.
        if (146 == variableId) {
            mVm = (RecommentFragment.RecommentFragmentStates) variable;
            // The holder bit is in all five state-field masks, so a new holder rereads and
            // re-registers every field.
            flag = 0x20L;
        } else if (5 == variableId) {
            mAdapter = (RecommentAdapter) variable;
            flag = 0x40L;
        } else if (89 == variableId) {
            mPageChangeCallback = (ViewPager2.OnPageChangeCallback) variable;
            flag = 0x80L;
        } else if (105 == variableId) {
            mRefreshListener = (OnRefreshLoadMoreListener) variable;
            flag = 0x100L;
        } else if (38 == variableId) {
            mDefaultPageCallback = (WsDefaultView.OnDefaultPageClickCallback) variable;
            flag = 0x200L;
        } else {
            return false;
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
                    // Example: a change to emptyVisible, watched in slot 3, sets 0x8, which only
                    // the 0x428 block tests.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Slots outside 0 to 4, or a non-zero field id, leave the flags unchanged and report no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommentFragment.RecommentFragmentStates vm = mVm;
        if ((dirtyFlags & 0x421L) != 0) {
            // updateRegistration watches the given observable in slot 0 and replaces whatever that
            // slot watched before. Null stops watching, and a null vm also turns refresh off.
            updateRegistration(0, vm != null ? vm.canRefresh : null);
            this.srlRecomment.setEnableRefresh(vm != null && ViewDataBinding.safeUnbox(vm.canRefresh.get()));
        }
        if ((dirtyFlags & 0x422L) != 0) {
            updateRegistration(1, vm != null ? vm.canLoadMore : null);
            this.srlRecomment.setEnableLoadMore(vm != null && ViewDataBinding.safeUnbox(vm.canLoadMore.get()));
            // Whenever this block runs, any refresh and load-more in progress are ended as well.
            this.srlRecomment.finishRefresh();
            this.srlRecomment.finishLoadMore();
        }
        // Skipped when the pager already holds this adapter, so the same adapter is not set again.
        if ((dirtyFlags & 0x440L) != 0 && this.viewPager.getAdapter() != mAdapter) {
            this.viewPager.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x480L) != 0 && mPageChangeCallback != mBoundPageChangeCallback) {
            // The old callback is removed before the new one is added, and
            // mBoundPageChangeCallback then records the new one, so the pager never holds both. A
            // null new value only removes the old one.
            if (mBoundPageChangeCallback != null) {
                this.viewPager.unregisterOnPageChangeCallback(mBoundPageChangeCallback);
            }
            if (mPageChangeCallback != null) {
                this.viewPager.registerOnPageChangeCallback(mPageChangeCallback);
            }
            mBoundPageChangeCallback = mPageChangeCallback;
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.srlRecomment.setOnRefreshLoadMoreListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            updateRegistration(2, vm != null ? vm.scrollToPosition : null);
            // A null vm gives -1, and any negative position leaves the current page as it is; a
            // position of 3, for example, moves the pager to item 3.
            int position = vm != null ? ViewDataBinding.safeUnbox(vm.scrollToPosition.get()) : -1;
            if (position >= 0) {
                this.viewPager.setCurrentItem(position);
            }
        }
        if ((dirtyFlags & 0x428L) != 0) {
            updateRegistration(3, vm != null ? vm.emptyVisible : null);
            // The default page shows only while emptyVisible reads true; a null vm hides it.
            this.defaultView.setVisibility(vm != null && ViewDataBinding.safeUnbox(vm.emptyVisible.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            updateRegistration(4, vm != null ? vm.pageState : null);
            // With no vm, the default page falls back to its loading state.
            this.defaultView.setState(vm != null ? ViewDataBinding.safeUnbox(vm.pageState.get()) : WsDefaultView.STATE_LOADING);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Bit 0x200, or 0x400 on a full rebind, passes the callback on as it is, null
            // included.
            this.defaultView.setOnDefaultPageClickCallback(mDefaultPageCallback);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.canRefresh
        flag 1 (0x2L): vm.canLoadMore
        flag 2 (0x4L): vm.scrollToPosition
        flag 3 (0x8L): vm.emptyVisible
        flag 4 (0x10L): vm.pageState
        flag 5 (0x20L): vm
        flag 6 (0x40L): adapter
        flag 7 (0x80L): pageChangeCallback
        flag 8 (0x100L): refreshListener
        flag 9 (0x200L): defaultPageCallback
        flag 10 (0x400L): null
    flag mapping end*/
}
