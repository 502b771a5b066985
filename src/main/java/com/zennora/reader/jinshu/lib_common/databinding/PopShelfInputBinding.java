/*
 * Exposes the shelf input popup's edit box, the check row with its checkbox, and the confirm text
 * view. It creates the binding by inflating the layout, attached or detached, or by binding a view
 * already inflated from it; DataBindingUtil supplies the concrete subclass.
 */
package com.zennora.reader.jinshu.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.R;

/**
 * Binding of layout pop_shelf_input: the shelf input popup: the keywords box, the check row and confirm.
 */
public abstract class PopShelfInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editText;

  @NonNull
  public final android.widget.LinearLayout checkLayout;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.TextView confirmView;

  /**
   * Stores the four views in the order the subclass passes them; each field is final and set only
   * here.
   */
  protected PopShelfInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText editText, android.widget.LinearLayout checkLayout, android.widget.CheckBox checkBox, android.widget.TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.checkLayout = checkLayout;
    this.checkBox = checkBox;
    this.confirmView = confirmView;
  }

  @NonNull
  public static PopShelfInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pop_shelf_input, root, attachToRoot);
  }

  @NonNull
  public static PopShelfInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the returned root has no parent until the caller adds it.
    return DataBindingUtil.inflate(inflater, R.layout.pop_shelf_input, null, false);
  }

  public static PopShelfInputBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
