/*
 * Data-binding holder for the bookshelf list's footer item. It exposes the layout's icon, root and
 * text views as final fields, set once by the constructor.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NovelItemBookShelfFootBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvBookShelfFoot;
    /**
     * The views are passed in ready-made; the Impl subclass pulls them from the array of mapped
     * views.
     */
    public NovelItemBookShelfFootBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.icon = appCompatImageView;
        this.root = constraintLayout;
        this.tvBookShelfFoot = textView;
    }
}
