/*
 * Exposes the five views of the reading-preference sheet (a close text, two topic grids, a state
 * view and a confirm text) and the static inflate and bind entry points. The layout declares no
 * variables, so whoever holds the binding fills the grids, drives the state view and sets click
 * handlers directly on these fields.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * Binding of layout novel_layout_change_sex_preference: the reading-preference sheet: the male and female topic grids, close and confirm.
 */
public abstract class NovelLayoutChangeSexPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView closeView;
  /**
   * No binding expression fills this grid; its cells come from whoever holds the binding, as with
   * femaleTopicGrid.
   */
  @NonNull
  public final android.widget.GridLayout maleTopicGrid;
  @NonNull
  public final android.widget.GridLayout femaleTopicGrid;
  /**
   * What this view shows is set by the holder; this binding never touches it after construction.
   */
  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView stateView;
  @NonNull
  public final android.widget.TextView confirmView;

  /**
   * The subclass passes the views from mapped slots 1 to 5 in this parameter order.
   */
  protected NovelLayoutChangeSexPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView closeView, android.widget.GridLayout maleTopicGrid, android.widget.GridLayout femaleTopicGrid, com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView stateView, android.widget.TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.maleTopicGrid = maleTopicGrid;
    this.femaleTopicGrid = femaleTopicGrid;
    this.stateView = stateView;
    this.confirmView = confirmView;
  }

  @NonNull
  public static NovelLayoutChangeSexPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated tree is also added to
    // it.
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_change_sex_preference, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutChangeSexPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_change_sex_preference, null, false);
  }

  /**
   * Returns the binding already stored on the view's root tag, or creates one.
   */
  public static NovelLayoutChangeSexPreferenceBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
