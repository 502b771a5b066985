/*
 * Turns a layout resource id or a root view's tag into this module's binding object for its two
 * web page layouts, and turns variable ids back into names. getDataBinder first maps the app-wide
 * R.layout id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag before building the matching Impl. getLayoutId goes the other way, from tag to R.layout id.
 * Layouts this mapper does not know give null or 0, and collectDependencies passes on the
 * lib_common mapper so its layouts resolve too.
 */
package com.zennora.reader.jinshu.module_webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_webview.databinding.WebviewActivityCommonBindingImpl;
import com.zennora.reader.jinshu.module_webview.databinding.WebviewFragmentCommonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes (generated form).
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  public static final int LAYOUT_WEBVIEWACTIVITYCOMMON = 1;

  public static final int LAYOUT_WEBVIEWFRAGMENTCOMMON = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local ids start at 1 and 0 means "not
   * one of this module's layouts".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_webview.R.layout.webview_activity_common, LAYOUT_WEBVIEWACTIVITYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_webview.R.layout.webview_fragment_common, LAYOUT_WEBVIEWFRAGMENTCOMMON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout from another module gives 0 here and the method returns null.
    if(localizedLayoutId > 0) {
      // A root inflated from these layouts carries a tag naming the layout with a "_0" suffix. A
      // missing tag or a different tag throws rather than binding views to the wrong layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEBVIEWACTIVITYCOMMON: {
          if("layout/webview_activity_common_0".equals(tag)) {
            return new WebviewActivityCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity_common is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWFRAGMENTCOMMON: {
          if("layout/webview_fragment_common_0".equals(tag)) {
            return new WebviewFragmentCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_fragment_common is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout is bound from several root views here, so this overload always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/webview_fragment_common_0" gives R.layout.webview_fragment_common, and
    // an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 and 146, the values of BR._all and BR.state.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Chaining the lib_common mapper lets layouts and variables declared there resolve through
    // this one.
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(146, "state");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/webview_activity_common_0", com.zennora.reader.jinshu.module_webview.R.layout.webview_activity_common);
      sKeys.put("layout/webview_fragment_common_0", com.zennora.reader.jinshu.module_webview.R.layout.webview_fragment_common);
    }
  }
}
