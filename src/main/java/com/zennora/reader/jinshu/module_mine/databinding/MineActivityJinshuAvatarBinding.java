/*
 * Binding for the avatar-choice layout. It exposes the back image and the avatar list, set once by
 * the constructor, and declares no variables. The inflate overloads reach inflateInternal with
 * R.layout.mine_activity_jinshu_avatar, and bind wraps an existing view of that layout.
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
 * Binding of mine_activity_jinshu_avatar.
 */
public abstract class MineActivityJinshuAvatarBinding extends ViewDataBinding {
    /**
     * Back image; the caller attaches its own listener, since no variable feeds it.
     */
    @NonNull
    public final android.widget.ImageView ivJinshuAvatarBack;

    /**
     * Avatar list; the caller must set its adapter and layout manager directly.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvJinshuAvatar;

    /**
     * Receives the two views in slot order 1 and 2 from the subclass's bindings array.
     */
    protected MineActivityJinshuAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivJinshuAvatarBack,
            androidx.recyclerview.widget.RecyclerView rvJinshuAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivJinshuAvatarBack = ivJinshuAvatarBack;
        this.rvJinshuAvatar = rvJinshuAvatar;
    }

    @NonNull
    public static MineActivityJinshuAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityJinshuAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the typed binding; the layout id must be this one or the cast to this type
        // fails.
        return ViewDataBinding.<MineActivityJinshuAvatarBinding>inflateInternal(inflater, R.layout.mine_activity_jinshu_avatar, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityJinshuAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and the default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityJinshuAvatarBinding bind(@NonNull View view) {
        // Uses the default component and checks the view against this layout.
        return (MineActivityJinshuAvatarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_jinshu_avatar);
    }
}
