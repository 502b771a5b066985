/*
 * Declares the top banner item's binding: a root LinearLayout, an icon and a text view in final
 * fields, plus static factories. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.main_adapter_top_banner, using the default DataBindingComponent unless a component
 * is passed. bind wraps a view that was already inflated from that layout.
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
 * Binding for the main_adapter_top_banner layout.
 */
public abstract class MainAdapterTopBannerBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout bannerItem;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvContent;

  protected MainAdapterTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bannerItem,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvContent) {
    // Stores the views exactly as the Impl passes them: bindings entry 0 as bannerItem, 1 as
    // ivIcon, 2 as tvContent.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerItem = bannerItem;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @NonNull
  public static MainAdapterTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainAdapterTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainAdapterTopBannerBinding>inflateInternal(inflater, R.layout.main_adapter_top_banner, root, attachToRoot, component);
  }

  @NonNull
  public static MainAdapterTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so this overload delegates to the overload below, which never attaches the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainAdapterTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout params are not resolved against one; the caller
    // attaches the view later.
    return ViewDataBinding.<MainAdapterTopBannerBinding>inflateInternal(inflater, R.layout.main_adapter_top_banner, null, false, component);
  }

  public static MainAdapterTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainAdapterTopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind finds the binding through the layout id. The cast holds as
    // long as the view comes from this layout.
    return (MainAdapterTopBannerBinding)bind(component, view, R.layout.main_adapter_top_banner);
  }
}
