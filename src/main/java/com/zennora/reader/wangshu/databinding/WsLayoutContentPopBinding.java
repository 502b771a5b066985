/*
 * Typed holder for a content popup: a Group, a background view, two text views, a button text and
 * three images, two of which sit beside CardViews. The constructor passes the component, the root
 * and the local field count to ViewDataBinding and then stores each view as given. No variables,
 * setters or bind helpers are declared here, so the popup's content is set by callers through
 * these fields.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class WsLayoutContentPopBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group. Changing its visibility applies to all of the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ExcludeFontPaddingTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final ExcludeFontPaddingTextView tvSecond;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final ImageView ivThird;

  /**
   * viewBackground is a plain View, so only the properties of a base View are set through it.
   */
  @NonNull
  public final View viewBackground;

  public WsLayoutContentPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ImageView ivFirst, CardView cardFirst, ImageView ivSecond,
      ExcludeFontPaddingTextView tvFirst, AppCompatTextView tvButton,
      ExcludeFontPaddingTextView tvSecond, CardView cardSecond, ImageView ivThird,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.ivFirst = ivFirst;
    this.cardFirst = cardFirst;
    this.ivSecond = ivSecond;
    this.tvFirst = tvFirst;
    this.tvButton = tvButton;
    this.tvSecond = tvSecond;
    this.cardSecond = cardSecond;
    this.ivThird = ivThird;
    this.viewBackground = viewBackground;
  }
}
