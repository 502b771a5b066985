/*
 * Colours the root of the auto-recognized local book page from state.bgRes and follows later
 * changes to that field. A single dirty bit covers everything: setState and every observed change
 * set it. executeBindings clears the bit and, when a state is present, re-registers bgRes as local
 * field 0 and applies the colour.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_shelf.BR;
import com.zennora.reader.jinshu.module_shelf.ui.LocalBookAutoRecognizedFragment;

/**
 * Binds shelf_fragment_local_book_auto_recognized (generated form): the root's background colour
 * from state.bgRes (observed field 0).
 */
public class ShelfFragmentLocalBookAutoRecognizedBindingImpl extends ShelfFragmentLocalBookAutoRecognizedBinding {

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final View mboundView0;

    public ShelfFragmentLocalBookAutoRecognizedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the root view; there are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ShelfFragmentLocalBookAutoRecognizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        mboundView0 = (View) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.state == variableId) {
            setState((LocalBookAutoRecognizedFragment.LocalBookAutoRecognizedFragmentStates) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable LocalBookAutoRecognizedFragment.LocalBookAutoRecognizedFragmentStates state) {
        mState = state;
        // A new state sets the single bit and requests a rebind, so the next pass moves the bgRes
        // registration to the new state.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id counts, because field 0 is the only one ever registered.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are already cleared at this point, so with a null state the pass ends without
        // colouring the root or observing any field until setState supplies one.
        if (dirtyFlags == 0 || mState == null) {
            return;
        }
        updateRegistration(0, mState.bgRes);
        Integer bgRes = mState.bgRes.get();
        // A null colour value is passed as 0.
        CommonBindingAdapter.setBackgroundColor(mboundView0, bgRes == null ? 0 : bgRes);
    }
}
