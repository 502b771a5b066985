/*
 * Turns a layout resource id and an inflated root view into this module's generated binding. The
 * resource id is first mapped to an internal id, then the root's tag must match the expected
 * "layout/<name>_0" form before the binding is built. The other lookups go the other way: a tag to
 * a layout id, and a BR id to its variable name. Unknown ids give null or 0 rather than an
 * exception.
 */
package com.zennora.reader.jinshu.module_search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes (generated form). search_activity and the recommend layout it includes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, because SparseIntArray.get returns 0 for a missing key and 0
   * therefore means "not this module's layout".
   */
  private static final int LAYOUT_SEARCHACTIVITY = 1;

  private static final int LAYOUT_SEARCHRECOMMENDLAYOUT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_search.R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_search.R.layout.search_recommend_layout, LAYOUT_SEARCHRECOMMENDLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not in the table maps to 0, skips the tag check and ends in a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for this module's layouts; a root without a tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHACTIVITY: {
          // The tag must name the same layout; a matching id with a different tag throws
          // IllegalArgumentException.
          if ("layout/search_activity_0".equals(tag)) {
            return new com.zennora.reader.jinshu.module_search.databinding.SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECOMMENDLAYOUT: {
          if ("layout/search_recommend_layout_0".equals(tag)) {
            return new com.zennora.reader.jinshu.module_search.databinding.SearchRecommendLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after this check the method returns null for every
      // layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the table above, for example "layout/search_activity_0" gives
    // R.layout.search_activity; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This module's mapper depends on no other mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 through 18; the constructor argument only sizes the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "clickProxy");
      sKeys.put(3, "editorActionListener");
      sKeys.put(4, "flexLayoutManager");
      sKeys.put(5, "historyAdapter");
      sKeys.put(6, "itemShowListener");
      sKeys.put(7, "nestScrollListener");
      sKeys.put(8, "nestedScrollListener");
      sKeys.put(9, "pageChangeCallback");
      sKeys.put(10, "pagerAdapter");
      sKeys.put(11, "recommendAdapter");
      sKeys.put(12, "resultAdapter");
      sKeys.put(13, "resultLayoutManager");
      sKeys.put(14, "resultTabListener");
      sKeys.put(15, "scrollListener");
      sKeys.put(16, "states");
      sKeys.put(17, "tagLayoutManager");
      sKeys.put(18, "textChangeProxy");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/search_activity_0", com.zennora.reader.jinshu.module_search.R.layout.search_activity);
      sKeys.put("layout/search_recommend_layout_0", com.zennora.reader.jinshu.module_search.R.layout.search_recommend_layout);
    }
  }
}
