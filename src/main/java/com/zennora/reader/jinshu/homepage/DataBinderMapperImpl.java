/*
 * Answers the data-binding framework's lookups for this module: a layout id to a binding, a tag to
 * a layout id, a binding-resource id to a property name, and the list of mappers it depends on.
 * Both binding lookups first translate the layout id through INTERNAL_LAYOUT_ID_LOOKUP, require a
 * tagged view only when that gives a positive index, and then return null. getLayoutId reads the
 * map in InnerLayoutIdLookup, and convertBrIdToString reads the table in InnerBrLookup. Each table
 * is static and is filled once, when its holder class is first used, so the calls need no order.
 */
package com.zennora.reader.jinshu.homepage;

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
 * Maps this module's data-binding layouts to their binding classes (generated form). None of its layouts is in the build, so it maps none.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local index. SparseIntArray.get yields 0 for a key it lacks, and nothing
   * is put here, so every lookup below gives 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Only a positive index runs the tag check; 0, the default for a missing key, skips it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // With a positive index, an untagged root view throws a RuntimeException rather than
      // reaching the null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached whenever no exception is thrown, so callers get null for any layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects views[0] below: a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a missing entry would throw NullPointerException, so a missing entry maps to 0;
    // with the map empty, any tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks: 1 gives "view", 119 gives "vm", and 120 or
    // -1 give null, which is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new empty list on each call, so no further mappers are handed to the framework from
    // here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Holds the binding-resource names. Its table is filled the first time convertBrIdToString reads
   * sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 120 matches the entries below, keys 0 through 119 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(120);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
      sKeys.put(2, "adBannerListener");
      sKeys.put(3, "adCEBListener");
      sKeys.put(4, "adInsertListener");
      sKeys.put(5, "adapter");
      sKeys.put(6, "adapterR");
      sKeys.put(7, "adapterTag");
      sKeys.put(8, "appbarOffsetListener");
      sKeys.put(9, "bannerClickListener");
      sKeys.put(10, "bean");
      sKeys.put(11, "bgAdapter");
      sKeys.put(12, "bgColor");
      sKeys.put(13, "bgItemDecoration");
      sKeys.put(14, "bgLM");
      sKeys.put(15, "bindViewCallBack");
      sKeys.put(16, "bookCover");
      sKeys.put(17, "bottomLoginListener");
      sKeys.put(18, "cellingListener");
      sKeys.put(19, "chapterSBCListener");
      sKeys.put(20, "chapterTitle");
      sKeys.put(21, "checkChange");
      sKeys.put(22, "click");
      sKeys.put(23, "clickListener");
      sKeys.put(24, "commonCard");
      sKeys.put(25, "context");
      sKeys.put(26, "cs");
      sKeys.put(27, "decoratorHelper");
      sKeys.put(28, "defaultPageClickListener");
      sKeys.put(29, "detailFragment");
      sKeys.put(30, "editChanged");
      sKeys.put(31, "editorActionListener");
      sKeys.put(32, "edtChangeListener");
      sKeys.put(33, "filterAdapter");
      sKeys.put(34, "filterLayoutManager");
      sKeys.put(35, "fragment");
      sKeys.put(36, "friendItemDecoration");
      sKeys.put(37, "goldString");
      sKeys.put(38, "gridListener");
      sKeys.put(39, "historyAdapter");
      sKeys.put(40, "historyLM");
      sKeys.put(41, "horizontalScrollListener");
      sKeys.put(42, "hotWordAdapter");
      sKeys.put(43, "hotWordLM");
      sKeys.put(44, "introduceChangeListener");
      sKeys.put(45, "isContinue");
      sKeys.put(46, "itemData");
      sKeys.put(47, "itemDecoration");
      sKeys.put(48, "itemDecorator");
      sKeys.put(49, "itemPresenter");
      sKeys.put(50, "itemShowListener");
      sKeys.put(51, "keywordAdapter");
      sKeys.put(52, "keywordLM");
      sKeys.put(53, "lastScrollListener");
      sKeys.put(54, "layoutManager");
      sKeys.put(55, "layoutManagerR");
      sKeys.put(56, "layoutManagerTag");
      sKeys.put(57, "lightSBCListener");
      sKeys.put(58, "likeAnimListener");
      sKeys.put(59, "listAdapter");
      sKeys.put(60, "listLayoutManager");
      sKeys.put(61, "listener");
      sKeys.put(62, "loadMoreListener");
      sKeys.put(63, "mAdapter");
      sKeys.put(64, "mClick");
      sKeys.put(65, "mRecyclerViewItemShowListener");
      sKeys.put(66, "maxLength");
      sKeys.put(67, "nameChangeListener");
      sKeys.put(68, "nestScrollListener");
      sKeys.put(69, "nestedScrollListener");
      sKeys.put(70, "onGridClick");
      sKeys.put(71, "onLoadMoreListener");
      sKeys.put(72, "onScrollListener");
      sKeys.put(73, "pageChangeListener");
      sKeys.put(74, "pageListener");
      sKeys.put(75, "pageNavigationListener");
      sKeys.put(76, "payAdapter");
      sKeys.put(77, "payLayoutManager");
      sKeys.put(78, "rMenuListener");
      sKeys.put(79, "radioButtonListener");
      sKeys.put(80, "rankParentAdapter");
      sKeys.put(81, "rankParentVm");
      sKeys.put(82, "readerHelper");
      sKeys.put(83, "recommendAdapter");
      sKeys.put(84, "recommendListener");
      sKeys.put(85, "recommendlayoutManager");
      sKeys.put(86, "recyclerViewItemShowListener");
      sKeys.put(87, "refreshListener");
      sKeys.put(88, "resIdHotIcon");
      sKeys.put(89, "resultAdapter");
      sKeys.put(90, "resultLM");
      sKeys.put(91, "resultTabListener");
      sKeys.put(92, "resultVPListener");
      sKeys.put(93, "scrollListener");
      sKeys.put(94, "searchEdtChangeListener");
      sKeys.put(95, "similarAdapter");
      sKeys.put(96, "similarlayoutManager");
      sKeys.put(97, "smartlistener");
      sKeys.put(98, "snapHelper");
      sKeys.put(99, "starListener");
      sKeys.put(100, "storyFragment");
      sKeys.put(101, "storyScrollListener");
      sKeys.put(102, "tabList");
      sKeys.put(103, "tabListener");
      sKeys.put(104, "tabSelectListener");
      sKeys.put(105, "tabSelectedListener");
      sKeys.put(106, "tagAdapter");
      sKeys.put(107, "tagClickListener");
      sKeys.put(108, "textChangeListener");
      sKeys.put(109, "textChanged");
      sKeys.put(110, "textSmsCodeChangeListener");
      sKeys.put(111, "textSmsCodeChangeListener2");
      sKeys.put(112, "textSmsCodeChangeListener3");
      sKeys.put(113, "tlListener");
      sKeys.put(114, "tllistener");
      sKeys.put(115, "userId");
      sKeys.put(116, "viewBindingListener");
      sKeys.put(117, "viewpageAdapter");
      sKeys.put(118, "vipString");
      sKeys.put(119, "vm");
    }
  }

  /**
   * The tag-to-layout-id map read by getLayoutId. It is created with capacity 0 and given no
   * entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
