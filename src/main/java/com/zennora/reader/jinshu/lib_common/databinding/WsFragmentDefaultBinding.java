/*
 * Typed entry points for the ws_fragment_default layout. Both inflate forms go through
 * DataBindingUtil with that layout id, and bind attaches to a view that is already inflated.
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
 * Binding of layout ws_fragment_default: an empty page.
 */
public abstract class WsFragmentDefaultBinding extends ViewDataBinding {
  protected WsFragmentDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WsFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is whatever binding DataBindingUtil creates for this layout id, typed as this
    // class.
    return DataBindingUtil.inflate(inflater, R.layout.ws_fragment_default, root, attachToRoot);
  }

  @NonNull
  public static WsFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached and the caller adds it.
    return DataBindingUtil.inflate(inflater, R.layout.ws_fragment_default, null, false);
  }

  public static WsFragmentDefaultBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}
