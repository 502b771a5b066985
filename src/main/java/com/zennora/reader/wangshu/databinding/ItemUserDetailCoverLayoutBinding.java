/*
 * Holds the views of the user detail cover item and builds them from
 * item_user_detail_cover_layout. inflate creates the view tree and passes its root to bind. bind
 * looks up the six required child views by id in a fixed order and stops at the first that is
 * absent, throwing NullPointerException with that id's resource name. getRoot returns the
 * ConstraintLayout the tree was bound from.
 */
package com.zennora.reader.wangshu.databinding;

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

import com.zennora.reader.wangshu.R;

public final class ItemUserDetailCoverLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoverImg;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewSelected;

  /**
   * Public, so callers may also pass views directly; no argument is checked.
   */
  public ItemUserDetailCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoverImg, @NonNull ImageView ivLock, @NonNull ImageView ivSelected,
      @NonNull TextView tvState, @NonNull View viewCover, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivCoverImg = ivCoverImg;
    this.ivLock = ivLock;
    this.ivSelected = ivSelected;
    this.tvState = tvState;
    this.viewCover = viewCover;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching is left to addView below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_user_detail_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailCoverLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the absent view's id. For
    // example, a layout without iv_iudcl_lock leaves that id set and reaches the throw below.
    missingId: {
      id = R.id.iv_iudcl_cover;
      ImageView ivCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImg == null) {
        break missingId;
      }

      id = R.id.iv_iudcl_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_iudcl_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_iudcl_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_iudcl_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_iudcl_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemUserDetailCoverLayoutBinding((ConstraintLayout) rootView, ivCoverImg, ivLock,
          ivSelected, tvState, viewCover, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
