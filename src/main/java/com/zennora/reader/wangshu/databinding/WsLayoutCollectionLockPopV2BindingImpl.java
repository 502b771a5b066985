/*
 * Connects the collection lock popup layout to the typed fields of
 * WsLayoutCollectionLockPopV2Binding. A static table maps thirteen resource ids to slots 1 to 13,
 * and the constructor fills fourteen slots from the view tree and passes them to the parent. The
 * layout has no variables: setVariable stores nothing and returns true for every id.
 * executeBindings only clears the dirty flags, so a rebind writes to no view.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutCollectionLockPopV2BindingImpl extends WsLayoutCollectionLockPopV2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view is found by id, and slot 0 holds the root.
        sViewsWithIds.put(R.id.iv_lock_close, 1);
        sViewsWithIds.put(R.id.tv_lock_title, 2);
        sViewsWithIds.put(R.id.tv_lock_desc, 3);
        sViewsWithIds.put(R.id.iv_lock_icon, 4);
        sViewsWithIds.put(R.id.view_lock_button_bg, 5);
        sViewsWithIds.put(R.id.iv_lock_button, 6);
        sViewsWithIds.put(R.id.tv_lock_button, 7);
        sViewsWithIds.put(R.id.group_button, 8);
        sViewsWithIds.put(R.id.view_lock_button_bg_member, 9);
        sViewsWithIds.put(R.id.tv_lock_button_member, 10);
        sViewsWithIds.put(R.id.view_lock_button_bg_member_hot, 11);
        sViewsWithIds.put(R.id.view_lock_button_bg_member_time_offer, 12);
        sViewsWithIds.put(R.id.group_button_member, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WsLayoutCollectionLockPopV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the root plus the thirteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public WsLayoutCollectionLockPopV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, groupButton
        // (slot 8) comes first and ivLockClose (slot 1) comes fourth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping. setRootTag links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 covers the whole layout. It makes hasPendingBindings true
                // until executeBindings clears it.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed to the parent is 0, so there are no observable fields whose changes
        // need handling.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being half applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
