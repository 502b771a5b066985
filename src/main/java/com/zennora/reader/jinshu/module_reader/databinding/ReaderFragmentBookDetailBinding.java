/*
 * Base binding for the book detail screen. It exposes the root's views and included-layout
 * bindings as final fields and declares ten bindable variables whose setters are abstract. A
 * caller inflates or binds it, then sets vm, click, the three listeners, the two layout manager
 * and adapter pairs and detailFragment. The subclass turns each set into a dirty bit and, on the
 * next pass, pushes the value to the matching included bindings or views. getVm is the only read
 * accessor.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

/**
 * Binding for reader_fragment_book_detail, the book detail page: the scrolled cards (book card,
 * star rating row, introduction with tags and chapters, recommendations), the bottom bar, the
 * header over them and the like animation layer.
 */
public abstract class ReaderFragmentBookDetailBinding extends ViewDataBinding {
  /**
   * The subclass binds the ClickProxy to this row.
   */
  @NonNull
  public final LinearLayout clFen;

  /**
   * Included reader_detail_card_1. It receives click, vm and detailFragment from this binding.
   */
  @NonNull
  public final ReaderDetailCard1Binding includeBookCard;

  /**
   * Included reader_detail_card_2. It is the only include given the Tag layout manager and
   * adapter.
   */
  @NonNull
  public final ReaderDetailCard2Binding includeBookInfo;

  /**
   * Included reader_detail_card_3. It receives layoutManagerR and adapterR along with click, vm
   * and detailFragment.
   */
  @NonNull
  public final ReaderDetailCard3Binding includeBookRecommend;

  /**
   * Included reader_detail_bottom. It receives click and vm, but not the fragment.
   */
  @NonNull
  public final ReaderDetailBottomBinding includeBottom;

  /**
   * Included reader_detail_header. It sits directly in the root view rather than in a child
   * container.
   */
  @NonNull
  public final ReaderDetailHeaderBinding includeHeader;

  /**
   * Its listener is the likeAnimListener variable.
   */
  @NonNull
  public final LikeAnimationLayout likeLayout;

  /**
   * Scroll container whose scroll listener comes from nestedScrollListener.
   */
  @NonNull
  public final NestedScrollView nsvDetail;

  /**
   * Gets starListener through ReaderBindingAdapter.setStarListener.
   */
  @NonNull
  public final StarScoreView starScoreView;

  /**
   * Shows the string held by vm.ratingText, re-read whenever that State reports a change.
   */
  @NonNull
  public final TextView tvRatingText;

  /**
   * The same object is handed to all five includes. Its ratingText is observed by the subclass.
   */
  @Bindable
  public BookDetailFragmentStates mVm;

  /**
   * Forwarded to clFen and to every include.
   */
  @Bindable
  public ClickProxy mClick;

  /**
   * Set on nsvDetail only.
   */
  @Bindable
  public NestedScrollView.OnScrollChangeListener mNestedScrollListener;

  @Bindable
  public StarScoreView.Listener mStarListener;

  @Bindable
  public LikeAnimationLayout.Listener mLikeAnimListener;

  /**
   * layoutManagerR and adapterR go to includeBookRecommend. The Tag pair below goes to
   * includeBookInfo.
   */
  @Bindable
  public RecyclerView.LayoutManager mLayoutManagerR;

  @Bindable
  public RecyclerView.Adapter mAdapterR;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManagerTag;

  @Bindable
  public RecyclerView.Adapter mAdapterTag;

  /**
   * Passed to three includes. The header and bottom bar do not receive it.
   */
  @Bindable
  public BookDetailFragment mDetailFragment;

  /**
   * Only stores views that mapBindings in the subclass already resolved. Nothing is looked up
   * here.
   */
  public ReaderFragmentBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clFen, ReaderDetailCard1Binding includeBookCard,
      ReaderDetailCard2Binding includeBookInfo, ReaderDetailCard3Binding includeBookRecommend,
      ReaderDetailBottomBinding includeBottom, ReaderDetailHeaderBinding includeHeader,
      LikeAnimationLayout likeLayout, NestedScrollView nsvDetail, StarScoreView starScoreView,
      TextView tvRatingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFen = clFen;
    this.includeBookCard = includeBookCard;
    this.includeBookInfo = includeBookInfo;
    this.includeBookRecommend = includeBookRecommend;
    this.includeBottom = includeBottom;
    this.includeHeader = includeHeader;
    this.likeLayout = likeLayout;
    this.nsvDetail = nsvDetail;
    this.starScoreView = starScoreView;
    this.tvRatingText = tvRatingText;
  }

  /**
   * Each setter is implemented in the subclass: it stores the value, marks its dirty bit and
   * requests a rebind. A null value is accepted and is forwarded as null.
   */
  public abstract void setVm(@Nullable BookDetailFragmentStates vm);

  public abstract void setClick(@Nullable ClickProxy click);

  public abstract void setNestedScrollListener(@Nullable NestedScrollView.OnScrollChangeListener nestedScrollListener);

  public abstract void setStarListener(@Nullable StarScoreView.Listener starListener);

  public abstract void setLikeAnimListener(@Nullable LikeAnimationLayout.Listener likeAnimListener);

  public abstract void setLayoutManagerR(@Nullable RecyclerView.LayoutManager layoutManagerR);

  public abstract void setAdapterR(@Nullable RecyclerView.Adapter adapterR);

  public abstract void setLayoutManagerTag(@Nullable RecyclerView.LayoutManager layoutManagerTag);

  public abstract void setAdapterTag(@Nullable RecyclerView.Adapter adapterTag);

  public abstract void setDetailFragment(@Nullable BookDetailFragment detailFragment);

  /**
   * Returns the last value given to setVm, or null before any call.
   */
  @Nullable
  public BookDetailFragmentStates getVm() {
    return mVm;
  }

  @NonNull
  public static ReaderFragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller supply its own component. The other inflate variants
   * call it with the default.
   */
  @NonNull
  @Deprecated
  public static ReaderFragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderFragmentBookDetailBinding>inflateInternal(inflater, R.layout.reader_fragment_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderFragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderFragmentBookDetailBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReaderFragmentBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of reader_fragment_book_detail, because the result is cast to this
    // type.
    return (ReaderFragmentBookDetailBinding) bind(component, view, R.layout.reader_fragment_book_detail);
  }
}
