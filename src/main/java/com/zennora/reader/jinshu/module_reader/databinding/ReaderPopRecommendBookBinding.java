/*
 * Gives typed access to the title text, close button and book container of the
 * reader_pop_recommend_book layout. It also inflates or binds that layout through the androidx
 * data binding runtime. Each static method passes the layout id to ViewDataBinding, which builds
 * the concrete binding and returns it as this type. The three view fields are set once by the
 * constructor and never reassigned.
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
 * Base type for the reader_pop_recommend_book layout: its views looked up by id, no variables.
 */
public abstract class ReaderPopRecommendBookBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.LinearLayout bookContainer;

  /**
   * Takes the three views the subclass has already found in the layout. _localFieldCount is the
   * number of observed fields, handed on to ViewDataBinding; the subclass passes 0.
   */
  public ReaderPopRecommendBookBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.ImageView closeButton, android.widget.LinearLayout bookContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.bookContainer = bookContainer;
  }

  @NonNull
  public static ReaderPopRecommendBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ReaderPopRecommendBookBinding>inflateInternal(inflater, R.layout.reader_pop_recommend_book, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderPopRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ReaderPopRecommendBookBinding>inflateInternal(inflater, R.layout.reader_pop_recommend_book, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderPopRecommendBookBinding bind(@NonNull View view) {
    return (ReaderPopRecommendBookBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_pop_recommend_book);
  }
}
