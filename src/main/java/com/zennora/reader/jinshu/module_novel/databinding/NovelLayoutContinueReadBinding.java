/*
 * Exposes the cover image, book name and continue label of the continue-reading bar, with static
 * inflate and bind entry points. No variables are declared, so the holder sets the cover, name and
 * click handling on these views itself.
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
 * Binding of layout novel_layout_continue_read: the bar offering to go on with the last book read.
 */
public abstract class NovelLayoutContinueReadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvContinue;

  /**
   * The subclass passes cover, name and continue from mapped slots 1, 2 and 3, in that order.
   */
  protected NovelLayoutContinueReadBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, android.widget.TextView tvName, android.widget.TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static NovelLayoutContinueReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated tree is also added to
    // it.
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_continue_read, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutContinueReadBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_continue_read, null, false);
  }

  /**
   * Returns the binding already stored on the view's root tag, or creates one.
   */
  public static NovelLayoutContinueReadBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
