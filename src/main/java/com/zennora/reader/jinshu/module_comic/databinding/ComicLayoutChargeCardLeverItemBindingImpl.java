/*
 * Creates the price card binding with no variables and no observed fields. The four views are only
 * handed to the base class and never updated from here, and every binding hook is empty.
 */
package com.zennora.reader.jinshu.module_comic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds comic_layout_charge_card_lever_item (generated form): no variables; the views are found by their binding tags.
 */
public class ComicLayoutChargeCardLeverItemBindingImpl extends ComicLayoutChargeCardLeverItemBinding {

    public ComicLayoutChargeCardLeverItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, of which the base class takes slots 1 to 4 as container, label, price and
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ComicLayoutChargeCardLeverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        // Drops the lookup tags from the found views and tags the root with this binding.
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
        // Nothing is ever pending, since there is nothing to bind.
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
    }
}
