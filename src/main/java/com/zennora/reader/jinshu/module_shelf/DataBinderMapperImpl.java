package com.zennora.reader.jinshu.module_shelf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_shelf.databinding.ShelfActivityGroupBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfAdapterItemAdBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfFragmentBookBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemContentTabulationBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemCotentBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemDiversionBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemDiversionTabulationBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemEmptyBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemFoldBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemFoldTabulationBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemGroupContentBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemGroupTabulationBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendContentBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendContentTabulationBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemRecommendTitleBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemShowAllBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItemThreeHolderBindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfItmeEmtyType3BindingImpl;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfThreeGridItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their generated binding classes: the LAYOUT_ constant,
 * its INTERNAL_LAYOUT_ID_LOOKUP entry, its case in getDataBinder(View) and its InnerLayoutIdLookup entry
 * agree for every layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SHELFACTIVITYGROUP = 19;

  private static final int LAYOUT_SHELFADAPTERITEMAD = 1;

  private static final int LAYOUT_SHELFFRAGMENTBOOK = 2;

  private static final int LAYOUT_SHELFITEMCONTENTTABULATION = 3;

  private static final int LAYOUT_SHELFITEMCOTENT = 4;

  private static final int LAYOUT_SHELFITEMDIVERSION = 5;

  private static final int LAYOUT_SHELFITEMDIVERSIONTABULATION = 6;

  private static final int LAYOUT_SHELFITEMEMPTY = 7;

  private static final int LAYOUT_SHELFITEMFOLD = 8;

  private static final int LAYOUT_SHELFITEMFOLDTABULATION = 9;

  private static final int LAYOUT_SHELFITEMGROUPCONTENT = 10;

  private static final int LAYOUT_SHELFITEMGROUPTABULATION = 11;

  private static final int LAYOUT_SHELFITEMRECOMMENDCONTENT = 12;

  private static final int LAYOUT_SHELFITEMRECOMMENDCONTENTTABULATION = 13;

  private static final int LAYOUT_SHELFITEMRECOMMENDTITLE = 14;

  private static final int LAYOUT_SHELFITEMSHOWALL = 15;

  private static final int LAYOUT_SHELFITEMTHREEHOLDER = 16;

  private static final int LAYOUT_SHELFITMEEMTYTYPE3 = 17;

  private static final int LAYOUT_SHELFTHREEGRIDITEM = 18;

  private static final int LAYOUT_SHELFFRAGMENTLOCALBOOKAUTORECOGNIZED = 20;

  private static final int LAYOUT_SHELFFRAGMENTLOCALBOOKCATALOGUE = 21;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_activity_group, LAYOUT_SHELFACTIVITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_adapter_item_ad, LAYOUT_SHELFADAPTERITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_fragment_book, LAYOUT_SHELFFRAGMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_content_tabulation, LAYOUT_SHELFITEMCONTENTTABULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_cotent, LAYOUT_SHELFITEMCOTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_diversion, LAYOUT_SHELFITEMDIVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_diversion_tabulation, LAYOUT_SHELFITEMDIVERSIONTABULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_empty, LAYOUT_SHELFITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_fold, LAYOUT_SHELFITEMFOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_fold_tabulation, LAYOUT_SHELFITEMFOLDTABULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_group_content, LAYOUT_SHELFITEMGROUPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_group_tabulation, LAYOUT_SHELFITEMGROUPTABULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_recommend_content, LAYOUT_SHELFITEMRECOMMENDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_recommend_content_tabulation, LAYOUT_SHELFITEMRECOMMENDCONTENTTABULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_recommend_title, LAYOUT_SHELFITEMRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_show_all, LAYOUT_SHELFITEMSHOWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_three_holder, LAYOUT_SHELFITEMTHREEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_itme_emty_type3, LAYOUT_SHELFITMEEMTYTYPE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_three_grid_item, LAYOUT_SHELFTHREEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_fragment_local_book_auto_recognized, LAYOUT_SHELFFRAGMENTLOCALBOOKAUTORECOGNIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_shelf.R.layout.shelf_fragment_local_book_catalogue, LAYOUT_SHELFFRAGMENTLOCALBOOKCATALOGUE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SHELFFRAGMENTLOCALBOOKAUTORECOGNIZED: {
          if ("layout/shelf_fragment_local_book_auto_recognized_0".equals(tag)) {
            return new com.zennora.reader.jinshu.module_shelf.databinding.ShelfFragmentLocalBookAutoRecognizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_fragment_local_book_auto_recognized is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFFRAGMENTLOCALBOOKCATALOGUE: {
          if ("layout/shelf_fragment_local_book_catalogue_0".equals(tag)) {
            return new com.zennora.reader.jinshu.module_shelf.databinding.ShelfFragmentLocalBookCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_fragment_local_book_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFACTIVITYGROUP: {
          if ("layout/shelf_activity_group_0".equals(tag)) {
            return new ShelfActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_activity_group is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFADAPTERITEMAD: {
          if ("layout/shelf_adapter_item_ad_0".equals(tag)) {
            return new ShelfAdapterItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_adapter_item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFFRAGMENTBOOK: {
          if ("layout/shelf_fragment_book_0".equals(tag)) {
            return new ShelfFragmentBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_fragment_book is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMCONTENTTABULATION: {
          if ("layout/shelf_item_content_tabulation_0".equals(tag)) {
            return new ShelfItemContentTabulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_content_tabulation is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMCOTENT: {
          if ("layout/shelf_item_cotent_0".equals(tag)) {
            return new ShelfItemCotentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_cotent is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMDIVERSION: {
          if ("layout/shelf_item_diversion_0".equals(tag)) {
            return new ShelfItemDiversionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_diversion is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMDIVERSIONTABULATION: {
          if ("layout/shelf_item_diversion_tabulation_0".equals(tag)) {
            return new ShelfItemDiversionTabulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_diversion_tabulation is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMEMPTY: {
          if ("layout/shelf_item_empty_0".equals(tag)) {
            return new ShelfItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMFOLD: {
          if ("layout/shelf_item_fold_0".equals(tag)) {
            return new ShelfItemFoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_fold is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMFOLDTABULATION: {
          if ("layout/shelf_item_fold_tabulation_0".equals(tag)) {
            return new ShelfItemFoldTabulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_fold_tabulation is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMGROUPCONTENT: {
          if ("layout/shelf_item_group_content_0".equals(tag)) {
            return new ShelfItemGroupContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_group_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMGROUPTABULATION: {
          if ("layout/shelf_item_group_tabulation_0".equals(tag)) {
            return new ShelfItemGroupTabulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_group_tabulation is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMRECOMMENDCONTENT: {
          if ("layout/shelf_item_recommend_content_0".equals(tag)) {
            return new ShelfItemRecommendContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_recommend_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMRECOMMENDCONTENTTABULATION: {
          if ("layout/shelf_item_recommend_content_tabulation_0".equals(tag)) {
            return new ShelfItemRecommendContentTabulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_recommend_content_tabulation is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMRECOMMENDTITLE: {
          if ("layout/shelf_item_recommend_title_0".equals(tag)) {
            return new ShelfItemRecommendTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_recommend_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMSHOWALL: {
          if ("layout/shelf_item_show_all_0".equals(tag)) {
            return new ShelfItemShowAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_show_all is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITEMTHREEHOLDER: {
          if ("layout/shelf_item_three_holder_0".equals(tag)) {
            return new ShelfItemThreeHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_item_three_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFITMEEMTYTYPE3: {
          if ("layout/shelf_itme_emty_type3_0".equals(tag)) {
            return new ShelfItmeEmtyType3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_itme_emty_type3 is invalid. Received: " + tag);
        }
        case  LAYOUT_SHELFTHREEGRIDITEM: {
          if ("layout/shelf_three_grid_item_0".equals(tag)) {
            return new ShelfThreeGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shelf_three_grid_item is invalid. Received: " + tag);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "adapter");
      sKeys.put(25, "click");
      sKeys.put(58, "itemDecoration");
      sKeys.put(66, "layoutManager");
      sKeys.put(73, "listener");
      sKeys.put(79, "mRecyclerViewItemShowListener");
      sKeys.put(146, "vm");
      sKeys.put(150, "state");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/shelf_activity_group_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_activity_group);
      sKeys.put("layout/shelf_adapter_item_ad_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_adapter_item_ad);
      sKeys.put("layout/shelf_fragment_book_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_fragment_book);
      sKeys.put("layout/shelf_item_content_tabulation_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_content_tabulation);
      sKeys.put("layout/shelf_item_cotent_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_cotent);
      sKeys.put("layout/shelf_item_diversion_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_diversion);
      sKeys.put("layout/shelf_item_diversion_tabulation_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_diversion_tabulation);
      sKeys.put("layout/shelf_item_empty_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_empty);
      sKeys.put("layout/shelf_item_fold_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_fold);
      sKeys.put("layout/shelf_item_fold_tabulation_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_fold_tabulation);
      sKeys.put("layout/shelf_item_group_content_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_group_content);
      sKeys.put("layout/shelf_item_group_tabulation_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_group_tabulation);
      sKeys.put("layout/shelf_item_recommend_content_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_recommend_content);
      sKeys.put("layout/shelf_item_recommend_content_tabulation_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_recommend_content_tabulation);
      sKeys.put("layout/shelf_item_recommend_title_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_recommend_title);
      sKeys.put("layout/shelf_item_show_all_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_show_all);
      sKeys.put("layout/shelf_item_three_holder_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_item_three_holder);
      sKeys.put("layout/shelf_itme_emty_type3_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_itme_emty_type3);
      sKeys.put("layout/shelf_three_grid_item_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_three_grid_item);
      sKeys.put("layout/shelf_fragment_local_book_auto_recognized_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_fragment_local_book_auto_recognized);
      sKeys.put("layout/shelf_fragment_local_book_catalogue_0", com.zennora.reader.jinshu.module_shelf.R.layout.shelf_fragment_local_book_catalogue);
    }
  }
}
