/*
 * Binds the rank-complete fragment's state to its layout. Setters and observable-field callbacks
 * only record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * reads those bits, re-reads only the affected state fields, and pushes them into the refresh
 * layout, default view, recycler view and the two radio groups. The states object supplies
 * observable fields registered in eight slots, whose changes arrive through onFieldChange, while
 * three fragment references supply listeners and callbacks. After construction, mDirtyFlags is
 * read and changed only under the instance lock.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelFragmentRankCompleteBindingImpl extends NovelFragmentRankCompleteBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have ids but no binding expression to fixed slots 6 and 7 of the
     * bindings array, so mapBindings places them beside the bound views in slots 0 to 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hsl_tags_list_group, 6);
        sViewsWithIds.put(R.id.view_rank_group_divider, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;

    /**
     * Walks the inflated root once, collecting eight views into an array indexed by slot, then
     * hands off to the array constructor.
     */
    public NovelFragmentRankCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 6 and 7 come from the id map and the rest from the views' binding tags. The 8 passed
     * to super is the number of observable slots, which matches the eight cases handled in
     * onFieldChange.
     */
    public NovelFragmentRankCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.HorizontalScrollView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared so the marker used to find it during mapping does not
        // stay on the view.
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[5];
        this.defaultView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rankRadioGroup.setTag(null);
        this.tagRadioGroup.setTag(null);
        setRootTag(root);
        // Ends construction with only flag 14 set and a rebind requested, so the first
        // executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 14 (0x4000) is part of every mask tested in executeBindings, so this single bit
        // reruns every block; it replaces any pending bits rather than adding to them.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or field change until the next executeBindings clears the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves this binding untouched. listFragment,
        // pageFragment and completeFragment share one type but feed different bindings: the
        // refresh listener, the default-view listener and the radio-group callbacks.
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment.NovelRankCompleteFragmentStates) variable);
        }
        else if (BR.listFragment == variableId) {
            setListFragment((com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment) variable);
        }
        else if (BR.pageFragment == variableId) {
            setPageFragment((com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (BR.completeFragment == variableId) {
            setCompleteFragment((com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setRecyclerAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit (here flag 8, 0x100), notifies this binding's
     * property observers and requests a rebind; the views change only when executeBindings runs.
     * Every state-read block tests 0x100, so a new states object has all its fields re-read and
     * re-registered.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment.NovelRankCompleteFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    /**
     * Flag 9 (0x200) is tested only by the refresh-listener binding, mask 0x4200.
     */
    public void setListFragment(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment ListFragment) {
        this.mListFragment = ListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.listFragment);
        super.requestRebind();
    }
    /**
     * Flag 10 (0x400) only drives the default-view listener, mask 0x4400.
     */
    public void setPageFragment(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment PageFragment) {
        this.mPageFragment = PageFragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.pageFragment);
        super.requestRebind();
    }
    /**
     * Flag 11 (0x800) only drives the item-show listener on the recycler view, mask 0x4800.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }
    /**
     * Flag 12 (0x1000) sits in both radio-group masks, so a new fragment causes the tag and rank
     * state to be re-read and both groups to be rebound with it.
     */
    public void setCompleteFragment(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment CompleteFragment) {
        this.mCompleteFragment = CompleteFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.completeFragment);
        super.requestRebind();
    }
    /**
     * Flag 13 (0x2000) only drives setAdapter, mask 0x6000.
     */
    public void setRecyclerAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RecyclerAdapter) {
        this.mRecyclerAdapter = RecyclerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // slot n maps to the handler that sets bit 1 << n. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onRefreshingChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTabPositionChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSelectedTabChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onPageIndexChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onEmptyStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTagsListChanged((com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean.TagsListBean>>) object, fieldId);
            case 6 :
                return onLoadMoreStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onRankListChanged((com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean.RankBean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit only for whole-value notifications (BR._all, which ObservableField.set sends).
     * Other field ids return false, so no rebind is scheduled. The seven handlers below follow the
     * same pattern with their own bit.
     */
    public final boolean onRefreshingChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is contained only in mask 0x5122, so it reaches the tag-group read and bind blocks.
     */
    public final boolean onTabPositionChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is contained only in mask 0x5184, the rank-group read and bind blocks.
     */
    public final boolean onSelectedTabChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 and the emptyFlag bit 0x10 share mask 0x4118, the default-view state.
     */
    public final boolean onPageIndexChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTagsListChanged(com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean.TagsListBean>> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 reaches only mask 0x4140, the load-more state.
     */
    public final boolean onLoadMoreStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 joins 0x4 in mask 0x5184.
     */
    public final boolean onRankListChanged(com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean.RankBean>> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while
        // binding runs sets a fresh bit and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals once, so the whole pass works from one set of values.
        com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment.NovelRankCompleteFragmentStates states = mStates;
        com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment listFragment = mListFragment;
        com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment pageFragment = mPageFragment;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment completeFragment = mCompleteFragment;
        androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = mRecyclerAdapter;
        // These defaults stand when states or a field is null: false, 0 and null lists are passed
        // to the adapters as they are.
        boolean statesRefreshingGetSafeUnbox = false;
        int statesTabPositionGetSafeUnbox = 0;
        java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean.TagsListBean> statesTagsListGet = null;
        int statesSelectedTabGetSafeUnbox = 0;
        java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean.RankBean> statesRankListGet = null;
        int statesPageIndexGetSafeUnbox = 0;
        boolean statesEmptyStateGetSafeUnbox = false;
        boolean statesLoadMoreStateGetSafeUnbox = false;

        // 0x51ff covers the eight state fields (0xff), states itself (0x100), completeFragment
        // (0x1000) and full invalidate (0x4000); when none of these bits is set, no state field is
        // read.
        if ((dirtyFlags & 0x51ffL) != 0) {

            // 0x4101 = invalidate | states | slot 0. For example, after setStates the bits include
            // 0x100, so this block moves slot 0 to the new object's loadingFlag and reads it.
            if ((dirtyFlags & 0x4101L) != 0) {

                    // read states != null ? states.loadingFlag : null
                    androidx.databinding.ObservableField<java.lang.Boolean> statesRefreshing = null;
                    java.lang.Boolean statesRefreshingGet = null;
                    if (states != null) {
                        statesRefreshing = states.loadingFlag;
                    }
                    // updateRegistration points slot 0's listener at this field, or drops it when
                    // the field is null, so a field of a replaced states object no longer triggers
                    // rebinds.
                    updateRegistration(0, statesRefreshing);

                    if (statesRefreshing != null) {
                        statesRefreshingGet = statesRefreshing.get();
                    }
                    // A null Boolean becomes false, which ends no refresh; the fragment sets the
                    // flag on every result, and that ends a refresh.
                    statesRefreshingGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshingGet);
                }
            // 0x5122 = invalidate | completeFragment | states | tagList (0x20) | selectedTagId
            // (0x2). The completeFragment bit is included because the tag-group binding needs
            // these values whenever the fragment changes.
            if ((dirtyFlags & 0x5122L) != 0) {

                    // read states != null ? states.selectedTagId / states.tagList : null
                    androidx.databinding.ObservableField<java.lang.Integer> statesTabPosition = null;
                    androidx.databinding.ObservableField<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean.TagsListBean>> statesTagsList = null;
                    java.lang.Integer statesTabPositionGet = null;
                    if (states != null) {
                        statesTabPosition = states.selectedTagId;
                        statesTagsList = states.tagList;
                    }
                    updateRegistration(1, statesTabPosition);
                    updateRegistration(5, statesTagsList);

                    if (statesTabPosition != null) {
                        statesTabPositionGet = statesTabPosition.get();
                    }
                    if (statesTagsList != null) {
                        statesTagsListGet = statesTagsList.get();
                    }
                    // An unset selectedTagId unboxes to 0 and is passed on as 0.
                    statesTabPositionGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesTabPositionGet);
                }
            // 0x5184 = invalidate | completeFragment | states | rankList (0x80) | selectedRankId
            // (0x4), the rank group's counterpart of the block above.
            if ((dirtyFlags & 0x5184L) != 0) {

                    // read states != null ? states.selectedRankId / states.rankList : null
                    androidx.databinding.ObservableField<java.lang.Integer> statesSelectedTab = null;
                    androidx.databinding.ObservableField<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean.RankBean>> statesRankList = null;
                    java.lang.Integer statesSelectedTabGet = null;
                    if (states != null) {
                        statesSelectedTab = states.selectedRankId;
                        statesRankList = states.rankList;
                    }
                    updateRegistration(2, statesSelectedTab);
                    updateRegistration(7, statesRankList);

                    if (statesSelectedTab != null) {
                        statesSelectedTabGet = statesSelectedTab.get();
                    }
                    if (statesRankList != null) {
                        statesRankListGet = statesRankList.get();
                    }
                    statesSelectedTabGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesSelectedTabGet);
                }
            // 0x4118 = invalidate | states | emptyFlag (0x10) | pageState (0x8). Both values are
            // read together because the default-view state takes them as a pair.
            if ((dirtyFlags & 0x4118L) != 0) {

                    // read states != null ? states.pageState / states.emptyFlag : null
                    androidx.databinding.ObservableField<java.lang.Integer> statesPageIndex = null;
                    androidx.databinding.ObservableField<java.lang.Boolean> statesEmptyState = null;
                    java.lang.Integer statesPageIndexGet = null;
                    java.lang.Boolean statesEmptyStateGet = null;
                    if (states != null) {
                        statesPageIndex = states.pageState;
                        statesEmptyState = states.emptyFlag;
                    }
                    updateRegistration(3, statesPageIndex);
                    updateRegistration(4, statesEmptyState);

                    if (statesPageIndex != null) {
                        statesPageIndexGet = statesPageIndex.get();
                    }
                    if (statesEmptyState != null) {
                        statesEmptyStateGet = statesEmptyState.get();
                    }
                    statesPageIndexGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesPageIndexGet);
                    statesEmptyStateGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesEmptyStateGet);
                }
            // 0x4140 = invalidate | states | slot 6. The loadingFlag registered here drives the
            // load-more state, while the slot 0 registration drives the end of a refresh.
            if ((dirtyFlags & 0x4140L) != 0) {

                    // read states != null ? states.loadingFlag : null
                    androidx.databinding.ObservableField<java.lang.Boolean> statesLoadMoreState = null;
                    java.lang.Boolean statesLoadMoreStateGet = null;
                    if (states != null) {
                        statesLoadMoreState = states.loadingFlag;
                    }
                    updateRegistration(6, statesLoadMoreState);

                    if (statesLoadMoreState != null) {
                        statesLoadMoreStateGet = statesLoadMoreState.get();
                    }
                    statesLoadMoreStateGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreStateGet);
                }
            }
        // 0x6000 = invalidate | adapter, so an unchanged adapter is not set again when other bits
        // change.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.recyclerView.setAdapter(recyclerAdapter);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setItemShowListener(this.recyclerView, itemShowListener);
        }
        // These bindings depend on no variable, so only the full-invalidate bit reruns them; the
        // refresh layout is always enabled with true.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewBackground(this.defaultView, R.color.color_f9f9f9);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewTextColor(this.defaultView, R.color.black);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setRefreshLayoutEnabled(this.refreshLayout, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewListener(this.defaultView, pageFragment);
        }
        // Uses the values read under the same mask 0x4118 above, which guarantees they were
        // computed in this pass rather than left at their defaults.
        if ((dirtyFlags & 0x4118L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewState(this.defaultView, statesEmptyStateGetSafeUnbox, statesPageIndexGetSafeUnbox);
        }
        if ((dirtyFlags & 0x4140L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setLoadMoreState(this.refreshLayout, statesLoadMoreStateGetSafeUnbox);
        }
        // The refresh end uses slot 0's value, read under the same mask 0x4101.
        if ((dirtyFlags & 0x4101L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, statesRefreshingGetSafeUnbox);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setRefreshListener(this.refreshLayout, listFragment);
        }
        // Both radio groups receive the same completeFragment as their callback; a null list or
        // fragment is passed through to the adapter unchanged.
        if ((dirtyFlags & 0x5184L) != 0) {

            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.bindRankRadioButtons(this.rankRadioGroup, statesRankListGet, completeFragment, statesSelectedTabGetSafeUnbox);
        }
        if ((dirtyFlags & 0x5122L) != 0) {

            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.bindRankTagRadioButtons(this.tagRadioGroup, statesTagsListGet, completeFragment, statesTabPositionGetSafeUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.loadingFlag
        flag 1 (0x2L): states.selectedTagId
        flag 2 (0x4L): states.selectedRankId
        flag 3 (0x8L): states.pageState
        flag 4 (0x10L): states.emptyFlag
        flag 5 (0x20L): states.tagList
        flag 6 (0x40L): states.loadingFlag
        flag 7 (0x80L): states.rankList
        flag 8 (0x100L): states
        flag 9 (0x200L): listFragment
        flag 10 (0x400L): pageFragment
        flag 11 (0x800L): itemShowListener
        flag 12 (0x1000L): completeFragment
        flag 13 (0x2000L): recyclerAdapter
        flag 14 (0x4000L): null
    flag mapping end*/
}
