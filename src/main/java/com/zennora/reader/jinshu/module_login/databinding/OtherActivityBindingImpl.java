/*
 * Completes the phone login binding. mapBindings walks the inflated layout into a fifteen-entry
 * array, and the constructor casts entries 1 to 14 into the base-class fields. The constructor
 * then clears the tags, records the binding on the root and calls invalidateAll to schedule the
 * first pass. executeBindings gives the current click proxy to seven views, and mDirtyFlags
 * records whether such a pass is still owed.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_login.BR;
import com.zennora.reader.jinshu.module_login.ui.OtherActivity;

/**
 * Binds other_activity (generated form): the back, clear, send, login, resend, WeChat buttons and
 * the agreement area go to the click proxy. The states hold nothing the layout shows.
 */
public class OtherActivityBindingImpl extends OtherActivityBinding {

    /**
     * Starts with every bit set, so a pass is owed even before invalidateAll runs. executeBindings
     * treats any nonzero value as dirty.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OtherActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private OtherActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (View) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (View) bindings[10]
                , (android.widget.CheckBox) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (View) bindings[13]
                , (View) bindings[14]);
        // Clears every tag that mapBindings read, including entry 0's, which is not passed to the
        // base class. setRootTag then records this binding on the root view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock under which executeBindings reads and resets the flags, so a flag set
        // between that read and that reset is not lost.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than vm and click, which tells the caller the variable
        // does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((OtherActivity.OtherActivityStates) variable);
        } else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable OtherActivity.OtherActivityStates vm) {
        mVm = vm;
    }

    @Override
    public void setClick(@Nullable ClickProxy click) {
        // Changing the proxy marks the binding dirty and asks for a rebind, so the new listener
        // reaches the views.
        mClick = click;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A call with nothing dirty returns here and leaves the listeners unchanged.
        if (dirtyFlags == 0) {
            return;
        }
        // One listener object serves all seven views, and each click forwards the clicked view to
        // ClickProxy.onClick.
        View.OnClickListener click = mClick == null ? null : mClick::onClick;
        // cbAgree and tvAgreement are not in this list. Of the agreement area, only clApplyLayer
        // gets the proxy here.
        for (View view : new View[]{buttonBack, ivClearPhoneNum, btnSmsSubmit, btnLoginSubmit, tvResendSms, ivLoginWx, clApplyLayer}) {
            CommonBindingAdapter.setOnClickListener(view, click);
        }
    }
}
