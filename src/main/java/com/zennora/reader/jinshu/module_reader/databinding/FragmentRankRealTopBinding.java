/*
 * View binding for the podium block of a rank page: three parallel slots, first, second and third,
 * each with the same seven kinds of view (slot layout, avatar, head icon, empty placeholder, info
 * layout, name, value), plus the month deadline row with its mark and text. bind searches the root
 * for all 24 children in a fixed order and builds the holder only when each is found; the first
 * absent id ends the search and is named in a NullPointerException. Both inflate overloads end in
 * bind, so an instance always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * View binding of layout fragment_rank_real_top: the first three of a reader rank and the month rank's closing day.
 */
public final class FragmentRankRealTopBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; the rank page binding passes the root of its
   * include here.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container of the first slot; the six views below it are looked up from the root, not inside
   * this container.
   */
  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final ImageView ivFirstAvatar;

  @NonNull
  public final ImageView ivFirstHeadIcon;

  /**
   * Declared as a plain View, so a view of any type with this id binds, and only View methods are
   * reachable through it.
   */
  @NonNull
  public final View viewFirstEmpty;

  @NonNull
  public final LinearLayout layoutFirstInfo;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstValue;

  /**
   * Second slot, with the same seven kinds of view in the same order as the first.
   */
  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final ImageView ivSecondAvatar;

  @NonNull
  public final ImageView ivSecondHeadIcon;

  /**
   * Plain View, as with the first slot's placeholder.
   */
  @NonNull
  public final View viewSecondEmpty;

  @NonNull
  public final LinearLayout layoutSecondInfo;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondValue;

  /**
   * Third slot, again the same seven kinds of view in the same order.
   */
  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final ImageView ivThirdAvatar;

  @NonNull
  public final ImageView ivThirdHeadIcon;

  @NonNull
  public final View viewThirdEmpty;

  @NonNull
  public final LinearLayout layoutThirdInfo;

  @NonNull
  public final TextView tvThirdName;

  @NonNull
  public final TextView tvThirdValue;

  /**
   * Row for the month rank's closing day; its mark and text are found from the root, not inside
   * this row.
   */
  @NonNull
  public final LinearLayout layoutMonthDeadline;

  /**
   * Plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewMonthMark;

  @NonNull
  public final TextView tvDeadline;

  /**
   * Private: bind is the only caller, after checking that none of the 24 views is null.
   */
  private FragmentRankRealTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirst,
      @NonNull ImageView ivFirstAvatar,
      @NonNull ImageView ivFirstHeadIcon,
      @NonNull View viewFirstEmpty,
      @NonNull LinearLayout layoutFirstInfo,
      @NonNull TextView tvFirstName,
      @NonNull TextView tvFirstValue,
      @NonNull LinearLayout layoutSecond,
      @NonNull ImageView ivSecondAvatar,
      @NonNull ImageView ivSecondHeadIcon,
      @NonNull View viewSecondEmpty,
      @NonNull LinearLayout layoutSecondInfo,
      @NonNull TextView tvSecondName,
      @NonNull TextView tvSecondValue,
      @NonNull LinearLayout layoutThird,
      @NonNull ImageView ivThirdAvatar,
      @NonNull ImageView ivThirdHeadIcon,
      @NonNull View viewThirdEmpty,
      @NonNull LinearLayout layoutThirdInfo,
      @NonNull TextView tvThirdName,
      @NonNull TextView tvThirdValue,
      @NonNull LinearLayout layoutMonthDeadline,
      @NonNull View viewMonthMark,
      @NonNull TextView tvDeadline) {
    // Plain assignments; the parameter order must match the argument order of the single call in
    // bind, or views would land in the wrong fields without any error for those of the same type.
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.ivFirstAvatar = ivFirstAvatar;
    this.ivFirstHeadIcon = ivFirstHeadIcon;
    this.viewFirstEmpty = viewFirstEmpty;
    this.layoutFirstInfo = layoutFirstInfo;
    this.tvFirstName = tvFirstName;
    this.tvFirstValue = tvFirstValue;
    this.layoutSecond = layoutSecond;
    this.ivSecondAvatar = ivSecondAvatar;
    this.ivSecondHeadIcon = ivSecondHeadIcon;
    this.viewSecondEmpty = viewSecondEmpty;
    this.layoutSecondInfo = layoutSecondInfo;
    this.tvSecondName = tvSecondName;
    this.tvSecondValue = tvSecondValue;
    this.layoutThird = layoutThird;
    this.ivThirdAvatar = ivThirdAvatar;
    this.ivThirdHeadIcon = ivThirdHeadIcon;
    this.viewThirdEmpty = viewThirdEmpty;
    this.layoutThirdInfo = layoutThirdInfo;
    this.tvThirdName = tvThirdName;
    this.tvThirdValue = tvThirdValue;
    this.layoutMonthDeadline = layoutMonthDeadline;
    this.viewMonthMark = viewMonthMark;
    this.tvDeadline = tvDeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentRankRealTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankRealTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so layout params come from the parent but the view is
    // added only below, when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_real_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankRealTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the missing view; for
    // example, with tv_second_name absent the error names it and the remaining views go
    // unsearched.
    missingId: {
      id = R.id.layout_first;
      // findChildViewById searches the root's descendants, so views nested inside slot layouts are
      // found as well.
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.iv_first_avatar;
      ImageView ivFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstAvatar == null) {
        break missingId;
      }

      id = R.id.iv_first_head_icon;
      ImageView ivFirstHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstHeadIcon == null) {
        break missingId;
      }

      id = R.id.view_first_empty;
      // No cast beyond View, so any widget with this id is accepted.
      View viewFirstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstEmpty == null) {
        break missingId;
      }

      id = R.id.layout_first_info;
      LinearLayout layoutFirstInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstInfo == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_first_value;
      TextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
        break missingId;
      }

      // The second slot's seven lookups follow the order of the first's.
      id = R.id.layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.iv_second_avatar;
      ImageView ivSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondAvatar == null) {
        break missingId;
      }

      id = R.id.iv_second_head_icon;
      ImageView ivSecondHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondHeadIcon == null) {
        break missingId;
      }

      id = R.id.view_second_empty;
      View viewSecondEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondEmpty == null) {
        break missingId;
      }

      id = R.id.layout_second_info;
      LinearLayout layoutSecondInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondInfo == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_second_value;
      TextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      // The third slot follows the same order again.
      id = R.id.layout_third;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.iv_third_avatar;
      ImageView ivThirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdAvatar == null) {
        break missingId;
      }

      id = R.id.iv_third_head_icon;
      ImageView ivThirdHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdHeadIcon == null) {
        break missingId;
      }

      id = R.id.view_third_empty;
      View viewThirdEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdEmpty == null) {
        break missingId;
      }

      id = R.id.layout_third_info;
      LinearLayout layoutThirdInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdInfo == null) {
        break missingId;
      }

      id = R.id.tv_third_name;
      TextView tvThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdName == null) {
        break missingId;
      }

      id = R.id.tv_third_value;
      TextView tvThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdValue == null) {
        break missingId;
      }

      // The deadline row and its two views are checked last, so a missing slot view is reported
      // before them.
      id = R.id.layout_month_deadline;
      LinearLayout layoutMonthDeadline = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthDeadline == null) {
        break missingId;
      }

      id = R.id.view_month_mark;
      View viewMonthMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthMark == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded.
      return new FragmentRankRealTopBinding((LinearLayout) rootView, layoutFirst, ivFirstAvatar, ivFirstHeadIcon, viewFirstEmpty, layoutFirstInfo, tvFirstName, tvFirstValue, layoutSecond, ivSecondAvatar, ivSecondHeadIcon, viewSecondEmpty, layoutSecondInfo, tvSecondName, tvSecondValue, layoutThird, ivThirdAvatar, ivThirdHeadIcon, viewThirdEmpty, layoutThirdInfo, tvThirdName, tvThirdValue, layoutMonthDeadline, viewMonthMark, tvDeadline);
    }
    // getResourceName gives the full name of the id that failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
