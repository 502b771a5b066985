/*
 * Gives typed access to fifteen views of the ws_layout_vip_close_ad_bottom layout, including a
 * RecyclerView, two LinearLayouts, a FrameLayout, a ProgressBar, an ImageView, a plain View and
 * several TextViews. The static inflate and bind overloads all target that one layout. Those
 * without a component take DataBindingUtil's default one and forward to their deprecated twins.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Abstract binding type for ws_layout_vip_close_ad_bottom. Every inflate and bind overload targets that one layout.
 */
public abstract class WsLayoutVipCloseAdBottomBinding extends ViewDataBinding {

  /**
   * Each view field below is final and assigned once by the constructor. The value comes from a
   * slot the subclass found by id.
   */
  @NonNull
  public final TextView closeText;

  /**
   * Held as a RecyclerView reference only. Its adapter and items are set elsewhere.
   */
  @NonNull
  public final RecyclerView vipCardList;

  @NonNull
  public final TextView tipsText;

  /**
   * A LinearLayout holding its own slot, separate from the TextViews that follow it.
   */
  @NonNull
  public final LinearLayout payWayLayout;

  @NonNull
  public final TextView payWechat;

  @NonNull
  public final TextView payAlipay;

  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final TextView vipAgreement;

  /**
   * A FrameLayout, with payText and payLoading in the next two slots.
   */
  @NonNull
  public final FrameLayout payButton;

  @NonNull
  public final TextView payText;

  /**
   * A ProgressBar, kept as its own field alongside payText.
   */
  @NonNull
  public final ProgressBar payLoading;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View buyChapterDivider;

  @NonNull
  public final TextView buyChapter;

  /**
   * LinearLayout container, with noAdLinkText in the following slot.
   */
  @NonNull
  public final LinearLayout noAdLinkLayout;

  @NonNull
  public final TextView noAdLinkText;

  /**
   * The fifteen view parameters must come in the same order as the subclass's casts of slots 1 to
   * 15. Reordering one side alone puts a view into the wrong field or fails the cast.
   */
  public WsLayoutVipCloseAdBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeText, RecyclerView vipCardList, TextView tipsText, LinearLayout payWayLayout, TextView payWechat, TextView payAlipay, ImageView agreementCheck, TextView vipAgreement, FrameLayout payButton, TextView payText, ProgressBar payLoading, View buyChapterDivider, TextView buyChapter, LinearLayout noAdLinkLayout, TextView noAdLinkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.vipCardList = vipCardList;
    this.tipsText = tipsText;
    this.payWayLayout = payWayLayout;
    this.payWechat = payWechat;
    this.payAlipay = payAlipay;
    this.agreementCheck = agreementCheck;
    this.vipAgreement = vipAgreement;
    this.payButton = payButton;
    this.payText = payText;
    this.payLoading = payLoading;
    this.buyChapterDivider = buyChapterDivider;
    this.buyChapter = buyChapter;
    this.noAdLinkLayout = noAdLinkLayout;
    this.noAdLinkText = noAdLinkText;
  }

  @NonNull
  public static WsLayoutVipCloseAdBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach flag through. With attachToRoot true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsLayoutVipCloseAdBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and lookup are done by ViewDataBinding for this single layout id.
    return ViewDataBinding.<WsLayoutVipCloseAdBottomBinding>inflateInternal(inflater, R.layout.ws_layout_vip_close_ad_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static WsLayoutVipCloseAdBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsLayoutVipCloseAdBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WsLayoutVipCloseAdBottomBinding>inflateInternal(inflater, R.layout.ws_layout_vip_close_ad_bottom, null, false, component);
  }

  public static WsLayoutVipCloseAdBottomBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WsLayoutVipCloseAdBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this layout's binding type.
    return (WsLayoutVipCloseAdBottomBinding)ViewDataBinding.bind(component, view, R.layout.ws_layout_vip_close_ad_bottom);
  }
}
