/*
 * Gives typed access to the cover ImageView and to the title and description TextViews of the
 * feed_type_audio layout, and provides static factories for the binding. Each short inflate or
 * bind overload fills in DataBindingUtil's default component. It then calls its deprecated twin,
 * which passes R.layout.feed_type_audio to the base class.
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
 * Abstract binding type for feed_type_audio. Every inflate and bind overload targets that one layout.
 */
public abstract class FeedTypeAudioBinding extends ViewDataBinding {

  /**
   * All three view fields are final and set only in the constructor, from views the subclass
   * located by id.
   */
  @NonNull
  public final ImageView ivFeedCover;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvFeedDesc;

  /**
   * The argument order must match the order in which the subclass casts its bindings slots: cover,
   * title, then description.
   */
  public FeedTypeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFeedCover, TextView tvFeedTitle, TextView tvFeedDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeedCover = ivFeedCover;
    this.tvFeedTitle = tvFeedTitle;
    this.tvFeedDesc = tvFeedDesc;
  }

  @NonNull
  public static FeedTypeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTypeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding lookup happen in ViewDataBinding, keyed only by this layout id.
    return ViewDataBinding.<FeedTypeAudioBinding>inflateInternal(inflater, R.layout.feed_type_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FeedTypeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTypeAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedTypeAudioBinding>inflateInternal(inflater, R.layout.feed_type_audio, null, false, component);
  }

  public static FeedTypeAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTypeAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, narrowed to this type.
    return (FeedTypeAudioBinding)ViewDataBinding.bind(component, view, R.layout.feed_type_audio);
  }
}
