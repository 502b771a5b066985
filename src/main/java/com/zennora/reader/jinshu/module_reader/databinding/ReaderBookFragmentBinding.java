/*
 * Typed access to the reader_book_fragment layout. It has final fields for the views with ids,
 * three of which are nested bindings for included layouts. It also has @Bindable variables holding
 * ad and view listeners, RecyclerView parts, a click proxy and the ReadBookFragmentStates state.
 * The protected constructor fills the view fields once. Each variable pairs an abstract setter
 * with a getter that returns the protected field. Instances come from inflate or bind, which
 * resolve the layout id through the default DataBindingComponent.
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
 * Base type for the reader_book_fragment layout: its views with ids and its variables.
 */
public abstract class ReaderBookFragmentBinding extends ViewDataBinding {
  /**
   * A DrawBgFrameLayout from the ad module. It and adBannerView are the only fields here whose
   * types come from that module.
   */
  @NonNull
  public final com.zennora.reader.jinshu.module_ad.view.DrawBgFrameLayout bannerBgLayout;

  @NonNull
  public final com.zennora.reader.jinshu.module_ad.view.AdBannerView adBannerView;

  /**
   * A binding for an included layout, not a view. Reach its views through its own fields and its
   * root through getRoot().
   */
  @NonNull
  public final com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomProgressBinding bottomChapterView;

  /**
   * clGm, clMmg, clMmgOther and clSmg are ConstraintLayouts with ids, so code can address each one
   * as a whole, for example to change its visibility.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGm;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMmg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMmgOther;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSmg;

  /**
   * ivAddShelfGuide and the ivGm, ivMmg and ivSmg fields all share the ImageView type. Only the
   * field name tells them apart.
   */
  @NonNull
  public final android.widget.ImageView ivAddShelfGuide;

  @NonNull
  public final android.widget.ImageView ivGmHand;

  @NonNull
  public final android.widget.ImageView ivGmPoint;

  @NonNull
  public final android.widget.ImageView ivMmgPin;

  @NonNull
  public final android.widget.ImageView ivMmgTemp;

  @NonNull
  public final android.widget.ImageView ivSmg0;

  @NonNull
  public final android.widget.ImageView ivSmg1;

  @NonNull
  public final android.widget.ImageView ivSmgHand;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout likeAnimationLayout;

  /**
   * Guidelines only position constraints and draw nothing. Moving one at runtime shifts every view
   * constrained to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline lineH0;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline lineSmgH0;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline lineV0;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline lineV1;

  /**
   * A nested binding for the included menu layout. It has its own setViewModel and
   * setClickHandler, which take the same types as setVm and setClick here.
   */
  @NonNull
  public final com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuNewBinding readerMenuView;

  /**
   * The three nested bindings in this class are bottomChapterView, readerMenuView and
   * readerMoreBgLayout.
   */
  @NonNull
  public final com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBinding readerMoreBgLayout;

  /**
   * mReaderHelper is typed ReadView.ReadViewHelper, a type nested in this view's class.
   */
  @NonNull
  public final com.zennora.reader.jinshu.module_reader.view.reader.ReadView readView;

  @NonNull
  public final com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView readerRightMenuView;

  @NonNull
  public final com.zennora.reader.jinshu.module_reader.view.reader.SelectableView selectableView;

  /**
   * The tvGm text views are named by digit pairs, from 00 through 21, and all share one type. The
   * constructor's argument order is what keeps each field on its view.
   */
  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm00;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm01;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm10;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm11;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm20;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm21;

  @NonNull
  public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvMmgInfo;

  @NonNull
  public final com.zennora.reader.jinshu.module_reader.view.StepChapterTipView stepChapterTipView;

  /**
   * Every variable starts null, the Java default, and this class never assigns any of them. Each
   * getter returns whatever value its field last took.
   */
  @Bindable
  protected com.zennora.reader.jinshu.module_ad.view.AdBannerView.AdBannerViewListener mAdBannerListener;

  /**
   * A listener from the reader module's ChapterEndAdBannerView, distinct in type from the ad
   * module's banner listener above.
   */
  @Bindable
  protected com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView.Listener mAdCEBListener;

