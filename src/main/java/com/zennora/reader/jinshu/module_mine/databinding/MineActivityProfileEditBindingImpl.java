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
public class MineActivityProfileEditBindingImpl extends MineActivityProfileEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_select_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_sex, 4);
        sViewsWithIds.put(R.id.iv_sex_more, 5);
        sViewsWithIds.put(R.id.tv_birthday, 6);
        sViewsWithIds.put(R.id.iv_birthday_more, 7);
        sViewsWithIds.put(R.id.tv_save, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MineActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MineActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.viewModelVariable == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((java.lang.Object) variable);
        }
        else if (BR.nicknameTextProxyVariable == variableId) {
            setNicknameTextProxy((java.lang.Object) variable);
        }
        else if (BR.introTextProxyVariable == variableId) {
            setIntroTextProxy((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable java.lang.Object clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    public void setNicknameTextProxy(@Nullable java.lang.Object nicknameTextProxy) {
        this.mNicknameTextProxy = nicknameTextProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nicknameTextProxyVariable);
        super.requestRebind();
    }

    public void setIntroTextProxy(@Nullable java.lang.Object introTextProxy) {
        this.mIntroTextProxy = introTextProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.introTextProxyVariable);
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
            mDirtyFlags = 0;
        }
        java.lang.Object viewModel = mViewModel;
        java.lang.Object clickProxy = mClickProxy;
        java.lang.Object nicknameTextProxy = mNicknameTextProxy;
        java.lang.Object introTextProxy = mIntroTextProxy;
        if (clickProxy != null) this.ivBack.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.ivSelectAvatar.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.ivAvatar.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.tvSex.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.ivSexMore.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.tvBirthday.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.ivBirthdayMore.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.tvSave.setOnClickListener((View.OnClickListener) clickProxy);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
