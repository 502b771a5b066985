/*
 * Binds mine_activity_personal's root FrameLayout, the container and likeLayout, and pushes the
 * likeListener variable onto likeLayout. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the lock, announces the change and requests a rebind. executeBindings later
 * takes and clears the flags and applies the current listener. setVariable routes a BR id to the
 * matching setter. Bits 0x1 and 0x2 belong to the two variables, and 0x4 belongs to invalidateAll.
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
 * Generated form: the views are found by id; the variables' values are applied to them in executeBindings.
 */
public class MineActivityPersonalBindingImpl extends MineActivityPersonalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two entries let mapBindings find the views by id and put them in slots 1 and 2;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.like_layout, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public MineActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MineActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable's bit, so it only marks the whole binding as stale.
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
        if (BR.viewModelVariable == variableId) {
            // The cast to Object cannot fail; the listener cast below throws ClassCastException
            // for a value of another type.
            setViewModelVariable((java.lang.Object) variable);
        }
        else if (BR.likeListener == variableId) {
            setLikeListener((com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModelVariable(@Nullable java.lang.Object viewModelVariable) {
        this.mViewModelVariable = viewModelVariable;
        synchronized(this) {
            // OR keeps bits set by other setters that are not yet bound; for example, 0x2 from a
            // listener plus 0x1 here gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setLikeListener(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener likeListener) {
        this.mLikeListener = likeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.likeListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter running during this pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelVariable = mViewModelVariable;
        com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener likeListener = mLikeListener;
        // A null listener skips the call, so likeLayout keeps whatever listener it had; the flags
        // read above do not gate this step.
        if (likeListener != null) this.likeLayout.setListener(likeListener);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
