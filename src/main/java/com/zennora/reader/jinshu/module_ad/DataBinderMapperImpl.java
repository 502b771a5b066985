/*
 * Resolves data-binding requests for this module's single binding layout. A layout id is mapped
 * through a sparse table to a local code, the root view's tag is checked, and the matching binding
 * is built. Tags map back to layout ids through a string table. collectDependencies hands the
 * data-binding runtime the mappers of the two libraries this module builds on.
 */
package com.zennora.reader.jinshu.module_ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_ad.databinding.AdBannerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout resource id of this module's one data-binding layout to its binding class, and
 * its tag string back to the layout id. Layouts outside this module get null or 0.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  public static final int LAYOUT_ADBANNERVIEW = 1;

  /**
   * SparseIntArray.get returns 0 for a key it lacks, so any layout id not registered here gives 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.module_ad.R.layout.ad_banner_view, LAYOUT_ADBANNERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module gives 0 here, and the > 0 check sends it to the null return at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be checked, so it throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADBANNERVIEW: {
          // The tag must match exactly, suffix included. Any other tag on this layout id throws
          // below instead of falling back to null.
          if("layout/ad_banner_view_0".equals(tag)) {
            return new AdBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_banner_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value a null tag gets.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/ad_banner_view_0", com.zennora.reader.jinshu.module_ad.R.layout.ad_banner_view);
    }
  }
}
