/*
 * Declares the hot-tag drawer's close view and tag list, plus three bindable variables: a click
 * listener, the list's layout manager and its adapter. The abstract setters are implemented by the
 * subclass, which wires the listener to the close view and the other two variables to the list.
 * Only the three-argument inflate is offered, so callers always choose the parent and whether to
 * attach.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.view.HotTagListView;

/**
 * Binding of layout novel_layout_hot_tag: the hot-tag drawer, a close button over a tag grid.
 */
public abstract class NovelLayoutHotTagBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so it only needs to accept a click listener.
   */
  @NonNull
  public final View ivHotTagClose;
  @NonNull
  public final RecyclerView rvHotTags;

  /**
   * Its onClick2 becomes the close view's click handler.
   */
  @Bindable
  protected HotTagListView.ClickListener mListener;
  /**
   * The subclass applies this only when it is non-null, so a null value keeps the list's current
   * manager.
   */
  @Bindable
  protected RecyclerView.LayoutManager mLayoutManager;
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  protected NovelLayoutHotTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivHotTagClose, RecyclerView rvHotTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotTagClose = ivHotTagClose;
    this.rvHotTags = rvHotTags;
  }

  public abstract void setListener(@Nullable HotTagListView.ClickListener listener);

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @NonNull
  public static NovelLayoutHotTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the inflated tree is also added to
    // it.
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_hot_tag, root, attachToRoot);
  }

  /**
   * Returns the binding already stored on the view's root tag, or creates one.
   */
  public static NovelLayoutHotTagBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
