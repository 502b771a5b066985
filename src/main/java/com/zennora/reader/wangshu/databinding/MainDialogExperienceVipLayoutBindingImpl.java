/*
 * Implements the experience-VIP dialog binding. mapBindings fills three slots: the root plus the
 * two mapped ids. The constructor turns slot 1 into the card's view binding through
 * MainLayoutExperienceVipBinding.bind and slot 2 into the close button. dirtyFlags only records
 * that a rebind was requested: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without updating any view.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennora.reader.wangshu.R;

public class MainDialogExperienceVipLayoutBindingImpl extends MainDialogExperienceVipLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final FrameLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.experience_vip_binding, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }

    public MainDialogExperienceVipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MainDialogExperienceVipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is null, the card binding is null. Otherwise bind throws NullPointerException
        // when the card lacks one of its required views.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? com.zennora.reader.wangshu.databinding.MainLayoutExperienceVipBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the request under the lock; no view is updated.
            this.dirtyFlags = 0;
        }
    }
}
