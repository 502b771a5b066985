/*
 * Holds the views of one item_personal_comment row. These are the commenter's avatar, pendant,
 * nickname, VIP badge and time, the comment text in a ReviewExpandTextView, and a reward group
 * with title, gift cover, name and count. It also holds a chapter name with a divider, a book card
 * with cover, name and author, and a reply count with a LikeView. It declares no bindable
 * variables, so code using it sets these views directly. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with item_personal_comment, using the default component when
 * none is given, and bind wraps a view that is already inflated.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * One comment of the personal center's comment tabs.
 */
public abstract class ItemPersonalCommentBinding extends ViewDataBinding {
    /**
     * The avatar and its pendant are separate ImageViews.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;

    @NonNull
    public final android.widget.ImageView ivAvatarPendant;

    @NonNull
    public final android.widget.TextView tvNickname;

    /**
     * ivVipBadge is an ImageView next to the nickname and time TextViews, so any visibility or
     * image change is made on it directly.
     */
    @NonNull
    public final android.widget.ImageView ivVipBadge;

    @NonNull
    public final android.widget.TextView tvCommentTime;

    /**
     * commentArea and rewardLayout are the two LinearLayout fields; the other views are individual
     * widgets.
     */
    @NonNull
    public final android.widget.LinearLayout commentArea;

    /**
     * Typed as ReviewExpandTextView rather than a plain TextView, so that class's own methods are
     * reachable without a cast.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ReviewExpandTextView tvContent;

    @NonNull
    public final android.widget.LinearLayout rewardLayout;

    @NonNull
    public final android.widget.TextView tvRewardTitle;

    @NonNull
    public final android.widget.ImageView ivGiftCover;

    @NonNull
    public final android.widget.TextView tvGiftName;

    @NonNull
    public final android.widget.TextView tvGiftNum;

    @NonNull
    public final android.widget.TextView tvChapterName;

    /**
     * Declared as a plain View, so only view-level calls such as visibility apply to it.
     */
    @NonNull
    public final android.view.View chapterDivider;

    @NonNull
    public final android.widget.ImageView ivBookCover;

    @NonNull
    public final android.widget.TextView tvBookName;

    @NonNull
    public final android.widget.TextView tvBookAuthor;

    @NonNull
    public final android.widget.TextView tvReplyCount;

    /**
     * Typed as LikeView, so its own methods can be called on it directly.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeView likeView;

    /**
     * Takes 19 views in field order. Several share a type, such as the many TextViews and
     * ImageViews, so a subclass that swaps two of them still compiles but fills the wrong fields.
     */
    public ItemPersonalCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivAvatar,
            android.widget.ImageView ivAvatarPendant,
            android.widget.TextView tvNickname,
            android.widget.ImageView ivVipBadge,
            android.widget.TextView tvCommentTime,
            android.widget.LinearLayout commentArea,
            com.zennora.reader.jinshu.module_reader.view.ReviewExpandTextView tvContent,
            android.widget.LinearLayout rewardLayout,
            android.widget.TextView tvRewardTitle,
            android.widget.ImageView ivGiftCover,
            android.widget.TextView tvGiftName,
            android.widget.TextView tvGiftNum,
            android.widget.TextView tvChapterName,
            android.view.View chapterDivider,
            android.widget.ImageView ivBookCover,
            android.widget.TextView tvBookName,
            android.widget.TextView tvBookAuthor,
            android.widget.TextView tvReplyCount,
            com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeView likeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivAvatarPendant = ivAvatarPendant;
        this.tvNickname = tvNickname;
        this.ivVipBadge = ivVipBadge;
        this.tvCommentTime = tvCommentTime;
        this.commentArea = commentArea;
        this.tvContent = tvContent;
        this.rewardLayout = rewardLayout;
        this.tvRewardTitle = tvRewardTitle;
        this.ivGiftCover = ivGiftCover;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
        this.tvChapterName = tvChapterName;
        this.chapterDivider = chapterDivider;
        this.ivBookCover = ivBookCover;
        this.tvBookName = tvBookName;
        this.tvBookAuthor = tvBookAuthor;
        this.tvReplyCount = tvReplyCount;
        this.likeView = likeView;
    }

    @NonNull
    public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on item_personal_comment producing this binding type, and component reaches
     * the binding adapters through inflateInternal.
     */
    @NonNull
    public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPersonalCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_personal_comment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller, often a list adapter, must
     * attach the returned root.
     */
    @NonNull
    public static ItemPersonalCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from item_personal_comment, using the default component.
     */
    public static ItemPersonalCommentBinding bind(@NonNull View view) {
        return (ItemPersonalCommentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_personal_comment);
    }
}
