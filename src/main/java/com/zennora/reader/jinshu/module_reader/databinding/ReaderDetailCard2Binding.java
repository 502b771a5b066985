/*
 * Declares the abstract binding for the reader_detail_card_2 layout: final references to its views
 * with ids, and six bindable variables that a generated subclass fills in. Callers create it
 * through the static inflate methods, which inflate that layout, or through bind, which attaches
 * to a view already inflated from it. Each form without a component argument passes
 * DataBindingUtil's default component. Setters are abstract so the subclass can record what
 * changed and schedule a rebind, while the getters here return the last value stored.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment;

public abstract class ReaderDetailCard2Binding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clDetailCard2;

  @NonNull
  public final LinearLayout llBookInfo;

  @NonNull
  public final LinearLayout llChapter;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ExcludeFontPaddingTextView tvComment;

  @NonNull
  public final ExcludeFontPaddingTextView tvDetailIntroduce;

  @NonNull
  public final ExcludeFontPaddingTextView tvInfoSub0;

  @NonNull
  public final ExcludeFontPaddingTextView tvInfoSub1;

  @NonNull
  public final ExcludeFontPaddingTextView tvInfoSub3;

  @NonNull
  public final ExcludeFontPaddingTextView tvInfoUnit0;

  @NonNull
  public final ExcludeFontPaddingTextView tvInfoUnit1;

  @NonNull
  public final ExcludeFontPaddingTextView tvInfoUnit3;

  @NonNull
  public final ExcludeFontPaddingTextView tvIntroduceContent;

  @NonNull
  public final ExcludeFontPaddingTextView tvIntroduceExt;

  @NonNull
  public final ExcludeFontPaddingTextView tvPerson;

  @NonNull
  public final AppCompatTextView tvStatusChapterTips;

  @NonNull
  public final ExcludeFontPaddingTextView tvWord;

  /**
   * The bindable variables are written only by the subclass's setters; the getters below read them
   * without any locking.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public BookDetailFragment mFragment;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  public View mDetailView;

  @Bindable
  public BookDetailFragmentStates mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   * The view arguments are stored one by one into the matching final fields, which are assigned
   * only here.
   */
  public ReaderDetailCard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clComment, ConstraintLayout clDetailCard2, LinearLayout llBookInfo,
      LinearLayout llChapter, LinearLayout llTags, ExcludeFontPaddingTextView tvComment,
      ExcludeFontPaddingTextView tvDetailIntroduce, ExcludeFontPaddingTextView tvInfoSub0,
      ExcludeFontPaddingTextView tvInfoSub1, ExcludeFontPaddingTextView tvInfoSub3,
      ExcludeFontPaddingTextView tvInfoUnit0, ExcludeFontPaddingTextView tvInfoUnit1,
      ExcludeFontPaddingTextView tvInfoUnit3, ExcludeFontPaddingTextView tvIntroduceContent,
      ExcludeFontPaddingTextView tvIntroduceExt, ExcludeFontPaddingTextView tvPerson,
      AppCompatTextView tvStatusChapterTips, ExcludeFontPaddingTextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clComment = clComment;
    this.clDetailCard2 = clDetailCard2;
    this.llBookInfo = llBookInfo;
    this.llChapter = llChapter;
    this.llTags = llTags;
    this.tvComment = tvComment;
    this.tvDetailIntroduce = tvDetailIntroduce;
    this.tvInfoSub0 = tvInfoSub0;
    this.tvInfoSub1 = tvInfoSub1;
    this.tvInfoSub3 = tvInfoSub3;
    this.tvInfoUnit0 = tvInfoUnit0;
    this.tvInfoUnit1 = tvInfoUnit1;
    this.tvInfoUnit3 = tvInfoUnit3;
    this.tvIntroduceContent = tvIntroduceContent;
    this.tvIntroduceExt = tvIntroduceExt;
    this.tvPerson = tvPerson;
    this.tvStatusChapterTips = tvStatusChapterTips;
    this.tvWord = tvWord;
  }

  /**
   * Implemented by the generated subclass, which stores the adapter in mAdapter.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClickProxy(@Nullable ClickProxy clickProxy);

  @Nullable
  public ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setFragment(@Nullable BookDetailFragment fragment);

  @Nullable
  public BookDetailFragment getFragment() {
    return mFragment;
  }

  public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);

  @Nullable
  public RecyclerView.LayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setDetailView(@Nullable View detailView);

  @Nullable
  public View getDetailView() {
    return mDetailView;
  }

  public abstract void setViewModel(@Nullable BookDetailFragmentStates viewModel);

  @Nullable
  public BookDetailFragmentStates getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReaderDetailCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderDetailCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderDetailCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the layout id reader_detail_card_2. With a null root
    // and attachToRoot false, as the single-argument form passes, the view is inflated without a
    // parent.
    return ViewDataBinding.<ReaderDetailCard2Binding>inflateInternal(inflater, R.layout.reader_detail_card_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReaderDetailCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReaderDetailCard2Binding>inflateInternal(inflater, R.layout.reader_detail_card_2, null, false, component);
  }

  /**
   * For a view already inflated from reader_detail_card_2, using the default component.
   */
  public static ReaderDetailCard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderDetailCard2Binding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind call for layout reader_detail_card_2 is cast to this type, so
    // the view must come from that layout.
    return (ReaderDetailCard2Binding)bind(component, view, R.layout.reader_detail_card_2);
  }
}
