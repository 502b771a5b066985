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
    public final androidx.appcompat.widget.AppCompatImageView ivAudioType;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBookReadHistory;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBookName;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView wsCommonIvPreview;

    @Bindable
    public com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity mBookDetail;

    public WsLayoutBookMineCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivAudioType,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBookReadHistory,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBookName,
            com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView wsCommonIvPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAudioType = ivAudioType;
        this.tvBookReadHistory = tvBookReadHistory;
        this.tvBookName = tvBookName;
        this.wsCommonIvPreview = wsCommonIvPreview;
    }

    public abstract void setBookDetail(@Nullable com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity bookDetail);
}
