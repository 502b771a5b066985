/*
 * Keeps six variables and turns them into view setup: each setter stores its value, ORs its own
 * bit into mDirtyFlags and asks for a rebind, and executeBindings later reads and clears the bits
 * and runs only the steps whose bits are set. The states object's tabs and selectedTab are
 * observed through local fields 0 and 1, so a whole-object change in either comes back through
 * onFieldChange as a bit of its own. Bit 0x40 stands for everything and is part of every test, so
 * invalidateAll redoes all steps.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

/**
 * Generated form: the six variables are kept (vm, tllistener, click, adapter, pageListener,
 * defaultPageClickListener); the click proxy goes to the back, search, spread and close images, the
 * tab listener to the tab strip, the adapter and the page listener to the pager. The views are
 * found by their ids.
 */
public class NovelActivityRankCompleteBindingImpl extends NovelActivityRankCompleteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the bindings array that mapBindings fills; slot 0 is the root,
        // which has no entry here and is cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_status_bar, 1);
        sViewsWithIds.put(R.id.iv_rank_complete_back, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.tab_spread_button, 4);
        sViewsWithIds.put(R.id.tab_rank_complete, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.close_image, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelActivityRankCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NovelActivityRankCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two updateRegistration slots
        // used in executeBindings.
        super(bindingComponent, root, 2, (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (com.google.android.material.tabs.TabLayout) bindings[5], (android.widget.FrameLayout) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.viewpager2.widget.ViewPager2) bindings[8]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x40 rather than OR-ing is enough, because every test in executeBindings
            // includes 0x40.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id picks the setter, and the cast assumes the matching type, throwing
        // ClassCastException otherwise; tllistener and defaultPageClickListener both take the
        // activity but fill different fields, and an unknown id returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity.NovelRankCompleteActivityStates) variable);
        }
        else if (BR.tllistener == variableId) {
            setActivity((com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.pageListener == variableId) {
            setPageListener((com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity.OnPageChangeCallbackListener) variable);
        }
        else if (BR.defaultPageClickListener == variableId) {
            setRankActivity((com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity.NovelRankCompleteActivityStates states) {
        this.mStates = states;
        synchronized(this) {
            // Bits: vm 0x1, tllistener 0x2, click 0x4, adapter 0x8, pageListener 0x10,
            // defaultPageClickListener 0x20, all 0x40, tabs 0x80, selectedTab 0x100.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setActivity(@Nullable com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tllistener);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setPageListener(@Nullable com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity.OnPageChangeCallbackListener pageListener) {
        this.mPageListener = pageListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.pageListener);
        super.requestRebind();
    }

    public void setRankActivity(@Nullable com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity rankActivity) {
        this.mRankActivity = rankActivity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    /**
     * Local field 0 is states.tabs, 1 is states.selectedTab; a whole-object change (BR._all) marks
     * it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change reported for a single property (any id other than BR._all) is ignored and
        // returns false, so nothing is marked.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Example: a whole change to tabs arrives with localFieldId 0 and sets 0x80, which the
            // 0x1c9 test in executeBindings catches; any other id sets 0x100.
            mDirtyFlags |= localFieldId == 0 ? 0x80L : 0x100L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called while bindings run
        // sets fresh bits and requests a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x44 is the click bit or the all bit; the same proxy, null included, goes to all four
        // images.
        if ((dirtyFlags & 0x44L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.backImage, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.shareImage, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.moreImage, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.closeImage, mClickProxy);
        }
        // A null adapter is skipped, so the pager keeps whatever adapter it had.
        if ((dirtyFlags & 0x48L) != 0 && mAdapter != null) {
            this.viewPager.setAdapter(mAdapter);
        }
        // 0x42: the activity is added as a tab listener on each pass that has its bit or the all
        // bit, and only when it is non-null.
        if ((dirtyFlags & 0x42L) != 0 && mActivity != null) {
            this.tabLayout.addOnTabSelectedListener(mActivity);
        }
        if ((dirtyFlags & 0x50L) != 0 && mPageListener != null) {
            this.viewPager.registerOnPageChangeCallback(mPageListener);
        }
        // states.tabs and states.selectedTab go to bindRankCompleteTabLayout/bindFirstChannelTab
        // on the pager, after its adapter.
        if ((dirtyFlags & 0x1c9L) != 0) {
            // 0x1c9 joins vm 0x1, adapter 0x8, all 0x40, tabs 0x80 and selectedTab 0x100, so a new
            // adapter or a change in either observed field reruns the tab binding; with mStates
            // null the tabs go in as null.
            com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean>> statesTabs = mStates != null ? mStates.tabs : null;
            com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statesSelectedTab = mStates != null ? mStates.selectedTab : null;
            // Registering slots 0 and 1 here is what routes later changes of these fields to
            // onFieldChange.
            updateRegistration(0, statesTabs);
            updateRegistration(1, statesSelectedTab);
            // safeUnbox turns a missing selectedTab value into 0.
            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.bindRankCompleteTabs(this.viewPager,
                    statesTabs != null ? statesTabs.get() : null,
                    androidx.databinding.ViewDataBinding.safeUnbox(statesSelectedTab != null ? statesSelectedTab.get() : null));
        }
    }
}
