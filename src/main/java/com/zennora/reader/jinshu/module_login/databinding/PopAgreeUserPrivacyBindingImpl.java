/*
 * Completes the privacy popup binding. mapBindings collects a four-entry array, and the
 * constructor hands entries 1 to 3 to the base class, clears every tag and records itself on the
 * root. With no variables, every hook is empty: nothing is ever dirty and no pass binds anything.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds pop_agree_user_privacy (generated form): no variables; the views are found by tag.
 */
public class PopAgreeUserPrivacyBindingImpl extends PopAgreeUserPrivacyBinding {

    public PopAgreeUserPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PopAgreeUserPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no dirty state, so a pending binding is never reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id, including the ids in module_login's BR, since this binding holds no
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
