/*
 * Exposes the six child views of dlg_certificate_notification_layout, including a nested
 * ConstraintLayout, through final fields of one binding object. inflate builds the tree and
 * delegates to bind. bind resolves each child by id in a fixed order and constructs the binding
 * only when all are present. A missing child raises a NullPointerException that names its resource
 * id, so partially bound instances never exist.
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

public final class DlgCertificateNotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from rootView, reached by an id lookup rather than by casting the
   * root.
   */
  @NonNull
  public final ConstraintLayout clDcnlContainer;

  @NonNull
  public final ImageView ivDcnlBg;

  @NonNull
  public final ImageView ivDcnlClose;

  @NonNull
  public final TextView tvDcnlCheck;

  @NonNull
  public final TextView tvDcnlContent;

  @NonNull
  public final TextView tvDcnlTitle;

  public DlgCertificateNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDcnlContainer, @NonNull ImageView ivDcnlBg,
      @NonNull ImageView ivDcnlClose, @NonNull TextView tvDcnlCheck,
      @NonNull TextView tvDcnlContent, @NonNull TextView tvDcnlTitle) {
    this.rootView = rootView;
    this.clDcnlContainer = clDcnlContainer;
    this.ivDcnlBg = ivDcnlBg;
    this.ivDcnlClose = ivDcnlClose;
    this.tvDcnlCheck = tvDcnlCheck;
    this.tvDcnlContent = tvDcnlContent;
    this.tvDcnlTitle = tvDcnlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DlgCertificateNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no layout params from a container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCertificateNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned View is the layout root; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_certificate_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCertificateNotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_dcnl_container;
      // Returns null when no view under the root has this id, which sends control to the exception
      // below.
      ConstraintLayout clDcnlContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDcnlContainer == null) {
        break missingId;
      }

      id = R.id.iv_dcnl_bg;
      ImageView ivDcnlBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDcnlBg == null) {
        break missingId;
      }

      id = R.id.iv_dcnl_close;
      ImageView ivDcnlClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDcnlClose == null) {
        break missingId;
      }

      id = R.id.tv_dcnl_check;
      TextView tvDcnlCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDcnlCheck == null) {
        break missingId;
      }

      // If both tv_dcnl_content and tv_dcnl_title are absent, id keeps tv_dcnl_content, since the
      // block is left at the first null.
      id = R.id.tv_dcnl_content;
      TextView tvDcnlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDcnlContent == null) {
        break missingId;
      }

      id = R.id.tv_dcnl_title;
      TextView tvDcnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDcnlTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, even after all six
      // lookups have succeeded.
      return new DlgCertificateNotificationLayoutBinding((ConstraintLayout) rootView,
          clDcnlContainer, ivDcnlBg, ivDcnlClose, tvDcnlCheck, tvDcnlContent, tvDcnlTitle);
    }
    // Reached only by a break, so id names the first missing child, for example a message ending
    // in id/iv_dcnl_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
