/*
 * Exposes the views of one book row on a tag page together with the item it shows. The item is the
 * single data variable: setItem, implemented by the concrete class, stores it and schedules a
 * rebind, and getItem returns whatever was last stored. Both inflate and bind go through
 * DataBindingUtil, which returns that concrete class with the view fields already filled.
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
 * Binding of layout novel_layout_tag_list_item: one book of a tag page: cover, name, description, its tag labels and the collect marks.
 */
public abstract class NovelLayoutTagListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvDescription;
  /**
   * Container that the caller fills with label views; the binding itself adds nothing to it.
   */
  @NonNull
  public final android.widget.LinearLayout llTags;
  /**
   * Two separate text views for the collect states; the binding sets neither, so the caller
   * decides which one shows.
   */
  @NonNull
  public final android.widget.TextView collectView;
  @NonNull
  public final android.widget.TextView collectedView;

  /**
   * The item last given to setItem; null until then, and the bound texts follow it on the next
   * pass.
   */
  @Bindable
  protected com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean.ItemsDTO mItem;

  protected NovelLayoutTagListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCover, android.widget.TextView tvName, android.widget.TextView tvDescription, android.widget.LinearLayout llTags, android.widget.TextView collectView, android.widget.TextView collectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.llTags = llTags;
    this.collectView = collectView;
    this.collectedView = collectedView;
  }

  /**
   * Implementations store the item and mark it dirty, so the name and description are reapplied.
   */
  public abstract void setItem(@Nullable com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean.ItemsDTO item);

  @Nullable
  public com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean.ItemsDTO getItem() {
    return mItem;
  }

  @NonNull
  public static NovelLayoutTagListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_tag_list_item, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutTagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_tag_list_item, null, false);
  }

  /**
   * Returns any binding already attached to the view; the view must be the root of this layout.
   */
  public static NovelLayoutTagListItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
