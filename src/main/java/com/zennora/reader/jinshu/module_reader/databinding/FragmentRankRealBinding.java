/*
 * View binding for the rank page: bind looks up each required child of the root in a fixed order,
 * binds the included top block through its own binding, and builds the holder only when all are
 * found; otherwise it throws naming the first missing id. The inflate overloads inflate without
 * attaching, add the root to the parent only when asked, then call bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * View binding of layout fragment_rank_real: one reader rank page, its first three, the places after them and the user's own row.
 */
public final class FragmentRankRealBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so that root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlFrrRefresh;

  /**
   * Nested binding for the included top block; its views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final FragmentRankRealTopBinding includeFrrTop;

  @NonNull
  public final RecyclerView rvFrrList;

  /**
   * Container of the user's own row; the rank, avatar, frame, decor, nickname, value and action
   * views after it are found from the root, not inside this container.
   */
  @NonNull
  public final LinearLayout layoutFrrMine;

  @NonNull
  public final TextView tvFrrRank;

  @NonNull
  public final ImageView ivFrrAvatar;

  @NonNull
  public final ImageView ivFrrAvatarFrame;

  @NonNull
  public final ImageView ivFrrAvatarDecor;

  @NonNull
  public final TextView tvFrrNickname;

  @NonNull
  public final TextView tvFrrValue;

  @NonNull
  public final TextView tvFrrAction;

  /**
   * Private: instances come only from bind, after every view has been checked for null.
   */
  private FragmentRankRealBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout srlFrrRefresh,
      @NonNull FragmentRankRealTopBinding includeFrrTop,
      @NonNull RecyclerView rvFrrList,
      @NonNull LinearLayout layoutFrrMine,
      @NonNull TextView tvFrrRank,
      @NonNull ImageView ivFrrAvatar,
      @NonNull ImageView ivFrrAvatarFrame,
      @NonNull ImageView ivFrrAvatarDecor,
      @NonNull TextView tvFrrNickname,
      @NonNull TextView tvFrrValue,
      @NonNull TextView tvFrrAction) {
    this.rootView = rootView;
    this.srlFrrRefresh = srlFrrRefresh;
    this.includeFrrTop = includeFrrTop;
    this.rvFrrList = rvFrrList;
    this.layoutFrrMine = layoutFrrMine;
    this.tvFrrRank = tvFrrRank;
    this.ivFrrAvatar = ivFrrAvatar;
    this.ivFrrAvatarFrame = ivFrrAvatarFrame;
    this.ivFrrAvatarDecor = ivFrrAvatarDecor;
    this.tvFrrNickname = tvFrrNickname;
    this.tvFrrValue = tvFrrValue;
    this.tvFrrAction = tvFrrAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankRealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so layout params come from the parent but the view is
    // added only below, when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankRealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that was not
    // found and no later view is searched.
    missingId: {
      id = R.id.srl_frr_refresh;
      // findChildViewById searches the root's descendants, so views nested deeper in the layout
      // are found too.
      SmartRefreshLayout srlFrrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlFrrRefresh == null) {
        break missingId;
      }

      id = R.id.include_frr_top;
      // Found as a plain View, since the include's root is handed to
      // FragmentRankRealTopBinding.bind.
      View includeFrrTopView = ViewBindings.findChildViewById(rootView, id);
      if (includeFrrTopView == null) {
        break missingId;
      }
      // The nested bind throws on its own missing views, before any view after the include is
      // checked here.
      FragmentRankRealTopBinding includeFrrTop = FragmentRankRealTopBinding.bind(includeFrrTopView);

      id = R.id.rv_frr_list;
      RecyclerView rvFrrList = ViewBindings.findChildViewById(rootView, id);
      if (rvFrrList == null) {
        break missingId;
      }

      id = R.id.layout_frr_mine;
      LinearLayout layoutFrrMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrrMine == null) {
        break missingId;
      }

      id = R.id.tv_frr_rank;
      TextView tvFrrRank = ViewBindings.findChildViewById(rootView, id);
      if (tvFrrRank == null) {
        break missingId;
      }

      id = R.id.iv_frr_avatar;
      ImageView ivFrrAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFrrAvatar == null) {
        break missingId;
      }

      id = R.id.iv_frr_avatar_frame;
      ImageView ivFrrAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrrAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_frr_avatar_decor;
      ImageView ivFrrAvatarDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivFrrAvatarDecor == null) {
        break missingId;
      }

      id = R.id.tv_frr_nickname;
      TextView tvFrrNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFrrNickname == null) {
        break missingId;
      }

      id = R.id.tv_frr_value;
      TextView tvFrrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFrrValue == null) {
        break missingId;
      }

      id = R.id.tv_frr_action;
      TextView tvFrrAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFrrAction == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has succeeded.
      return new FragmentRankRealBinding((LinearLayout) rootView, srlFrrRefresh, includeFrrTop, rvFrrList, layoutFrrMine, tvFrrRank, ivFrrAvatar, ivFrrAvatarFrame, ivFrrAvatarDecor, tvFrrNickname, tvFrrValue, tvFrrAction);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
