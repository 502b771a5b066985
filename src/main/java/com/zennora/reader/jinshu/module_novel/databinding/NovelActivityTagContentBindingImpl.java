/*
 * Binds the tag content screen. Each setter stores its value, sets one dirty bit (vm 0x1, click
 * 0x2, adapter 0x4, listener 0x8), announces the change and asks for a rebind. Changes inside the
 * states object come back through onFieldChange as bit 0x20 for the tag list and bit 0x40 for the
 * selected index. executeBindings takes and clears the bits and reads only what the set bits need.
 * It then applies, in this order, the adapter, the tabs, the current page, the tab listener and
 * the click proxy.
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
public class NovelActivityTagContentBindingImpl extends NovelActivityTagContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 stays the root; these four ids fill slots 1 to 4 of the five-slot array that
        // mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.novel_tag_content_iv_back, 1);
        sViewsWithIds.put(R.id.novel_tag_content_iv_classic, 2);
        sViewsWithIds.put(R.id.novel_tag_content_tab, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelActivityTagContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NovelActivityTagContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 provides the two observable registrations used in executeBindings:
        // slot 0 for the tag list and slot 1 for the selected index.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7f sets bits 0 to 6. Nothing else sets bit 0x10, yet it is in both the tag mask
            // and the index mask, so a full invalidation reapplies both.
            mDirtyFlags = 0x7fL;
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
            setVm((com.zennora.reader.jinshu.lib_common.ui.StateHolder) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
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
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: vm.tagList, 1: vm.selectedIndex.
        if (fieldId != BR._all) {
            // Only a whole-object change (BR._all) counts; any other field id flags nothing and
            // returns false.
            return false;
        }
        synchronized(this) {
            // Slot 0 maps to 0x20 and any other slot to 0x40; for example, a new selected index
            // arrives on slot 1 and sets 0x40.
            mDirtyFlags |= localFieldId == 0 ? 0x20L : 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is held as a general StateHolder; if it is not the tag content states type it is
        // treated as null, which gives no tags and index 0.
        com.zennora.reader.jinshu.module_novel.activity.NovelTagContentActivity.NovelTagContentStates vm =
                mVm instanceof com.zennora.reader.jinshu.module_novel.activity.NovelTagContentActivity.NovelTagContentStates
                        ? (com.zennora.reader.jinshu.module_novel.activity.NovelTagContentActivity.NovelTagContentStates) mVm : null;
        java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean.OptionsDTO.ItemsDTO> tagList = null;
        int selectedIndex = 0;
        if ((dirtyFlags & 0x31L) != 0) {
            // Registering again on each pass moves the observation to the current vm's list, or
            // drops it when vm is null.
            updateRegistration(0, vm != null ? vm.tagList : null);
            tagList = vm != null ? vm.tagList.get() : null;
        }
        if ((dirtyFlags & 0x51L) != 0) {
            updateRegistration(1, vm != null ? vm.selectedIndex : null);
            // safeUnbox turns a null Integer into 0.
            selectedIndex = vm != null ? ViewDataBinding.safeUnbox(vm.selectedIndex.get()) : 0;
        }
        // A null adapter is skipped, so the pager keeps whatever adapter it already had.
        if ((dirtyFlags & 0x4L) != 0 && mAdapter != null) {
            this.viewPager.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Placed after the adapter step, so the pager holds its adapter before the tabs and
            // the current page are applied. A list change gives dirtyFlags 0x20: 0x20 & 0x31 is
            // nonzero, so the tabs are rebound, while 0x20 & 0x51 is zero, so the page is not set
            // again.
            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.bindNovelContentTabs(this.viewPager, tagList);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.setPagerCurrentItem(this.viewPager, selectedIndex, false);
        }
        if ((dirtyFlags & 0x8L) != 0 && mListener != null) {
            // addOnTabSelectedListener adds to the tab strip's listeners; nothing here removes one
            // given earlier.
            this.tabLayout.addOnTabSelectedListener(mListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both buttons share the same click proxy, and a null value is passed on as is.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.novelTagContentIvBack, mClick);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.novelTagContentIvClassic, mClick);
        }
    }
}
