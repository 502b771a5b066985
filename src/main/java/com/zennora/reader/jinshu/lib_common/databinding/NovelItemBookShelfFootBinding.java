/*
 * Holds the shelf foot layout's icon and text view. It produces the binding by inflating the
 * layout, into a parent or detached, or by binding a view already inflated from it;
 * DataBindingUtil supplies the concrete subclass each time.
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
 * Binding of layout novel_item_book_shelf_foot: the foot under the shelf list: its mark and text.
 */
public abstract class NovelItemBookShelfFootBinding extends ViewDataBinding {
  /**
   * Typed as an AppCompatImageView rather than a plain ImageView, matching the cast the subclass
   * applies to slot 1.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconBookShelfFoot;

  @NonNull
  public final android.widget.TextView tvBookShelfFoot;

  protected NovelItemBookShelfFootBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconBookShelfFoot, android.widget.TextView tvBookShelfFoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBookShelfFoot = iconBookShelfFoot;
    this.tvBookShelfFoot = tvBookShelfFoot;
  }

  @NonNull
  public static NovelItemBookShelfFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_book_shelf_foot, root, attachToRoot);
  }

  @NonNull
  public static NovelItemBookShelfFootBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_item_book_shelf_foot, null, false);
  }

  /**
   * Expects a view inflated from this layout, since DataBindingUtil picks the binding class from
   * the tag that layout leaves on its root.
   */
  public static NovelItemBookShelfFootBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