  @Bindable
  protected com.zennora.reader.jinshu.module_reader.view.ReaderAdView.Listener mAdInsertListener;

  /**
   * The adapter, layout manager and item decoration are three separate variables. A RecyclerView
   * lays out no items until it has a layout manager, so mBgLM matters as much as mBgAdapter.
   */
  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.Adapter mBgAdapter;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.LayoutManager mBgLM;

  @Bindable
  protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClick;

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.ItemDecoration mItemDecoration;

  /**
   * Same type as mLightSBCListener, so passing one where the other belongs compiles without
   * complaint. Check which setter each listener goes to.
   */
  @Bindable
  protected android.widget.SeekBar.OnSeekBarChangeListener mChapterSBCListener;

  @Bindable
  protected android.widget.SeekBar.OnSeekBarChangeListener mLightSBCListener;

  @Bindable
  protected com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener mLikeAnimListener;

  @Bindable
  protected com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView.ReaderRightMenuListener mRMenuListener;

  /**
   * A helper type nested in ReadView, the class of the readView field.
   */
  @Bindable
  protected com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper mReaderHelper;

  @Bindable
  protected com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView.Listener mRecommendListener;

  /**
   * Same state type as ReaderBookMenuNewBinding.mViewModel and ReaderBookMenuOldBinding.mVm.
   */
  @Bindable
  protected com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates mVm;

