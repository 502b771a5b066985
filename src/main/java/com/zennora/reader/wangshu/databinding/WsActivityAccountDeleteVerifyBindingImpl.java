/*
 * Binds the account-deletion verification layout to its states, click proxy and text-change proxy,
 * updating only the views whose inputs changed. Each setter and each observed state value sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and runs only the blocks whose masks they hit. The button text, can-submit and
 * background values are registered in observed slots 0 to 2, so their changes come back through
 * onFieldChange.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.wangshu.R;

public class WsActivityAccountDeleteVerifyBindingImpl extends WsActivityAccountDeleteVerifyBinding  {

    /**
     * Both are null because the layout has no included layouts and passes no extra id-mapped views
     * to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // the watcher bound last, taken off the edit box when another is bound
    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy mOldTextChangeProxy;

    /**
     * mapBindings collects the 5 views of the layout into the bindings array by index before the
     * second constructor runs.
     */
    public WsActivityAccountDeleteVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WsActivityAccountDeleteVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed slots, matching the 0 to 2 check in onFieldChange.
        // bindings[3], [1], [2] and [4] become the code field, back icon, get-code text and next
        // text, in the base constructor's order.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag, which mapBindings used to find it, is cleared. setRootTag then records
        // this binding on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        this.wsSettingEtAccountDeleteVerify.setTag(null);
        this.wsSettingIvAccountDeleteBack.setTag(null);
        this.wsSettingTvAccountDeleteVerifyGet.setTag(null);
        this.wsTvSettingAccountDeleteNext1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x40 alone hits every mask in executeBindings,
                // because each mask includes it.
                mDirtyFlags = 0x40L;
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
        // The ids come from module_mine's BR, and viewModelVariable routes to setStates. An
        // unknown id changes nothing and returns false.
        if (BR.viewModelVariable == variableId) {
            setStates((com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteVerifyActivity.AccountDeleteVerifyStates) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.textChangeProxyVariable == variableId) {
            setTextChangeProxy((com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteVerifyActivity.AccountDeleteVerifyStates States) {
        this.mStates = States;
        synchronized(this) {
            // 0x8 falls inside the masks 0x49, 0x4a and 0x4c, so a new states object re-reads all
            // three of its values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x10 falls only inside the 0x50 mask, so a new click proxy is rebound on the three
            // clickable views without touching the text or background.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }
    public void setTextChangeProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy TextChangeProxy) {
        this.mTextChangeProxy = TextChangeProxy;
        synchronized(this) {
            // 0x20 falls only inside the 0x60 mask, which swaps the watcher on the code field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.textChangeProxyVariable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) in slots 0 to 2 count; any other field id or
        // slot returns false and sets no bit.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        // 0 states.buttonText, 1 states.canSubmit, 2 states.backgroundRes
        synchronized(this) {
                // Slot n maps to bit n. For example, a canSubmit change in slot 1 sets 1L << 1 =
                // 0x2, which only the 0x4a mask tests.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and reset under the lock, so a change arriving during this pass sets fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteVerifyActivity.AccountDeleteVerifyStates states = mStates;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy textChangeProxy = mTextChangeProxy;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> statesButtonText = null;
        java.lang.String statesButtonTextGet = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesCanSubmit = null;
        boolean statesCanSubmitGet = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statesBackgroundRes = null;
        int statesBackgroundResGet = 0;

        // Example: dirtyFlags 0x1 from a buttonText change passes this test (0x1 & 0x49) but fails
        // 0x4a and 0x4c, so only the get-code text is updated.
        if ((dirtyFlags & 0x49L) != 0) {
            if (states != null) {
                // read states.buttonText
                statesButtonText = states.buttonText;
            }
            // Registering null drops any listener left in slot 0, as when states or its buttonText
            // is null.
            updateRegistration(0, statesButtonText);
            if (statesButtonText != null) {
                statesButtonTextGet = statesButtonText.get();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (states != null) {
                // read states.canSubmit
                statesCanSubmit = states.canSubmit;
            }
            updateRegistration(1, statesCanSubmit);
            // safeUnbox turns a missing state or a null value into false, and the next text is
            // then not selected.
            statesCanSubmitGet = androidx.databinding.ViewDataBinding.safeUnbox(statesCanSubmit != null ? statesCanSubmit.get() : null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            if (states != null) {
                // read states.backgroundRes
                statesBackgroundRes = states.backgroundRes;
            }
            updateRegistration(2, statesBackgroundRes);
            // A missing value unboxes to 0, and setBackgroundResource(0) removes the root
            // background.
            statesBackgroundResGet = androidx.databinding.ViewDataBinding.safeUnbox(statesBackgroundRes != null ? statesBackgroundRes.get() : null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wsSettingTvAccountDeleteVerifyGet, statesButtonTextGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // the submit button stays clickable: a tap before a code is typed shows a hint
            this.wsTvSettingAccountDeleteNext1.setSelected(statesCanSubmitGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.mboundView0.setBackgroundResource(statesBackgroundResGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // bindClick receives null here when no click proxy has been set.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.wsSettingIvAccountDeleteBack, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.wsSettingTvAccountDeleteVerifyGet, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.wsTvSettingAccountDeleteNext1, clickProxy);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Removing the watcher bound last before adding the new one keeps at most one proxy on
            // the code field. Binding the same proxy twice removes it and re-adds it, so it stays
            // attached once.
            if (mOldTextChangeProxy != null) {
                this.wsSettingEtAccountDeleteVerify.removeTextChangedListener(mOldTextChangeProxy);
            }
            if (textChangeProxy != null) {
                this.wsSettingEtAccountDeleteVerify.addTextChangedListener(textChangeProxy);
            }
            mOldTextChangeProxy = textChangeProxy;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.buttonText
        flag 1 (0x2L): states.canSubmit
        flag 2 (0x4L): states.backgroundRes
        flag 3 (0x8L): states
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): textChangeProxy
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
