/*
 * Holds the image and name views of a VIP privilege item from item_vip_previleges. inflate creates
 * the tree and hands its root to bind, the only caller of the private constructor.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.wangshu.R;

public final class ItemVipPrevilegesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final TextView tvItemName;

  private ItemVipPrevilegesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemImg,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrevilegesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrevilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_previleges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrevilegesBinding bind(@NonNull View rootView) {
    // Both views are found with findViewById on a root that must be a LinearLayout, or the cast
    // throws ClassCastException.
    return new ItemVipPrevilegesBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.iv_item_img),
        (TextView) rootView.findViewById(R.id.tv_item_name));
  }
}
