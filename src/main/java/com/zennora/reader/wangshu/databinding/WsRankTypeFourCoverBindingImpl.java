/*
 * Concrete binding for the four-cover rank row: a single mapBindings pass fills a 22-slot array.
 * The constructor casts slots 1 to 21 into the base fields and keeps slot 0 as the root
 * LinearLayout, then registers itself on the root and marks itself dirty. There are no binding
 * expressions or observed fields, so the rebind cycle only sets and clears one flag.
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
public class WsRankTypeFourCoverBindingImpl extends WsRankTypeFourCoverBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers follow the base constructor order: header_title is 1, and entry n uses
        // slots 2 + 5n to 6 + 5n. For example, entry 2 runs from click2 at 12 to mark_type2 at 16.
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.click0, 2);
        sViewsWithIds.put(R.id.cover0, 3);
        sViewsWithIds.put(R.id.title0, 4);
        sViewsWithIds.put(R.id.episode0, 5);
        sViewsWithIds.put(R.id.mark_type0, 6);
        sViewsWithIds.put(R.id.click1, 7);
        sViewsWithIds.put(R.id.cover1, 8);
        sViewsWithIds.put(R.id.title1, 9);
        sViewsWithIds.put(R.id.episode1, 10);
        sViewsWithIds.put(R.id.mark_type1, 11);
        sViewsWithIds.put(R.id.click2, 12);
        sViewsWithIds.put(R.id.cover2, 13);
        sViewsWithIds.put(R.id.title2, 14);
        sViewsWithIds.put(R.id.episode2, 15);
        sViewsWithIds.put(R.id.mark_type2, 16);
        sViewsWithIds.put(R.id.click3, 17);
        sViewsWithIds.put(R.id.cover3, 18);
        sViewsWithIds.put(R.id.title3, 19);
        sViewsWithIds.put(R.id.episode3, 20);
        sViewsWithIds.put(R.id.mark_type3, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WsRankTypeFourCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 22 is one root slot plus the 21 mapped ids, so the highest index read below is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public WsRankTypeFourCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type; for example, bindings[6] must be a
        // MarkTypeView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.zennora.reader.jinshu.lib_common.view.MarkTypeView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and calls requestRebind, which schedules one executeBindings pass
        // after construction.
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
        // Rejects every variable id by returning false, because the layout declares none.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered, and no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked writes in invalidateAll;
        // hasPendingBindings then returns false until the next invalidation.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
