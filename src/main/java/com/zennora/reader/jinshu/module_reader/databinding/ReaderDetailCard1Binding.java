/*
 * Declares the views of the book detail header card and three bindable variables: the page's state
 * holder, the fragment and a click proxy. The setters are abstract, so a concrete subclass decides
 * how each variable reaches the views. The getters here only read the stored fields. The plain
 * inflate and bind calls route to the deprecated overloads that take a component, which then call
 * inflateInternal or ViewDataBinding.bind with the reader_detail_card_1 id.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment;

/**
 * Binding for reader_detail_card_1: the cover, name, author, status, tag, grade, counts, rank and
 * VIP rows of the book detail page.
 */
public abstract class ReaderDetailCard1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBuyVip;

  @NonNull
  public final ConstraintLayout clPersons;

  @NonNull
  public final ConstraintLayout clWord;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llAuthorName;

  @NonNull
  public final LinearLayout llRank;

  /**
   * A project TextView type rather than the platform one; tvBookName uses the same type.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvAuthorName;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final ExcludeFontPaddingTextView tvBookName;

  @NonNull
  public final TextView tvStatusShort;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvBookUpdateStatusDivider;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final TextView tvWordCompact;

  @NonNull
  public final TextView tvWordTitle;

  @NonNull
  public final LinearLayout viewAuthorName;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View viewBuyClick;

  @NonNull
  public final View viewTagDivider;

  /**
   * Public, unlike the usual protected bound field, so other code can read or assign it directly.
   * A direct assignment skips the abstract setter and whatever the subclass does there.
   */
  @Bindable
  public BookDetailFragmentStates mViewModel;

  @Bindable
  public BookDetailFragment mDetailFragment;

  @Bindable
  public ClickProxy mClick;

  /**
   * The constructor is public and takes all 21 views already resolved, in this fixed order.
   * Swapping two arguments of the same type would still compile but store the wrong view.
   */
  public ReaderDetailCard1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBuyVip, ConstraintLayout clPersons, ConstraintLayout clWord,
      CardView cvCover, AppCompatImageView ivCover, LinearLayout llAuthorName, LinearLayout llRank,
      ExcludeFontPaddingTextView tvAuthorName, TextView tvGrade, TextView tvBookInfo,
      ExcludeFontPaddingTextView tvBookName, TextView tvStatusShort, TextView tvTagName,
      TextView tvReadCount, TextView tvBookUpdateStatusDivider, TextView tvWordCount,
      TextView tvWordCompact, TextView tvWordTitle, LinearLayout viewAuthorName,
      View viewBuyClick, View viewTagDivider) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBuyVip = clBuyVip;
    this.clPersons = clPersons;
    this.clWord = clWord;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.llAuthorName = llAuthorName;
    this.llRank = llRank;
    this.tvAuthorName = tvAuthorName;
    this.tvGrade = tvGrade;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
    this.tvStatusShort = tvStatusShort;
    this.tvTagName = tvTagName;
    this.tvReadCount = tvReadCount;
    this.tvBookUpdateStatusDivider = tvBookUpdateStatusDivider;
    this.tvWordCount = tvWordCount;
    this.tvWordCompact = tvWordCompact;
    this.tvWordTitle = tvWordTitle;
    this.viewAuthorName = viewAuthorName;
    this.viewBuyClick = viewBuyClick;
    this.viewTagDivider = viewTagDivider;
  }

  /**
   * The subclass implements this; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable BookDetailFragmentStates viewModel);

  @Nullable
  public BookDetailFragmentStates getViewModel() {
    // Returns the field as stored, which is null until something assigns it.
    return mViewModel;
  }

  public abstract void setDetailFragment(@Nullable BookDetailFragment detailFragment);

  @Nullable
  public BookDetailFragment getDetailFragment() {
    return mDetailFragment;
  }

  public abstract void setClick(@Nullable ClickProxy click);

  @Nullable
  public ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ReaderDetailCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderDetailCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the three-argument form above supplies
    // the default one.
    return ViewDataBinding.<ReaderDetailCard1Binding>inflateInternal(inflater, R.layout.reader_detail_card_1, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderDetailCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderDetailCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, matching the single-argument overload.
    return ViewDataBinding.<ReaderDetailCard1Binding>inflateInternal(inflater, R.layout.reader_detail_card_1, null, false, component);
  }

  public static ReaderDetailCard1Binding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component rather than calling
    // ViewDataBinding.bind itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderDetailCard1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding that ViewDataBinding.bind returns for the reader_detail_card_1 id.
    return (ReaderDetailCard1Binding) bind(component, view, R.layout.reader_detail_card_1);
  }
}
