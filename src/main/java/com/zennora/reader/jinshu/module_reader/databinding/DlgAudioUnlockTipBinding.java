/*
 * Holds typed references to eight child views of dlg_audio_unlock_tip: three ImageViews, one
 * LinearLayout and four TextViews under a ConstraintLayout root. Either inflate overload produces
 * the view tree and passes its root to bind. bind looks the eight children up by id in declaration
 * order. Only when every lookup succeeds does it call the constructor, which stores them in final
 * fields. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_reader.R;

public final class DlgAudioUnlockTipBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDautClose;

  @NonNull
  public final ImageView ivDautRechargeTip;

  @NonNull
  public final ImageView ivDautUnlock;

  /**
   * A container; any views inside it are not exposed by this binding and must be found separately.
   */
  @NonNull
  public final LinearLayout llDautUnlockSeeAd;

  @NonNull
  public final TextView tvDautAdUnlock;

  @NonNull
  public final TextView tvDautRecharge;

  @NonNull
  public final TextView tvDautTip;

  @NonNull
  public final TextView tvDautTitle;

  public DlgAudioUnlockTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDautClose, @NonNull ImageView ivDautRechargeTip,
      @NonNull ImageView ivDautUnlock, @NonNull LinearLayout llDautUnlockSeeAd,
      @NonNull TextView tvDautAdUnlock, @NonNull TextView tvDautRecharge,
      @NonNull TextView tvDautTip, @NonNull TextView tvDautTitle) {
    this.rootView = rootView;
    this.ivDautClose = ivDautClose;
    this.ivDautRechargeTip = ivDautRechargeTip;
    this.ivDautUnlock = ivDautUnlock;
    this.llDautUnlockSeeAd = llDautUnlockSeeAd;
    this.tvDautAdUnlock = tvDautAdUnlock;
    this.tvDautRecharge = tvDautRecharge;
    this.tvDautTip = tvDautTip;
    this.tvDautTitle = tvDautTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAudioUnlockTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAudioUnlockTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the returned view is the
    // layout root; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dlg_audio_unlock_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAudioUnlockTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_daut_close;
      // Each lookup searches under rootView and yields null when the id is absent; the first null
      // ends the block.
      ImageView ivDautClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDautClose == null) {
        break missingId;
      }

      id = R.id.iv_daut_recharge_tip;
      ImageView ivDautRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDautRechargeTip == null) {
        break missingId;
      }

      id = R.id.iv_daut_unlock;
      ImageView ivDautUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivDautUnlock == null) {
        break missingId;
      }

      id = R.id.ll_daut_unlock_see_ad;
      LinearLayout llDautUnlockSeeAd = ViewBindings.findChildViewById(rootView, id);
      if (llDautUnlockSeeAd == null) {
        break missingId;
      }

      id = R.id.tv_daut_ad_unlock;
      TextView tvDautAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvDautAdUnlock == null) {
        break missingId;
      }

      // Suppose tv_daut_recharge and tv_daut_title are both missing: the checks stop here, so only
      // tv_daut_recharge appears in the message.
      id = R.id.tv_daut_recharge;
      TextView tvDautRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDautRecharge == null) {
        break missingId;
      }

      id = R.id.tv_daut_tip;
      TextView tvDautTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDautTip == null) {
        break missingId;
      }

      id = R.id.tv_daut_title;
      TextView tvDautTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDautTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even though
      // all eight children were found.
      return new DlgAudioUnlockTipBinding((ConstraintLayout) rootView, ivDautClose,
          ivDautRechargeTip, ivDautUnlock, llDautUnlockSeeAd, tvDautAdUnlock, tvDautRecharge,
          tvDautTip, tvDautTitle);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
