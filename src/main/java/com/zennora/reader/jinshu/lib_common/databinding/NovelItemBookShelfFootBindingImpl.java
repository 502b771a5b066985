/*
 * Builds the shelf foot binding. mapBindings collects the root ConstraintLayout in slot 0, the
 * icon in slot 1 and the text in slot 2. The constructor passes slots 1 and 2 up, clears the
 * root's plain tag and attaches the binding to the root. A later rebind has nothing to write, so
 * executeBindings just clears the dirty flag under the instance lock.
 */
package com.zennora.reader.jinshu.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.R;

/**
 * Generated form: the layout has no bound expressions and no variables, so its views are only
 * collected (indexes 1-2 by id) and every binding pass just clears the dirty flag.
 */
public class NovelItemBookShelfFootBindingImpl extends NovelItemBookShelfFootBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_book_shelf_foot, 1);
        sViewsWithIds.put(R.id.tv_book_shelf_foot, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelItemBookShelfFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NovelItemBookShelfFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are registered, which is
        // why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Clearing the flag to 0 makes hasPendingBindings return false until invalidateAll sets
        // bit 1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
