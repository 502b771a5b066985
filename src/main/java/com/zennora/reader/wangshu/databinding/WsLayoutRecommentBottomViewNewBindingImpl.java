/*
 * Concrete binding for the playing drama's bottom bar. mapBindings walks the root once and returns
 * sixteen slots: slot 0 is the root LinearLayout, and slots 1 to 15 are the views listed in
 * sViewsWithIds, which the constructor casts and passes up in order. The layout declares no
 * variables or expressions, so setVariable refuses every id, onFieldChange never asks for a
 * rebind, and the one dirty bit only marks a pending rebind. executeBindings reads and clears that
 * bit under the lock and changes no view.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * This layout has no binding expressions: its views are found by id.
 */
public class WsLayoutRecommentBottomViewNewBindingImpl extends WsLayoutRecommentBottomViewNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's number is the slot its matching cast reads, from collection_entry at 1 to
        // seek_bar at 15. An id added here needs a new slot, a new constructor argument and a
        // larger count in mapBindings.
        sViewsWithIds.put(R.id.collection_entry, 1);
        sViewsWithIds.put(R.id.tv_collection_title, 2);
        sViewsWithIds.put(R.id.next_label, 3);
        sViewsWithIds.put(R.id.next_arrow, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.collect_area, 6);
        sViewsWithIds.put(R.id.iv_collect, 7);
        sViewsWithIds.put(R.id.tv_collect, 8);
        sViewsWithIds.put(R.id.collection_group, 9);
        sViewsWithIds.put(R.id.bottom_group, 10);
        sViewsWithIds.put(R.id.guide_pop_layout, 11);
        sViewsWithIds.put(R.id.iv_guide_cover, 12);
        sViewsWithIds.put(R.id.tv_guide_text, 13);
        sViewsWithIds.put(R.id.seek_touch_area, 14);
        sViewsWithIds.put(R.id.seek_bar, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WsLayoutRecommentBottomViewNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the fifteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public WsLayoutRecommentBottomViewNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 10 are cast only to View, so any view class works under collection_group and
        // bottom_group. Every other slot fails with ClassCastException if the layout's view has
        // another type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.SeekBar) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, so it holds no layout marker once setRootTag attaches this
        // binding.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a flag set by invalidateAll
        // after this point starts a fresh pending rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
