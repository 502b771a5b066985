/*
 * Holds typed references to the reader's bottom progress panel and the four values its layout
 * expressions read: a state object, two seek-bar listeners and a click proxy. Callers get an
 * instance from inflate or bind, and both resolve the concrete subclass from the layout id through
 * the data binding library. Callers then pass values through the abstract setters, and the getters
 * read back the protected fields. The view fields are final and assigned once in the constructor,
 * so they point at the views of a single inflation for the life of the binding.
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
 * Base type for the reader_bottom_progress layout: its views with ids and its variables.
 */
public abstract class ReaderBottomProgressBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBpRoot;

  @NonNull
  public final android.widget.SeekBar sbBpChapter;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBpChapterProgress;

  /**
   * Not a view but the binding of an included layout, so that layout's views are reached through
   * this nested binding's own fields rather than through this class.
   */
  @NonNull
  public final com.zennora.reader.jinshu.module_reader.databinding.ReaderSettingMoreLayoutBinding clBpMoreSetting;

  @NonNull
  public final android.widget.FrameLayout flBpMoreSetting;

  @NonNull
  public final android.widget.ImageView ivBpSetting;

  @NonNull
  public final android.widget.LinearLayout llBpCatalog;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpNextChapter;

  @NonNull
  public final android.widget.LinearLayout llBpDayNight;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpPrevChapter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBpMenu;

  @NonNull
  public final android.widget.LinearLayout llBpSetting;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpSetting;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpMenuButton;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpChapterTip;

  @Bindable
  protected com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates mVm;

  /**
   * Kept apart from mChapterSBCListener even though both have the same type, so each can be set or
   * cleared on its own; null is allowed for both.
   */
  @Bindable
  protected android.widget.SeekBar.OnSeekBarChangeListener mLightSBCListener;

  @Bindable
  protected android.widget.SeekBar.OnSeekBarChangeListener mChapterSBCListener;

  /**
   * Stays null until a subclass's setClick stores a value, and getClick returns it unchanged.
   */
  @Bindable
  protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClick;

  /**
   * A subclass must pass the located views in exactly this parameter order. Five of them are
   * ExcludeFontPaddingTextView and three are LinearLayout, so a swap still compiles but wires the
   * wrong view.
   */
  protected ReaderBottomProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clBpRoot, android.widget.SeekBar sbBpChapter, androidx.constraintlayout.widget.ConstraintLayout clBpChapterProgress, com.zennora.reader.jinshu.module_reader.databinding.ReaderSettingMoreLayoutBinding clBpMoreSetting, android.widget.FrameLayout flBpMoreSetting, android.widget.ImageView ivBpSetting, android.widget.LinearLayout llBpCatalog, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpNextChapter, android.widget.LinearLayout llBpDayNight, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpPrevChapter, androidx.recyclerview.widget.RecyclerView rvBpMenu, android.widget.LinearLayout llBpSetting, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpSetting, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpMenuButton, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvBpChapterTip) {
    // Runs first as Java requires; _localFieldCount sizes the library's table of observed fields
    // for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBpRoot = clBpRoot;
    this.sbBpChapter = sbBpChapter;
    this.clBpChapterProgress = clBpChapterProgress;
    this.clBpMoreSetting = clBpMoreSetting;
    this.flBpMoreSetting = flBpMoreSetting;
    this.ivBpSetting = ivBpSetting;
    this.llBpCatalog = llBpCatalog;
    this.tvBpNextChapter = tvBpNextChapter;
    this.llBpDayNight = llBpDayNight;
    this.tvBpPrevChapter = tvBpPrevChapter;
    this.rvBpMenu = rvBpMenu;
    this.llBpSetting = llBpSetting;
    this.tvBpSetting = tvBpSetting;
    this.tvBpMenuButton = tvBpMenuButton;
    this.tvBpChapterTip = tvBpChapterTip;
  }

  /**
   * Abstract so the subclass can store the value and mark the dependent expressions dirty; getVm
   * only reads mVm back.
   */
  public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates vm);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates getVm() {
    return mVm;
  }

  public abstract void setLightSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener lightSBCListener);

  @Nullable
  public android.widget.SeekBar.OnSeekBarChangeListener getLightSBCListener() {
    return mLightSBCListener;
  }

  public abstract void setChapterSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener chapterSBCListener);

  @Nullable
  public android.widget.SeekBar.OnSeekBarChangeListener getChapterSBCListener() {
    return mChapterSBCListener;
  }

  public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates reader_bottom_progress with the default binding component. A non-null root supplies
   * layout params, and attachToRoot true also adds the new view to it, as with LayoutInflater.
   */
  @NonNull
  public static ReaderBottomProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReaderBottomProgressBinding>inflateInternal(inflater, R.layout.reader_bottom_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped until the view is added to a container.
   */
  @NonNull
  public static ReaderBottomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ReaderBottomProgressBinding>inflateInternal(inflater, R.layout.reader_bottom_progress, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from reader_bottom_progress; the cast narrows the library's
   * ViewDataBinding result to this type.
   */
  public static ReaderBottomProgressBinding bind(@NonNull View view) {
    return (ReaderBottomProgressBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_bottom_progress);
  }
}
