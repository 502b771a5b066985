/*
 * Typed access to the reader_book_menu_old layout. It has final fields for its views with ids,
 * including two SwitchCompat toggles and three ExcludeFontPaddingTextViews. It has two @Bindable
 * variables, mVm and mClick, with abstract setters and getters that return the protected fields.
 * Instances come from inflate or bind, which resolve the layout id through the default
 * DataBindingComponent. ReaderBookMenuNewBinding holds the same state and click types under other
 * names.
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
 * Base type for the reader_book_menu_old layout: its views with ids and its variables.
 */
public abstract class ReaderBookMenuOldBinding extends ViewDataBinding {
  /**
   * headerImage and headerView share a prefix but differ in type: ImageView here, plain View
   * below.
   */
  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final android.widget.LinearLayout commendLayout;

  /**
   * A CardView with an id, so it can be addressed as a whole.
   */
  @NonNull
  public final androidx.cardview.widget.CardView commentSwitchCard;

  /**
   * Six LinearLayouts with ids follow, so each can be addressed alone, for example to attach a
   * click listener.
   */
  @NonNull
  public final android.widget.LinearLayout moreIconLayout;

  @NonNull
  public final android.widget.LinearLayout downloadLayout;

  @NonNull
  public final android.widget.LinearLayout moreLayout;

  @NonNull
  public final android.widget.LinearLayout commentIconLayout;

  @NonNull
  public final android.widget.LinearLayout markLayout;

  /**
   * Same name and type as in ReaderBookMenuNewBinding. The two classes share no supertype below
   * ViewDataBinding, though, so code must reach each menu's field through its own class.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout menuRoot;

  @NonNull
  public final com.zennora.reader.jinshu.lib_common.view.FittableStatusBar statusBar;

  @NonNull
  public final android.view.View headerView;

  /**
   * Three ExcludeFontPaddingTextViews from lib_ui share one type. Their order in the constructor
   * is what keeps each field on its view.
   */
  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvChapterComment;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvParagraphComment;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView optionText;

  /**
   * Same type as chapterCommentSwitch below, so swapping the two in the constructor compiles but
   * crosses the fields.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat paragraphCommentSwitch;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat chapterCommentSwitch;

  /**
   * Same names and types as mVm and mClick in ReaderBookFragmentBinding.
   */
  @Bindable
  protected com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates mVm;

  @Bindable
  protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClick;

  /**
   * Protected. Arguments are stored by position into the fields of the same names, so same-typed
   * arguments must keep their order.
   */
  protected ReaderBookMenuOldBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView headerImage, android.widget.LinearLayout commendLayout, androidx.cardview.widget.CardView commentSwitchCard, android.widget.LinearLayout moreIconLayout, android.widget.LinearLayout downloadLayout, android.widget.LinearLayout moreLayout, android.widget.LinearLayout commentIconLayout, android.widget.LinearLayout markLayout, androidx.constraintlayout.widget.ConstraintLayout menuRoot, com.zennora.reader.jinshu.lib_common.view.FittableStatusBar statusBar, android.view.View headerView, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvChapterComment, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvParagraphComment, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView optionText, androidx.appcompat.widget.SwitchCompat paragraphCommentSwitch, androidx.appcompat.widget.SwitchCompat chapterCommentSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.commendLayout = commendLayout;
    this.commentSwitchCard = commentSwitchCard;
    this.moreIconLayout = moreIconLayout;
    this.downloadLayout = downloadLayout;
    this.moreLayout = moreLayout;
    this.commentIconLayout = commentIconLayout;
    this.markLayout = markLayout;
    this.menuRoot = menuRoot;
    this.statusBar = statusBar;
    this.headerView = headerView;
    this.tvChapterComment = tvChapterComment;
    this.tvParagraphComment = tvParagraphComment;
    this.optionText = optionText;
    this.paragraphCommentSwitch = paragraphCommentSwitch;
    this.chapterCommentSwitch = chapterCommentSwitch;
  }

  /**
   * Abstract. mVm is not assigned anywhere in this class, so getVm returns null until a subclass
   * stores a value.
   */
  public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates vm);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates getVm() {
    return mVm;
  }

  /**
   * Abstract. getClick returns mClick, which is null until a subclass stores a value.
   */
  public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ReaderBookMenuOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates and binds in one call. attachToRoot behaves as in LayoutInflater.
    return ViewDataBinding.<ReaderBookMenuOldBinding>inflateInternal(inflater, R.layout.reader_book_menu_old, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderBookMenuOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against one.
    return ViewDataBinding.<ReaderBookMenuOldBinding>inflateInternal(inflater, R.layout.reader_book_menu_old, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderBookMenuOldBinding bind(@NonNull View view) {
    // view should be the root of a reader_book_menu_old layout. The lookup by that layout id is
    // what makes the cast hold.
    return (ReaderBookMenuOldBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_book_menu_old);
  }
}
