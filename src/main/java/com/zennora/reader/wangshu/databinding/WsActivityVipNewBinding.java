/*
 * Holds typed references to every view of a VIP screen layout, plus bindable variables for states,
 * click handling and list setup, so code can reach each view without looking it up by id. The
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding,
 * then stores each view argument in its matching final field. The class is abstract and declares
 * no setters or rebind logic; it only stores references.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.WsVipActivity;
import com.zennora.reader.wangshu.view.ArcIndicatorView;
import com.youth.banner.Banner;

/**
 * Extends ViewDataBinding, which keeps the root view, the observed-field slots and rebind
 * scheduling; this class adds fields only.
 */
public abstract class WsActivityVipNewBinding extends ViewDataBinding {
  /**
   * Custom indicator view from the app's own view package. Like each view field here, it is final
   * and set once by the constructor, so it cannot be swapped later.
   */
  @NonNull
  public final ArcIndicatorView arcIndicatorView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ExcludeFontPaddingTextView titleText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonStatusBar statusBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout benefitLayout;

  @NonNull
  public final RelativeLayout vipCardLayout;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout rightsLayout;

  /**
   * Lottie animation view. The binding only holds it; starting or stopping the animation is left
   * to whatever code uses the field.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ExcludeFontPaddingTextView subtitleText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ExcludeFontPaddingTextView nameText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView backIcon;

  @Bindable
  public WsVipActivity.WsVipStates mStates;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * The adapter and layout manager use raw RecyclerView types, so any adapter subclass fits
   * without a type argument.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    public com.zennora.reader.wangshu.ui.WsVipActivity.WsVipStates vipStates;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

  /**
   * Views must come in exactly this order. Seven plain TextView, six RelativeLayout, five
   * LinearLayout and four ImageView parameters share types, so a swapped pair still compiles but
   * binds a field to the wrong view.
   */
  public WsActivityVipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcIndicatorView arcIndicatorView, CardView cardView, Banner bannerView,
      RelativeLayout headerLayout, ExcludeFontPaddingTextView titleText,
      RelativeLayout bottomLayout, ConstraintLayout contentLayout, CommonStatusBar statusBar,
      FrameLayout frameLayout, LinearLayout benefitLayout, RelativeLayout vipCardLayout,
      ImageView crownIcon, ImageView badgeIcon, ImageView avatarIcon, LinearLayout priceLayout,
      LinearLayout payLayout, LinearLayout rightsLayout, LottieAnimationView animationView,
      RecyclerView recyclerView, RelativeLayout couponLayout, LinearLayout footerLayout,
      TextView priceText, ExcludeFontPaddingTextView subtitleText, TextView originalPriceText,
      TextView discountText, TextView validityText, TextView agreementText, TextView hintText,
      ExcludeFontPaddingTextView nameText, View dividerView, TextView buttonText,
      RelativeLayout tipLayout, RelativeLayout bottomBarLayout, ViewPager2 viewPager,
      ImageView backIcon) {
    // Java requires this call first. ViewDataBinding records the root and sets up _localFieldCount
    // slots for observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull is only an annotation; each value is stored exactly as given, so the caller must
    // supply real views.
    this.arcIndicatorView = arcIndicatorView;
    this.cardView = cardView;
    this.bannerView = bannerView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.statusBar = statusBar;
    this.frameLayout = frameLayout;
    this.benefitLayout = benefitLayout;
    this.vipCardLayout = vipCardLayout;
    this.crownIcon = crownIcon;
    this.badgeIcon = badgeIcon;
    this.avatarIcon = avatarIcon;
    this.priceLayout = priceLayout;
    this.payLayout = payLayout;
    this.rightsLayout = rightsLayout;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.couponLayout = couponLayout;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.validityText = validityText;
    this.agreementText = agreementText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.dividerView = dividerView;
    this.buttonText = buttonText;
    this.tipLayout = tipLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.viewPager = viewPager;
    this.backIcon = backIcon;
  }
}
