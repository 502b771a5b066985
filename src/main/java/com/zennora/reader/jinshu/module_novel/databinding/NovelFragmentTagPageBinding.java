/*
 * Declares the tag page's list view, its five bindable variables and the static ways to inflate or
 * attach the layout. Callers get an instance from inflate or bind, then pass values through the
 * abstract setters. The concrete subclass implements those setters to store each value and
 * schedule a rebind. The getters only read back the protected fields that those setters fill. The
 * recycler view is fixed at construction and is never null.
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

/**
 * Binding of layout novel_fragment_tag_page: one page of a tag: the list of its books.
 */
public abstract class NovelFragmentTagPageBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes; the subclass takes it from slot 1 of its mapped views.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * These protected fields are written only by the subclass setters and read by the getters below
   * and by the subclass's binding pass.
   */
  @Bindable
  protected com.zennora.reader.jinshu.lib_common.ui.StateHolder mVm;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

  @Bindable
  protected Object mListener;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;

  @Bindable
  protected Object mItemShowListener;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected NovelFragmentTagPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable com.zennora.reader.jinshu.lib_common.ui.StateHolder vm);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.ui.StateHolder getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  public abstract void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setItemShowListener(@Nullable Object itemShowListener);

  @Nullable
  public Object getItemShowListener() {
    return mItemShowListener;
  }

  /**
   * root supplies the layout parameters; with attachToRoot true the inflated tree is also added to
   * it.
   */
  @NonNull
  public static NovelFragmentTagPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_tag_page, root, attachToRoot);
  }

  @NonNull
  public static NovelFragmentTagPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no container layout parameters and is not attached anywhere.
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_tag_page, null, false);
  }

  /**
   * Returns the binding already stored on the view's root tag, or builds one for a view that was
   * inflated without data binding.
   */
  public static NovelFragmentTagPageBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
