/*
 * Concrete coin-cash binding that maps eleven views and keeps the four variables applied to them.
 * Each setter stores its value, ORs a dirty bit from 0x100 to 0x800, and requests a rebind.
 * executeBindings snapshots the flags and registers the state's eight observable fields in local
 * slots 0 to 7. A later change in any of those fields sets bit 1<<slot through onFieldChange and
 * schedules another pass. The pass then pushes the listener, the list wiring, the texts and the
 * tips visibility to the views.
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
public class MineActivityCashBindingImpl extends MineActivityCashBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 must equal the indexes cast in the three-argument constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.tv_reward, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_bind_wechat, 4);
        sViewsWithIds.put(R.id.rv_cash, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.tv_rule, 7);
        sViewsWithIds.put(R.id.tv_rules_desc, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.tv_commit_btn, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MineActivityCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MineActivityCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields reserve registration slots 0 to 7 for the state's observable fields.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 sits above both the field bits (0x1 to 0x80) and the variable bits (0x100
                // to 0x800).
                mDirtyFlags = 0x1000L;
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
        // Casts to each setter's type, so a value of the wrong type for a known id throws
        // ClassCastException instead of returning false.
        boolean variableSet = true;
        if (BR.viewModelVariable == variableId) {
            setViewModelVariable((com.zennora.reader.jinshu.module_mine.ui.activity.MineCoinCashActivity.MineCoinCashState) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxyVariable((android.view.View.OnClickListener) variable);
        }
        else if (BR.adapterVariable == variableId) {
            setAdapterVariable((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManagerVariable == variableId) {
            setLayoutManagerVariable((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModelVariable(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.MineCoinCashActivity.MineCoinCashState viewModelVariable) {
        this.mViewModelVariable = viewModelVariable;
        synchronized(this) {
            // Bit 0x100 follows the eight field bits. The new state's fields are registered only
            // when executeBindings next runs.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setClickProxyVariable(@Nullable android.view.View.OnClickListener clickProxyVariable) {
        this.mClickProxyVariable = clickProxyVariable;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    public void setAdapterVariable(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapterVariable) {
        this.mAdapterVariable = adapterVariable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapterVariable);
        super.requestRebind();
    }

    public void setLayoutManagerVariable(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManagerVariable) {
        this.mLayoutManagerVariable = layoutManagerVariable;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.layoutManagerVariable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only slots 0 to 7 and whole-field changes. For example, set() on the reward-text
        // field in slot 0 sets bit 0x1, and set() on the tips-visible field in slot 7 sets 0x80.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= (1L << localFieldId);
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken under the lock, so field changes arriving during this pass set
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_mine.ui.activity.MineCoinCashActivity.MineCoinCashState viewModelVariable = mViewModelVariable;
        android.view.View.OnClickListener clickProxyVariable = mClickProxyVariable;
        androidx.recyclerview.widget.RecyclerView.Adapter adapterVariable = mAdapterVariable;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManagerVariable = mLayoutManagerVariable;
        // updateRegistration moves the slot's listener to the current field, or drops it when the
        // state is null, so a replaced state no longer triggers rebinds.
        androidx.databinding.ObservableField<?> viewModelVariableField0 = viewModelVariable != null ? viewModelVariable.getRewardText() : null;
        updateRegistration(0, viewModelVariableField0);
        androidx.databinding.ObservableField<?> viewModelVariableField1 = viewModelVariable != null ? viewModelVariable.getNickname() : null;
        updateRegistration(1, viewModelVariableField1);
        androidx.databinding.ObservableField<?> viewModelVariableField2 = viewModelVariable != null ? viewModelVariable.getBindButtonText() : null;
        updateRegistration(2, viewModelVariableField2);
        androidx.databinding.ObservableField<?> viewModelVariableField3 = viewModelVariable != null ? viewModelVariable.getAmountText() : null;
        updateRegistration(3, viewModelVariableField3);
        androidx.databinding.ObservableField<?> viewModelVariableField4 = viewModelVariable != null ? viewModelVariable.getRuleText() : null;
        updateRegistration(4, viewModelVariableField4);
        androidx.databinding.ObservableField<?> viewModelVariableField5 = viewModelVariable != null ? viewModelVariable.getRulesDesc() : null;
        updateRegistration(5, viewModelVariableField5);
        androidx.databinding.ObservableField<?> viewModelVariableField6 = viewModelVariable != null ? viewModelVariable.getTips() : null;
        updateRegistration(6, viewModelVariableField6);
        androidx.databinding.ObservableField<?> viewModelVariableField7 = viewModelVariable != null ? viewModelVariable.getTipsVisible() : null;
        updateRegistration(7, viewModelVariableField7);
        // Applied on every pass; a null proxy removes the listeners from all three views.
        this.backIv.setOnClickListener(clickProxyVariable);
        this.tvBindWechat.setOnClickListener(clickProxyVariable);
        this.tvCommitBtn.setOnClickListener(clickProxyVariable);
        // Runs only when the setter's own bit is in the snapshot, so a field change such as flags
        // 0x1 leaves the list alone. A null value is skipped rather than applied.
        if ((dirtyFlags & 0x800L) != 0 && layoutManagerVariable != null) this.rvCash.setLayoutManager(layoutManagerVariable);
        if ((dirtyFlags & 0x400L) != 0 && adapterVariable != null) this.rvCash.setAdapter(adapterVariable);
        // Texts are read again through the getters. TextViewBindingAdapter.setText skips views
        // whose text is unchanged, and a null value shows as empty text.
        if (viewModelVariable != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReward, (viewModelVariable != null ? viewModelVariable.getRewardText().get() : null));
        if (viewModelVariable != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, (viewModelVariable != null ? viewModelVariable.getNickname().get() : null));
        if (viewModelVariable != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindWechat, (viewModelVariable != null ? viewModelVariable.getBindButtonText().get() : null));
        if (viewModelVariable != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, (viewModelVariable != null ? viewModelVariable.getAmountText().get() : null));
        if (viewModelVariable != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRule, (viewModelVariable != null ? viewModelVariable.getRuleText().get() : null));
        if (viewModelVariable != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRulesDesc, (viewModelVariable != null ? viewModelVariable.getRulesDesc().get() : null));
        if (viewModelVariable != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, (viewModelVariable != null ? viewModelVariable.getTips().get() : null));
        // Only Boolean.TRUE shows the tips; false or null gives GONE, so the view takes no space.
        if (viewModelVariable != null) this.tvTips.setVisibility(Boolean.TRUE.equals((viewModelVariable != null ? viewModelVariable.getTipsVisible().get() : null)) ? View.VISIBLE : View.GONE);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
