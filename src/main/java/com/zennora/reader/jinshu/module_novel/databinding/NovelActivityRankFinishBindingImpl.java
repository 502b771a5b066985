/*
 * Concrete binding for novel_activity_rank_finish. Each setter stores its value, ORs a bit into
 * mDirtyFlags and schedules a rebind; the listener and page-callback setters first detach the
 * previous object from its view. executeBindings reads and clears the bits and, for each set bit,
 * sets the adapter, binds the tabs, registers the callbacks and hands the click proxy to both
 * images. Nothing is observed, so changes inside the vm's states reach the views only through
 * another setter call or invalidateAll.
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
 * Generated form: the variables are kept and the views are found by their ids.
 */
public class NovelActivityRankFinishBindingImpl extends NovelActivityRankFinishBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the five-slot bindings array; slot 0 is the root, cast to
        // LinearLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rank_complete_back, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.tab_rank_finish, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelActivityRankFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NovelActivityRankFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3f covers the five variable bits (vm 0x1, listener 0x2, pageChangeCallback 0x4,
            // click 0x8, adapter 0x10) plus 0x20, so every step in executeBindings runs.
            mDirtyFlags = 0x3fL;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Each known id is routed to its setter; the cast fails for a mismatched type, and an
            // unknown id returns false.
            setVm((com.zennora.reader.jinshu.lib_common.ui.StateHolder) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
        }
        else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.lib_common.ui.StateHolder vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener listener) {
        // Taking the old listener off first keeps a replaced listener from staying attached to the
        // tab layout.
        if (this.mListener != null) {
            this.tabLayout.removeOnTabSelectedListener(this.mListener);
        }
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setPageChangeCallback(@Nullable androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback pageChangeCallback) {
        // A replaced callback is taken off the pager so it stops receiving page events.
        if (this.mPageChangeCallback != null) {
            this.viewPager.unregisterOnPageChangeCallback(this.mPageChangeCallback);
        }
        this.mPageChangeCallback = pageChangeCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during the pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter goes on before the tab binding below, which then runs on the pager with that
        // adapter in place; a null adapter is left off and skips both steps.
        if ((dirtyFlags & 0x10L) != 0 && mAdapter != null) {
            this.viewPager.setAdapter(mAdapter);
        }
        // 0x11 is the vm or adapter bit; for example, a vm that is some other StateHolder leaves
        // the tabs untouched even when the adapter is set.
        if ((dirtyFlags & 0x11L) != 0 && mAdapter != null
                && mVm instanceof com.zennora.reader.jinshu.module_novel.activity.NovelRankFinishActivity.NovelRankFinishActivityStates) {
            com.zennora.reader.jinshu.module_novel.activity.NovelRankFinishActivity.NovelRankFinishActivityStates vm =
                    (com.zennora.reader.jinshu.module_novel.activity.NovelRankFinishActivity.NovelRankFinishActivityStates) mVm;
            // safeUnbox turns a null selected tab into 0.
            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.bindRankFinishTabs(this.viewPager, vm.genders.get(),
                    ViewDataBinding.safeUnbox(vm.selectedTab.get()));
        }
        if ((dirtyFlags & 0x4L) != 0 && mPageChangeCallback != null) {
            // Unregistering first means repeated passes leave the callback registered once.
            this.viewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
            this.viewPager.registerOnPageChangeCallback(mPageChangeCallback);
        }
        if ((dirtyFlags & 0x2L) != 0 && mListener != null) {
            // The same remove-then-add keeps this listener on the tab layout once.
            this.tabLayout.removeOnTabSelectedListener(mListener);
            this.tabLayout.addOnTabSelectedListener(mListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs even with click null, passing null to both images.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.ivRankCompleteBack, mClick);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.ivSearch, mClick);
        }
    }
}
