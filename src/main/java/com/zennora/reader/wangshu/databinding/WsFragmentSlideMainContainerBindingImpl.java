/*
 * Binds the landing container layout, which has one state variable and no expressions. Views are
 * found by tag and id. setStates stores the holder and requests a rebind, but executeBindings only
 * clears the flags and touches no view, so a rebind has no visible effect.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * This layout has no binding expressions: its views are found by id and its variables are only kept.
 */
public class WsFragmentSlideMainContainerBindingImpl extends WsFragmentSlideMainContainerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container carries an id but no tag, so this table maps it to slot 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public WsFragmentSlideMainContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WsFragmentSlideMainContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings does not act on any bit.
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
        // Only id 146 is handled. It goes through setStates, so the flag, notification and rebind
        // request match a direct call.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment.LandingContainerStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment.LandingContainerStates states) {
        this.mStates = states;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 146 changed.
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can arrive to be handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment.LandingContainerStates states = mStates;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states
        flag 1 (0x2L): null
    flag mapping end*/
}
