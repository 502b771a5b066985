/*
 * Implements the short story binding, which has no view content to update. The root FrameLayout
 * becomes fragmentContainer. The one variable, vm, is stored and flagged, but executeBindings
 * reads nothing from it into any view. Bit 0x1 marks vm and bit 0x2 marks invalidate all.
 * executeBindings only clears them, which ends the pending state that hasPendingBindings reports.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderActivityShortStoryBindingImpl extends ReaderActivityShortStoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // This is an empty map, not null, so no views are looked up by id and only slot 0, the
        // root, gets filled.
        sViewsWithIds = new SparseIntArray();
    }

    public ReaderActivityShortStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 1 holds just the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ReaderActivityShortStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no watched fields. bindings[0], the root, is passed up as fragmentContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The tag is cleared before setRootTag stores this binding on the root.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, one above vm's bit 0x1.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.vm is accepted; a value that is not a ShortStoryStates fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.ui.ShortStoryActivity.ShortStoryStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.ui.ShortStoryActivity.ShortStoryStates vm) {
        this.mVm = vm;
        synchronized (this) {
            // Sets vm's bit and requests a rebind, but that pass writes nothing from vm to any
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is nothing here to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // until the next setVm or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
