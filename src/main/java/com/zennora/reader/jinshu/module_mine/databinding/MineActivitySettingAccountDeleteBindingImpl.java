/*
 * Concrete binding for the account-deletion layout. The root sits in slot 0 and ten ids in slots 1
 * to 10, giving 11 slots. The three setters flag bits 0x1, 0x2 and 0x4 and request a rebind, and
 * invalidateAll sets 0x8. On every pass, whatever bits are set, executeBindings sets clickProxy as
 * the click listener of all ten views, the two checkboxes included.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the views are found by id; the variables' values are applied to them in executeBindings.
 */
public class MineActivitySettingAccountDeleteBindingImpl extends MineActivitySettingAccountDeleteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the bindings indexes read in the constructor; the order is
        // back image, seven text views, then two checkboxes.
        sViewsWithIds.put(R.id.mine_setting_iv_account_delete_back, 1);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_next1, 2);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_next2, 3);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_confirm, 4);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_give_up, 5);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_give_up_coin, 6);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_read1, 7);
        sViewsWithIds.put(R.id.mine_tv_setting_account_delete_read2, 8);
        sViewsWithIds.put(R.id.mine_cb_setting_account_delete_agree1, 9);
        sViewsWithIds.put(R.id.mine_cb_setting_account_delete_agree3, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MineActivitySettingAccountDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MineActivitySettingAccountDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so listeners go on once clickProxy is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit after the three variable bits (0x1, 0x2, 0x4); any nonzero value
                // marks a pending pass.
                mDirtyFlags = 0x8L;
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
        // Stays true only for one of the three variable ids; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModelVariable == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((java.lang.Object) variable);
        }
        else if (BR.checkChangeListenerVariable == variableId) {
            setCheckChangeListener((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks viewModel as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable java.lang.Object clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x2 marks clickProxy as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    public void setCheckChangeListener(@Nullable java.lang.Object checkChangeListener) {
        this.mCheckChangeListener = checkChangeListener;
        synchronized(this) {
            // Bit 0x4 marks checkChangeListener as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkChangeListenerVariable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock so a setter running mid-pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModel = mViewModel;
        java.lang.Object clickProxy = mClickProxy;
        java.lang.Object checkChangeListener = mCheckChangeListener;
        // A null clickProxy leaves earlier listeners attached. A value that is not a
        // View.OnClickListener throws ClassCastException on the first cast.
        if (clickProxy != null) this.mineSettingIvAccountDeleteBack.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.mineTvSettingAccountDeleteNext1.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.mineTvSettingAccountDeleteNext2.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.mineTvSettingAccountDeleteConfirm.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.mineTvSettingAccountDeleteGiveUp.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.mineTvSettingAccountDeleteGiveUpCoin.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.mineTvSettingAccountDeleteRead1.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.mineTvSettingAccountDeleteRead2.setOnClickListener((View.OnClickListener) clickProxy);
        // A CheckBox is a View, so this click listener fires on each tap alongside the checkbox's
        // own toggle of its checked state.
        if (clickProxy != null) this.mineCbSettingAccountDeleteAgree1.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.mineCbSettingAccountDeleteAgree3.setOnClickListener((View.OnClickListener) clickProxy);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
