/*
 * Exposes the views of the reader's chapter-end comment block, including a heading with a comment
 * count, one comment with avatar, name, rank, content and like, message and reward parts, and an
 * urge-updates row. The seventeen final fields are assigned once by a subclass constructor with
 * views the library has located, and inflate or bind choose that subclass by layout id. No
 * variables are declared, so all content goes through these references.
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
 * Binding of reader_chapter_end_comment (generated form): the views its users look up by id, no variables.
 */
public abstract class ReaderChapterEndCommentBinding extends ViewDataBinding {
    /**
     * Outermost container of the block, passed first to the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout clParent;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvCommentNum;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.ImageView ivAvatar;

    /**
     * Avatar decoration and VIP badge are separate ImageViews from ivAvatar, so each can be shown
     * or changed on its own.
     */
    @NonNull
    public final android.widget.ImageView ivRcecAvatarDeco;

    @NonNull
    public final android.widget.ImageView ivRcecVip;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvRank;

    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * ivLike and tvLike are separate views, so the icon and the count can be changed
     * independently.
     */
    @NonNull
    public final android.widget.ImageView ivLike;

    @NonNull
    public final android.widget.TextView tvLike;

    @NonNull
    public final android.widget.ImageView ivMsg;

    @NonNull
    public final android.widget.TextView tvReward;

    /**
     * Container for the urge-updates row; its two TextViews follow as separate fields.
     */
    @NonNull
    public final android.widget.LinearLayout llUrgeUpdates;

    @NonNull
    public final android.widget.TextView tvUrgeUpdates;

    @NonNull
    public final android.widget.TextView tvUrgeUpdatesNum;

    /**
     * Parameters follow the field order. Nine are TextView, six ImageView and two LinearLayout, so
     * a swap within one type still compiles but binds the wrong view.
     */
    protected ReaderChapterEndCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout clParent, android.widget.TextView tvTitle, android.widget.TextView tvCommentNum, android.widget.ImageView ivRight, android.widget.ImageView ivAvatar, android.widget.ImageView ivRcecAvatarDeco, android.widget.ImageView ivRcecVip, android.widget.TextView tvName, android.widget.TextView tvRank, android.widget.TextView tvContent, android.widget.ImageView ivLike, android.widget.TextView tvLike, android.widget.ImageView ivMsg, android.widget.TextView tvReward, android.widget.LinearLayout llUrgeUpdates, android.widget.TextView tvUrgeUpdates, android.widget.TextView tvUrgeUpdatesNum) {
        // Must run first; it records the root and the number of observed fields for the library.
        super(_bindingComponent, _root, _localFieldCount);
        this.clParent = clParent;
        this.tvTitle = tvTitle;
        this.tvCommentNum = tvCommentNum;
        this.ivRight = ivRight;
        this.ivAvatar = ivAvatar;
        this.ivRcecAvatarDeco = ivRcecAvatarDeco;
        this.ivRcecVip = ivRcecVip;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvContent = tvContent;
        this.ivLike = ivLike;
        this.tvLike = tvLike;
        this.ivMsg = ivMsg;
        this.tvReward = tvReward;
        this.llUrgeUpdates = llUrgeUpdates;
        this.tvUrgeUpdates = tvUrgeUpdates;
        this.tvUrgeUpdatesNum = tvUrgeUpdatesNum;
    }

    @NonNull
    public static ReaderChapterEndCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderChapterEndCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here; the library inflates reader_chapter_end_comment and
        // returns the concrete subclass.
        return ViewDataBinding.<ReaderChapterEndCommentBinding>inflateInternal(inflater, R.layout.reader_chapter_end_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderChapterEndCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is not attached, and its layout_ attributes wait until it is added
        // to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderChapterEndCommentBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the cast narrows the library's
        // ViewDataBinding result.
        return (ReaderChapterEndCommentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_chapter_end_comment);
    }
}
