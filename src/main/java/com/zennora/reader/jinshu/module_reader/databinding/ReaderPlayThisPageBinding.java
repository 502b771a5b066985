/*
 * Declares the binding for the reader_play_this_page layout. The layout holds two ConstraintLayout
 * panels, each with an icon and a text view, and all six are exposed as final fields. Two bindable
 * variables, a ClickProxy and a ReadBookFragmentStates model, are stored in protected fields.
 * Their setters are abstract and left to a concrete subclass, while the getters return the stored
 * values. The inflate methods call inflateInternal directly with the default binding component,
 * and bind wraps a view already inflated from this layout.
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
 * Base type for the reader_play_this_page layout: its views with ids and its variables.
 */
public abstract class ReaderPlayThisPageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout backLayout;

  @NonNull
  public final android.widget.ImageView backPlayIv;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView backPlayTv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout playLayout;

  @NonNull
  public final android.widget.ImageView playThisIv;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView playThisTv;

  @Bindable
  protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

  @Bindable
  protected com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates mReadBookStates;

  /**
   * Receives the six views in this order: back panel, back icon, back text, play panel, play icon,
   * play text. Because the types repeat, passing them in another order would silently swap
   * same-typed fields without any cast error.
   */
  protected ReaderPlayThisPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout backLayout, android.widget.ImageView backPlayIv, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView backPlayTv, androidx.constraintlayout.widget.ConstraintLayout playLayout, android.widget.ImageView playThisIv, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView playThisTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.backPlayIv = backPlayIv;
    this.backPlayTv = backPlayTv;
    this.playLayout = playLayout;
    this.playThisIv = playThisIv;
    this.playThisTv = playThisTv;
  }

  public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setReadBookStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates readBookStates);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates getReadBookStates() {
    return mReadBookStates;
  }

  /**
   * The only overload that takes a parent; unlike the review bindings, no form accepts a custom
   * component.
   */
  @NonNull
  public static ReaderPlayThisPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReaderPlayThisPageBinding>inflateInternal(inflater, R.layout.reader_play_this_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderPlayThisPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<ReaderPlayThisPageBinding>inflateInternal(inflater, R.layout.reader_play_this_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view being the root of reader_play_this_page.
   */
  public static ReaderPlayThisPageBinding bind(@NonNull View view) {
    return (ReaderPlayThisPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_play_this_page);
  }
}
