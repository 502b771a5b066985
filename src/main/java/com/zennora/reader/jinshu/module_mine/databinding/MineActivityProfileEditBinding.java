/*
 * Gives typed access to ten views of mine_activity_profile_edit and holds four bindable variables,
 * all typed Object: viewModel, clickProxy, nicknameTextProxy and introTextProxy. A subclass
 * locates the views, and the constructor stores them once in final fields. The abstract setters
 * leave it to that subclass how each value is stored and applied, while the getters just return
 * the protected fields. The static inflate overloads converge on inflateInternal with this layout
 * id, and bind casts the binding of an existing view from the layout.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding of mine_activity_profile_edit.
 */
public abstract class MineActivityProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivSelectAvatar;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    /**
     * The nickname and intro fields are EditTexts, so their text can change from typing as well as
     * from code.
     */
    @NonNull
    public final android.widget.EditText etNickname;

    @NonNull
    public final android.widget.EditText etIntro;

    @NonNull
    public final android.widget.TextView tvSex;

    @NonNull
    public final android.widget.ImageView ivSexMore;

    @NonNull
    public final android.widget.TextView tvBirthday;

    @NonNull
    public final android.widget.ImageView ivBirthdayMore;

    @NonNull
    public final android.widget.TextView tvSave;

    /**
     * Object-typed variables accept any value; nothing at this level checks the type.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    @Bindable
    protected java.lang.Object mClickProxy;

    @Bindable
    protected java.lang.Object mNicknameTextProxy;

    @Bindable
    protected java.lang.Object mIntroTextProxy;

    /**
     * Argument order must match the subclass's call, since the ten views are passed by position
     * and several share a type; for example, swapping ivBack and ivAvatar would compile yet bind
     * the wrong images.
     */
    protected MineActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            android.widget.ImageView ivSelectAvatar,
            android.widget.ImageView ivAvatar,
            android.widget.EditText etNickname,
            android.widget.EditText etIntro,
            android.widget.TextView tvSex,
            android.widget.ImageView ivSexMore,
            android.widget.TextView tvBirthday,
            android.widget.ImageView ivBirthdayMore,
            android.widget.TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSelectAvatar = ivSelectAvatar;
        this.ivAvatar = ivAvatar;
        this.etNickname = etNickname;
        this.etIntro = etIntro;
        this.tvSex = tvSex;
        this.ivSexMore = ivSexMore;
        this.tvBirthday = tvBirthday;
        this.ivBirthdayMore = ivBirthdayMore;
        this.tvSave = tvSave;
    }

    /**
     * Null is accepted, and the getter returns exactly what the subclass stored.
     */
    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    public abstract void setNicknameTextProxy(@Nullable java.lang.Object nicknameTextProxy);

    @Nullable
    public java.lang.Object getNicknameTextProxy() {
        return mNicknameTextProxy;
    }

    public abstract void setIntroTextProxy(@Nullable java.lang.Object introTextProxy);

    @Nullable
    public java.lang.Object getIntroTextProxy() {
        return mIntroTextProxy;
    }

    @NonNull
    public static MineActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityProfileEditBinding>inflateInternal(inflater, R.layout.mine_activity_profile_edit, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the caller must add the root to a hierarchy
        // itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityProfileEditBinding bind(@NonNull View view) {
        // The cast holds when the view is this layout's root.
        return (MineActivityProfileEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_profile_edit);
    }
}
