/*
 * Typed handle on the inflated common_main_mall_lantern_3by1_type layout. Six final fields hold
 * its views with ids, and the static inflate and bind methods produce an instance. The layout has
 * no variables, so callers fill the views directly through these fields. An instance is obtained
 * through inflate or bind, which hand back the concrete subclass.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * Abstract binding type for common_main_mall_lantern_3by1_type. Every inflate and bind overload targets that one layout.
 */
public abstract class CommonMainMallLantern3By1TypeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivRightBg;

  @NonNull
  public final FrameLayout layoutBook;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivAudioTag;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  public CommonMainMallLantern3By1TypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVoice, ImageView ivRightBg, FrameLayout layoutBook, ImageView ivBookCover, ImageView ivAudioTag, TextView tvBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVoice = ivVoice;
    this.ivRightBg = ivRightBg;
    this.layoutBook = layoutBook;
    this.ivBookCover = ivBookCover;
    this.ivAudioTag = ivAudioTag;
    this.tvBookTitle = tvBookTitle;
  }

  @NonNull
  public static CommonMainMallLantern3By1TypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonMainMallLantern3By1TypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding with an unchecked cast, so the
    // layout id must stay this class's own layout.
    return ViewDataBinding.<CommonMainMallLantern3By1TypeBinding>inflateInternal(inflater, R.layout.common_main_mall_lantern_3by1_type, root, attachToRoot, component);
  }

  @NonNull
  public static CommonMainMallLantern3By1TypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonMainMallLantern3By1TypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<CommonMainMallLantern3By1TypeBinding>inflateInternal(inflater, R.layout.common_main_mall_lantern_3by1_type, null, false, component);
  }

  public static CommonMainMallLantern3By1TypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonMainMallLantern3By1TypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated common_main_mall_lantern_3by1_type; the result is
    // cast to this binding type.
    return (CommonMainMallLantern3By1TypeBinding)ViewDataBinding.bind(component, view, R.layout.common_main_mall_lantern_3by1_type);
  }
}
