/*
 * Gives typed access to the title and description TextViews of the feed_type_text layout. Each
 * inflate overload without a component supplies DataBindingUtil's default one and forwards to a
 * deprecated overload, which passes R.layout.feed_type_text to inflateInternal. The two bind
 * overloads wrap a view already inflated from that layout in the same way.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Abstract binding type for feed_type_text. Every inflate and bind overload targets that one layout.
 */
public abstract class FeedTypeTextBinding extends ViewDataBinding {

  /**
   * Final view fields, filled once by the constructor from the subclass's bindings slots 1 and 2.
   */
  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvFeedDesc;

  /**
   * Title comes before description here. This must match the order of the subclass's casts.
   */
  public FeedTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFeedTitle, TextView tvFeedDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFeedTitle = tvFeedTitle;
    this.tvFeedDesc = tvFeedDesc;
  }

  @NonNull
  public static FeedTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards parent and attach flag unchanged. A non-null root with attachToRoot false still
    // lets the parent shape the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedTypeTextBinding>inflateInternal(inflater, R.layout.feed_type_text, root, attachToRoot, component);
  }

  @NonNull
  public static FeedTypeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTypeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedTypeTextBinding>inflateInternal(inflater, R.layout.feed_type_text, null, false, component);
  }

  public static FeedTypeTextBinding bind(@NonNull View view) {
    // Returns the binding for a view that already came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTypeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is narrowed to this type by the cast.
    return (FeedTypeTextBinding)ViewDataBinding.bind(component, view, R.layout.feed_type_text);
  }
}
