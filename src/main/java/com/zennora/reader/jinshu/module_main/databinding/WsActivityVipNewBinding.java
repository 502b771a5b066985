/*
 * Gives typed access to the views of the ws_activity_vip_new layout and to four data-binding
 * variables: a states holder from WsVipActivity, a click proxy, and a RecyclerView adapter and
 * layout manager. The static inflate and bind factories build the binding through ViewDataBinding,
 * which creates the views and passes them to the constructor, where each is kept in a final field.
 * The variable setters are abstract, so the implementing subclass decides how a new value reaches
 * the views, while the getters here only read the m-prefixed fields back. Each getter returns null
 * until something assigns its field.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.WsVipActivity;
import com.youth.banner.Banner;

/**
 * Abstract because the variable setters are left to a subclass; the static factories at the end
 * return whichever subclass ViewDataBinding builds for the layout id.
 */
public abstract class WsActivityVipNewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout chooseAlipay;

  @NonNull
  public final ExcludeFontPaddingTextView chooseItemsHeader;

  @NonNull
  public final RelativeLayout chooseWechatPay;

  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final ConstraintLayout clVpContainer;

  @NonNull
  public final CommonStatusBar commonStatusBar;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final RelativeLayout headLayer;

  @NonNull
  public final ImageView icWechat;

  @NonNull
  public final ImageView icZhifubao;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llRenewManager;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipInfo;

  @NonNull
  public final LinearLayout payArea;

  @NonNull
  public final LottieAnimationView payLoading;

  @NonNull
  public final RecyclerView rvPrivileges;

  @NonNull
  public final RelativeLayout termsAndBtn;

  @NonNull
  public final LinearLayout termsArea;

  @NonNull
  public final TextView tvContinuousTip;

  @NonNull
  public final ExcludeFontPaddingTextView tvNotVipInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvUnVip;

  @NonNull
  public final ExcludeFontPaddingTextView tvUserName;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipContinue;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipEndTime;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipInfo1;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipInfo2;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipInfo3;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipStatus;

  @NonNull
  public final ExcludeFontPaddingTextView tvWsAvnLabel1;

  @NonNull
  public final ExcludeFontPaddingTextView tvWsAvnLevel1;

  @NonNull
  public final ExcludeFontPaddingTextView tvWsAvnLevel2;

  @NonNull
  public final ExcludeFontPaddingTextView tvWsAvnLevel3;

  @NonNull
  public final ExcludeFontPaddingTextView userTermJump;

  @NonNull
  public final View viewIconVip;

  @NonNull
  public final View viewVipBg;

  @NonNull
  public final View viewVipInfoBgLine;

  @NonNull
  public final View viewVipTitle;

  @NonNull
  public final View vipActivityBack;

  @NonNull
  public final RelativeLayout vipSubmit;

  /**
   * These four fields are public and unassigned in this class, so their values come only from the
   * subclass setters or from other code writing them directly.
   */
  @Bindable
  public WsVipActivity.WsVipStates mVipStates;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  /**
   * Takes the binding component, the root view and the count of local observable fields for the
   * superclass, then one view per field in exactly the order the fields are declared; the views
   * are matched by position, so reordering parameters here or at the call site would misassign
   * views of the same type without a compile error.
   */
  public WsActivityVipNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerWsVip, RelativeLayout chooseAlipay,
      ExcludeFontPaddingTextView chooseItemsHeader, RelativeLayout chooseWechatPay,
      ConstraintLayout clVipInfo, ConstraintLayout clVpContainer, CommonStatusBar commonStartusBar,
      CardView cvAvatar, RelativeLayout headLayer, ImageView icWechat, ImageView icZhifubao,
      ImageView ivAvatar, LinearLayout llRenewManager, LinearLayout llVip, LinearLayout llVipInfo,
      LinearLayout payArea, LottieAnimationView payLoading, RecyclerView rvPrivileges,
      RelativeLayout termsAndBtn, LinearLayout termsArea, TextView tvContinuousTip,
      ExcludeFontPaddingTextView tvNotVipInfo, ExcludeFontPaddingTextView tvUnVip,
      ExcludeFontPaddingTextView tvUserName, ExcludeFontPaddingTextView tvVipContinue,
      ExcludeFontPaddingTextView tvVipEndTime, ExcludeFontPaddingTextView tvVipInfo1,
      ExcludeFontPaddingTextView tvVipInfo2, ExcludeFontPaddingTextView tvVipInfo3,
      ExcludeFontPaddingTextView tvVipStatus, ExcludeFontPaddingTextView tvWsAvnLabel1,
      ExcludeFontPaddingTextView tvWsAvnLevel1, ExcludeFontPaddingTextView tvWsAvnLevel2,
      ExcludeFontPaddingTextView tvWsAvnLevel3, ExcludeFontPaddingTextView userTermJump,
      View viewIconVip, View viewVipBg, View viewVipInfoBgLine, View viewVipTitle,
      View vipActivityBack, RelativeLayout vipSubmit) {
    // The superclass call must come first, as Java requires; ViewDataBinding keeps the component,
    // root and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    // Some parameter names differ from their fields (bannerWsVip is stored as banner,
    // commonStartusBar as commonStatusBar); the field names are what callers use.
    this.banner = bannerWsVip;
    this.chooseAlipay = chooseAlipay;
    this.chooseItemsHeader = chooseItemsHeader;
    this.chooseWechatPay = chooseWechatPay;
    this.clVipInfo = clVipInfo;
    this.clVpContainer = clVpContainer;
    this.commonStatusBar = commonStartusBar;
    this.cvAvatar = cvAvatar;
    this.headLayer = headLayer;
    this.icWechat = icWechat;
    this.icZhifubao = icZhifubao;
    this.ivAvatar = ivAvatar;
    this.llRenewManager = llRenewManager;
    this.llVip = llVip;
    this.llVipInfo = llVipInfo;
    this.payArea = payArea;
    this.payLoading = payLoading;
    this.rvPrivileges = rvPrivileges;
    this.termsAndBtn = termsAndBtn;
    this.termsArea = termsArea;
    this.tvContinuousTip = tvContinuousTip;
    this.tvNotVipInfo = tvNotVipInfo;
    this.tvUnVip = tvUnVip;
    this.tvUserName = tvUserName;
    this.tvVipContinue = tvVipContinue;
    this.tvVipEndTime = tvVipEndTime;
    this.tvVipInfo1 = tvVipInfo1;
    this.tvVipInfo2 = tvVipInfo2;
    this.tvVipInfo3 = tvVipInfo3;
    this.tvVipStatus = tvVipStatus;
    this.tvWsAvnLabel1 = tvWsAvnLabel1;
    this.tvWsAvnLevel1 = tvWsAvnLevel1;
    this.tvWsAvnLevel2 = tvWsAvnLevel2;
    this.tvWsAvnLevel3 = tvWsAvnLevel3;
    this.userTermJump = userTermJump;
    this.viewIconVip = viewIconVip;
    this.viewVipBg = viewVipBg;
    this.viewVipInfoBgLine = viewVipInfoBgLine;
    this.viewVipTitle = viewVipTitle;
    this.vipActivityBack = vipActivityBack;
    this.vipSubmit = vipSubmit;
  }

  /**
   * Nothing in this class writes mVipStates, so getVipStates reflects whatever the implementing
   * subclass or other code stores there.
   */
  public abstract void setVipStates(@Nullable WsVipActivity.WsVipStates vipStates);

  @Nullable
  public WsVipActivity.WsVipStates getVipStates() {
    return mVipStates;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  /**
   * The adapter and layout manager are separate variables and can be set independently; either may
   * be null.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * Shortest form: delegates with the default component from DataBindingUtil and no parent.
   */
  @NonNull
  public static WsActivityVipNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WsActivityVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the inflated root is not added to any parent, so the
    // caller must attach getRoot() itself, for example with setContentView.
    return ViewDataBinding.<WsActivityVipNewBinding>inflateInternal(inflater, R.layout.ws_activity_vip_new, null, false, component);
  }

  @NonNull
  public static WsActivityVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated view is added to root; with false,
    // root only supplies layout params for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WsActivityVipNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WsActivityVipNewBinding>inflateInternal(inflater, R.layout.ws_activity_vip_new, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static WsActivityVipNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WsActivityVipNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, cast here to this type; the layout id
    // tells the library which binding class to build for the view.
    return (WsActivityVipNewBinding)bind(component, view, R.layout.ws_activity_vip_new);
  }
}