  /**
   * Protected, so instances come from inflate or bind. Each argument is stored by position into
   * the field of the same name. Many arguments share a type (ConstraintLayouts, ImageViews,
   * Guidelines, ExcludeFontPaddingTextViews), so a reordered argument compiles yet binds the wrong
   * view. _localFieldCount is passed on to ViewDataBinding as the number of observable fields this
   * binding can watch.
   */
  protected ReaderBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zennora.reader.jinshu.module_ad.view.DrawBgFrameLayout bannerBgLayout, com.zennora.reader.jinshu.module_ad.view.AdBannerView adBannerView, com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomProgressBinding bottomChapterView, androidx.constraintlayout.widget.ConstraintLayout clGm, androidx.constraintlayout.widget.ConstraintLayout clMmg, androidx.constraintlayout.widget.ConstraintLayout clMmgOther, androidx.constraintlayout.widget.ConstraintLayout clSmg, android.widget.ImageView ivAddShelfGuide, android.widget.ImageView ivGmHand, android.widget.ImageView ivGmPoint, android.widget.ImageView ivMmgPin, android.widget.ImageView ivMmgTemp, android.widget.ImageView ivSmg0, android.widget.ImageView ivSmg1, android.widget.ImageView ivSmgHand, com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout likeAnimationLayout, androidx.constraintlayout.widget.Guideline lineH0, androidx.constraintlayout.widget.Guideline lineSmgH0, androidx.constraintlayout.widget.Guideline lineV0, androidx.constraintlayout.widget.Guideline lineV1, com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuNewBinding readerMenuView, com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBinding readerMoreBgLayout, com.zennora.reader.jinshu.module_reader.view.reader.ReadView readView, com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView readerRightMenuView, com.zennora.reader.jinshu.module_reader.view.reader.SelectableView selectableView, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm00, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm01, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm10, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm11, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm20, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvGm21, com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvMmgInfo, com.zennora.reader.jinshu.module_reader.view.StepChapterTipView stepChapterTipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBgLayout = bannerBgLayout;
    this.adBannerView = adBannerView;
    this.bottomChapterView = bottomChapterView;
    this.clGm = clGm;
    this.clMmg = clMmg;
    this.clMmgOther = clMmgOther;
    this.clSmg = clSmg;
    this.ivAddShelfGuide = ivAddShelfGuide;
    this.ivGmHand = ivGmHand;
    this.ivGmPoint = ivGmPoint;
    this.ivMmgPin = ivMmgPin;
    this.ivMmgTemp = ivMmgTemp;
    this.ivSmg0 = ivSmg0;
    this.ivSmg1 = ivSmg1;
    this.ivSmgHand = ivSmgHand;
    this.likeAnimationLayout = likeAnimationLayout;
    this.lineH0 = lineH0;
    this.lineSmgH0 = lineSmgH0;
    this.lineV0 = lineV0;
    this.lineV1 = lineV1;
    this.readerMenuView = readerMenuView;
    this.readerMoreBgLayout = readerMoreBgLayout;
    this.readView = readView;
    this.readerRightMenuView = readerRightMenuView;
    this.selectableView = selectableView;
    this.tvGm00 = tvGm00;
    this.tvGm01 = tvGm01;
    this.tvGm10 = tvGm10;
    this.tvGm11 = tvGm11;
    this.tvGm20 = tvGm20;
    this.tvGm21 = tvGm21;
    this.tvMmgInfo = tvMmgInfo;
    this.stepChapterTipView = stepChapterTipView;
  }

  /**
   * Abstract. mAdBannerListener is not assigned anywhere in this class, so getAdBannerListener
   * returns null until a subclass stores a value.
   */
  public abstract void setAdBannerListener(@Nullable com.zennora.reader.jinshu.module_ad.view.AdBannerView.AdBannerViewListener adBannerListener);

  @Nullable
  public com.zennora.reader.jinshu.module_ad.view.AdBannerView.AdBannerViewListener getAdBannerListener() {
    return mAdBannerListener;
  }

  public abstract void setAdCEBListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView.Listener adCEBListener);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView.Listener getAdCEBListener() {
    return mAdCEBListener;
  }

  /**
   * The third ad-related listener. Each of the three has its own listener type, so each has its
   * own setter.
   */
  public abstract void setAdInsertListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ReaderAdView.Listener adInsertListener);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.view.ReaderAdView.Listener getAdInsertListener() {
    return mAdInsertListener;
  }

  /**
   * The raw Adapter type has no item type parameter, so any adapter is accepted here.
   */
  public abstract void setBgAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter bgAdapter);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.Adapter getBgAdapter() {
    return mBgAdapter;
  }

  public abstract void setBgLM(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager bgLM);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.LayoutManager getBgLM() {
    return mBgLM;
  }

  /**
   * ClickProxy is also the type taken by readerMenuView's setClickHandler and by
   * ReaderBookMenuOldBinding.setClick.
   */
  public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

  @Nullable
  public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration);

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  /**
   * Takes the same type as setLightSBCListener. The setter name alone decides which variable the
   * listener fills.
   */
  public abstract void setChapterSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener chapterSBCListener);

  @Nullable
  public android.widget.SeekBar.OnSeekBarChangeListener getChapterSBCListener() {
    return mChapterSBCListener;
  }

  public abstract void setLightSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener lightSBCListener);

  @Nullable
  public android.widget.SeekBar.OnSeekBarChangeListener getLightSBCListener() {
    return mLightSBCListener;
  }

  public abstract void setLikeAnimListener(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener likeAnimListener);

  @Nullable
  public com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener getLikeAnimListener() {
    return mLikeAnimListener;
  }

  public abstract void setRMenuListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView.ReaderRightMenuListener rMenuListener);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView.ReaderRightMenuListener getRMenuListener() {
    return mRMenuListener;
  }

  /**
   * Stores the helper for the readView's ReadView type. Null is allowed by the annotation.
   */
  public abstract void setReaderHelper(@Nullable com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper readerHelper);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper getReaderHelper() {
    return mReaderHelper;
  }

  public abstract void setRecommendListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView.Listener recommendListener);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView.Listener getRecommendListener() {
    return mRecommendListener;
  }

  /**
   * Null is allowed by the annotation. getVm then returns null, so callers of getVm must handle
   * that case.
   */
  public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates vm);

  @Nullable
  public com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates getVm() {
    return mVm;
  }

  @NonNull
  public static ReaderBookFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates and binds in one call, so every view field is filled on return. attachToRoot
    // behaves as in LayoutInflater.
    return ViewDataBinding.<ReaderBookFragmentBinding>inflateInternal(inflater, R.layout.reader_book_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReaderBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against one. Use the
    // three-argument form when the parent is known.
    return ViewDataBinding.<ReaderBookFragmentBinding>inflateInternal(inflater, R.layout.reader_book_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderBookFragmentBinding bind(@NonNull View view) {
    // view should be the root of a reader_book_fragment layout. The lookup by that layout id is
    // what makes the cast hold.
    return (ReaderBookFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_book_fragment);
  }
}
