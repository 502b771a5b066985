/*
 * Holds the views of the VIP pager item from item_vip_pager_layout. inflate builds the tree and
 * hands its root to bind, which looks each view up by id and casts it. getRoot returns the
 * FrameLayout root.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.view.VipProgressView;

public final class ItemVipPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final VipProgressView progressView;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ItemVipPagerLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvLevel, @NonNull TextView tvValue, @NonNull TextView tvLevelDesc,
      @NonNull VipProgressView progressView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvLevel = tvLevel;
    this.tvValue = tvValue;
    this.tvLevelDesc = tvLevelDesc;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_vip_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPagerLayoutBinding bind(@NonNull View rootView) {
    // Calls findViewById on the root for every id, which matches views at any depth and the root
    // itself. The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ItemVipPagerLayoutBinding((FrameLayout) rootView,
        (ImageView) rootView.findViewById(R.id.iv_bg),
        (TextView) rootView.findViewById(R.id.tv_level),
        (TextView) rootView.findViewById(R.id.tv_value),
        (TextView) rootView.findViewById(R.id.tv_level_desc),
        (VipProgressView) rootView.findViewById(R.id.progress_view));
  }
}
