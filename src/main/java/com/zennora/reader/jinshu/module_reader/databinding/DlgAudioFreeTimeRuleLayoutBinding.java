/*
 * Gives typed access to the close icon and the two text views of dlg_audio_free_time_rule_layout.
 * inflate creates the view tree and passes its root to bind, which resolves the three children by
 * id and throws a NullPointerException naming the first one it cannot find.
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

public final class DlgAudioFreeTimeRuleLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout, or the cast in bind throws.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDaftrClose;

  @NonNull
  public final TextView tvDaftrTitle;

  /**
   * Found by the id tv_daut_tip, the same id name DlgAudioUnlockTipBinding uses for its tip text;
   * each lookup searches only under its own root, so the two bindings do not interfere.
   */
  @NonNull
  public final TextView tvDautTip;

  public DlgAudioFreeTimeRuleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDaftrClose, @NonNull TextView tvDaftrTitle,
      @NonNull TextView tvDautTip) {
    this.rootView = rootView;
    this.ivDaftrClose = ivDaftrClose;
    this.tvDaftrTitle = tvDaftrTitle;
    this.tvDautTip = tvDautTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAudioFreeTimeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAudioFreeTimeRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_audio_free_time_rule_layout, parent, false);
    // parent must be non-null here; the flag controls only this explicit add, never the inflater's
    // own attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAudioFreeTimeRuleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_daftr_close;
      ImageView ivDaftrClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDaftrClose == null) {
        break missingId;
      }

      id = R.id.tv_daftr_title;
      TextView tvDaftrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDaftrTitle == null) {
        break missingId;
      }

      id = R.id.tv_daut_tip;
      TextView tvDautTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDautTip == null) {
        break missingId;
      }

      return new DlgAudioFreeTimeRuleLayoutBinding((ConstraintLayout) rootView, ivDaftrClose,
          tvDaftrTitle, tvDautTip);
    }
    // For example, if the close icon exists but the title does not, id holds tv_daftr_title and
    // the message ends in id/tv_daftr_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
