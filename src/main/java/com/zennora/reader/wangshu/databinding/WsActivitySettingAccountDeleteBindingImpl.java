/*
 * Implements the account-deletion binding by tracking changes in a bit set, mDirtyFlags, and
 * applying only the affected view updates in executeBindings. The setters and the two watched
 * State fields of the states object, agreeChecked and backgroundRes, set bits under the object
 * lock and request a rebind. executeBindings takes and clears the bits, rereads the states,
 * re-registers the watches, and pushes values to the root background, the check image and the four
 * click targets. The 0x10 bit set by invalidateAll lies in every mask, so it forces all updates.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.wangshu.R;

public class WsActivitySettingAccountDeleteBindingImpl extends WsActivitySettingAccountDeleteBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and no view is located by
     * its id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WsActivitySettingAccountDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root layout, 3 is the check image, and 1, 2, 4 and 5 are
        // the four views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WsActivitySettingAccountDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the count of watched local fields, matching case 0 and case 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.wsSettingIvAccountDeleteBack.setTag(null);
        this.wsLlSettingAccountDeleteAgree.setTag(null);
        this.wsTvSettingAccountDeleteAgreement1.setTag(null);
        this.wsTvSettingAccountDeleteNext1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x10, which every mask in executeBindings includes, so the next pass
     * rereads and reapplies everything; the constructor calls this so the first pass fills all
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, means a pass is still owed.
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
        // The states object is taken under the viewModelVariable id, and any other id returns
        // false so the caller knows it was refused.
        if (BR.viewModelVariable == variableId) {
            setStates((com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteActivity.AccountDeleteStates) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteActivity.AccountDeleteStates States) {
        this.mStates = States;
        synchronized(this) {
            // Because 0x4 falls inside masks 0x15 and 0x16, a new states object refreshes both the
            // check image and the background but not the click targets.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Because 0x8 only meets mask 0x18, a new proxy rebinds the four click targets without
            // rereading the states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for agreeChecked and 1 for
        // backgroundRes.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesAgreeChecked((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesBackgroundRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesAgreeChecked(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesAgreeChecked, int fieldId) {
        // Only a whole-value change (BR._all) dirties the binding, and returning true lets the
        // base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesBackgroundRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> StatesBackgroundRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteActivity.AccountDeleteStates states = mStates;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesAgreeChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesAgreeCheckedGet = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statesBackgroundRes = null;
        int androidxDatabindingViewDataBindingSafeUnboxStatesBackgroundResGet = 0;

        // 0x17 covers every bit that needs the states reread, so a change to the click proxy alone
        // (0x8) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (states != null) {
                    // read states.agreeChecked
                    statesAgreeChecked = states.agreeChecked;
                }
                // Re-registering moves the watch to the current agreeChecked field, or drops it
                // when states or the field is null.
                updateRegistration(0, statesAgreeChecked);
                // read androidx.databinding.ViewDataBinding.safeUnbox(states.agreeChecked.get())
                androidxDatabindingViewDataBindingSafeUnboxStatesAgreeCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(statesAgreeChecked != null ? statesAgreeChecked.get() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (states != null) {
                    // read states.backgroundRes
                    statesBackgroundRes = states.backgroundRes;
                }
                // Same as agreeChecked in slot 1; a null states or a null value unboxes to 0,
                // which setBackgroundResource treats as no background.
                updateRegistration(1, statesBackgroundRes);
                // read androidx.databinding.ViewDataBinding.safeUnbox(states.backgroundRes.get())
                androidxDatabindingViewDataBindingSafeUnboxStatesBackgroundResGet = androidx.databinding.ViewDataBinding.safeUnbox(statesBackgroundRes != null ? statesBackgroundRes.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1
            this.mboundView0.setBackgroundResource(androidxDatabindingViewDataBindingSafeUnboxStatesBackgroundResGet);
        }
        // For example, a change to agreeChecked sets 0x1: 0x1 & 0x15 is nonzero but 0x1 & 0x16 is
        // zero, so only the image's selected state is updated and the background is left alone.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1
            this.mboundView3.setSelected(androidxDatabindingViewDataBindingSafeUnboxStatesAgreeCheckedGet);
        }
        // bindClick runs with the current proxy, which may be null, on each of the four click
        // targets.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.wsSettingIvAccountDeleteBack, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.wsLlSettingAccountDeleteAgree, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.wsTvSettingAccountDeleteAgreement1, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.wsTvSettingAccountDeleteNext1, clickProxy);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.agreeChecked
        flag 1 (0x2L): states.backgroundRes
        flag 2 (0x4L): states
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
