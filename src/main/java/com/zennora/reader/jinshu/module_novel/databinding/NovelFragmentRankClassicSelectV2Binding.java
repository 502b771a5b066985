/*
 * Holds the one grid view and the three bindable variables of the V2 classic-rank layout. It is
 * created through inflate or bind, and vm, click and onGridClick are set through abstract setters
 * that the generated subclass implements, which fills the grid from vm's books on each rebind.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragmentV2;

/**
 * Binding of layout novel_fragment_rank_classic_select_v2: a grid of a classic rank's books.
 */
public abstract class NovelFragmentRankClassicSelectV2Binding extends ViewDataBinding {
  /**
   * The only view exposed; the subclass fills it through the grid adapter.
   */
  @NonNull
  public final GridLayout novelRankClassicGrid;

  @Bindable
  protected NovelRankClassicSelectFragmentV2.NovelRankClassicSelectV2States mVm;
  @Bindable
  protected ClickProxy mClick;
  @Bindable
  protected NovelRankClassicSelectFragmentV2.OnGridItemClickListener mOnGridClick;

  /**
   * Only the grid is passed on, since it is the one bound view besides the root.
   */
  protected NovelFragmentRankClassicSelectV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout novelRankClassicGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.novelRankClassicGrid = novelRankClassicGrid;
  }

  public abstract void setVm(@Nullable NovelRankClassicSelectFragmentV2.NovelRankClassicSelectV2States vm);

  public abstract void setClick(@Nullable ClickProxy click);

  public abstract void setOnGridClick(@Nullable NovelRankClassicSelectFragmentV2.OnGridItemClickListener onGridClick);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static NovelFragmentRankClassicSelectV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_rank_classic_select_v2, root, attachToRoot);
  }

  /**
   * No parent: the root view comes back unattached.
   */
  @NonNull
  public static NovelFragmentRankClassicSelectV2Binding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_rank_classic_select_v2, null, false);
  }

  /**
   * view must be the root of the V2 layout; a view of another layout fails the cast.
   */
  public static NovelFragmentRankClassicSelectV2Binding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
