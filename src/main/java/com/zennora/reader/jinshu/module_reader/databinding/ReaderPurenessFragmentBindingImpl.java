/*
 * Binds the ReadView of reader_pureness_fragment to two variables: the integer in
 * ReaderPurenessFStates.readerFromType and a ReadViewHelper. The setters and the observable
 * callback OR in dirty bits (0x1 for the state value, 0x2 for states, 0x4 for the helper, 0x8 for
 * everything) and request a rebind. executeBindings then snapshots and clears the bits under the
 * lock and re-registers the observed State in local field slot 0. It calls ReaderBindingAdapter
 * only for the parts whose bits are set.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;

public class ReaderPurenessFragmentBindingImpl extends ReaderPurenessFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // 0x1: reader type state changed, 0x2: states, 0x4: read view helper, 0x8: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReaderPurenessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root and the ReadView; there are no id-only views because sViewsWithIds
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ReaderPurenessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the State<Integer> read from the states object.
        super(bindingComponent, root, 1
                , (com.zennora.reader.jinshu.module_reader.view.reader.ReadView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readView.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm goes to setStates and BR.readerHelper to setReadViewHelper; any other id returns
        // false.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates) variable);
        } else if (BR.readerHelper == variableId) {
            setReadViewHelper((com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReadViewHelper(@Nullable com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper ReadViewHelper) {
        this.mReadViewHelper = ReadViewHelper;
        synchronized (this) {
            // Sets only 0x4, so the next bind applies the helper again without touching the reader
            // type.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.readerHelper);
        super.requestRebind();
    }

    @Override
    public void setStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates States) {
        this.mStates = States;
        synchronized (this) {
            // 0x2 makes the next bind read readerFromType again and re-register the observer,
            // since the new states object may hold a different State.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, which passes both masks in executeBindings, so every view property is
            // set again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; no other slot is registered.
            case 0 :
                return onReaderFromTypeChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onReaderFromTypeChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ReaderFromType, int fieldId) {
        // Only a whole-object change notification marks the value dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Stays 0 when states or its readerFromType is null.
        int readerFromTypeValue = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates states = mStates;
        com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper readViewHelper = mReadViewHelper;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> readerFromType = null;

        // 0xb is 0x1, 0x2 or 0x8: the state value changed, the states object changed, or a full
        // rebind was requested.
        if ((dirtyFlags & 0xbL) != 0) {


            if (states != null) {
                // read states.readerFromType
                readerFromType = states.readerFromType;
            }
            // Moves the slot 0 listener to the current State, or clears it when readerFromType is
            // null, so a State that is no longer used stops triggering binds.
            updateRegistration(0, readerFromType);


            if (readerFromType != null) {
                // read states.readerFromType.get()
                readerFromTypeValue = ViewDataBinding.safeUnbox(readerFromType.get());
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter.setReaderFromType(this.readView, readerFromTypeValue);
        }
        // 0xc is 0x4 or 0x8. For example, after setStates alone the snapshot is 0x2, and 0x2 & 0xc
        // = 0, so the helper is not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter.setReadViewHelper(this.readView, readViewHelper);
        }
    }
}
