/*
 * Connects the app's data binding to five library and module mappers and answers the runtime's
 * lookup calls for this package. collectDependencies hands those mappers over. convertBrIdToString
 * reads the id-to-name table in InnerBrLookup, and getLayoutId reads the tag-to-layout table in
 * InnerLayoutIdLookup. Neither getDataBinder overload ever returns a binding: each either returns
 * null or throws when a layout listed in tagRequirements comes with an untagged view.
 */
package com.zennora.reader.jinshu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a count. SparseIntArray.get returns 0 for an absent key, so a layout needs
   * a tag only if an entry above 0 was put for it. This class creates it with capacity 0 and puts
   * nothing into it.
   */
  public static final SparseIntArray tagRequirements = new SparseIntArray(0);
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds below. Each call builds fresh mapper instances in this
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_main.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry yields null. For example, 22 gives "click", while 120 gives null.
    String localField = InnerBrLookup.sKeys.get(localId);
    return localField;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For a layout with no positive entry the check is skipped. The exception fires only for a
    // listed layout whose view has a null tag.
    if (tagRequirements.get(layoutId) > 0 && 
      view.getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    // Null is returned for every layout id, including those that passed the tag check.
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    Integer tmpVar = null;
    // A null tag gives 0 before the table is consulted.
    if (tag == null)
      return 0; 
    tmpVar = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no entry yields 0 rather than failing to unbox. With the table as declared here,
    // every tag yields 0.
    return (tmpVar == null) ? 0 : tmpVar.intValue();
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test runs before views[0] is read, so a null or empty array never reaches the indexing
    // below.
    if (views == null || views.length == 0 || 
      tagRequirements.get(layoutId) <= 0)
      return null; 
    // Only the first view's tag is checked; later views in the array are not inspected.
    if (views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    // Even when views[0] carries a tag, no binding is built.
    return null;
  }
  
  public static class InnerBrLookup {
    /**
     * Keyed by the BR ids; capacity 120 covers 0 through 119, one string each.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(120);
    
    static {
      // Id 1 is put before id 0. SparseArray keeps its keys sorted, so insertion order does not
      // affect lookups. The stored strings "View" and "_all" differ from the BR field names view
      // and all.
      sKeys.put(1, "View");
      sKeys.put(0, "_all");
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
      // Last entry, 119. Each key here must equal the value of the BR constant with that name, or
      // convertBrIdToString reports the wrong name.
      sKeys.put(119, "vm");
    }
  }
  
  public static class InnerLayoutIdLookup {
    /**
     * Created with capacity 0 and filled nowhere in this class, so getLayoutId finds nothing here
     * unless other code adds entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
