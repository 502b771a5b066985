/*
 * Gives typed access to eleven views of the ws_layout_vip_for_audio layout: two ImageViews, a
 * RecyclerView, several TextViews, a plain View, a FrameLayout and a ProgressBar. The static
 * factories each pass R.layout.ws_layout_vip_for_audio to ViewDataBinding. Each short inflate or
 * bind overload first supplies DataBindingUtil's default component and then calls its deprecated
 * twin.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Abstract binding type for ws_layout_vip_for_audio. Every inflate and bind overload targets that one layout.
 */
public abstract class WsLayoutVipForAudioBinding extends ViewDataBinding {

  /**
   * An ImageView, unlike the TextView in the same position in ws_layout_vip_close_ad_bottom. Code
   * shared between the two layouts cannot treat this field as text.
   */
  @NonNull
  public final ImageView close;

  /**
   * Only the RecyclerView reference is held. Its adapter and contents are set elsewhere.
   */
  @NonNull
  public final RecyclerView vipCardList;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView wechatPay;

  /**
   * A plain View field, so only View methods apply without a cast.
   */
  @NonNull
  public final View payWayDivider;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final TextView vipAgreement;

  /**
   * A FrameLayout, followed by payButtonText and payLoading as separate fields.
   */
  @NonNull
  public final FrameLayout payButton;

  @NonNull
  public final TextView payButtonText;

  /**
   * A ProgressBar kept as its own field next to payButtonText.
   */
  @NonNull
  public final ProgressBar payLoading;

  /**
   * The eleven view parameters must come in the order the implementing class casts its binding
   * slots. Every field is final and set only here.
   */
  public WsLayoutVipForAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView close, RecyclerView vipCardList, TextView tipText, TextView wechatPay, View payWayDivider, TextView aliPay, ImageView agreementCheck, TextView vipAgreement, FrameLayout payButton, TextView payButtonText, ProgressBar payLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.vipCardList = vipCardList;
    this.tipText = tipText;
    this.wechatPay = wechatPay;
    this.payWayDivider = payWayDivider;
    this.aliPay = aliPay;
    this.agreementCheck = agreementCheck;
    this.vipAgreement = vipAgreement;
    this.payButton = payButton;
    this.payButtonText = payButtonText;
    this.payLoading = payLoading;
  }

  @NonNull
  public static WsLayoutVipForAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag. With attachToRoot true, the view is added to root
    // at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsLayoutVipForAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation and binding setup for this layout id happens in ViewDataBinding.
    return ViewDataBinding.<WsLayoutVipForAudioBinding>inflateInternal(inflater, R.layout.ws_layout_vip_for_audio, root, attachToRoot, component);
  }

  @NonNull
  public static WsLayoutVipForAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsLayoutVipForAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WsLayoutVipForAudioBinding>inflateInternal(inflater, R.layout.ws_layout_vip_for_audio, null, false, component);
  }

  public static WsLayoutVipForAudioBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WsLayoutVipForAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base lookup's result to this binding type.
    return (WsLayoutVipForAudioBinding)ViewDataBinding.bind(component, view, R.layout.ws_layout_vip_for_audio);
  }
}
