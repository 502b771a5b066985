/*
 * Builds a label binding from an inflated tree with a FrameLayout root. Slot 1 of the mapped array
 * becomes novelTagLabelTvName, the marker tag of the root is cleared, and the root is linked to
 * this binding. With no variables, the binding cycle only sets and clears a dirty flag, guarded by
 * the instance lock.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * Generated form: no variables; the views are found by their ids.
 */
public class NovelLayoutTagLableItemBindingImpl extends NovelLayoutTagLableItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1, after the root in slot 0.
        sViewsWithIds.put(R.id.novel_tag_label_tv_name, 1);
    }
    /**
     * All bits are set, so work counts as pending from construction until the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelLayoutTagLableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the label text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NovelLayoutTagLableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a FrameLayout or the cast below throws.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Links the root to this binding, so binding it again returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Locked because executeBindings clears the same flag.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
