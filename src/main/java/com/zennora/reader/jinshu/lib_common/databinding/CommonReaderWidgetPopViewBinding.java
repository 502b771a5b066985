/*
 * Exposes the ten views of the add-widget popup. They are a small and a large preview block, each
 * with a cover image and a book name, plus the lastChapter, widgetSize, confirmView and cancelView
 * text views. Callers get the binding by inflating the layout, attached or detached, or by binding
 * a view already inflated from it; DataBindingUtil creates the concrete subclass. The views are
 * final and set once, and the binding writes nothing into them.
 */
package com.zennora.reader.jinshu.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.R;

/**
 * Binding of layout common_reader_widget_pop_view: the add-reading-widget popup: the small or large widget preview, its size, add and cancel.
 */
public abstract class CommonReaderWidgetPopViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout smallWidgetLayout;

  @NonNull
  public final android.widget.ImageView smallCover;

  @NonNull
  public final android.widget.TextView smallBookName;

  @NonNull
  public final android.widget.LinearLayout largeWidgetLayout;

  @NonNull
  public final android.widget.ImageView largeCover;

  @NonNull
  public final android.widget.TextView largeBookName;

  @NonNull
  public final android.widget.TextView lastChapter;

  @NonNull
  public final android.widget.TextView widgetSize;

  @NonNull
  public final android.widget.TextView confirmView;

  @NonNull
  public final android.widget.TextView cancelView;

  /**
   * Argument order is fixed: the subclass passes its mapped slots 1 to 10 in exactly this
   * sequence. Reordering these parameters without changing the call site would silently swap views
   * of the same type, or fail with ClassCastException for views of different types.
   */
  protected CommonReaderWidgetPopViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout smallWidgetLayout, android.widget.ImageView smallCover, android.widget.TextView smallBookName, android.widget.LinearLayout largeWidgetLayout, android.widget.ImageView largeCover, android.widget.TextView largeBookName, android.widget.TextView lastChapter, android.widget.TextView widgetSize, android.widget.TextView confirmView, android.widget.TextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smallWidgetLayout = smallWidgetLayout;
    this.smallCover = smallCover;
    this.smallBookName = smallBookName;
    this.largeWidgetLayout = largeWidgetLayout;
    this.largeCover = largeCover;
    this.largeBookName = largeBookName;
    this.lastChapter = lastChapter;
    this.widgetSize = widgetSize;
    this.confirmView = confirmView;
    this.cancelView = cancelView;
  }

  @NonNull
  public static CommonReaderWidgetPopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.common_reader_widget_pop_view, root, attachToRoot);
  }

  @NonNull
  public static CommonReaderWidgetPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params of the XML root are not applied until the view is
    // added to a parent.
    return DataBindingUtil.inflate(inflater, R.layout.common_reader_widget_pop_view, null, false);
  }

  public static CommonReaderWidgetPopViewBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
