/*
 * Holds the four id'd views of the shield popup and offers factories that build or attach its
 * binding. Both inflate overloads use reader_review_shield_popup with the default binding
 * component. The one-argument overload inflates standalone, and bind wraps a view already inflated
 * from the layout.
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
 * Base type for the reader_review_shield_popup layout: its views looked up by id, no variables.
 */
public abstract class ReaderReviewShieldPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Receives the views in the order a subclass casts them from its bindings array, and keeps each
   * in a final field.
   */
  public ReaderReviewShieldPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.EditText etContent, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.etContent = etContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ReaderReviewShieldPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ReaderReviewShieldPopupBinding>inflateInternal(inflater, R.layout.reader_review_shield_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderReviewShieldPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root to a container itself.
    return ViewDataBinding.<ReaderReviewShieldPopupBinding>inflateInternal(inflater, R.layout.reader_review_shield_popup, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderReviewShieldPopupBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from this layout, since bind resolves the binding by
    // that layout id.
    return (ReaderReviewShieldPopupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_review_shield_popup);
  }
}
