/*
 * Declares the four views and the single bindable book entity of a collection item row, and leaves
 * binding that entity to a subclass. No inflate or bind factories are declared here, so instances
 * come only through a subclass constructor. The views are fixed at construction.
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
public abstract class WsLayoutBookMineCollectionItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAudio;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvProgress;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBookName;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView ivCover;

    /**
     * Holds the current book entity; setBookDetail is the one declared way to change it.
     */
    @Bindable
    public com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity mBookDetail;

    /**
     * _localFieldCount is the number of observable slots the subclass will watch and is passed on
     * unchanged.
     */
    public WsLayoutBookMineCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivAudio,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvProgress,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBookName,
            com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView ivCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudio = ivAudio;
        this.tvProgress = tvProgress;
        this.tvBookName = tvBookName;
        this.ivCover = ivCover;
    }

    /**
     * Accepts null; what the views show in that case is up to the implementing subclass.
     */
    public abstract void setBookDetail(@Nullable com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity bookDetail);
}
