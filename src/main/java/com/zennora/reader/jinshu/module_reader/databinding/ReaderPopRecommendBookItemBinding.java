/*
 * Gives typed access to the cover image, name, author and tags views of the
 * reader_pop_recommend_book_item layout. It also inflates or binds that layout through the
 * androidx data binding runtime. Each static method sends the layout id to ViewDataBinding, which
 * builds the concrete binding. The four view fields are set once by the constructor.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Base type for the reader_pop_recommend_book_item layout: its views looked up by id, no variables.
 */
public abstract class ReaderPopRecommendBookItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView authorText;

  @NonNull
  public final android.widget.TextView tagsText;

  /**
   * Receives the views in the order cover, name, author, tags. The subclass casts them from the
   * slots it mapped, so the order here and there must agree.
   */
  public ReaderPopRecommendBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage, android.widget.TextView nameText, android.widget.TextView authorText, android.widget.TextView tagsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.authorText = authorText;
    this.tagsText = tagsText;
  }

  @NonNull
  public static ReaderPopRecommendBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReaderPopRecommendBookItemBinding>inflateInternal(inflater, R.layout.reader_pop_recommend_book_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderPopRecommendBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller adds the returned root view itself.
    return ViewDataBinding.<ReaderPopRecommendBookItemBinding>inflateInternal(inflater, R.layout.reader_pop_recommend_book_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderPopRecommendBookItemBinding bind(@NonNull View view) {
    return (ReaderPopRecommendBookItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_pop_recommend_book_item);
  }
}
