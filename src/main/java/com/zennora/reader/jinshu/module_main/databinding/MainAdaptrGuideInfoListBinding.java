/*
 * Gives typed access to the two views of the main_adaptr_guide_info_list layout, an image and a
 * text view, through the data-binding library. Callers get an instance either by inflating the
 * layout with one of the inflate overloads or by binding a view that is already inflated with
 * bind. Every overload ends in ViewDataBinding's inflateInternal or bind, called with this
 * layout's resource id. The overloads that take no component pass DataBindingUtil's default
 * component. The concrete subclass fills the view fields from the views it maps.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_main.R;

/**
 * Binding for the main_adaptr_guide_info_list layout.
 */
public abstract class MainAdaptrGuideInfoListBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivGuide;

  @NonNull
  public final android.widget.TextView tvBtn;

  /**
   * Both view fields are final and set only here, from the views the subclass maps from the
   * layout.
   */
  protected MainAdaptrGuideInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivGuide,
      android.widget.TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuide = ivGuide;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public static MainAdaptrGuideInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainAdaptrGuideInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainAdaptrGuideInfoListBinding>inflateInternal(inflater, R.layout.main_adaptr_guide_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static MainAdaptrGuideInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attach, the root's layout params are not resolved against any
   * parent, so the caller must add the view to one itself.
   */
  @Deprecated
  @NonNull
  public static MainAdaptrGuideInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainAdaptrGuideInfoListBinding>inflateInternal(inflater, R.layout.main_adaptr_guide_info_list, null, false, component);
  }

  public static MainAdaptrGuideInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainAdaptrGuideInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for this layout id, so it is cast to this layout's
    // type.
    return (MainAdaptrGuideInfoListBinding)bind(component, view, R.layout.main_adaptr_guide_info_list);
  }
}
