/*
 * Exposes the one TextView of the discoverpage_guess_recommend_header layout as a typed field, and
 * offers static ways to obtain that binding. The inflate overloads without a component fetch
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which hand
 * the layout id to inflateInternal. bind follows the same pattern for a view that is already
 * inflated.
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
 * Abstract binding type for discoverpage_guess_recommend_header. Every inflate and bind overload targets that one layout.
 */
public abstract class DiscoverpageGuessRecommendHeaderBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the view the subclass found by id, and never reassigned.
   */
  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * The local field count goes straight to ViewDataBinding. The implementation in this package
   * passes 0.
   */
  public DiscoverpageGuessRecommendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @NonNull
  public static DiscoverpageGuessRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged. With attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverpageGuessRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverpageGuessRecommendHeaderBinding>inflateInternal(inflater, R.layout.discoverpage_guess_recommend_header, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverpageGuessRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached. The caller must add it to a view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverpageGuessRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiscoverpageGuessRecommendHeaderBinding>inflateInternal(inflater, R.layout.discoverpage_guess_recommend_header, null, false, component);
  }

  public static DiscoverpageGuessRecommendHeaderBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout. It returns that view's binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverpageGuessRecommendHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result to this layout's binding type.
    return (DiscoverpageGuessRecommendHeaderBinding)ViewDataBinding.bind(component, view, R.layout.discoverpage_guess_recommend_header);
  }
}
