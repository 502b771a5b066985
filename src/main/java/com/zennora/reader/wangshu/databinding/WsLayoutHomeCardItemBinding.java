/*
 * Declares the typed views of the home card item layout plus one bindable bean for a concrete
 * subclass to bind. The constructor only stores the three views it is handed, and callers set the
 * bean through setContentBean rather than by writing the field.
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
public abstract class WsLayoutHomeCardItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView ivCover;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Marked bindable so changes to it can be signalled under its own property id.
     */
    @Bindable
    public com.zennora.reader.wangshu.data.bean.RecommentContentBean mContentBean;

    public WsLayoutHomeCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView ivCover,
            android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivCover = ivCover;
        this.titleText = titleText;
    }

    /**
     * Abstract here so callers holding this type can pass a bean, or null, without knowing the
     * concrete class.
     */
    public abstract void setContentBean(@Nullable com.zennora.reader.wangshu.data.bean.RecommentContentBean contentBean);
}
