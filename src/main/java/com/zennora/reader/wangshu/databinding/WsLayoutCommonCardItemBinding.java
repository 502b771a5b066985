/*
 * Declares the cover image view and the bindable card bean of a card item, and leaves how the bean
 * reaches the view to a subclass; no inflate or bind factories are declared here.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and bindable variables of this layout; the generated Impl binds them.
 */
public abstract class WsLayoutCommonCardItemBinding extends ViewDataBinding {
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView ivCover;

    @Bindable
    public com.zennora.reader.wangshu.data.bean.CommonCardBean mCardBean;

    public WsLayoutCommonCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView ivCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
    }

    /**
     * Accepts null; the implementing subclass decides what the cover shows then.
     */
    public abstract void setCardBean(@Nullable com.zennora.reader.wangshu.data.bean.CommonCardBean cardBean);
}
