/*
 * Binds the login-holder layout. The constructor maps 28 views from the inflated tree: the root
 * LinearLayout goes to slot 0, and sViewsWithIds places the 27 views that have ids at slots 1 to
 * 27. It then passes them to the base binding. Setting either variable, through its setter or
 * through setVariable, ORs a dirty bit under the object's lock and requests a rebind.
 * executeBindings later snapshots and clears the bits and installs the click proxy as the listener
 * of eight of the views. No observable fields are registered, so only setter calls lead to a
 * rebind.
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
public class LoginHolderActivityBindingImpl extends LoginHolderActivityBinding {

    /**
     * No included sub-layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Each slot number must equal the index
     * cast in the three-argument constructor; for example, R.id.number_ppw at slot 12 becomes the
     * argument cast from bindings[12].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close_ppw, 1);
        sViewsWithIds.put(R.id.iv_close_cpw, 2);
        sViewsWithIds.put(R.id.button_back_pw, 3);
        sViewsWithIds.put(R.id.btn_wx_login_cpw, 4);
        sViewsWithIds.put(R.id.iv_wx_login_pw, 5);
        sViewsWithIds.put(R.id.btn_wx_login_ppw, 6);
        sViewsWithIds.put(R.id.tv_goto_other_ppw, 7);
        sViewsWithIds.put(R.id.iv_goto_other_pw, 8);
        sViewsWithIds.put(R.id.checkbox_cpw, 9);
        sViewsWithIds.put(R.id.checkbox_ppw, 10);
        sViewsWithIds.put(R.id.checkbox_pw, 11);
        sViewsWithIds.put(R.id.number_ppw, 12);
        sViewsWithIds.put(R.id.slogan_ppw, 13);
        sViewsWithIds.put(R.id.login_button_ppw, 14);
        sViewsWithIds.put(R.id.privacy_text_ppw, 15);
        sViewsWithIds.put(R.id.number_pw, 16);
        sViewsWithIds.put(R.id.slogan_pw, 17);
        sViewsWithIds.put(R.id.login_button_pw, 18);
        sViewsWithIds.put(R.id.privacy_text_pw, 19);
        sViewsWithIds.put(R.id.privacy_text_cpw, 20);
        sViewsWithIds.put(R.id.layout_cpw, 21);
        sViewsWithIds.put(R.id.layout_ppw, 22);
        sViewsWithIds.put(R.id.layout_pw, 23);
        sViewsWithIds.put(R.id.ppw_style_zero_view, 24);
        sViewsWithIds.put(R.id.ppw_style_one_view, 25);
        sViewsWithIds.put(R.id.pw_style_zero_view, 26);
        sViewsWithIds.put(R.id.pw_style_one_view, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LoginHolderActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: slot 0 for the root plus the 27 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public LoginHolderActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields, so onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[12]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[13]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[14]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[15]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[16]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[17]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[18]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[19]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that inflation left on the root; setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is distinct from the two variable bits 0x1 and 0x2; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so it sees a
        // consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic BR variable ids to the typed setters. It returns false for any other id,
     * so the caller learns that this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelVariable == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in bit 0x1 without clearing other bits, so several changes made before the next
            // frame merge into one rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding of the change; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable java.lang.Object clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            // Bit 0x2 marks the click proxy as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter running during this
            // pass sets fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModel = mViewModel;
        // Each variable is read once into a local, so all eight listener assignments use the same
        // value.
        java.lang.Object clickProxy = mClickProxy;
        // A null proxy skips the call and leaves any earlier listener in place. An object that is
        // not a View.OnClickListener throws ClassCastException at the cast.
        if (clickProxy != null) this.ivClosePpw.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.ivCloseCpw.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.buttonBackPw.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.btnWxLoginCpw.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.ivWxLoginPw.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.btnWxLoginPpw.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.tvGotoOtherPpw.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.ivGotoOtherPw.setOnClickListener((View.OnClickListener) clickProxy);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
