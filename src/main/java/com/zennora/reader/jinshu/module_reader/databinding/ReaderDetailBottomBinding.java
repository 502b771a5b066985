/*
 * Binds the reader detail bottom bar layout to a book-detail state object and a click handler. The
 * six view fields are set once through the constructor, while the two bindable variables are
 * assigned later through abstract setters that a subclass implements. The static inflate and bind
 * methods are the entry points: each overload without a component passes the default binding
 * component on, and every path ends in inflating or binding R.layout.reader_detail_bottom.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;

public abstract class ReaderDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ExcludeFontPaddingTextView readNowButton;

  @NonNull
  public final ImageView subscribeTipImage;

  @NonNull
  public final LinearLayout detailTingLayout;

  @NonNull
  public final LinearLayout subscribeBookLayout;

  @NonNull
  public final TextView subscribeTipText;

  /**
   * Read by getStates, but only the subclass setter assigns it, so it stays null until setStates
   * runs.
   */
  @Bindable
  public BookDetailFragmentStates mStates;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * The subclass picks these views out of the inflated layout and passes them in; _localFieldCount
   * sizes the base class's table of observed objects.
   */
  public ReaderDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ExcludeFontPaddingTextView readNowButton,
      ImageView subscribeTipImage, LinearLayout detailTingLayout, LinearLayout subscribeBookLayout,
      TextView subscribeTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.readNowButton = readNowButton;
    this.subscribeTipImage = subscribeTipImage;
    this.detailTingLayout = detailTingLayout;
    this.subscribeBookLayout = subscribeBookLayout;
    this.subscribeTipText = subscribeTipText;
  }

  public abstract void setStates(@Nullable BookDetailFragmentStates states);

  @Nullable
  public BookDetailFragmentStates getStates() {
    return mStates;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static ReaderDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent, so the view is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it; with attachToRoot true the
    // inflated view is also added to root.
    return ViewDataBinding.<ReaderDetailBottomBinding>inflateInternal(inflater, R.layout.reader_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderDetailBottomBinding>inflateInternal(inflater, R.layout.reader_detail_bottom, null, false, component);
  }

  public static ReaderDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderDetailBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of reader_detail_bottom, since the base bind looks the
    // binding up by that layout id.
    return (ReaderDetailBottomBinding)bind(component, view, R.layout.reader_detail_bottom);
  }
}
