/*
 * Maps this module's layout resource ids and root-view tags to the binding classes that wrap those
 * layouts, so that a binding can be built for an inflated view. A resource id is first turned into
 * a small local code from 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding class is
 * constructed. The reverse direction, from tag to resource id, goes through InnerLayoutIdLookup,
 * and binding variable ids become names through InnerBrLookup. Ids this module does not know give
 * null or 0, and collectDependencies names three further mappers from libraries the module builds
 * on.
 */
package com.zennora.reader.jinshu.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.databinding.CommonBottomDialogConfirmBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonBottomPopViewBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonBottomSelectDialogConfirmBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonCenterDialogConfirmBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonGoldTaskRoundBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonItemBottomSelectDialogBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonLayoutCustomHeaderBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonLayoutLoadingPopBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonReaderDialogViewBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.CommonReaderWidgetPopViewBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.NovelItemBookShelfFootBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.PlaceholderLayoutBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.PopCommonShelfShareBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.PopShelfInputBindingImpl;
import com.zennora.reader.jinshu.lib_common.databinding.WsFragmentDefaultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a code of 0 means the layout id is not one of this module's fifteen layouts.
   */
  public static final int LAYOUT_COMMONBOTTOMDIALOGCONFIRM = 1;

  public static final int LAYOUT_COMMONBOTTOMPOPVIEW = 2;

  public static final int LAYOUT_COMMONBOTTOMSELECTDIALOGCONFIRM = 3;

  public static final int LAYOUT_COMMONCENTERDIALOGCONFIRM = 4;

  public static final int LAYOUT_COMMONGOLDTASKROUND = 5;

  public static final int LAYOUT_COMMONITEMBOTTOMSELECTDIALOG = 6;

  public static final int LAYOUT_COMMONLAYOUTCUSTOMHEADER = 7;

  public static final int LAYOUT_COMMONLAYOUTLOADINGPOP = 8;

  public static final int LAYOUT_COMMONREADERDIALOGVIEW = 9;

  public static final int LAYOUT_COMMONREADERWIDGETPOPVIEW = 10;

  public static final int LAYOUT_NOVELITEMBOOKSHELFFOOT = 11;

  public static final int LAYOUT_PLACEHOLDERLAYOUT = 12;

  public static final int LAYOUT_POPCOMMONSHELFSHARE = 13;

  public static final int LAYOUT_POPSHELFINPUT = 14;

  public static final int LAYOUT_WSFRAGMENTDEFAULT = 15;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; the initial capacity of 15
   * matches the fifteen puts in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each put pairs one resource id with its code. A layout left out of this block never reaches
    // the switch in getDataBinder, so asking for its binding returns null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_bottom_dialog_confirm, LAYOUT_COMMONBOTTOMDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_bottom_pop_view, LAYOUT_COMMONBOTTOMPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_bottom_select_dialog_confirm, LAYOUT_COMMONBOTTOMSELECTDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_center_dialog_confirm, LAYOUT_COMMONCENTERDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_gold_task_round, LAYOUT_COMMONGOLDTASKROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_item_bottom_select_dialog, LAYOUT_COMMONITEMBOTTOMSELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_layout_custom_header, LAYOUT_COMMONLAYOUTCUSTOMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_layout_loading_pop, LAYOUT_COMMONLAYOUTLOADINGPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_reader_dialog_view, LAYOUT_COMMONREADERDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.common_reader_widget_pop_view, LAYOUT_COMMONREADERWIDGETPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.novel_item_book_shelf_foot, LAYOUT_NOVELITEMBOOKSHELFFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.placeholder_layout, LAYOUT_PLACEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.pop_common_shelf_share, LAYOUT_POPCOMMONSHELFSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.pop_shelf_input, LAYOUT_POPSHELFINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_common.R.layout.ws_fragment_default, LAYOUT_WSFRAGMENTDEFAULT);
  }

  /**
   * Builds the binding for a single inflated root view. Example: for R.layout.pop_shelf_input the
   * lookup gives 14, the view's tag must equal "layout/pop_shelf_input_0", and a new
   * PopShelfInputBindingImpl is returned. An id outside the table gives 0 and falls through to
   * null. A known id with a null tag throws RuntimeException, and one with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the layout's root is the only link between this view and the layout id passed
      // in. Without it the right class cannot be confirmed, so a missing tag is treated as an
      // error rather than as a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws for anything else, naming the layout
      // and echoing the tag it received. A view inflated from a different layout therefore fails
      // loudly here instead of being wrapped by the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONBOTTOMDIALOGCONFIRM: {
          if("layout/common_bottom_dialog_confirm_0".equals(tag)) {
            return new CommonBottomDialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_bottom_dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBOTTOMPOPVIEW: {
          if("layout/common_bottom_pop_view_0".equals(tag)) {
            return new CommonBottomPopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_bottom_pop_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBOTTOMSELECTDIALOGCONFIRM: {
          if("layout/common_bottom_select_dialog_confirm_0".equals(tag)) {
            return new CommonBottomSelectDialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_bottom_select_dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCENTERDIALOGCONFIRM: {
          if("layout/common_center_dialog_confirm_0".equals(tag)) {
            return new CommonCenterDialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_center_dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONGOLDTASKROUND: {
          if("layout/common_gold_task_round_0".equals(tag)) {
            return new CommonGoldTaskRoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_gold_task_round is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONITEMBOTTOMSELECTDIALOG: {
          if("layout/common_item_bottom_select_dialog_0".equals(tag)) {
            return new CommonItemBottomSelectDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_bottom_select_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTCUSTOMHEADER: {
          if("layout/common_layout_custom_header_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array. The View[] overload below builds the same class
            // directly from an array the caller supplies.
            return new CommonLayoutCustomHeaderBindingImpl(component, new android.view.View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_layout_custom_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTLOADINGPOP: {
          if("layout/common_layout_loading_pop_0".equals(tag)) {
            return new CommonLayoutLoadingPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_loading_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREADERDIALOGVIEW: {
          if("layout/common_reader_dialog_view_0".equals(tag)) {
            return new CommonReaderDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_reader_dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONREADERWIDGETPOPVIEW: {
          if("layout/common_reader_widget_pop_view_0".equals(tag)) {
            return new CommonReaderWidgetPopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_reader_widget_pop_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELITEMBOOKSHELFFOOT: {
          if("layout/novel_item_book_shelf_foot_0".equals(tag)) {
            return new NovelItemBookShelfFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_book_shelf_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOLDERLAYOUT: {
          if("layout/placeholder_layout_0".equals(tag)) {
            return new PlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for placeholder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOMMONSHELFSHARE: {
          if("layout/pop_common_shelf_share_0".equals(tag)) {
            return new PopCommonShelfShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_common_shelf_share is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSHELFINPUT: {
          if("layout/pop_shelf_input_0".equals(tag)) {
            return new PopShelfInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_shelf_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTDEFAULT: {
          if("layout/ws_fragment_default_0".equals(tag)) {
            return new WsFragmentDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_default is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local code is 0, meaning this mapper has no binding for that layout
    // id.
    return null;
  }

  /**
   * Handles only common_layout_custom_header, the one binding here whose constructor takes a
   * View[]. Any other known layout code matches no case and returns null, and so does a null or
   * empty array. The tag is read from views[0] alone, so the first element must be the view
   * carrying it.
   */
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
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONLAYOUTCUSTOMHEADER: {
          if("layout/common_layout_custom_header_0".equals(tag)) {
            return new CommonLayoutCustomHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for common_layout_custom_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id. Example: "layout/placeholder_layout_0"
   * returns R.layout.placeholder_layout. A null tag, or one not found in InnerLayoutIdLookup,
   * returns 0, the same value used elsewhere in this class for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null first avoids unboxing a missing map entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id: 0 gives "_all", 1 gives "vm", and any other id
   * gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates a new list of three mapper instances on every call; the capacity of 3 matches the
   * three adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name pairs for binding variables. As a static nested class, its table is built
   * only when the class is first used, which here happens on the first convertBrIdToString call.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * The tag-side inverse of INTERNAL_LAYOUT_ID_LOOKUP. Each tag string that getDataBinder compares
   * against appears here with its resource id, so any layout added to or removed from one table
   * has to change in both, or the two lookups disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Every key ends in "_0", exactly the string the matching case in getDataBinder accepts for
      // that layout.
      sKeys.put("layout/common_bottom_dialog_confirm_0", com.zennora.reader.jinshu.lib_common.R.layout.common_bottom_dialog_confirm);
      sKeys.put("layout/common_bottom_pop_view_0", com.zennora.reader.jinshu.lib_common.R.layout.common_bottom_pop_view);
      sKeys.put("layout/common_bottom_select_dialog_confirm_0", com.zennora.reader.jinshu.lib_common.R.layout.common_bottom_select_dialog_confirm);
      sKeys.put("layout/common_center_dialog_confirm_0", com.zennora.reader.jinshu.lib_common.R.layout.common_center_dialog_confirm);
      sKeys.put("layout/common_gold_task_round_0", com.zennora.reader.jinshu.lib_common.R.layout.common_gold_task_round);
      sKeys.put("layout/common_item_bottom_select_dialog_0", com.zennora.reader.jinshu.lib_common.R.layout.common_item_bottom_select_dialog);
      sKeys.put("layout/common_layout_custom_header_0", com.zennora.reader.jinshu.lib_common.R.layout.common_layout_custom_header);
      sKeys.put("layout/common_layout_loading_pop_0", com.zennora.reader.jinshu.lib_common.R.layout.common_layout_loading_pop);
      sKeys.put("layout/common_reader_dialog_view_0", com.zennora.reader.jinshu.lib_common.R.layout.common_reader_dialog_view);
      sKeys.put("layout/common_reader_widget_pop_view_0", com.zennora.reader.jinshu.lib_common.R.layout.common_reader_widget_pop_view);
      sKeys.put("layout/novel_item_book_shelf_foot_0", com.zennora.reader.jinshu.lib_common.R.layout.novel_item_book_shelf_foot);
      sKeys.put("layout/placeholder_layout_0", com.zennora.reader.jinshu.lib_common.R.layout.placeholder_layout);
      sKeys.put("layout/pop_common_shelf_share_0", com.zennora.reader.jinshu.lib_common.R.layout.pop_common_shelf_share);
      sKeys.put("layout/pop_shelf_input_0", com.zennora.reader.jinshu.lib_common.R.layout.pop_shelf_input);
      sKeys.put("layout/ws_fragment_default_0", com.zennora.reader.jinshu.lib_common.R.layout.ws_fragment_default);
    }
  }
}
