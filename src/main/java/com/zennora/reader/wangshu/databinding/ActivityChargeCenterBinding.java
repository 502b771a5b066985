/*
 * Base binding for the charge-center screen. It holds the views the layout names and the variables
 * the layout binds, and leaves applying those variables to a subclass, which supplies the views
 * through its constructor.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.wangshu.ui.activity.charge.ChargeStates;

public abstract class ActivityChargeCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CommonStatusBar statusBar;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public RecyclerView.LayoutManager secondLayoutManager;

  @Bindable
  public ChargeStates chargeStates;

  @Bindable
  public RecyclerView.Adapter firstAdapter;

  @Bindable
  public RecyclerView.LayoutManager firstLayoutManager;

  @Bindable
  public ClickProxy clickProxy;

  @Bindable
  public RecyclerView.Adapter secondAdapter;

  @Bindable
  public RecyclerView.ItemDecoration itemDecoration;

  public ActivityChargeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, ConstraintLayout headerLayout,
      CommonStatusBar statusBar, LinearLayout toggleLayout, LottieAnimationView loadingAnimation,
      TextView titleText, TextView subtitleText) {
    // _localFieldCount is the number of observable fields the subclass may register for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.statusBar = statusBar;
    this.toggleLayout = toggleLayout;
    this.loadingAnimation = loadingAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
