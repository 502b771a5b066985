/*
 * Holds a typed reference to the one text view of the empty-shelf block, which serves as its
 * button. The generated subclass finds that view by id, and the static helpers build or wrap the
 * layout through DataBindingUtil.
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
 * Binding of layout novel_layout_item_include_diversion: the empty shelf, with the button that leads to the store.
 */
public abstract class NovelLayoutItemIncludeDiversionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEmptyButton;

  /**
   * The subclass passes the view from slot 1; the constructor only stores it.
   */
  protected NovelLayoutItemIncludeDiversionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvEmptyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyButton = tvEmptyButton;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static NovelLayoutItemIncludeDiversionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_include_diversion, root, attachToRoot);
  }

  @NonNull
  public static NovelLayoutItemIncludeDiversionBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_layout_item_include_diversion, null, false);
  }

  /**
   * The result is cast to this type, so view must be the root of
   * novel_layout_item_include_diversion.
   */
  public static NovelLayoutItemIncludeDiversionBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
