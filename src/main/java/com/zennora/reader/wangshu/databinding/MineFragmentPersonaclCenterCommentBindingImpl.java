/*
 * Implements the comment tab binding by tracking what changed in a ten-bit dirty mask and
 * replaying only the affected view updates. Setters record a variable and set its bit.
 * onFieldChange sets the bit of one of the states object's four State fields when that State
 * changes, once executeBindings has registered it. invalidateAll sets bit 9, which every mask
 * includes. executeBindings snapshots and clears the mask, reads the State values whose bits are
 * set, and applies each to the refresh layout, list, empty-state container and its text.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * A comment tab: the list's adapter (5) and layout manager (66); the refresh layout's load-more
 * listener (86), load-more allowed while the states say there is more and finished as each page is
 * loaded; the empty state shown as the states say, its text the signed-out tip (empty state 1) or
 * no comments, with the click proxy (77).
 */
public class MineFragmentPersonaclCenterCommentBindingImpl extends MineFragmentPersonaclCenterCommentBinding  {

    /**
     * Both tables are null, so mapBindings fills the five slots without an id map.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;

    public MineFragmentPersonaclCenterCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the refresh layout at 1, the list at 2, the empty-state
        // container at 3 and its text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MineFragmentPersonaclCenterCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, matching local ids 0 to 3 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Each bound view's tag is cleared once mapBindings has used it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 alone is enough: every mask tested in executeBindings contains 0x200, so a
                // full rebind runs.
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
        boolean variableSet = true;
        // Ids not matched fall to the final branch and return false. Matched ids are cast, so a
        // value of the wrong type throws ClassCastException.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.PersonalCenterCommentFragment.PersonalCenterCommentFragmentStates) variable);
        }
        else if (5 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (66 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (77 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (86 == variableId) {
            setLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 4 (0x10), which is in the masks of all four State reads, so a new states object
     * re-reads and re-registers isEmpty, emptyState, loaded and hasMore.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.PersonalCenterCommentFragment.PersonalCenterCommentFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Each setter stores its value before setting its bit, so the rebind started by requestRebind
     * sees it. For example, setAdapter sets 0x20, and of the view updates only the 0x220 block,
     * which sets the list's adapter, runs for it.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setLoadMoreListener(@Nullable com.scwang.smart.refresh.layout.listener.OnLoadMoreListener LoadMoreListener) {
        this.mLoadMoreListener = LoadMoreListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isEmpty, 1 emptyState, 2 loaded,
        // 3 hasMore. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesIsEmpty((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesEmptyState((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStatesLoaded((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesHasMore((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesIsEmpty(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesIsEmpty, int fieldId) {
        // Field id 0 means the whole value changed. Any other field id returns false and marks
        // nothing dirty; the other three handlers follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesEmptyState(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> StatesEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesLoaded(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesHasMore(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change arriving while views
            // update sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesIsEmpty = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statesEmptyState = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesLoaded = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesHasMore = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesIsEmptyGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesEmptyStateGetInt1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesLoadedGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesHasMoreGet = false;
        java.lang.String statesEmptyStateInt1PersonalCommentsLoginPersonalCommentsEmpty = null;
        com.zennora.reader.wangshu.ui.fragment.PersonalCenterCommentFragment.PersonalCenterCommentFragmentStates states = mStates;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener loadMoreListener = mLoadMoreListener;

        // 0x21f covers bits 0 to 4 and bit 9, the only cases in which a State value needs reading.
        if ((dirtyFlags & 0x21fL) != 0) {


            // Example: a change to isEmpty alone gives mask 0x1. 0x1 & 0x211 is non-zero while
            // 0x212, 0x214 and 0x218 give 0, so only the empty container's visibility is
            // recomputed.
            if ((dirtyFlags & 0x211L) != 0) {

                    // With states null, each State stays null, updateRegistration drops any
                    // earlier listener on that slot, and the unboxed value stays false.
                    if (states != null) {
                        // read states.isEmpty
                        statesIsEmpty = states.isEmpty;
                    }
                    updateRegistration(0, statesIsEmpty);


                    if (statesIsEmpty != null) {
                        // read states.isEmpty.get()
                        androidxDatabindingViewDataBindingSafeUnboxStatesIsEmptyGet = androidx.databinding.ViewDataBinding.safeUnbox(statesIsEmpty.get());
                    }
            }
            if ((dirtyFlags & 0x212L) != 0) {

                    if (states != null) {
                        // read states.emptyState
                        statesEmptyState = states.emptyState;
                    }
                    updateRegistration(1, statesEmptyState);


                    if (statesEmptyState != null) {
                        // read states.emptyState.get() == 1
                        androidxDatabindingViewDataBindingSafeUnboxStatesEmptyStateGetInt1 = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyState.get()) == 1;
                    }
                    statesEmptyStateInt1PersonalCommentsLoginPersonalCommentsEmpty = ((androidxDatabindingViewDataBindingSafeUnboxStatesEmptyStateGetInt1) ? (this.mboundView4.getResources().getString(R.string.personal_comments_login)) : (this.mboundView4.getResources().getString(R.string.personal_comments_empty)));
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (states != null) {
                        // read states.loaded
                        statesLoaded = states.loaded;
                    }
                    updateRegistration(2, statesLoaded);


                    if (statesLoaded != null) {
                        // read states.loaded.get()
                        androidxDatabindingViewDataBindingSafeUnboxStatesLoadedGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoaded.get());
                    }
            }
            if ((dirtyFlags & 0x218L) != 0) {

                    if (states != null) {
                        // read states.hasMore
                        statesHasMore = states.hasMore;
                    }
                    updateRegistration(3, statesHasMore);


                    if (statesHasMore != null) {
                        // read states.hasMore.get()
                        androidxDatabindingViewDataBindingSafeUnboxStatesHasMoreGet = androidx.databinding.ViewDataBinding.safeUnbox(statesHasMore.get());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x218L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStatesHasMoreGet);
        }
        // Runs on any change to loaded; with loaded or its value null, finishLoadMore receives
        // false.
        if ((dirtyFlags & 0x214L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStatesLoadedGet);
        }
        // Only bits 8 and 9 trigger this, so a new states object leaves the listener as it was; a
        // null listener is passed through unchanged.
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setRefreshListener(this.mboundView1, loadMoreListener);
        }
        // When both are dirty, as on the first pass, the layout manager is set before the adapter.
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            this.recyclerView.setAdapter(adapter);
        }
        // The empty-state container's visibility follows isEmpty, while the list itself is never
        // hidden here.
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxStatesIsEmptyGet);
        }
        // The click proxy goes on the empty-state text, the same view whose text follows
        // emptyState.
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.mboundView4, clickProxy);
        }
        // The resolved string is applied last, after the click proxy; setText leaves the view
        // alone when the text is unchanged.
        if ((dirtyFlags & 0x212L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statesEmptyStateInt1PersonalCommentsLoginPersonalCommentsEmpty);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.isEmpty
        flag 1 (0x2L): states.emptyState
        flag 2 (0x4L): states.loaded
        flag 3 (0x8L): states.hasMore
        flag 4 (0x10L): states
        flag 5 (0x20L): adapter
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): loadMoreListener
        flag 9 (0x200L): null
    flag mapping end*/
}
