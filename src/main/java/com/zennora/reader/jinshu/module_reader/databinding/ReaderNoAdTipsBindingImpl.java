/*
 * Binds the root TextView to the text of vm.tipsText and hides it when that text is empty. Setters
 * and field callbacks set bits in mDirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears the bits in one step; when the vm, tipsText or full-rebind bit is set, it
 * re-reads tipsText, re-registers it in slot 0, and updates the text and visibility.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.module_reader.BR;

/**
 * Shows vm.tipsText, and only while it has a text. It observes tipsText, so the tip the reading
 * screen sets (and clears after a while) shows without a new setVm call.
 */
public class ReaderNoAdTipsBindingImpl extends ReaderNoAdTipsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView mboundView0;
    // 0x1: vm.tipsText changed, 0x2: click, 0x4: vm, 0x8: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReaderNoAdTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ReaderNoAdTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot: index 0 holds vm.tipsText.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for BR.click or BR.vm, after calling the typed setter, and false for any
        // other id; for example, setVariable(BR.vm, states) ends in setVm.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click) {
        // Only stores the proxy: no dirty bit or rebind is requested, and executeBindings does not
        // read mClick.
        this.mClick = Click;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so the next pass re-reads tipsText from the new
            // vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field: the tip text's State.
                return onChangeVmTipsText((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTipsText(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmTipsText, int fieldId) {
        // Only a BR._all change sets bit 0x1 and reports the change as handled; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates vm = mVm;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> vmTipsText = null;
        java.lang.String vmTipsTextGet = null;
        boolean vmTipsTextEmpty = true;

        // 0xd is 0x8 | 0x4 | 0x1. A click change alone (0x2) gives 0x2 & 0xd = 0 and skips the
        // update, while setVm (0x4) gives 0x4 and runs it.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.tipsText
                    vmTipsText = vm.tipsText;
                }
                // With vm null, vmTipsText stays null, and registering null drops any earlier
                // observer in slot 0.
                updateRegistration(0, vmTipsText);


                if (vmTipsText != null) {
                    // read vm.tipsText.get()
                    vmTipsTextGet = vmTipsText.get();
                }
                // isEmpty is true for null or zero-length text, so a missing vm or tipsText counts
                // as empty.
                vmTipsTextEmpty = android.text.TextUtils.isEmpty(vmTipsTextGet);
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView0, vmTipsTextGet);
            this.mboundView0.setVisibility(vmTipsTextEmpty ? View.GONE : View.VISIBLE);
        }
    }
}
