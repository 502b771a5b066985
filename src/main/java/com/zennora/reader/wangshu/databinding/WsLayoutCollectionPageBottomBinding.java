/*
 * Typed holder for the bottom area of a collection page: a catalog title, an add-to-collected
 * text, a TabLayout and a ViewPager2. The constructor only stores these views. The static bind
 * methods attach a binding to a view that is already inflated. Both go through
 * ViewDataBinding.bind with this layout's resource id and cast the result to this type.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.R;

public abstract class WsLayoutCollectionPageBottomBinding extends ViewDataBinding {
  @NonNull
  public final ExcludeFontPaddingTextView collectionCatalogTitle;

  @NonNull
  public final AppCompatTextView ivAddCollected;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  public WsLayoutCollectionPageBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExcludeFontPaddingTextView collectionCatalogTitle,
      AppCompatTextView ivAddCollected, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionCatalogTitle = collectionCatalogTitle;
    this.ivAddCollected = ivAddCollected;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public static WsLayoutCollectionPageBottomBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is shared by the whole app.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WsLayoutCollectionPageBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build. The cast holds only when the
    // view was inflated from ws_layout_collection_page_bottom.
    return (WsLayoutCollectionPageBottomBinding)ViewDataBinding.bind(component, view, R.layout.ws_layout_collection_page_bottom);
  }
}
