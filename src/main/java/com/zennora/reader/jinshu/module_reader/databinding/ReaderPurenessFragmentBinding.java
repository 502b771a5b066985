/*
 * Abstract binding type for reader_pureness_fragment. It exposes the ReadView and two bindable
 * variables, a ReadViewHelper and a ReaderPurenessFStates. The setters are abstract so the
 * subclass can record dirty bits and request a rebind, while the getters return the fields as last
 * set. The inflate and bind overloads that take no component use DataBindingUtil's default and
 * delegate to the deprecated overloads that name R.layout.reader_pureness_fragment.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.ReaderPurenessFStates;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper;

public abstract class ReaderPurenessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ReadView readView;

  @Bindable
  public ReadViewHelper mReadViewHelper;

  @Bindable
  public ReaderPurenessFStates mStates;

  public ReaderPurenessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReadView readView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readView = readView;
  }

  /**
   * The implementation stores the helper and schedules a rebind that later hands it to the
   * ReadView.
   */
  public abstract void setReadViewHelper(@Nullable ReadViewHelper readViewHelper);

  @Nullable
  public ReadViewHelper getReadViewHelper() {
    return mReadViewHelper;
  }

  /**
   * The implementation stores the states and schedules a rebind that reads readerFromType again.
   */
  public abstract void setStates(@Nullable ReaderPurenessFStates states);

  @Nullable
  public ReaderPurenessFStates getStates() {
    return mStates;
  }

  @NonNull
  public static ReaderPurenessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ReaderPurenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: a null parent and no attaching.
    return ViewDataBinding.<ReaderPurenessFragmentBinding>inflateInternal(inflater, R.layout.reader_pureness_fragment, null, false, component);
  }

  @NonNull
  public static ReaderPurenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ReaderPurenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderPurenessFragmentBinding>inflateInternal(inflater, R.layout.reader_pureness_fragment, root, attachToRoot, component);
  }

  public static ReaderPurenessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ReaderPurenessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding to this type; the view is expected to be the root inflated from
    // reader_pureness_fragment.
    return (ReaderPurenessFragmentBinding)bind(component, view, R.layout.reader_pureness_fragment);
  }
}
