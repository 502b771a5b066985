/*
 * Binding for the audio main screen that maps only its root layout and accepts a states object. It
 * observes no fields and updates no views, so each rebind just clears the dirty bits that
 * hasPendingBindings reports.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.ui.fragment.AudioMainFragment;

public class WsFragmentMainAudioBindingImpl extends WsFragmentMainAudioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; mapBindings collects a single slot, the root.
        sViewsWithIds = null;
    }
    // bit set of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public WsFragmentMainAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public WsFragmentMainAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so no field is ever registered and onFieldChange has nothing to
        // route.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only keeps hasPendingBindings true until the next pass clears it.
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
        // 146 is the same states id used by the other screens' bindings; any other id returns
        // false.
        if (146 == variableId) {
            setStates((AudioMainFragment.AudioMainFragmentStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStates(@Nullable AudioMainFragment.AudioMainFragmentStates States) {
        // Stores the reference only, with no dirty bit, no property notification and no rebind
        // request; executeBindings never reads it.
        this.states = States;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, and it ends the pending state that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
}
