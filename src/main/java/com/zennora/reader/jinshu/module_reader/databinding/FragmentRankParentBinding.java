/*
 * Abstract data binding for fragment_rank_parent: it exposes the page indicator and the ViewPager2
 * and holds two bindable variables, the fragment state and the page adapter, whose setters the
 * generated subclass supplies. Every inflate overload ends in inflateInternal with the default
 * component, and bind wraps a view already inflated from the layout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.ui.fragment.RankParentFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRankParentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator midFr;

  @NonNull
  public final ViewPager2 vpFr;

  /**
   * Written only by the subclass setters; the getters return the last value set, which may be
   * null.
   */
  @Bindable
  protected RankParentFragment.RankFragmentState mRankParentVm;

  /**
   * The adapter the subclass hands to vpFr on its next binding pass.
   */
  @Bindable
  protected RankParentFragment.RankSubAdapter mRankParentAdapter;

  protected FragmentRankParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator midFr, ViewPager2 vpFr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.midFr = midFr;
    this.vpFr = vpFr;
  }

  /**
   * Abstract so the generated subclass decides whether a new value marks the binding dirty.
   */
  public abstract void setRankParentVm(@Nullable RankParentFragment.RankFragmentState rankParentVm);

  @Nullable
  public RankParentFragment.RankFragmentState getRankParentVm() {
    return mRankParentVm;
  }

  public abstract void setRankParentAdapter(@Nullable RankParentFragment.RankSubAdapter rankParentAdapter);

  @Nullable
  public RankParentFragment.RankSubAdapter getRankParentAdapter() {
    return mRankParentAdapter;
  }

  @NonNull
  public static FragmentRankParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the other inflate overloads still end here.
   */
  @NonNull
  @Deprecated
  public static FragmentRankParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankParentBinding>inflateInternal(inflater, R.layout.fragment_rank_parent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRankParentBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from fragment_rank_parent.
    return (FragmentRankParentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rank_parent);
  }
}
