/*
 * Concrete binding for the teenager open layout. sViewsWithIds places the Button in slot 1 and the
 * five TextViews in slots 2 to 6, and mapBindings fills a seven-slot array. The constructor passes
 * slots 1 to 6 to the base class. setVm and setClick store their value, set bit 0x1 or 0x2 in
 * mDirtyFlags under lock, notify listeners and request a rebind, while invalidateAll sets 0x4.
 * executeBindings drains the flags and, when click is non-null, makes it the click listener of all
 * six views.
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
public class MineActivityTeenagerOpenBindingImpl extends MineActivityTeenagerOpenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 belongs to the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.mine_btn_teenager_open, 1);
        sViewsWithIds.put(R.id.mine_frame_teenager_open, 2);
        sViewsWithIds.put(R.id.mine_tv_teenager_open_describe4, 3);
        sViewsWithIds.put(R.id.mine_tv_teenager_open_user_agreement, 4);
        sViewsWithIds.put(R.id.mine_tv_teenager_open_privacy_agreement, 5);
        sViewsWithIds.put(R.id.mine_tv_teenager_open_child_agreement, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MineActivityTeenagerOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MineActivityTeenagerOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a Button and slots 2 to 6 TextViews, or these casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on the same view return this instance.
        setRootTag(root);
        // Turns the all-ones initial flags into 0x4 so the first pass treats every binding as
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any id other than vm or click gives false and leaves state unchanged.
        if (BR.vm == variableId) {
            setVm((java.lang.Object) variable);
        }
        else if (BR.click == variableId) {
            setClick((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable java.lang.Object vm) {
        this.mVm = vm;
        synchronized(this) {
            // Example: setVm then setClick before a pass leaves 0x1 | 0x2 = 0x3; the next pass
            // resets it to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable java.lang.Object click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered for the click property before the rebind is requested.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setter racing with this pass re-marks its bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.Object vm = mVm;
        java.lang.Object click = mClick;
        // The listeners are applied on every pass, whichever bit was set. A null click leaves
        // existing listeners in place. A value that is not a View.OnClickListener throws
        // ClassCastException.
        if (click != null) this.mineBtnTeenagerOpen.setOnClickListener((View.OnClickListener) click);
        if (click != null) this.mineFrameTeenagerOpen.setOnClickListener((View.OnClickListener) click);
        if (click != null) this.mineTvTeenagerOpenDescribe4.setOnClickListener((View.OnClickListener) click);
        if (click != null) this.mineTvTeenagerOpenUserAgreement.setOnClickListener((View.OnClickListener) click);
        if (click != null) this.mineTvTeenagerOpenPrivacyAgreement.setOnClickListener((View.OnClickListener) click);
        if (click != null) this.mineTvTeenagerOpenChildAgreement.setOnClickListener((View.OnClickListener) click);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
