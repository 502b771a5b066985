/*
 * Declares the binding for a floating benefit panel: four final view references (a close icon, the
 * root layout and two text views) and no bindable variables. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding before storing the views.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class WsBenefitFloatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView floatCloseIcon;

  @NonNull
  public final RelativeLayout floatRootLayout;

  @NonNull
  public final ExcludeFontPaddingTextView coinNumText;

  @NonNull
  public final ExcludeFontPaddingTextView infoText;

  /**
   * The two ExcludeFontPaddingTextView parameters share a type, so swapping coinNumText and
   * infoText compiles but binds the wrong view.
   */
  public WsBenefitFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView floatCloseIcon, RelativeLayout floatRootLayout,
      ExcludeFontPaddingTextView coinNumText, ExcludeFontPaddingTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatCloseIcon = floatCloseIcon;
    this.floatRootLayout = floatRootLayout;
    this.coinNumText = coinNumText;
    this.infoText = infoText;
  }
}
