/*
 * Typed handle on the inflated common_main_mall_lantern layout, which shows two tabs side by side.
 * Each tab has the same five views: a container, a background image, an icon, a title text and a
 * description text. These are held once with the First suffix and once with Second. The static
 * inflate and bind methods all resolve to that single layout, and callers set the views directly.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Abstract binding type for common_main_mall_lantern. Every inflate and bind overload targets that one layout.
 */
public abstract class CommonMainMallLanternBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout layoutFirst;

  @NonNull
  public final ImageView ivBgFirst;

  @NonNull
  public final ImageView ivIconFirst;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvDescFirst;

  @NonNull
  public final FrameLayout layoutSecond;

  @NonNull
  public final ImageView ivBgSecond;

  @NonNull
  public final ImageView ivIconSecond;

  @NonNull
  public final TextView tvTitleSecond;

  @NonNull
  public final TextView tvDescSecond;

  /**
   * Views arrive in a fixed order: the first tab's container, background, icon, title and
   * description, then the same five for the second tab. Swapping two arguments of the same type
   * would still compile but wire the wrong views.
   */
  public CommonMainMallLanternBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutFirst, ImageView ivBgFirst, ImageView ivIconFirst, TextView tvTitleFirst, TextView tvDescFirst, FrameLayout layoutSecond, ImageView ivBgSecond, ImageView ivIconSecond, TextView tvTitleSecond, TextView tvDescSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirst = layoutFirst;
    this.ivBgFirst = ivBgFirst;
    this.ivIconFirst = ivIconFirst;
    this.tvTitleFirst = tvTitleFirst;
    this.tvDescFirst = tvDescFirst;
    this.layoutSecond = layoutSecond;
    this.ivBgSecond = ivBgSecond;
    this.ivIconSecond = ivIconSecond;
    this.tvTitleSecond = tvTitleSecond;
    this.tvDescSecond = tvDescSecond;
  }

  @NonNull
  public static CommonMainMallLanternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonMainMallLanternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay common_main_mall_lantern, because the returned binding is cast to
    // this type without a check.
    return ViewDataBinding.<CommonMainMallLanternBinding>inflateInternal(inflater, R.layout.common_main_mall_lantern, root, attachToRoot, component);
  }

  @NonNull
  public static CommonMainMallLanternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonMainMallLanternBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root view has no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<CommonMainMallLanternBinding>inflateInternal(inflater, R.layout.common_main_mall_lantern, null, false, component);
  }

  public static CommonMainMallLanternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonMainMallLanternBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated common_main_mall_lantern; the result is cast to
    // this binding type.
    return (CommonMainMallLanternBinding)ViewDataBinding.bind(component, view, R.layout.common_main_mall_lantern);
  }
}
