/*
 * Concrete binding for the bookshelf footer layout. The layout has no binding variables, so the
 * class does little beyond data-binding bookkeeping. Its static table maps view ids to slots in
 * the mapped-views array. The array constructor casts those slots into the parent's view fields,
 * then marks the binding dirty. executeBindings has nothing to bind and only clears that dirty
 * mark.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

public class NovelItemBookShelfFootBindingImpl extends NovelItemBookShelfFootBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The slot numbers here must match the casts in the array constructor: slot 0 is the root,
        // 1 the icon, 2 the text view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.icon_book_shelf_foot, 1);
        sViewsWithIds.put(R.id.tv_book_shelf_foot, 2);
    }

    public NovelItemBookShelfFootBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 3 is the size of the mapped-views array, one slot for each of the three views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to push into the views, so a rebind only resets the dirty
            // state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables whose changes need
            // separate flags.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public NovelItemBookShelfFootBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[0] is the root ConstraintLayout, objArr[1] the icon and objArr[2] the text,
        // following the ids table in the static block.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[2]);
        // Every bit is set first; invalidateAll then narrows the flags to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
