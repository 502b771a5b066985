/*
 * Exposes the fifteen id-bearing views of the reader_item_review_vh layout as final fields, with
 * static inflate and bind methods that return a binding for that layout. A subclass looks the
 * views up and passes them to the constructor in a fixed order. That order is the avatar group,
 * the nickname, the like view and the comment body, then the reply container with three reply
 * lines, a more-replies line and its icon, and a last image. No binding variables are declared.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeView;
import com.zennora.reader.jinshu.module_reader.view.ReviewExpandTextView;

/**
 * Base type for the reader_item_review_vh layout: a comment row with its writer, text, likes and up to three replies (the adapter fills it).
 */
public abstract class ReaderItemReviewVhBinding extends ViewDataBinding {
  /**
   * Parent of the three avatar images; every view field is assigned once, in the constructor.
   */
  @NonNull
  public final android.widget.FrameLayout avatarLayout;

  @NonNull
  public final android.widget.ImageView ivAvatarDecorBg;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivAvatarDecor;

  @NonNull
  public final android.widget.TextView tvNickname;

  /**
   * LikeView comes from the shared UI library rather than the framework, so the subclass's cast
   * must name that type.
   */
  @NonNull
  public final LikeView likeView;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * ReviewExpandTextView is this module's own view type for the comment body.
   */
  @NonNull
  public final ReviewExpandTextView tvExpandContent;

  @NonNull
  public final android.widget.LinearLayout llReplyContainer;

  /**
   * Each of the three reply lines has its own field, so the row has exactly three reply TextViews;
   * tvReplyMore and replyMoreIcon follow them.
   */
  @NonNull
  public final android.widget.TextView tvReply1;

  @NonNull
  public final android.widget.TextView tvReply2;

  @NonNull
  public final android.widget.TextView tvReply3;

  @NonNull
  public final android.widget.TextView tvReplyMore;

  @NonNull
  public final android.widget.ImageView replyMoreIcon;

  @NonNull
  public final android.widget.ImageView ivReview;

  /**
   * Parameter order must match the subclass's casts of bindings[1] through bindings[15]. Swapping
   * two adjacent views of the same type, such as tvReply1 and tvReply2, still compiles but binds
   * the wrong view.
   */
  public ReaderItemReviewVhBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout avatarLayout, android.widget.ImageView ivAvatarDecorBg, android.widget.ImageView ivAvatar, android.widget.ImageView ivAvatarDecor, android.widget.TextView tvNickname, LikeView likeView, android.widget.LinearLayout contentLayout, ReviewExpandTextView tvExpandContent, android.widget.LinearLayout llReplyContainer, android.widget.TextView tvReply1, android.widget.TextView tvReply2, android.widget.TextView tvReply3, android.widget.TextView tvReplyMore, android.widget.ImageView replyMoreIcon, android.widget.ImageView ivReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.ivAvatarDecorBg = ivAvatarDecorBg;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDecor = ivAvatarDecor;
    this.tvNickname = tvNickname;
    this.likeView = likeView;
    this.contentLayout = contentLayout;
    this.tvExpandContent = tvExpandContent;
    this.llReplyContainer = llReplyContainer;
    this.tvReply1 = tvReply1;
    this.tvReply2 = tvReply2;
    this.tvReply3 = tvReply3;
    this.tvReplyMore = tvReplyMore;
    this.replyMoreIcon = replyMoreIcon;
    this.ivReview = ivReview;
  }

  @NonNull
  public static ReaderItemReviewVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to root; false uses root only for layout params.
    return ViewDataBinding.<ReaderItemReviewVhBinding>inflateInternal(inflater, R.layout.reader_item_review_vh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderItemReviewVhBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: not attached, no layout params from a parent.
    return ViewDataBinding.<ReaderItemReviewVhBinding>inflateInternal(inflater, R.layout.reader_item_review_vh, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderItemReviewVhBinding bind(@NonNull View view) {
    // The cast only holds if view came from reader_item_review_vh.
    return (ReaderItemReviewVhBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_item_review_vh);
  }
}
