/*
 * Abstract binding for reader_item_detail_vh with twelve id-mapped views as final fields, all set
 * by the constructor in declaration order. Its first seven fields and last three match the
 * detail-main binding's, with replyQuoteLayout and tvReplyContent in place of the book and chapter
 * fields. The inflate overloads end in inflateInternal with this layout id, and bind wraps a view
 * already inflated from it.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_item_detail_vh (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderItemDetailVhBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout avatarLayout;

    @NonNull
    public final android.widget.ImageView ivDecorationBg;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivDecoration;

    @NonNull
    public final android.widget.TextView tvNickname;

    /**
     * The implementation casts the mapped view to this LikeView class, so the layout must use it
     * under this id.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeView likeView;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.LinearLayout replyQuoteLayout;

    @NonNull
    public final android.widget.TextView tvReplyContent;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.LinearLayout replyLayout;

    @NonNull
    public final android.widget.TextView tvReplyCount;

    /**
     * Arguments must follow the implementation's slot order 1 to 12; the TextViews tvReplyContent
     * and tvTime, for example, could be swapped without a compile error.
     */
    protected ReaderItemDetailVhBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout avatarLayout, android.widget.ImageView ivDecorationBg, android.widget.ImageView ivAvatar, android.widget.ImageView ivDecoration, android.widget.TextView tvNickname, com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeView likeView, android.widget.TextView tvContent, android.widget.LinearLayout replyQuoteLayout, android.widget.TextView tvReplyContent, android.widget.TextView tvTime, android.widget.LinearLayout replyLayout, android.widget.TextView tvReplyCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.ivDecorationBg = ivDecorationBg;
        this.ivAvatar = ivAvatar;
        this.ivDecoration = ivDecoration;
        this.tvNickname = tvNickname;
        this.likeView = likeView;
        this.tvContent = tvContent;
        this.replyQuoteLayout = replyQuoteLayout;
        this.tvReplyContent = tvReplyContent;
        this.tvTime = tvTime;
        this.replyLayout = replyLayout;
        this.tvReplyCount = tvReplyCount;
    }

    @NonNull
    public static ReaderItemDetailVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component was last set, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderItemDetailVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates reader_item_detail_vh and returns the binding made for its root; attachToRoot
        // decides whether it joins root.
        return ViewDataBinding.<ReaderItemDetailVhBinding>inflateInternal(inflater, R.layout.reader_item_detail_vh, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderItemDetailVhBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root keeps no XML layout params until the caller adds it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderItemDetailVhBinding bind(@NonNull View view) {
        // Valid only for a view inflated from reader_item_detail_vh, since the result is cast.
        return (ReaderItemDetailVhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_item_detail_vh);
    }
}
