/*
 * Turns the popup's view tree into the binding. mapBindings fills an eleven-slot array using the
 * id table, and slots 1 to 10 are cast and handed to the parent constructor. The root LinearLayout
 * in slot 0 has its plain tag cleared before the binding is attached to it. Since the layout binds
 * no expressions, the dirty-flag methods then run a rebind that only clears the bit.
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
 * collected (indexes 1-10 by id) and every binding pass just clears the dirty flag.
 */
public class CommonReaderWidgetPopViewBindingImpl extends CommonReaderWidgetPopViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets the slot whose cast in the constructor matches its view type. For example,
        // small_cover maps to 2, which the constructor casts to ImageView and passes as
        // smallCover.
        sViewsWithIds.put(R.id.small_widget_layout, 1);
        sViewsWithIds.put(R.id.small_cover, 2);
        sViewsWithIds.put(R.id.small_book_name, 3);
        sViewsWithIds.put(R.id.large_widget_layout, 4);
        sViewsWithIds.put(R.id.large_cover, 5);
        sViewsWithIds.put(R.id.large_book_name, 6);
        sViewsWithIds.put(R.id.last_chapter, 7);
        sViewsWithIds.put(R.id.widget_size, 8);
        sViewsWithIds.put(R.id.confirm_view, 9);
        sViewsWithIds.put(R.id.cancel_view, 10);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommonReaderWidgetPopViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is one slot for the root plus the ten ids registered in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommonReaderWidgetPopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the fields and root tag are set, so the rebind it schedules sees a
        // fully built binding.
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
        // Synchronised on the same lock that invalidateAll and executeBindings use, so a flag
        // written on another thread is visible here.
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
            mDirtyFlags = 0;
        }
    }
}
