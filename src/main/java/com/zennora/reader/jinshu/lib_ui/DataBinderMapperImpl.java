/*
 * Data-binding mapper for the lib_ui module. It turns a layout resource id plus an inflated root
 * view into the matching generated binding, and it turns a layout tag string back into a resource
 * id. getDataBinder first maps the global R.layout id to a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the single expected string
 * before constructing the binding. getLayoutId reads the reverse table in InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. collectDependencies hands lib_common's mapper to the
 * data-binding runtime alongside this one.
 */
package com.zennora.reader.jinshu.lib_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.databinding.CommonMainMallLanternBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.CommonMainMallLantern3By1TypeBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageGuessRecommendHeaderBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeAudioBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeTextBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeTextPicBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutVipCloseAdBottomBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutVipForAudioBindingImpl;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutVipPageBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layout resource ids of this module's 9 data-binding layouts to their binding classes,
 * and tag strings back to layout ids. Layouts outside this module get null or 0.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * The local constants run from 1 to 9 and start at 1 on purpose. The lookup returns 0 for an
   * unknown id, and getDataBinder treats only values above 0 as its own.
   */
  public static final int LAYOUT_COMMONMAINMALLLANTERN = 1;

  public static final int LAYOUT_COMMONMAINMALLLANTERN3BY1TYPE = 2;

  public static final int LAYOUT_DISCOVERPAGEGUESSRECOMMENDHEADER = 3;

  public static final int LAYOUT_FEEDTYPEAUDIO = 4;

  public static final int LAYOUT_FEEDTYPETEXT = 5;

  public static final int LAYOUT_FEEDTYPETEXTPIC = 6;

  public static final int LAYOUT_WSLAYOUTVIPCLOSEADBOTTOM = 7;

  public static final int LAYOUT_WSLAYOUTVIPFORAUDIO = 8;

  public static final int LAYOUT_WSLAYOUTVIPPAGEBOTTOM = 9;

  /**
   * Maps a global R.layout id to its local constant. It is sized for the nine entries filled
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.common_main_mall_lantern, LAYOUT_COMMONMAINMALLLANTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.common_main_mall_lantern_3by1_type, LAYOUT_COMMONMAINMALLLANTERN3BY1TYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.discoverpage_guess_recommend_header, LAYOUT_DISCOVERPAGEGUESSRECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.feed_type_audio, LAYOUT_FEEDTYPEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.feed_type_text, LAYOUT_FEEDTYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.feed_type_text_pic, LAYOUT_FEEDTYPETEXTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.ws_layout_vip_close_ad_bottom, LAYOUT_WSLAYOUTVIPCLOSEADBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.ws_layout_vip_for_audio, LAYOUT_WSLAYOUTVIPFORAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennora.reader.jinshu.lib_ui.R.layout.ws_layout_vip_page_bottom, LAYOUT_WSLAYOUTVIPPAGEBOTTOM);
  }

  /**
   * Binds a single-root layout. It returns null when layoutId is not one of this module's layouts.
   * It throws when the root view has no tag, or has a tag other than the expected one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout from another module skips the
    // switch and reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The generated tag on the root is what ties the view to a binding class, so a root without
      // one is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONMAINMALLLANTERN: {
          // The tag must equal this string exactly. For example, a root tagged
          // layout/common_main_mall_lantern_0 passed with id common_main_mall_lantern yields a
          // CommonMainMallLanternBindingImpl. Every case below follows the same
          // check-then-construct pattern.
          if("layout/common_main_mall_lantern_0".equals(tag)) {
            return new CommonMainMallLanternBindingImpl(component, view);
          }
          // A tag from a different layout means the view and the id disagree. The mapper fails
          // loudly here instead of building the wrong binding class.
          throw new IllegalArgumentException("The tag for common_main_mall_lantern is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONMAINMALLLANTERN3BY1TYPE: {
          if("layout/common_main_mall_lantern_3by1_type_0".equals(tag)) {
            return new CommonMainMallLantern3By1TypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_main_mall_lantern_3by1_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERPAGEGUESSRECOMMENDHEADER: {
          if("layout/discoverpage_guess_recommend_header_0".equals(tag)) {
            return new DiscoverpageGuessRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discoverpage_guess_recommend_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDTYPEAUDIO: {
          if("layout/feed_type_audio_0".equals(tag)) {
            return new FeedTypeAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_type_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDTYPETEXT: {
          if("layout/feed_type_text_0".equals(tag)) {
            return new FeedTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDTYPETEXTPIC: {
          if("layout/feed_type_text_pic_0".equals(tag)) {
            return new FeedTypeTextPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_type_text_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTVIPCLOSEADBOTTOM: {
          if("layout/ws_layout_vip_close_ad_bottom_0".equals(tag)) {
            return new WsLayoutVipCloseAdBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_vip_close_ad_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTVIPFORAUDIO: {
          if("layout/ws_layout_vip_for_audio_0".equals(tag)) {
            return new WsLayoutVipForAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_vip_for_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTVIPPAGEBOTTOM: {
          if("layout/ws_layout_vip_page_bottom_0".equals(tag)) {
            return new WsLayoutVipPageBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_vip_page_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. It maps a root tag to its R.layout id, returning 0
   * for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw, so a null lookup result is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. Only id 0 ("_all") is registered, so
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, here only lib_common's, so layouts of that module can
   * be bound as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds one entry, so convertBrIdToString can resolve only id 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps a tag string to its R.layout id, with one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
   * Adding a layout means adding it to both tables and to the switch in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/common_main_mall_lantern_0", com.zennora.reader.jinshu.lib_ui.R.layout.common_main_mall_lantern);
      sKeys.put("layout/common_main_mall_lantern_3by1_type_0", com.zennora.reader.jinshu.lib_ui.R.layout.common_main_mall_lantern_3by1_type);
      sKeys.put("layout/discoverpage_guess_recommend_header_0", com.zennora.reader.jinshu.lib_ui.R.layout.discoverpage_guess_recommend_header);
      sKeys.put("layout/feed_type_audio_0", com.zennora.reader.jinshu.lib_ui.R.layout.feed_type_audio);
      sKeys.put("layout/feed_type_text_0", com.zennora.reader.jinshu.lib_ui.R.layout.feed_type_text);
      sKeys.put("layout/feed_type_text_pic_0", com.zennora.reader.jinshu.lib_ui.R.layout.feed_type_text_pic);
      sKeys.put("layout/ws_layout_vip_close_ad_bottom_0", com.zennora.reader.jinshu.lib_ui.R.layout.ws_layout_vip_close_ad_bottom);
      sKeys.put("layout/ws_layout_vip_for_audio_0", com.zennora.reader.jinshu.lib_ui.R.layout.ws_layout_vip_for_audio);
      sKeys.put("layout/ws_layout_vip_page_bottom_0", com.zennora.reader.jinshu.lib_ui.R.layout.ws_layout_vip_page_bottom);
    }
  }
}
