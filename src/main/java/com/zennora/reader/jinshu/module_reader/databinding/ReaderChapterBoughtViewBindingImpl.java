/*
 * Concrete binding for the chapter purchase view. A static table maps each view id to an array
 * slot. The constructor casts the views out of that array in slot order, hands them to the base
 * fields, and then schedules a first rebind. The layout has no variables and no observed fields,
 * so the rebind cycle only sets and clears mDirtyFlags.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

public class ReaderChapterBoughtViewBindingImpl extends ReaderChapterBoughtViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is kept for the root. For example,
        // R.id.tv_pay_num maps to slot 11, which the constructor casts and passes as tvPayNum.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.tv_balance_first, 3);
        sViewsWithIds.put(R.id.tv_balance_end, 4);
        sViewsWithIds.put(R.id.tv_need_pay, 5);
        sViewsWithIds.put(R.id.tv_lock_type_1, 6);
        sViewsWithIds.put(R.id.tv_lock_type_2, 7);
        sViewsWithIds.put(R.id.tv_lock_type_3, 8);
        sViewsWithIds.put(R.id.tv_lock_type_4, 9);
        sViewsWithIds.put(R.id.ll_continue, 10);
        sViewsWithIds.put(R.id.tv_pay_num, 11);
        sViewsWithIds.put(R.id.tv_bought_btn, 12);
        sViewsWithIds.put(R.id.tv_ad_buy, 13);
        sViewsWithIds.put(R.id.view_check_auto_buy, 14);
        sViewsWithIds.put(R.id.tv_auto_buy, 15);
    }

    public ReaderChapterBoughtViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots means the root plus the fifteen ids in the table; a table slot of 16 or higher
        // would not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ReaderChapterBoughtViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot i goes to the i-th view parameter; slot 0, the root LinearLayout, becomes
        // clDialogParent.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // clDialogParent is the root, so this clears the mapper's tag on the root before
        // setRootTag stores this binding there.
        this.clDialogParent.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards the flag, because invalidateAll and the rebind pass can run on
            // different threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so each id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
