/*
 * Concrete binding for a tag row. mapBindings fills a two-slot array with the root and the text
 * view, and both views have their tags cleared after mapping. executeBindings only resets the
 * dirty flag, because nothing in the layout is bound.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated form: no variables; the tag name view is found by its binding tag.
 */
public class NovelTagBottomPopItemBindingImpl extends NovelTagBottomPopItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null rather than empty, so no id-based lookups happen and the text view's slot comes from
     * its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelTagBottomPopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the tag name view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NovelTagBottomPopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the tag name TextView, and the root at bindings[0] must be a FrameLayout.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Clears the binding tag that mapBindings used, leaving the view's tag free for other
        // code.
        this.tvTagName.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // Consuming the flag is all a pass does, so hasPendingBindings reads false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
