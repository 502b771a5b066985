/*
 * Declares the typed binding for the main_fragment_home layout: static inflate and bind entry
 * points that pass the layout id to ViewDataBinding and return the binding it creates. The
 * overloads without a component delegate to the ones that take DataBindingUtil's default
 * component.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_main.R;

public abstract class MainFragmentHomeBinding extends ViewDataBinding {

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, null, false, component);
  }

  public static MainFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast relies on that view coming from
    // main_fragment_home.
    return (MainFragmentHomeBinding)ViewDataBinding.bind(component, view, R.layout.main_fragment_home);
  }

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   * MainFragmentHomeBindingImpl passes 0.
   */
  public MainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
