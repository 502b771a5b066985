/*
 * Declares typed view references and two bindable variables for the mine_fragment_mine_new layout,
 * plus the static entry points that create them. Every inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.mine_fragment_mine_new.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() as the component. A concrete
 * subclass passes the views in already cast, stores them through this constructor, and implements
 * the two abstract setters that push a ClickProxy and a MineFragment.MineFragmentStates into the
 * views. Callers read views through the final fields and should hand over state only through those
 * setters.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.FontBoldTextView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineFragment;

/**
 * Callers work with this abstract type: the static factories declare it as their return type and
 * cast the library's result to it, so subclass details never leak out.
 */
public abstract class MineFragmentMineNewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clMineHeader;

  @NonNull
  public final LinearLayout llLoginArea;

  @NonNull
  public final ConstraintLayout clReaderInfo;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout clSummary;

  @NonNull
  public final ConstraintLayout clSummaryList;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivMineCommonTag;

  @NonNull
  public final ImageView ivStudyIcon;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ImageView ivVipV;

  @NonNull
  public final ImageView ivMineAvator;

  @NonNull
  public final LinearLayout llRewardArea;

  @NonNull
  public final LinearLayout llMemberArea;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final RecyclerView rvLikeTag;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final ExcludeFontPaddingTextView tvAllDuration;

  @NonNull
  public final ExcludeFontPaddingTextView tvAllDurationNum;

  @NonNull
  public final ExcludeFontPaddingTextView tvAllDurationUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvDayUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvGetCup;

  @NonNull
  public final ExcludeFontPaddingTextView tvGetCupNum;

  @NonNull
  public final ExcludeFontPaddingTextView tvGetCupNumUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvLoginBtn;

  @NonNull
  public final ExcludeFontPaddingTextView tvMonthUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvOpenVip;

  @NonNull
  public final ExcludeFontPaddingTextView tvRecharge;

  @NonNull
  public final ExcludeFontPaddingTextView tvRechargeTitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvReward;

  @NonNull
  public final ExcludeFontPaddingTextView tvRewardTitle;

  @NonNull
  public final ExcludeFontPaddingTextView tvSex;

  @NonNull
  public final ExcludeFontPaddingTextView tvShareCup;

  @NonNull
  public final ExcludeFontPaddingTextView tvSummaryDay;

  @NonNull
  public final ExcludeFontPaddingTextView tvSummaryEmpty;

  @NonNull
  public final ExcludeFontPaddingTextView tvSummaryMonth;

  @NonNull
  public final ExcludeFontPaddingTextView tvSx;

  @NonNull
  public final ExcludeFontPaddingTextView tvTodayDuration;

  @NonNull
  public final ExcludeFontPaddingTextView tvTodayDurationNum;

  @NonNull
  public final ExcludeFontPaddingTextView tvTodayDurationUnit;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipInfo1;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipInfo2;

  @NonNull
  public final ExcludeFontPaddingTextView tvVipInfo3;

  @NonNull
  public final FontBoldTextView tvVipTitle;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewA;

  @NonNull
  public final View viewShareCupPoint;

  @NonNull
  public final View viewStartCircleInner;

  @NonNull
  public final View viewStartCircleOuter;

  @NonNull
  public final View viewSummaryBg;

  @NonNull
  public final View viewClickArea;

  /**
   * Backing field for the click handler. The subclass setter writes it and getClickProxyVariable
   * returns it unchanged. Assigning this public field directly runs no setter code, so nothing is
   * marked for rebinding.
   */
  @Bindable
  public ClickProxy mClickProxyVariable;

  /**
   * Stays null until setViewModelVariable is called, so any code that reads through it has to cope
   * with null.
   */
  @Nullable
  @Bindable
  public MineFragment.MineFragmentStates mViewModelVariable;

  /**
   * Declared after the variables but still a view assigned in the constructor. It is the last
   * constructor parameter, and that argument position is what a subclass must match, not its place
   * among the fields.
   */
  @NonNull
  public final ExcludeFontPaddingTextView wsMineTvNickname;

  /**
   * Views are taken strictly by position, so a subclass must pass them in exactly this order. Many
   * parameters share the type ExcludeFontPaddingTextView, so swapping two of them would still
   * compile and silently attach each field to the wrong view.
   */
  public MineFragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMineHeader, LinearLayout llLoginArea, ConstraintLayout clReaderInfo,
      ConstraintLayout clVip, ConstraintLayout clSummary, ConstraintLayout clSummaryList,
      ImageView ivSetting, ImageView ivMineCommonTag, ImageView ivStudyIcon,
      ConstraintLayout clRecharge, ImageView ivVipV, ImageView ivMineAvator,
      LinearLayout llRewardArea, LinearLayout llMemberArea, LinearLayout llSex,
      RecyclerView rvLikeTag, RecyclerView rvSummary, ExcludeFontPaddingTextView tvAllDuration,
      ExcludeFontPaddingTextView tvAllDurationNum, ExcludeFontPaddingTextView tvAllDurationUnit,
      ExcludeFontPaddingTextView tvDayUnit, ExcludeFontPaddingTextView tvGetCup,
      ExcludeFontPaddingTextView tvGetCupNum, ExcludeFontPaddingTextView tvGetCupNumUnit,
      ExcludeFontPaddingTextView tvLoginBtn, ExcludeFontPaddingTextView tvMonthUnit,
      ExcludeFontPaddingTextView tvOpenVip, ExcludeFontPaddingTextView tvRecharge,
      ExcludeFontPaddingTextView tvRechargeTitle, ExcludeFontPaddingTextView tvReward,
      ExcludeFontPaddingTextView tvRewardTitle, ExcludeFontPaddingTextView tvSex,
      ExcludeFontPaddingTextView tvShareCup, ExcludeFontPaddingTextView tvSummaryDay,
      ExcludeFontPaddingTextView tvSummaryEmpty, ExcludeFontPaddingTextView tvSummaryMonth,
      ExcludeFontPaddingTextView tvSx, ExcludeFontPaddingTextView tvTodayDuration,
      ExcludeFontPaddingTextView tvTodayDurationNum, ExcludeFontPaddingTextView tvTodayDurationUnit,
      ExcludeFontPaddingTextView tvVipInfo, ExcludeFontPaddingTextView tvVipInfo1,
      ExcludeFontPaddingTextView tvVipInfo2, ExcludeFontPaddingTextView tvVipInfo3,
      FontBoldTextView tvVipTitle, View viewB, View viewA, View viewShareCupPoint,
      View viewStartCircleInner, View viewStartCircleOuter, View viewSummaryBg,
      View viewClickArea, ExcludeFontPaddingTextView wsMineTvNickname) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass may register
    // through updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMineHeader = clMineHeader;
    this.llLoginArea = llLoginArea;
    this.clReaderInfo = clReaderInfo;
    this.clVip = clVip;
    this.clSummary = clSummary;
    this.clSummaryList = clSummaryList;
    this.ivSetting = ivSetting;
    this.ivMineCommonTag = ivMineCommonTag;
    this.ivStudyIcon = ivStudyIcon;
    this.clRecharge = clRecharge;
    this.ivVipV = ivVipV;
    this.ivMineAvator = ivMineAvator;
    this.llRewardArea = llRewardArea;
    this.llMemberArea = llMemberArea;
    this.llSex = llSex;
    this.rvLikeTag = rvLikeTag;
    this.rvSummary = rvSummary;
    this.tvAllDuration = tvAllDuration;
    this.tvAllDurationNum = tvAllDurationNum;
    this.tvAllDurationUnit = tvAllDurationUnit;
    this.tvDayUnit = tvDayUnit;
    this.tvGetCup = tvGetCup;
    this.tvGetCupNum = tvGetCupNum;
    this.tvGetCupNumUnit = tvGetCupNumUnit;
    this.tvLoginBtn = tvLoginBtn;
    this.tvMonthUnit = tvMonthUnit;
    this.tvOpenVip = tvOpenVip;
    this.tvRecharge = tvRecharge;
    this.tvRechargeTitle = tvRechargeTitle;
    this.tvReward = tvReward;
    this.tvRewardTitle = tvRewardTitle;
    this.tvSex = tvSex;
    this.tvShareCup = tvShareCup;
    this.tvSummaryDay = tvSummaryDay;
    this.tvSummaryEmpty = tvSummaryEmpty;
    this.tvSummaryMonth = tvSummaryMonth;
    this.tvSx = tvSx;
    this.tvTodayDuration = tvTodayDuration;
    this.tvTodayDurationNum = tvTodayDurationNum;
    this.tvTodayDurationUnit = tvTodayDurationUnit;
    this.tvVipInfo = tvVipInfo;
    this.tvVipInfo1 = tvVipInfo1;
    this.tvVipInfo2 = tvVipInfo2;
    this.tvVipInfo3 = tvVipInfo3;
    this.tvVipTitle = tvVipTitle;
    this.viewB = viewB;
    this.viewA = viewA;
    this.viewShareCupPoint = viewShareCupPoint;
    this.viewStartCircleInner = viewStartCircleInner;
    this.viewStartCircleOuter = viewStartCircleOuter;
    this.viewSummaryBg = viewSummaryBg;
    this.viewClickArea = viewClickArea;
    this.wsMineTvNickname = wsMineTvNickname;
  }

  /**
   * Abstract so the subclass can record that the handler changed and schedule a rebind; the
   * matching getter only returns the stored field.
   */
  public abstract void setClickProxyVariable(@Nullable ClickProxy clickProxyVariable);

  @Nullable
  public ClickProxy getClickProxyVariable() {
    return mClickProxyVariable;
  }

  /**
   * Same contract as setClickProxyVariable, but for the screen state object.
   */
  public abstract void setViewModelVariable(
      @Nullable MineFragment.MineFragmentStates viewModelVariable);

  @Nullable
  public MineFragment.MineFragmentStates getViewModelVariable() {
    return mViewModelVariable;
  }

  /**
   * Shortest entry point: default component, no parent. It delegates to the two-argument component
   * overload, which passes a null parent and attachToParent false.
   */
  @NonNull
  public static MineFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent and attachToParent are handed through unchanged to inflateInternal together with the
   * default component.
   */
  @NonNull
  public static MineFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the two-argument component overload are the only inflate paths that reach
   * inflateInternal. Both use R.layout.mine_fragment_mine_new, so the layout is fixed for this
   * type.
   */
  @Deprecated
  @NonNull
  public static MineFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding
        .<MineFragmentMineNewBinding>inflateInternal(inflater, R.layout.mine_fragment_mine_new,
            parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentMineNewBinding>inflateInternal(inflater, R.layout.mine_fragment_mine_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static MineFragmentMineNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to this type holds only when the view was inflated from
   * R.layout.mine_fragment_mine_new.
   */
  @Deprecated
  public static MineFragmentMineNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineFragmentMineNewBinding)bind(component, view, R.layout.mine_fragment_mine_new);
  }
}
