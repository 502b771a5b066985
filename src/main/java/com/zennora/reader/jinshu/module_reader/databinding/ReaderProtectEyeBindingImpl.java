/*
 * Concrete binding for reader_protect_eye, which has no variables and no bound expressions. The
 * constructor maps only the root slot and invalidates once. executeBindings does nothing but clear
 * the single dirty bit 0x1, so hasPendingBindings turns false after the first bind.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReaderProtectEyeBindingImpl extends ReaderProtectEyeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReaderProtectEyeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root; no ids are mapped because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ReaderProtectEyeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Every id is reported as set while nothing is stored, so any variable passed in is accepted
     * and dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with 0x1, the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no views to update, so a bind consists only of clearing the flags under the
        // lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
