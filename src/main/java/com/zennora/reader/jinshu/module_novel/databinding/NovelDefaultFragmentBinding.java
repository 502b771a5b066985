/*
 * Declares the binding of the default fragment layout. It carries one variable, the fragment's
 * states as vm, with an abstract setter and a getter. Static inflate and bind methods return the
 * generated subclass through DataBindingUtil.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelDefaultFragment;

/**
 * Binding of layout novel_default_fragment: an empty page with its states as vm.
 */
public abstract class NovelDefaultFragmentBinding extends ViewDataBinding {

  /**
   * Written only by the subclass setter; no view in the binding reads it.
   */
  @Bindable
  protected NovelDefaultFragment.NovelDefaultFragmentStates mVm;

  protected NovelDefaultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable NovelDefaultFragment.NovelDefaultFragmentStates vm);

  @Nullable
  public NovelDefaultFragment.NovelDefaultFragmentStates getVm() {
    return mVm;
  }

  @NonNull
  public static NovelDefaultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.novel_default_fragment, root, attachToRoot);
  }

  @NonNull
  public static NovelDefaultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_default_fragment, null, false);
  }

  public static NovelDefaultFragmentBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
