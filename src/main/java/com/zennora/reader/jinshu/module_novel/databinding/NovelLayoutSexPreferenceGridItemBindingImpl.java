/*
 * Creates the preference-cell binding from an inflated tree. mapBindings places the root in slot 0
 * and the two id views in slots 1 and 2. Unlike the other item bindings in this set, slot 0 is
 * also passed on as the itemLayout field. The lifecycle methods only toggle a dirty flag under the
 * instance lock, since the layout has no variables.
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
public class NovelLayoutSexPreferenceGridItemBindingImpl extends NovelLayoutSexPreferenceGridItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only name_view and hot_view get slots here; the container is reached as the root, not by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_view, 1);
        sViewsWithIds.put(R.id.hot_view, 2);
    }
    /**
     * Every bit is set at first, so the binding reports pending work before invalidateAll narrows
     * the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelLayoutSexPreferenceGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, name view and hot view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NovelLayoutSexPreferenceGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is the item layout itself, the view the sheet sizes and adds to its grid.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Ties the root view to this binding, so binding the same view again returns this
        // instance.
        setRootTag(root);
        // Queues a rebind; with no expressions, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock shared with executeBindings.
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
        // Takes and clears the flags atomically, so a request arriving during the pass is not
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
