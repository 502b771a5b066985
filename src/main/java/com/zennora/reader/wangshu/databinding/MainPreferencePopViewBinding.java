/*
 * Holds the popup's views as final fields, set once by the constructor. The constructor first
 * hands the binding component, the root and the count of observed fields to ViewDataBinding. The
 * man and woman tabs each have a container, a background view, an icon and a label. Alongside them
 * are a grid list, a title and subtitle, and close and commit buttons. Subclasses pass every view
 * in already cast.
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
public abstract class MainPreferencePopViewBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clManTab;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWomanTab;

    /**
     * The field is named gridLayout but holds a RecyclerView, so its arrangement depends on the
     * layout manager set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gridLayout;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivMan;

    @NonNull
    public final android.widget.ImageView ivWoman;

    @NonNull
    public final android.view.View manTabBg;

    @NonNull
    public final android.widget.TextView tvCommitBtn;

    @NonNull
    public final android.widget.TextView tvMan;

    /**
     * tvSubTitle and tvTitle are ExcludeFontPaddingTextView from lib_ui, so a subclass must pass
     * views of that type for them.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvSubTitle;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvTitle;

    @NonNull
    public final android.widget.TextView tvWoman;

    @NonNull
    public final android.view.View viewTopBg;

    @NonNull
    public final android.view.View womanTabBg;

    /**
     * Parameters follow the fields in alphabetical order, and a subclass must pass views in
     * exactly this order. Neighbours such as clManTab and clWomanTab, or ivMan and ivWoman, share
     * a type, so swapping them still compiles but exchanges the views.
     */
    public MainPreferencePopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clManTab,
            androidx.constraintlayout.widget.ConstraintLayout clWomanTab,
            androidx.recyclerview.widget.RecyclerView gridLayout,
            android.widget.ImageView ivClose,
            android.widget.ImageView ivMan,
            android.widget.ImageView ivWoman,
            android.view.View manTabBg,
            android.widget.TextView tvCommitBtn,
            android.widget.TextView tvMan,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvSubTitle,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvTitle,
            android.widget.TextView tvWoman,
            android.view.View viewTopBg,
            android.view.View womanTabBg) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.clManTab = clManTab;
        this.clWomanTab = clWomanTab;
        this.gridLayout = gridLayout;
        this.ivClose = ivClose;
        this.ivMan = ivMan;
        this.ivWoman = ivWoman;
        this.manTabBg = manTabBg;
        this.tvCommitBtn = tvCommitBtn;
        this.tvMan = tvMan;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvWoman = tvWoman;
        this.viewTopBg = viewTopBg;
        this.womanTabBg = womanTabBg;
    }
}
