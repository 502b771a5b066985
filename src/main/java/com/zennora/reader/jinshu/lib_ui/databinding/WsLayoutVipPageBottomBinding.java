/*
 * Binding for the ws_layout_vip_page_bottom layout that gives callers typed references to thirty
 * of its views in place of findViewById lookups. The constructor receives the views already found
 * by the concrete subclass and stores each in a final field, so the references never change after
 * construction. The static bind methods turn an already inflated root view into a binding by
 * passing the view and this layout id to ViewDataBinding's bind path, which builds the concrete
 * subclass.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Abstract so that only the generated implementation constructs it, after it has found the views;
 * the fields are public and final, so callers can read them but not swap them.
 */
public abstract class WsLayoutVipPageBottomBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout firstItemPop;

  @NonNull
  public final ImageView icAlipay;

  @NonNull
  public final RelativeLayout icAlipayArea;

  @NonNull
  public final ImageView icWechat;

  @NonNull
  public final RelativeLayout icWechatArea;

  @NonNull
  public final View ivLockClose;

  @NonNull
  public final FrameLayout moreToWaitIcon;

  @NonNull
  public final FrameLayout noAdIcon;

  @NonNull
  public final LinearLayout payArea;

  @NonNull
  public final ExcludeFontPaddingTextView payLayoutBtn;

  @NonNull
  public final RelativeLayout secondItemPop;

  @NonNull
  public final LinearLayout termsArea;

  @NonNull
  public final RelativeLayout thirdItemPop;

  @NonNull
  public final ExcludeFontPaddingTextView userTermJump;

  @NonNull
  public final FrameLayout videoSourceIcon;

  /**
   * The week, month and year view groups share one suffix scheme (plain, Down, Old, Tips, Title),
   * so code that fills one group can address the others by the same suffixes.
   */
  @NonNull
  public final ExcludeFontPaddingTextView yuanMonth;

  @NonNull
  public final ExcludeFontPaddingTextView yuanMonthDown;

  @NonNull
  public final ExcludeFontPaddingTextView yuanMonthOld;

  @NonNull
  public final ExcludeFontPaddingTextView yuanMonthTips;

  @NonNull
  public final ExcludeFontPaddingTextView yuanMonthTitle;

  @NonNull
  public final ExcludeFontPaddingTextView yuanWeek;

  @NonNull
  public final ExcludeFontPaddingTextView yuanWeekDown;

  @NonNull
  public final ExcludeFontPaddingTextView yuanWeekOld;

  @NonNull
  public final ExcludeFontPaddingTextView yuanWeekTips;

  @NonNull
  public final ExcludeFontPaddingTextView yuanWeekTitle;

  @NonNull
  public final ExcludeFontPaddingTextView yuanYear;

  @NonNull
  public final ExcludeFontPaddingTextView yuanYearDown;

  @NonNull
  public final ExcludeFontPaddingTextView yuanYearOld;

  @NonNull
  public final ExcludeFontPaddingTextView yuanYearTips;

  @NonNull
  public final ExcludeFontPaddingTextView yuanYearTitle;

  /**
   * The view parameters come in alphabetical order of their field names, not layout order, so a
   * subclass must place each cast view in the matching slot; _localFieldCount is the number of
   * observable fields the binding watches.
   */
  public WsLayoutVipPageBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout firstItemPop, ImageView icAlipay, RelativeLayout icAlipayArea,
      ImageView icWechat, RelativeLayout icWechatArea, View ivLockClose, FrameLayout moreToWaitIcon,
      FrameLayout noAdIcon, LinearLayout payArea, ExcludeFontPaddingTextView payLayoutBtn,
      RelativeLayout secondItemPop, LinearLayout termsArea, RelativeLayout thirdItemPop,
      ExcludeFontPaddingTextView userTermJump, FrameLayout videoSourceIcon,
      ExcludeFontPaddingTextView yuanMonth, ExcludeFontPaddingTextView yuanMonthDown,
      ExcludeFontPaddingTextView yuanMonthOld, ExcludeFontPaddingTextView yuanMonthTips,
      ExcludeFontPaddingTextView yuanMonthTitle, ExcludeFontPaddingTextView yuanWeek,
      ExcludeFontPaddingTextView yuanWeekDown, ExcludeFontPaddingTextView yuanWeekOld,
      ExcludeFontPaddingTextView yuanWeekTips, ExcludeFontPaddingTextView yuanWeekTitle,
      ExcludeFontPaddingTextView yuanYear, ExcludeFontPaddingTextView yuanYearDown,
      ExcludeFontPaddingTextView yuanYearOld, ExcludeFontPaddingTextView yuanYearTips,
      ExcludeFontPaddingTextView yuanYearTitle) {
    // The base class must receive the component and root first, because the fields below only hold
    // views that already belong to that root.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItemPop = firstItemPop;
    this.icAlipay = icAlipay;
    this.icAlipayArea = icAlipayArea;
    this.icWechat = icWechat;
    this.icWechatArea = icWechatArea;
    this.ivLockClose = ivLockClose;
    this.moreToWaitIcon = moreToWaitIcon;
    this.noAdIcon = noAdIcon;
    this.payArea = payArea;
    this.payLayoutBtn = payLayoutBtn;
    this.secondItemPop = secondItemPop;
    this.termsArea = termsArea;
    this.thirdItemPop = thirdItemPop;
    this.userTermJump = userTermJump;
    this.videoSourceIcon = videoSourceIcon;
    this.yuanMonth = yuanMonth;
    this.yuanMonthDown = yuanMonthDown;
    this.yuanMonthOld = yuanMonthOld;
    this.yuanMonthTips = yuanMonthTips;
    this.yuanMonthTitle = yuanMonthTitle;
    this.yuanWeek = yuanWeek;
    this.yuanWeekDown = yuanWeekDown;
    this.yuanWeekOld = yuanWeekOld;
    this.yuanWeekTips = yuanWeekTips;
    this.yuanWeekTitle = yuanWeekTitle;
    this.yuanYear = yuanYear;
    this.yuanYearDown = yuanYearDown;
    this.yuanYearOld = yuanYearOld;
    this.yuanYearTips = yuanYearTips;
    this.yuanYearTitle = yuanYearTitle;
  }

  /**
   * Uses the app-wide default binding component, which is null unless the app installed one, so
   * the default path works with no component.
   */
  @NonNull
  public static WsLayoutVipPageBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated ws_layout_vip_page_bottom layout, because the layout
   * id passed below is what selects this binding class for the cast.
   */
  @Deprecated
  public static WsLayoutVipPageBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (WsLayoutVipPageBottomBinding)bind(component, view, R.layout.ws_layout_vip_page_bottom);
  }
}
