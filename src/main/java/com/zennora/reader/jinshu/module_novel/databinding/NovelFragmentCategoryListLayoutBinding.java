/*
 * Declares the binding of the category list layout: two lists and six variables. The variables are
 * an item show listener, an adapter and a layout manager for each list, and the fragment's states.
 * Each variable has an abstract setter that the generated subclass supplies; there are no getters,
 * so the values are reachable only through the protected fields. Static inflate and bind methods
 * return the subclass through DataBindingUtil.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment;

/**
 * Binding of layout novel_fragment_category_list_layout: the category column and the list of the
 * chosen category beside it.
 */
public abstract class NovelFragmentCategoryListLayoutBinding extends ViewDataBinding {
  /**
   * Both lists are final fields set by the constructor; each has its own adapter and layout
   * manager variable.
   */
  @NonNull
  public final RecyclerView firstRecyclerView;
  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * A single listener variable; the subclass decides which list it is applied to.
   */
  @Bindable
  protected RecyclerViewItemShowListener mItemShowListener;
  @Bindable
  protected RecyclerView.Adapter mFirstAdapter;
  @Bindable
  protected CategoryListFragment.CategoryListFragmentStates mStates;
  @Bindable
  protected RecyclerView.Adapter mSecondAdapter;
  @Bindable
  protected RecyclerView.LayoutManager mFirstLayoutManager;
  @Bindable
  protected RecyclerView.LayoutManager mSecondLayoutManager;

  protected NovelFragmentCategoryListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  public abstract void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener);

  public abstract void setFirstAdapter(@Nullable RecyclerView.Adapter firstAdapter);

  public abstract void setStates(@Nullable CategoryListFragment.CategoryListFragmentStates states);

  public abstract void setSecondAdapter(@Nullable RecyclerView.Adapter secondAdapter);

  public abstract void setFirstLayoutManager(@Nullable RecyclerView.LayoutManager firstLayoutManager);

  public abstract void setSecondLayoutManager(@Nullable RecyclerView.LayoutManager secondLayoutManager);

  @NonNull
  public static NovelFragmentCategoryListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated layout is not added to root.
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_category_list_layout, root, attachToRoot);
  }

  public static NovelFragmentCategoryListLayoutBinding bind(@NonNull View view) {
    // Gives the binding of a view already inflated from this layout.
    return DataBindingUtil.bind(view);
  }
}
