/*
 * Concrete binding for reader_more_bg_layout that applies the layout manager, adapter and item
 * decoration to its RecyclerView. mapBindings uses the id table to place the root LinearLayout in
 * slot 0 and the list in slot 1. Each setter stores its value, sets one dirty bit, notifies
 * listeners and requests a rebind, and setVariable routes BR ids to those setters. executeBindings
 * snapshots and clears the bits under the lock, then touches the list only for values whose own
 * bit, or the full-refresh bit, is set.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderMoreBgLayoutBindingImpl extends ReaderMoreBgLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_bg_recycler_view, 1);
    }

    public ReaderMoreBgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReaderMoreBgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit, above the five per-variable bits 0x1 to 0x10. Every
            // mask in executeBindings includes it, so after invalidateAll all three list
            // properties are pushed again.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id not listed; a value of the wrong type for a matched id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.bgAdapter == variableId) {
            setBgAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.bgLM == variableId) {
            setBgLM((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once, while the RecyclerView itself is
        // updated only when the requested rebind runs executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setBgAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter bgAdapter) {
        this.mBgAdapter = bgAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bgAdapter);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    public void setBgLM(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager bgLM) {
        this.mBgLM = bgLM;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bgLM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called while bindings run
        // sets a fresh bit and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter bgAdapter = mBgAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        androidx.recyclerview.widget.RecyclerView.LayoutManager bgLM = mBgLM;
        // 0x30 is bgLM's bit 0x10 plus the full-refresh bit 0x20. With only setBgLM called,
        // dirtyFlags is 0x10, and 0x10 & 0x30 is nonzero, so the manager is set; the adapter test
        // 0x10 & 0x24 is zero, so the adapter is left alone.
        if ((dirtyFlags & 0x30L) != 0) {
            this.moreBgRecyclerView.setLayoutManager(bgLM);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.moreBgRecyclerView.setAdapter(bgAdapter);
        }
        // Mask 0x28 combines the decoration bit 0x8 with 0x20; the decoration goes through
        // SmartRefreshLayoutBindingAdapter.addItemDecoration rather than a direct RecyclerView
        // call.
        if ((dirtyFlags & 0x28L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.addItemDecoration(this.moreBgRecyclerView, itemDecoration);
        }
    }
}
