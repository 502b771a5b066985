/*
 * Wraps the views of the dialog_privacy_and_permission_layout resource so callers reach them
 * through final fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds each required child by id, stops at the first one
 * that is absent, and otherwise stores them all in one instance whose fields never change. A
 * missing child ends construction with a NullPointerException naming the resource id, so a layout
 * edit that drops or renames a view fails at the first bind rather than at the first use.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_reader.R;

public final class DialogPrivacyAndPermissionLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout; bind requires it to be a RelativeLayout, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final TextView buttonSetNetwork;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView permissionRecycler;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Holds the very same object as rootView, since bind takes it from the root by a cast rather
   * than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final WebView webView;

  public DialogPrivacyAndPermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonRetry, @NonNull TextView buttonSetNetwork,
      @NonNull LinearLayout errorLayout, @NonNull ImageView ivBack,
      @NonNull RecyclerView permissionRecycler, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlContent, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.buttonSetNetwork = buttonSetNetwork;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.permissionRecycler = permissionRecycler;
    this.progressbar = progressbar;
    this.rlContent = rlContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAndPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAndPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the explicit addView below; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_privacy_and_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAndPermissionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.button_set_network;
      TextView buttonSetNetwork = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetNetwork == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.permission_recycler;
      RecyclerView permissionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (permissionRecycler == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is this view, so this step cannot fail and
      // leaves id unchanged.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException even when
      // every child was found.
      return new DialogPrivacyAndPermissionLayoutBinding((RelativeLayout) rootView, buttonRetry,
          buttonSetNetwork, errorLayout, ivBack, permissionRecycler, progressbar, rlContent,
          webView);
    }
    // getResourceName turns the int id into its full name; if both iv_back and webView are absent,
    // the message ends in id/iv_back and webView is never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
