/*
 * Declares the binding for reader_setting_more_layout: twenty-four views looked up by id, plus
 * three bindable variables (a ReadBookFragmentStates, a SeekBar change listener and a ClickProxy).
 * Each variable has a getter here that returns its stored field and an abstract setter, so a
 * subclass decides how a new value is stored, announced and applied to the views. The variable
 * fields start null. Callers get an instance through inflate or bind and then hand in the
 * variables through the setters.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Base type for the reader_setting_more_layout layout: its views with ids and its variables.
 */
public abstract class ReaderSettingMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bgLl;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView bgColorView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fontSizeDown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bgOneImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView bgTwoImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout customBgOneLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout customBgTwoLayout;

  @NonNull
  public final android.widget.FrameLayout fontSizePlusLayout;

  @NonNull
  public final android.widget.FrameLayout fontSizeMinusLayout;

  @NonNull
  public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView customBgOneImage;

  @NonNull
  public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView customBgTwoImage;

  @NonNull
  public final android.widget.SeekBar lightSeekBar;

  @NonNull
  public final android.widget.LinearLayout lightFollowSysLayout;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView lightTitleText;

  @NonNull
  public final com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout lsSegmentTabLayout;

  @NonNull
  public final com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout lsSegmentTabLayoutPageModel;

  @NonNull
  public final android.widget.LinearLayout normalText;

  @NonNull
  public final android.widget.FrameLayout nightText;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView textColorView;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView textView2;

  @NonNull
  public final android.widget.LinearLayout turnPageLl;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView titleText;

  @NonNull
  public final android.widget.LinearLayout txtLineSpaceLl;

  @NonNull
  public final android.widget.LinearLayout txtSizeLl;

  @Bindable
  protected com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates mViewModel;

  /**
   * Bindable in the same way as mViewModel. getLightSbcListener returns exactly what is stored
   * here.
   */
  @Bindable
  protected android.widget.SeekBar.OnSeekBarChangeListener mLightSbcListener;

  /**
   * Bindable in the same way as the two fields above, and read back by getClickProxy.
   */
  @Bindable
  protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

  /**
   * The twenty-four views arrive in this fixed order and each is assigned once to a final field. A
   * subclass constructor must pass its casts in the same order, or a view lands in the wrong field
   * or the cast fails.
   */
  protected ReaderSettingMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bgLl, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView bgColorView, androidx.constraintlayout.widget.ConstraintLayout fontSizeDown, androidx.appcompat.widget.AppCompatImageView bgOneImage, androidx.appcompat.widget.AppCompatImageView bgTwoImage, androidx.constraintlayout.widget.ConstraintLayout customBgOneLayout, androidx.constraintlayout.widget.ConstraintLayout customBgTwoLayout, android.widget.FrameLayout fontSizePlusLayout, android.widget.FrameLayout fontSizeMinusLayout, com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView customBgOneImage, com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView customBgTwoImage, android.widget.SeekBar lightSeekBar, android.widget.LinearLayout lightFollowSysLayout, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView lightTitleText, com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout lsSegmentTabLayout, com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout lsSegmentTabLayoutPageModel, android.widget.LinearLayout normalText, android.widget.FrameLayout nightText, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView textColorView, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView textView2, android.widget.LinearLayout turnPageLl, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView titleText, android.widget.LinearLayout txtLineSpaceLl, android.widget.LinearLayout txtSizeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLl = bgLl;
    this.bgColorView = bgColorView;
    this.fontSizeDown = fontSizeDown;
    this.bgOneImage = bgOneImage;
    this.bgTwoImage = bgTwoImage;
    this.customBgOneLayout = customBgOneLayout;
    this.customBgTwoLayout = customBgTwoLayout;
    this.fontSizePlusLayout = fontSizePlusLayout;
    this.fontSizeMinusLayout = fontSizeMinusLayout;
    this.customBgOneImage = customBgOneImage;
    this.customBgTwoImage = customBgTwoImage;
    this.lightSeekBar = lightSeekBar;
    this.lightFollowSysLayout = lightFollowSysLayout;
    this.lightTitleText = lightTitleText;
    this.lsSegmentTabLayout = lsSegmentTabLayout;
    this.lsSegmentTabLayoutPageModel = lsSegmentTabLayoutPageModel;
    this.normalText = normalText;
    this.nightText = nightText;
    this.textColorView = textColorView;
    this.textView2 = textView2;
    this.turnPageLl = turnPageLl;
    this.titleText = titleText;
    this.txtLineSpaceLl = txtLineSpaceLl;
    this.txtSizeLl = txtSizeLl;
  }

  /**
   * Abstract: the subclass supplies how the new state is stored and shown. getViewModel reads
   * mViewModel, so what it returns depends on the setter having stored the value there.
   */
  public abstract void setViewModel(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates viewModel);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, like setViewModel; getLightSbcListener reads mLightSbcListener.
   */
  public abstract void setLightSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener lightSbcListener);

  @Nullable
  public android.widget.SeekBar.OnSeekBarChangeListener getLightSbcListener() {
    return mLightSbcListener;
  }

  /**
   * Abstract as well; getClickProxy reads mClickProxy.
   */
  public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static ReaderSettingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot follow LayoutInflater's rules, so
    // with attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<ReaderSettingMoreLayoutBinding>inflateInternal(inflater, R.layout.reader_setting_more_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderSettingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to supply layout params for the root.
    return ViewDataBinding.<ReaderSettingMoreLayoutBinding>inflateInternal(inflater, R.layout.reader_setting_more_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderSettingMoreLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout, since bind resolves the binding by
    // that layout id.
    return (ReaderSettingMoreLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_setting_more_layout);
  }
}
