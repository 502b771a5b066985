/*
 * Wraps the inflated voice-creation detail layout in one object holding a typed, non-null
 * reference to each of its thirty-four id'd views plus the root ConstraintLayout. Either inflate
 * overload builds the view tree from the layout resource, optionally adds it to a parent, then
 * hands the root to bind. bind looks up every required id under that root in a fixed order and
 * either passes all the views to the constructor or throws, naming the first id it could not find.
 * After construction nothing changes: the fields are final and getRoot returns the same root.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_common.view.ProgressLoadingView;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;
import com.youth.banner.Banner;

/**
 * Because every field is final, a binding stays tied to the one view tree it was built from;
 * binding another tree needs a new inflate or bind call.
 */
public final class ReaderActivityCreateVoiceDetailBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the layout's top element must be that
   * class or binding fails with ClassCastException even when every child is present.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBindWx;

  @NonNull
  public final ConstraintLayout clUpVoiceLoading;

  @NonNull
  public final ConstraintLayout clUpVoiceSuccess;

  @NonNull
  public final ConstraintLayout clWx;

  @NonNull
  public final WsDefaultView commonDefaultView;

  @NonNull
  public final CommonStatusBar commonStatusBar;

  @NonNull
  public final CardView cvUpVoiceLoading;

  @NonNull
  public final CardView cvUpVoiceLoadingSuccess;

  @NonNull
  public final FrameLayout flCommonDefaultView;

  @NonNull
  public final ImageView ivAudioAnim;

  @NonNull
  public final AppCompatImageView ivAudioPlayer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCloseActivity;

  @NonNull
  public final AppCompatImageView ivCreateVoiceTop;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivRecordNext;

  /**
   * Declared as a text view type; the layout must use a view of this class under iv_recorder or
   * the lookup's assignment in bind fails.
   */
  @NonNull
  public final ExcludeFontPaddingTextView ivRecorder;

  @NonNull
  public final ImageView ivSs;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayoutCompat lcPosition;

  @NonNull
  public final ExcludeFontPaddingTextView tvBtnAskMeLater;

  @NonNull
  public final ExcludeFontPaddingTextView tvBtnTrialNow;

  @NonNull
  public final ExcludeFontPaddingTextView tvBtnUseNow;

  @NonNull
  public final TextView tvGotoShare;

  @NonNull
  public final ExcludeFontPaddingTextView tvProgressTxt;

  @NonNull
  public final ExcludeFontPaddingTextView tvRecordTips;

  @NonNull
  public final ExcludeFontPaddingTextView tvSs;

  @NonNull
  public final ExcludeFontPaddingTextView tvThanksFor;

  @NonNull
  public final ExcludeFontPaddingTextView tvVoiceDetailTip;

  @NonNull
  public final TextView tvWxInfo;

  @NonNull
  public final TextView tvWxTitle;

  @NonNull
  public final ProgressLoadingView viewProgressLoading;

  @NonNull
  public final ProgressLoadingView viewProgressLoadingSuccess;

  /**
   * Stores the given views without checking them; bind is the path that proves they are non-null
   * and come from one tree, so any direct caller has to ensure both.
   */
  public ReaderActivityCreateVoiceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout clBindWx,
      @NonNull ConstraintLayout clUpVoiceLoading, @NonNull ConstraintLayout clUpVoiceSuccess,
      @NonNull ConstraintLayout clWx, @NonNull WsDefaultView commonDefaultView,
      @NonNull CommonStatusBar commonStatusBar, @NonNull CardView cvUpVoiceLoading,
      @NonNull CardView cvUpVoiceLoadingSuccess, @NonNull FrameLayout flCommonDefaultView,
      @NonNull ImageView ivAudioAnim, @NonNull AppCompatImageView ivAudioPlayer,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCloseActivity,
      @NonNull AppCompatImageView ivCreateVoiceTop, @NonNull AppCompatImageView ivRecord,
      @NonNull AppCompatImageView ivRecordNext,
      @NonNull ExcludeFontPaddingTextView ivRecorder, @NonNull ImageView ivSs,
      @NonNull ImageView ivWx, @NonNull LinearLayoutCompat lcPosition,
      @NonNull ExcludeFontPaddingTextView tvBtnAskMeLater,
      @NonNull ExcludeFontPaddingTextView tvBtnTrialNow,
      @NonNull ExcludeFontPaddingTextView tvBtnUseNow, @NonNull TextView tvGotoShare,
      @NonNull ExcludeFontPaddingTextView tvProgressTxt,
      @NonNull ExcludeFontPaddingTextView tvRecordTips, @NonNull ExcludeFontPaddingTextView tvSs,
      @NonNull ExcludeFontPaddingTextView tvThanksFor,
      @NonNull ExcludeFontPaddingTextView tvVoiceDetailTip, @NonNull TextView tvWxInfo,
      @NonNull TextView tvWxTitle, @NonNull ProgressLoadingView viewProgressLoading,
      @NonNull ProgressLoadingView viewProgressLoadingSuccess) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBindWx = clBindWx;
    this.clUpVoiceLoading = clUpVoiceLoading;
    this.clUpVoiceSuccess = clUpVoiceSuccess;
    this.clWx = clWx;
    this.commonDefaultView = commonDefaultView;
    this.commonStatusBar = commonStatusBar;
    this.cvUpVoiceLoading = cvUpVoiceLoading;
    this.cvUpVoiceLoadingSuccess = cvUpVoiceLoadingSuccess;
    this.flCommonDefaultView = flCommonDefaultView;
    this.ivAudioAnim = ivAudioAnim;
    this.ivAudioPlayer = ivAudioPlayer;
    this.ivBack = ivBack;
    this.ivCloseActivity = ivCloseActivity;
    this.ivCreateVoiceTop = ivCreateVoiceTop;
    this.ivRecord = ivRecord;
    this.ivRecordNext = ivRecordNext;
    this.ivRecorder = ivRecorder;
    this.ivSs = ivSs;
    this.ivWx = ivWx;
    this.lcPosition = lcPosition;
    this.tvBtnAskMeLater = tvBtnAskMeLater;
    this.tvBtnTrialNow = tvBtnTrialNow;
    this.tvBtnUseNow = tvBtnUseNow;
    this.tvGotoShare = tvGotoShare;
    this.tvProgressTxt = tvProgressTxt;
    this.tvRecordTips = tvRecordTips;
    this.tvSs = tvSs;
    this.tvThanksFor = tvThanksFor;
    this.tvVoiceDetailTip = tvVoiceDetailTip;
    this.tvWxInfo = tvWxInfo;
    this.tvWxTitle = tvWxTitle;
    this.viewProgressLoading = viewProgressLoading;
    this.viewProgressLoadingSuccess = viewProgressLoadingSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderActivityCreateVoiceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates a detached tree: with no parent, the root gets no layout params derived from a
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderActivityCreateVoiceDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it, but
    // attaching is left false here and done below; an attaching inflate would return the parent
    // rather than the new root, which bind needs.
    View root = inflater.inflate(R.layout.reader_activity_create_voice_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderActivityCreateVoiceDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // Labelled block: every failed lookup breaks out to the code after it with id still holding
    // the id that failed, so one error path serves all thirty-four lookups. Because lookups run in
    // a fixed order, only the earliest missing id is reported; if both iv_back and tv_ss are
    // absent, the message names iv_back.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches beneath the root and returns null when nothing matches; its
      // generic result is cast to the declared type on assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_bind_wx;
      ConstraintLayout clBindWx = ViewBindings.findChildViewById(rootView, id);
      if (clBindWx == null) {
        break missingId;
      }

      id = R.id.cl_up_voice_loading;
      ConstraintLayout clUpVoiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (clUpVoiceLoading == null) {
        break missingId;
      }

      id = R.id.cl_up_voice_success;
      ConstraintLayout clUpVoiceSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clUpVoiceSuccess == null) {
        break missingId;
      }

      id = R.id.cl_wx;
      ConstraintLayout clWx = ViewBindings.findChildViewById(rootView, id);
      if (clWx == null) {
        break missingId;
      }

      id = R.id.common_default_view;
      WsDefaultView commonDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (commonDefaultView == null) {
        break missingId;
      }

      id = R.id.common_status_bar;
      CommonStatusBar commonStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusBar == null) {
        break missingId;
      }

      id = R.id.cv_up_voice_loading;
      CardView cvUpVoiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (cvUpVoiceLoading == null) {
        break missingId;
      }

      id = R.id.cv_up_voice_loading_success;
      CardView cvUpVoiceLoadingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cvUpVoiceLoadingSuccess == null) {
        break missingId;
      }

      id = R.id.fl_common_default_view;
      FrameLayout flCommonDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (flCommonDefaultView == null) {
        break missingId;
      }

      id = R.id.iv_audio_anim;
      ImageView ivAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnim == null) {
        break missingId;
      }

      id = R.id.iv_audio_player;
      AppCompatImageView ivAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_activity;
      ImageView ivCloseActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseActivity == null) {
        break missingId;
      }

      id = R.id.iv_create_voice_top;
      AppCompatImageView ivCreateVoiceTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateVoiceTop == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_next;
      AppCompatImageView ivRecordNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordNext == null) {
        break missingId;
      }

      id = R.id.iv_recorder;
      ExcludeFontPaddingTextView ivRecorder = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorder == null) {
        break missingId;
      }

      id = R.id.iv_ss;
      ImageView ivSs = ViewBindings.findChildViewById(rootView, id);
      if (ivSs == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.lc_position;
      LinearLayoutCompat lcPosition = ViewBindings.findChildViewById(rootView, id);
      if (lcPosition == null) {
        break missingId;
      }

      id = R.id.tv_btn_ask_me_later;
      ExcludeFontPaddingTextView tvBtnAskMeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAskMeLater == null) {
        break missingId;
      }

      id = R.id.tv_btn_trial_now;
      ExcludeFontPaddingTextView tvBtnTrialNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTrialNow == null) {
        break missingId;
      }

      id = R.id.tv_btn_use_now;
      ExcludeFontPaddingTextView tvBtnUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUseNow == null) {
        break missingId;
      }

      id = R.id.tv_goto_share;
      TextView tvGotoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoShare == null) {
        break missingId;
      }

      id = R.id.tv_progress_txt;
      ExcludeFontPaddingTextView tvProgressTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTxt == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      ExcludeFontPaddingTextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_ss;
      ExcludeFontPaddingTextView tvSs = ViewBindings.findChildViewById(rootView, id);
      if (tvSs == null) {
        break missingId;
      }

      id = R.id.tv_thanks_for;
      ExcludeFontPaddingTextView tvThanksFor = ViewBindings.findChildViewById(rootView, id);
      if (tvThanksFor == null) {
        break missingId;
      }

      id = R.id.tv_voice_detail_tip;
      ExcludeFontPaddingTextView tvVoiceDetailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDetailTip == null) {
        break missingId;
      }

      id = R.id.tv_wx_info;
      TextView tvWxInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWxInfo == null) {
        break missingId;
      }

      id = R.id.tv_wx_title;
      TextView tvWxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxTitle == null) {
        break missingId;
      }

      id = R.id.view_progress_loading;
      ProgressLoadingView viewProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLoading == null) {
        break missingId;
      }

      id = R.id.view_progress_loading_success;
      ProgressLoadingView viewProgressLoadingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLoadingSuccess == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so their order must match the constructor
      // exactly; swapping clUpVoiceLoading and clUpVoiceSuccess would still compile but wire each
      // field to the other's view.
      return new ReaderActivityCreateVoiceDetailBinding((ConstraintLayout) rootView, banner,
          clBindWx, clUpVoiceLoading, clUpVoiceSuccess, clWx, commonDefaultView, commonStatusBar,
          cvUpVoiceLoading, cvUpVoiceLoadingSuccess, flCommonDefaultView, ivAudioAnim,
          ivAudioPlayer, ivBack, ivCloseActivity, ivCreateVoiceTop, ivRecord, ivRecordNext,
          ivRecorder, ivSs, ivWx, lcPosition, tvBtnAskMeLater, tvBtnTrialNow, tvBtnUseNow,
          tvGotoShare, tvProgressTxt, tvRecordTips, tvSs, tvThanksFor, tvVoiceDetailTip, tvWxInfo,
          tvWxTitle, viewProgressLoading, viewProgressLoadingSuccess);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable; getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with this runtime exception rather than leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
