package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views are final and set once in the constructor; this binding has no bindable variables. The card
 * is an included view-binding layout.
 */
public abstract class MainDialogExperienceVipLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MainLayoutExperienceVipBinding experienceVipBinding;

    @NonNull
    public final ImageView ivClose;

    public MainDialogExperienceVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MainLayoutExperienceVipBinding experienceVipBinding, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.experienceVipBinding = experienceVipBinding;
        this.ivClose = ivClose;
    }
}
