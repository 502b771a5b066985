/*
 * Binds the centre dialog layout without data binding. inflate creates the view tree and
 * optionally adds it to a parent. bind then looks up the title, content, negative and positive
 * text views by id and keeps them with the root. Nothing is observed or refreshed; the fields are
 * plain references to views in the tree.
 */
package com.zennora.reader.jinshu.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.lib_common.R;

/**
 * View binding of layout dlg_common_center_layout: the centre dialog's title, message and its
 * two buttons.
 */
public final class DlgCommonCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private DlgCommonCenterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCommonCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCommonCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand afterwards. This way the parent's
    // layout params still apply, while the binding always wraps the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.dlg_common_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCommonCenterLayoutBinding bind(@NonNull View rootView) {
    // The root view must be a LinearLayout, or the cast throws ClassCastException.
    return new DlgCommonCenterLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_title), rootView.findViewById(R.id.tv_content),
        rootView.findViewById(R.id.tv_negative), rootView.findViewById(R.id.tv_positive));
  }
}
