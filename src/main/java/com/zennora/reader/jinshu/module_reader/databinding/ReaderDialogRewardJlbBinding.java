/*
 * Typed handle on reader_dialog_reward_jlb that exposes its close image and its two text views.
 * inflate and bind resolve the layout by its id with the default component.
 * ReaderDialogRewardJlbBindingImpl fills the three view fields from its mapped view array.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Base type for the reader_dialog_reward_jlb layout: its views looked up by id, no variables.
 */
public abstract class ReaderDialogRewardJlbBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvGold;

  @NonNull
  public final android.widget.TextView tvWatchVideo;

  /**
   * The view fields are final and set only here. The subclass supplies them from mapBindings slots
   * 1, 2 and 3.
   */
  public ReaderDialogRewardJlbBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.TextView tvGold, android.widget.TextView tvWatchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvGold = tvGold;
    this.tvWatchVideo = tvWatchVideo;
  }

  @NonNull
  public static ReaderDialogRewardJlbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This type has no overload that takes a component, so both inflate variants use the default
    // one.
    return ViewDataBinding.<ReaderDialogRewardJlbBinding>inflateInternal(inflater, R.layout.reader_dialog_reward_jlb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderDialogRewardJlbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so the caller places the returned root.
    return ViewDataBinding.<ReaderDialogRewardJlbBinding>inflateInternal(inflater, R.layout.reader_dialog_reward_jlb, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderDialogRewardJlbBinding bind(@NonNull View view) {
    // The view must be the root of reader_dialog_reward_jlb, since the result is cast to this
    // type.
    return (ReaderDialogRewardJlbBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_dialog_reward_jlb);
  }
}
