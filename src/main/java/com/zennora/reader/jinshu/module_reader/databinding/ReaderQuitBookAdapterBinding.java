/*
 * Abstract binding type for reader_quit_book_adapter, holding one image view and five text views:
 * name, info and three tag labels. It declares no bindable variables, and the constructor only
 * stores the views its subclass passes in. The inflate and bind overloads that take no component
 * fill in DataBindingUtil's default. They then delegate to deprecated overloads that pass
 * R.layout.reader_quit_book_adapter to ViewDataBinding.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;

public abstract class ReaderQuitBookAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ExcludeFontPaddingTextView infoText;

  @NonNull
  public final ExcludeFontPaddingTextView nameText;

  /**
   * The three tag views are separate fields numbered 0 to 2 rather than a list, so callers address
   * each label by its own field.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tagText0;

  @NonNull
  public final ExcludeFontPaddingTextView tagText1;

  @NonNull
  public final ExcludeFontPaddingTextView tagText2;

  /**
   * The arguments follow the field order (cover, info, name, then tags 0 to 2); passing them in
   * another order would silently swap which view each field refers to.
   */
  public ReaderQuitBookAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, ExcludeFontPaddingTextView infoText,
      ExcludeFontPaddingTextView nameText, ExcludeFontPaddingTextView tagText0,
      ExcludeFontPaddingTextView tagText1, ExcludeFontPaddingTextView tagText2) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.infoText = infoText;
    this.nameText = nameText;
    this.tagText0 = tagText0;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
  }

  @NonNull
  public static ReaderQuitBookAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ReaderQuitBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container-specific layout params are
    // applied to the root.
    return ViewDataBinding.<ReaderQuitBookAdapterBinding>inflateInternal(inflater, R.layout.reader_quit_book_adapter, null, false, component);
  }

  @NonNull
  public static ReaderQuitBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ReaderQuitBookAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false builds the root's layout params for that parent
    // without adding the view to it.
    return ViewDataBinding.<ReaderQuitBookAdapterBinding>inflateInternal(inflater, R.layout.reader_quit_book_adapter, root, attachToRoot, component);
  }

  public static ReaderQuitBookAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ReaderQuitBookAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view, which is expected to be the root of
    // reader_quit_book_adapter.
    return (ReaderQuitBookAdapterBinding)bind(component, view, R.layout.reader_quit_book_adapter);
  }
}
