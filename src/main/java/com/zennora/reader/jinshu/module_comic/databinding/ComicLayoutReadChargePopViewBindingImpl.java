/*
 * Creates the charge pop binding with no variables and no observed fields, so it only hands its
 * nine views to the base class. Invalidation, pending checks, variables, field changes and bind
 * passes all do nothing.
 */
package com.zennora.reader.jinshu.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds comic_layout_read_charge_pop_view (generated form): no variables; the views are found by their binding tags.
 */
public class ComicLayoutReadChargePopViewBindingImpl extends ComicLayoutReadChargePopViewBinding {

    public ComicLayoutReadChargePopViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, of which slots 1 to 9 become the nine views in field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ComicLayoutReadChargePopViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]);
        // Removes the lookup tags from the found views and tags the root with this binding.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns false, so nothing can be set on this binding.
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
