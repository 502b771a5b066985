/*
 * Gives typed access to the cover ImageView and to the title and description TextViews of the
 * feed_type_text_pic layout. The short inflate and bind overloads each add DataBindingUtil's
 * default component. They then call the deprecated forms, which pass R.layout.feed_type_text_pic
 * to ViewDataBinding.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Abstract binding type for feed_type_text_pic. Every inflate and bind overload targets that one layout.
 */
public abstract class FeedTypeTextPicBinding extends ViewDataBinding {

  /**
   * This field and the two below are final and set only in the constructor.
   */
  @NonNull
  public final ImageView ivFeedCover;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvFeedDesc;

  /**
   * Parameters follow the subclass's slot order: cover from slot 1, title from slot 2, description
   * from slot 3.
   */
  public FeedTypeTextPicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFeedCover, TextView tvFeedTitle, TextView tvFeedDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeedCover = ivFeedCover;
    this.tvFeedTitle = tvFeedTitle;
    this.tvFeedDesc = tvFeedDesc;
  }

  @NonNull
  public static FeedTypeTextPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag. With attachToRoot true, the view joins root
    // immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTypeTextPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedTypeTextPicBinding>inflateInternal(inflater, R.layout.feed_type_text_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FeedTypeTextPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTypeTextPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedTypeTextPicBinding>inflateInternal(inflater, R.layout.feed_type_text_pic, null, false, component);
  }

  public static FeedTypeTextPicBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTypeTextPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base-class lookup is cast to this layout's binding type.
    return (FeedTypeTextPicBinding)ViewDataBinding.bind(component, view, R.layout.feed_type_text_pic);
  }
}
