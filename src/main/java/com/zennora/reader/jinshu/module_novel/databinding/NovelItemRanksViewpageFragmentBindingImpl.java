/*
 * Applies the adapter and page-change callback to the pager and links the tab strip to the pager
 * through a TabLayoutMediator, which titles tabs from tagList. The setters for adapter,
 * pageChangeCallback and tagList set bits 0x2, 0x4 and 0x8 and request a rebind, while setVm only
 * stores its value. invalidateAll sets 0x10, which every mask contains. executeBindings sets the
 * pager adapter first, then the callback, then the mediator. It keeps the registered callback and
 * the live mediator so that later passes can swap them out.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.fragment.NovelItemRankViewpageFragment;

import java.util.List;

/**
 * Generated form: the pager takes adapter and pageChangeCallback; the tabs follow the pager,
 * titled by tagList's tag names. vm is held, no expression reads it.
 */
public class NovelItemRanksViewpageFragmentBindingImpl extends NovelItemRanksViewpageFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x10; the bit map is
     * listed at the end of the class.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private ViewPager2.OnPageChangeCallback mRegisteredPageChangeCallback;
    @Nullable
    private TabLayoutMediator mTabLayoutMediator;

    public NovelItemRanksViewpageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout, the tab strip and the pager. They are reached by binding
        // tags, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NovelItemRanksViewpageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.novelItemRankSecondaryTab.setTag(null);
        this.novelItemRankPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
            setVm((NovelItemRankViewpageFragment.NovelRankRankSelectStates) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((ViewPager2.OnPageChangeCallback) variable);
        }
        else if (BR.tagList == variableId) {
            setTagList((List<NovelTagBean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable NovelItemRankViewpageFragment.NovelRankRankSelectStates Vm) {
        // No dirty bit, no notify and no rebind request. A new vm changes nothing on screen, and
        // no step in executeBindings reads it.
        this.mVm = Vm;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setPageChangeCallback(@Nullable ViewPager2.OnPageChangeCallback PageChangeCallback) {
        this.mPageChangeCallback = PageChangeCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }

    @Override
    public void setTagList(@Nullable List<NovelTagBean> TagList) {
        this.mTagList = TagList;
        synchronized(this) {
            // Bit 0x8 is in mask 0x1a, so a new tag list rebuilds the mediator and retitles every
            // tab.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tagList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during this pass
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the tab lambda below captures this pass's
        // tagList and not a later one.
        RecyclerView.Adapter adapter = mAdapter;
        ViewPager2.OnPageChangeCallback pageChangeCallback = mPageChangeCallback;
        List<NovelTagBean> tagList = mTagList;
        if ((dirtyFlags & 0x12L) != 0) {
            // This runs even for a null adapter, which clears the pager.
            this.novelItemRankPager.setAdapter(adapter);
        }
        // Example: invalidateAll gives 0x10, and 0x10 & 0x14 is nonzero, so a callback set before
        // the first pass is registered. A null callback is skipped, and the earlier one stays
        // registered.
        if ((dirtyFlags & 0x14L) != 0 && pageChangeCallback != null) {
            if (mRegisteredPageChangeCallback != null) {
                // Without unregistering first, an invalidateAll would register the same callback
                // twice, and it would fire twice per page change.
                this.novelItemRankPager.unregisterOnPageChangeCallback(mRegisteredPageChangeCallback);
            }
            this.novelItemRankPager.registerOnPageChangeCallback(pageChangeCallback);
            mRegisteredPageChangeCallback = pageChangeCallback;
        }
        // 0x1a is 0x10 | 0x8 | 0x2: a full rebind, a new tag list or a new adapter. Example:
        // setTagList alone gives 0x8 & 0x1a = 0x8, so the tabs are rebuilt. setPageChangeCallback
        // alone gives 0x4 & 0x1a = 0, so the tabs stay. This step comes after the pager adapter
        // step because attach reads the adapter from the pager.
        if ((dirtyFlags & 0x1aL) != 0 && adapter != null && tagList != null) {
            if (mTabLayoutMediator != null) {
                // Detaching stops the old mediator from still syncing tabs with the pager
                // alongside the new one.
                mTabLayoutMediator.detach();
            }
            // Position p is titled with tag p's name, and positions past the list's end get an
            // empty title. For example, 5 pages with 3 tags leave tabs 3 and 4 blank.
            mTabLayoutMediator = new TabLayoutMediator(this.novelItemRankSecondaryTab, this.novelItemRankPager,
                    (tab, position) -> tab.setText(position < tagList.size() ? tagList.get(position).tagName : ""));
            // attach creates one tab per adapter item and from then on keeps the selected tab and
            // the current page in step.
            mTabLayoutMediator.attach();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): pageChangeCallback
        flag 3 (0x8L): tagList
        flag 4 (0x10L): null
    flag mapping end*/
}
