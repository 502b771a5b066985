/*
 * Concrete binding for the local book fragment. It keeps one dirty bit per variable plus a
 * whole-layout bit. setReaderHelper marks its bit, notifies listeners and schedules a pass, and
 * executeBindings then hands the current helper to ReaderBindingAdapter.setReadViewHelper on the
 * ReadView. setVm only stores its value, so the states object never drives a pass by itself.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;

public class ReaderLocalBookFragmentBindingImpl extends ReaderLocalBookFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReaderLocalBookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 2 holds the root at slot 0 and the ReadView at slot 1, which the private
        // constructor casts and passes to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReaderLocalBookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.module_reader.view.reader.ReadView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on both mapped views once they are in the bindings array.
        this.readView.setTag(null);
        setRootTag(root);
        // Sets only the whole-layout bit 0x4, which is enough for the first pass to call the
        // adapter, even with a null helper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Dispatches BR.vm and BR.readerHelper to their setters. Each cast throws
        // ClassCastException for a value of the wrong type, and an unknown id returns false.
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates) variable);
        }
        else if (BR.readerHelper == variableId) {
            setReaderHelper((com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates Vm) {
        // Stores the reference only: bit 0x1 is never set, so a new states object alone schedules
        // no pass.
        this.mVm = Vm;
    }
    public void setReaderHelper(@Nullable com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper ReaderHelper) {
        this.mReaderHelper = ReaderHelper;
        synchronized(this) {
            // Bit 0x2 marks the helper as changed; it is set under the lock before the rebind is
            // requested, so the pass sees it.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners registered on this binding that readerHelper changed.
        notifyPropertyChanged(BR.readerHelper);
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
            // Snapshots and clears the flags in one locked step, so a setter that runs during the
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released, so the newest helper is passed even if it changed after
        // the snapshot.
        com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper readerHelper = mReaderHelper;

        // Mask 0x6 covers the helper bit 0x2 and the whole-layout bit 0x4. After construction the
        // flags are 0x4, and 0x4 & 0x6 = 0x4, so the adapter runs. After setReaderHelper they are
        // 0x2, which also passes. The vm bit alone gives 0x1 & 0x6 = 0 and skips the call.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter.setReadViewHelper(this.readView, readerHelper);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): readerHelper
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
