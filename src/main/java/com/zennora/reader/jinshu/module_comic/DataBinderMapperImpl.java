/*
 * Turns inflated views of module_comic's four data-binding layouts into their binding classes. A
 * layout resource id is first mapped to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then match that layout's expected tag before its BindingImpl is built. The
 * two inner tables map tags back to layout ids, and variable ids back to names.
 */
package com.zennora.reader.jinshu.module_comic;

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
 * Maps this module's data-binding layouts to their binding classes (generated form). comic_layout_read_charge_pop_view, comic_layout_charge_card_lever_item, comic_layout_charge_payway_item, comic_fragment_detail.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for an unregistered id, so 0 means
   * the layout is not this module's.
   */
  private static final int LAYOUT_COMICLAYOUTREADCHARGEPOPVIEW = 1;

  private static final int LAYOUT_COMICLAYOUTCHARGECARDLEVERITEM = 2;

  private static final int LAYOUT_COMICLAYOUTCHARGEPAYWAYITEM = 3;

  private static final int LAYOUT_COMICFRAGMENTDETAIL = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Keys are resource ids from this module's R class; values are the local constants switched on
    // below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_comic.R.layout.comic_layout_read_charge_pop_view, LAYOUT_COMICLAYOUTREADCHARGEPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_comic.R.layout.comic_layout_charge_card_lever_item, LAYOUT_COMICLAYOUTCHARGECARDLEVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_comic.R.layout.comic_layout_charge_payway_item, LAYOUT_COMICLAYOUTCHARGEPAYWAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_comic.R.layout.comic_fragment_detail, LAYOUT_COMICFRAGMENTDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout, a root without a tag is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMICLAYOUTREADCHARGEPOPVIEW: {
          // The tag must equal "layout/<name>_0" exactly; e.g. a comic_fragment_detail root tagged
          // otherwise throws IllegalArgumentException naming the received tag.
          if ("layout/comic_layout_read_charge_pop_view_0".equals(tag)) {
            return new com.zennora.reader.jinshu.module_comic.databinding.ComicLayoutReadChargePopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comic_layout_read_charge_pop_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMICLAYOUTCHARGECARDLEVERITEM: {
          if ("layout/comic_layout_charge_card_lever_item_0".equals(tag)) {
            return new com.zennora.reader.jinshu.module_comic.databinding.ComicLayoutChargeCardLeverItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comic_layout_charge_card_lever_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMICLAYOUTCHARGEPAYWAYITEM: {
          if ("layout/comic_layout_charge_payway_item_0".equals(tag)) {
            return new com.zennora.reader.jinshu.module_comic.databinding.ComicLayoutChargePaywayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comic_layout_charge_payway_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMICFRAGMENTDETAIL: {
          if ("layout/comic_fragment_detail_0".equals(tag)) {
            return new com.zennora.reader.jinshu.module_comic.databinding.ComicFragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comic_fragment_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the four layouts only the tag's presence is checked; this overload returns null for
    // every layout id, so none of them is bound from several root views.
    if(localizedLayoutId > 0) {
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
    // A null tag, or one not in the table, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id not in the table; e.g. 83 gives "recommendAdapter" but 84 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This module's mapper pulls in no other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The ids and names match the values in this module's BR class.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(22, "click");
      sKeys.put(47, "itemDecoration");
      sKeys.put(83, "recommendAdapter");
      sKeys.put(85, "recommendLayoutManager");
      sKeys.put(95, "similarAdapter");
      sKeys.put(96, "similarLayoutManager");
      sKeys.put(107, "tagClickListener");
      sKeys.put(119, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks, so
     * getLayoutId("layout/comic_fragment_detail_0") returns R.layout.comic_fragment_detail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/comic_layout_read_charge_pop_view_0", com.zennora.reader.jinshu.module_comic.R.layout.comic_layout_read_charge_pop_view);
      sKeys.put("layout/comic_layout_charge_card_lever_item_0", com.zennora.reader.jinshu.module_comic.R.layout.comic_layout_charge_card_lever_item);
      sKeys.put("layout/comic_layout_charge_payway_item_0", com.zennora.reader.jinshu.module_comic.R.layout.comic_layout_charge_payway_item);
      sKeys.put("layout/comic_fragment_detail_0", com.zennora.reader.jinshu.module_comic.R.layout.comic_fragment_detail);
    }
  }
}
