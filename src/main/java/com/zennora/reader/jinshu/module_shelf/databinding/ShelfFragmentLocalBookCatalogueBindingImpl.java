/*
 * Keeps the catalogue page's colours in step with its state: setState stores it and marks the
 * binding dirty, executeBindings later reads the three observable fields and hands their values to
 * CommonBindingAdapter, and a change in any registered field comes back through onFieldChange to
 * mark the binding dirty again. One bit stands for all three views, so any change repaints all of
 * them.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_shelf.BR;
import com.zennora.reader.jinshu.module_shelf.ui.LocalBookPhoneCatalogueFragment;

/**
 * Binds shelf_fragment_local_book_catalogue (generated form): the root's background from
 * state.bgRes, the back arrow's tint from state.iconRes and the back text's colour from
 * state.textColor (observed fields 0-2).
 */
public class ShelfFragmentLocalBookCatalogueBindingImpl extends ShelfFragmentLocalBookCatalogueBinding {

    /**
     * All bits start set, so the binding already counts as pending; the constructor's
     * invalidateAll then narrows this to the one bit in use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final View mboundView0;

    public ShelfFragmentLocalBookCatalogueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table or id map is passed, so the three slots (root, back arrow, back text)
        // are filled from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ShelfFragmentLocalBookCatalogueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        mboundView0 = (View) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        if (BR.state == variableId) {
            setState((LocalBookPhoneCatalogueFragment.LocalBookPhoneCatalogueFragmentStates) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable LocalBookPhoneCatalogueFragment.LocalBookPhoneCatalogueFragmentStates state) {
        mState = state;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a notification carrying BR._all sets the bit; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without a state nothing is read, and the views keep the colours they last got. The flags
        // are already cleared at this point, so the next setState starts the next pass.
        if (dirtyFlags == 0 || mState == null) {
            return;
        }
        // Registering the fields under local ids 0 to 2 is what routes their later changes to
        // onFieldChange; replacing the state moves the registrations to the new fields.
        updateRegistration(0, mState.bgRes);
        updateRegistration(1, mState.iconRes);
        updateRegistration(2, mState.textColor);
        CommonBindingAdapter.setBackgroundColor(mboundView0, valueOf(mState.bgRes.get()));
        CommonBindingAdapter.setImageTintColor(ivBack, valueOf(mState.iconRes.get()));
        CommonBindingAdapter.setTextColor(tvBack, valueOf(mState.textColor.get()));
    }

    /**
     * Turns a null Integer into 0, so an unset bgRes reaches setBackgroundColor as 0.
     */
    private static int valueOf(Integer res) {
        return res == null ? 0 : res;
    }
}
