/*
 * Binds the seven child views of dlg_audio_book_count_down_layout (two ImageViews and five
 * TextViews) under a ConstraintLayout root into final fields. inflate builds the tree from the
 * layout resource and delegates to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only when all seven exist. The first absent child aborts with a
 * NullPointerException carrying that id's resource name, so callers get either a complete binding
 * or none.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_reader.R;

public final class DlgAudioBookCountDownLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and used as the search scope for every child lookup in
   * bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDabcdClose;

  @NonNull
  public final ImageView ivDabcdTopBg;

  @NonNull
  public final TextView tvDabcdConfirm;

  @NonNull
  public final TextView tvDabcdTime;

  @NonNull
  public final TextView tvDabcdTimeLabel;

  @NonNull
  public final TextView tvDabcdTip;

  @NonNull
  public final TextView tvDabcdTitle;

  public DlgAudioBookCountDownLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDabcdClose, @NonNull ImageView ivDabcdTopBg,
      @NonNull TextView tvDabcdConfirm, @NonNull TextView tvDabcdTime,
      @NonNull TextView tvDabcdTimeLabel, @NonNull TextView tvDabcdTip,
      @NonNull TextView tvDabcdTitle) {
    this.rootView = rootView;
    this.ivDabcdClose = ivDabcdClose;
    this.ivDabcdTopBg = ivDabcdTopBg;
    this.tvDabcdConfirm = tvDabcdConfirm;
    this.tvDabcdTime = tvDabcdTime;
    this.tvDabcdTimeLabel = tvDabcdTimeLabel;
    this.tvDabcdTip = tvDabcdTip;
    this.tvDabcdTitle = tvDabcdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAudioBookCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached; the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAudioBookCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned View is the layout's own root rather than
    // the parent; attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_audio_book_count_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAudioBookCountDownLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dabcd_close;
      // findChildViewById returns null when no view under the root carries the id, and each null
      // check below relies on that.
      ImageView ivDabcdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDabcdClose == null) {
        break missingId;
      }

      id = R.id.iv_dabcd_top_bg;
      ImageView ivDabcdTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDabcdTopBg == null) {
        break missingId;
      }

      id = R.id.tv_dabcd_confirm;
      TextView tvDabcdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDabcdConfirm == null) {
        break missingId;
      }

      // If both tv_dabcd_time and tv_dabcd_tip are absent, id still holds tv_dabcd_time when the
      // block is left, because the checks run top to bottom and stop at the first null.
      id = R.id.tv_dabcd_time;
      TextView tvDabcdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDabcdTime == null) {
        break missingId;
      }

      id = R.id.tv_dabcd_time_label;
      TextView tvDabcdTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDabcdTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_dabcd_tip;
      TextView tvDabcdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDabcdTip == null) {
        break missingId;
      }

      id = R.id.tv_dabcd_title;
      TextView tvDabcdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDabcdTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException after all the
      // lookups have succeeded.
      return new DlgAudioBookCountDownLayoutBinding((ConstraintLayout) rootView, ivDabcdClose,
          ivDabcdTopBg, tvDabcdConfirm, tvDabcdTime, tvDabcdTimeLabel, tvDabcdTip, tvDabcdTitle);
    }
    // Reached only through a break, so id always names the first view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
