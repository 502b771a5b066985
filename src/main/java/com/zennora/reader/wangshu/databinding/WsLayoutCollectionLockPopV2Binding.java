/*
 * Holds typed references to the thirteen views of the collection lock popup, so callers use fields
 * instead of looking views up by id. The constructor passes the component, the root and the local
 * field count to ViewDataBinding and stores each view as given. No variables, setters or bind
 * helpers are declared here. WsLayoutCollectionLockPopV2BindingImpl supplies the views from its
 * mapped slots.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class WsLayoutCollectionLockPopV2Binding extends ViewDataBinding {
  /**
   * groupButton and groupButtonMember are ConstraintLayout Groups. Changing a group's visibility
   * applies to all of its referenced views together.
   */
  @NonNull
  public final Group groupButton;

  @NonNull
  public final Group groupButtonMember;

  @NonNull
  public final AppCompatImageView ivLockButton;

  @NonNull
  public final ImageView ivLockClose;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final AppCompatTextView tvLockButton;

  @NonNull
  public final AppCompatTextView tvLockButtonMember;

  @NonNull
  public final AppCompatTextView tvLockDesc;

  @NonNull
  public final ExcludeFontPaddingTextView tvLockTitle;

  /**
   * The four viewLockButtonBg* fields are plain Views, so only the properties of a base View are
   * set through them.
   */
  @NonNull
  public final View viewLockButtonBg;

  @NonNull
  public final View viewLockButtonBgMember;

  @NonNull
  public final View viewLockButtonBgMemberHot;

  @NonNull
  public final View viewLockButtonBgMemberTimeOffer;

  public WsLayoutCollectionLockPopV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupButton, Group groupButtonMember,
      AppCompatImageView ivLockButton, ImageView ivLockClose, AppCompatImageView ivLockIcon,
      AppCompatTextView tvLockButton, AppCompatTextView tvLockButtonMember,
      AppCompatTextView tvLockDesc, ExcludeFontPaddingTextView tvLockTitle, View viewLockButtonBg,
      View viewLockButtonBgMember, View viewLockButtonBgMemberHot,
      View viewLockButtonBgMemberTimeOffer) {
    // The ViewDataBinding state is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupButton = groupButton;
    this.groupButtonMember = groupButtonMember;
    this.ivLockButton = ivLockButton;
    this.ivLockClose = ivLockClose;
    this.ivLockIcon = ivLockIcon;
    this.tvLockButton = tvLockButton;
    this.tvLockButtonMember = tvLockButtonMember;
    this.tvLockDesc = tvLockDesc;
    this.tvLockTitle = tvLockTitle;
    this.viewLockButtonBg = viewLockButtonBg;
    this.viewLockButtonBgMember = viewLockButtonBgMember;
    this.viewLockButtonBgMemberHot = viewLockButtonBgMemberHot;
    this.viewLockButtonBgMemberTimeOffer = viewLockButtonBgMemberTimeOffer;
  }
}
