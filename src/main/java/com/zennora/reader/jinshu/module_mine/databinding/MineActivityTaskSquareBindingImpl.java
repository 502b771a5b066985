/*
 * Concrete binding for the task square layout: mapBindings fills a two-slot array with the root
 * LinearLayout and the FrameLayout mapped to slot 1. setViewModel records the value, sets bit 0x1
 * in mDirtyFlags under lock, notifies listeners and requests a rebind. invalidateAll sets 0x2
 * instead. executeBindings drains the flags under the same lock.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the views are found by id.
 */
public class MineActivityTaskSquareBindingImpl extends MineActivityTaskSquareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 receives the view with id container; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.container, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MineActivityTaskSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root plus container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MineActivityTaskSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FrameLayout cast throws ClassCastException if the view with that id is of another
        // type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on the same view return this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass sees the binding as
        // fully dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the view model id is accepted; any other id yields false and leaves state
        // unchanged.
        if (BR.viewModelVariable == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Example: setViewModel right after a full invalidation leaves 0x2 | 0x1 = 0x3
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter that runs concurrently keep its new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Object viewModel = mViewModel;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
