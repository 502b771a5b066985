/*
 * Binds the close icon, the ad-unlock row, the title and the button of
 * dlg_audio_unlock_continue_layout to final fields. Construction runs inflate, then bind, then the
 * constructor. bind checks four ids in order and builds the object only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class DlgAudioUnlockContinueLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDauclClose;

  /**
   * A container rather than a single widget; none of the views inside it are bound by this class,
   * so they need their own lookups.
   */
  @NonNull
  public final LinearLayout llAuclUnlockSeeAd;

  @NonNull
  public final TextView tvAuclTitle;

  @NonNull
  public final TextView tvDauclBtn;

  public DlgAudioUnlockContinueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDauclClose, @NonNull LinearLayout llAuclUnlockSeeAd,
      @NonNull TextView tvAuclTitle, @NonNull TextView tvDauclBtn) {
    this.rootView = rootView;
    this.ivDauclClose = ivDauclClose;
    this.llAuclUnlockSeeAd = llAuclUnlockSeeAd;
    this.tvAuclTitle = tvAuclTitle;
    this.tvDauclBtn = tvDauclBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAudioUnlockContinueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAudioUnlockContinueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned View is always the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.dlg_audio_unlock_continue_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAudioUnlockContinueLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_daucl_close;
      ImageView ivDauclClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDauclClose == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it still names the view that
      // failed.
      id = R.id.ll_aucl_unlock_see_ad;
      LinearLayout llAuclUnlockSeeAd = ViewBindings.findChildViewById(rootView, id);
      if (llAuclUnlockSeeAd == null) {
        break missingId;
      }

      id = R.id.tv_aucl_title;
      TextView tvAuclTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuclTitle == null) {
        break missingId;
      }

      id = R.id.tv_daucl_btn;
      TextView tvDauclBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDauclBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all four
      // lookups have passed.
      return new DlgAudioUnlockContinueLayoutBinding((ConstraintLayout) rootView, ivDauclClose,
          llAuclUnlockSeeAd, tvAuclTitle, tvDauclBtn);
    }
    // If only tv_daucl_btn is absent, the first three lookups succeed and the message ends in
    // id/tv_daucl_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
