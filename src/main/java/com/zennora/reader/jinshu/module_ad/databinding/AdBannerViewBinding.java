/*
 * Abstract data binding for the ad banner layout, exposing its banner view as a final field. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those build the concrete binding through inflateInternal or ViewDataBinding.bind.
 */
package com.zennora.reader.jinshu.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_ad.R;
import com.zennora.reader.jinshu.module_ad.base.adv.AdPageBottomBannerSdkView;

/**
 * Abstract binding type for ad_banner_view. Every inflate and bind overload targets that one layout.
 */
public abstract class AdBannerViewBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the views found in the inflated layout.
   */
  @NonNull
  public final AdPageBottomBannerSdkView bannerView;

  public AdBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AdPageBottomBannerSdkView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: when true, the inflated views are added to root.
    return ViewDataBinding.<AdBannerViewBinding>inflateInternal(inflater, R.layout.ad_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a parent.
    return ViewDataBinding.<AdBannerViewBinding>inflateInternal(inflater, R.layout.ad_banner_view, null, false, component);
  }

  public static AdBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to yield this binding.
    return (AdBannerViewBinding)ViewDataBinding.bind(component, view, R.layout.ad_banner_view);
  }
}
