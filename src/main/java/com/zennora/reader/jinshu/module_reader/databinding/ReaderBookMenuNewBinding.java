/*
 * Typed access to the reader_book_menu_new layout. It has final fields for its views with ids and
 * two @Bindable variables: a ReadBookFragmentStates named viewModel and a ClickProxy named
 * clickHandler. ReaderBookFragmentBinding exposes an instance as readerMenuView, so this binding
 * can be reached through the fragment's binding as well as created through inflate or bind.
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

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Base type for the reader_book_menu_new layout: its views with ids and its variables.
 */
public abstract class ReaderBookMenuNewBinding extends ViewDataBinding {
  /**
   * bookInfoBackground and topBackground are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final android.view.View bookInfoBackground;

  @NonNull
  public final android.widget.ImageView backIcon;

  /**
   * Two CardViews, bookInfoCard and cvCover. cvCover and the ImageView ivReaderCover both carry
   * cover names, so check which one a change needs.
   */
  @NonNull
  public final androidx.cardview.widget.CardView bookInfoCard;

  @NonNull
  public final androidx.cardview.widget.CardView cvCover;

  @NonNull
  public final android.widget.ImageView ivReaderComplaint;

  @NonNull
  public final android.widget.ImageView ivReaderCover;

  @NonNull
  public final android.widget.ImageView ivReaderDetail;

  /**
   * Six LinearLayouts with ids (collect, comment, complaint, detail, download, share), so each can
   * be addressed alone, for example to attach a click listener.
   */
  @NonNull
  public final android.widget.LinearLayout collectLayout;

  @NonNull
  public final android.widget.LinearLayout commentLayout;

  @NonNull
  public final android.widget.LinearLayout complaintLayout;

  @NonNull
  public final android.widget.LinearLayout detailLayout;

  @NonNull
  public final android.widget.LinearLayout downloadLayout;

  @NonNull
  public final android.widget.LinearLayout shareLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout menuRoot;

  /**
   * Same name and type as the statusBar field in ReaderBookMenuOldBinding.
   */
  @NonNull
  public final com.zennora.reader.jinshu.lib_common.view.FittableStatusBar statusBar;

  @NonNull
  public final android.view.View topBackground;

  /**
   * Named mViewModel and mClickHandler here, while ReaderBookFragmentBinding and
   * ReaderBookMenuOldBinding use mVm and mClick for the same types. Setter names therefore differ
   * between the two menus.
   */
  @Bindable
  protected com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates mViewModel;

  @Bindable
  protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickHandler;

  /**
   * Protected. Arguments are stored by position, and many share a type (LinearLayouts, ImageViews,
   * CardViews, Views), so a reordered argument compiles but binds the wrong view.
   */
  protected ReaderBookMenuNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bookInfoBackground, android.widget.ImageView backIcon, androidx.cardview.widget.CardView bookInfoCard, androidx.cardview.widget.CardView cvCover, android.widget.ImageView ivReaderComplaint, android.widget.ImageView ivReaderCover, android.widget.ImageView ivReaderDetail, android.widget.LinearLayout collectLayout, android.widget.LinearLayout commentLayout, android.widget.LinearLayout complaintLayout, android.widget.LinearLayout detailLayout, android.widget.LinearLayout downloadLayout, android.widget.LinearLayout shareLayout, androidx.constraintlayout.widget.ConstraintLayout menuRoot, com.zennora.reader.jinshu.lib_common.view.FittableStatusBar statusBar, android.view.View topBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookInfoBackground = bookInfoBackground;
    this.backIcon = backIcon;
    this.bookInfoCard = bookInfoCard;
    this.cvCover = cvCover;
    this.ivReaderComplaint = ivReaderComplaint;
    this.ivReaderCover = ivReaderCover;
    this.ivReaderDetail = ivReaderDetail;
    this.collectLayout = collectLayout;
    this.commentLayout = commentLayout;
    this.complaintLayout = complaintLayout;
    this.detailLayout = detailLayout;
    this.downloadLayout = downloadLayout;
    this.shareLayout = shareLayout;
    this.menuRoot = menuRoot;
    this.statusBar = statusBar;
    this.topBackground = topBackground;
  }

  /**
   * Abstract. mViewModel is not assigned anywhere in this class, so getViewModel returns null
   * until a subclass stores a value.
   */
  public abstract void setViewModel(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates viewModel);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the same type as ReaderBookFragmentBinding.setClick, under a different name.
   */
  public abstract void setClickHandler(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickHandler);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ReaderBookMenuNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates and binds in one call. attachToRoot behaves as in LayoutInflater.
    return ViewDataBinding.<ReaderBookMenuNewBinding>inflateInternal(inflater, R.layout.reader_book_menu_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderBookMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against one.
    return ViewDataBinding.<ReaderBookMenuNewBinding>inflateInternal(inflater, R.layout.reader_book_menu_new, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderBookMenuNewBinding bind(@NonNull View view) {
    // view should be the root of a reader_book_menu_new layout. The lookup uses that layout id,
    // which makes the cast hold.
    return (ReaderBookMenuNewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_book_menu_new);
  }
}
