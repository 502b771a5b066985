/*
 * Maps this module's data-binding layouts to their binding classes and translates between layout
 * resource ids, view tag strings and binding variable ids. A static table turns each R.layout id
 * into a private index from 1 to 39. getDataBinder switches on that index, checks the root view's
 * tag against the one expected string for that layout, and builds the matching binding.
 * getLayoutId runs the other way, from tag string to R.layout id, and convertBrIdToString turns a
 * variable index into its name. collectDependencies supplies the mappers of the libraries and
 * modules this one builds on, so their layouts can be resolved too.
 */
package com.zennora.reader.jinshu.module_novel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityClassifyDetailBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityClassifyHolderBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityRankCompleteBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityRankFemaleBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityRankFinishBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityRankMaleBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityRankStoryBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelActivityTagContentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelClassifyFragmentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelClassifyTabItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelDefaultFragmentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentCategoryListLayoutBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankClassicSelectBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankClassicSelectV2BindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankCompleteBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentRankRankSelectBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelFragmentTagPageBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelItemHotTagBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutChangeSexPreferenceBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutContinueReadBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutHotTagBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemBookShelfBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeContentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeDiversionBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentBookBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentTitleBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankClassicGridItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankItemBookContentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutRankItemRankTitleBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutSexPreferenceGridItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutTabItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutTabWhiteItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutTagLableItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutTagListItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelMainFragmentBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankCompleteTabItemBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelTagBottomPopBindingImpl;
import com.zennora.reader.jinshu.module_novel.databinding.NovelTagBottomPopItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper, so the library calls these overrides rather
 * than the app calling them itself. Every lookup table here is static and filled in a static
 * initializer. It is filled once per class load and is not changed afterwards by any code in this
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices run from 1 to 39 with no gaps. Zero is never used, because the lookup below
   * returns 0 for a layout it does not know, and getDataBinder treats anything not above zero as
   * "not mine". A new layout needs a new index, a put in the static block, a switch case and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_NOVELACTIVITYCLASSIFYDETAIL = 1;

  private static final int LAYOUT_NOVELACTIVITYCLASSIFYHOLDER = 2;

  private static final int LAYOUT_NOVELACTIVITYRANKCOMPLETE = 3;

  private static final int LAYOUT_NOVELACTIVITYRANKFEMALE = 4;

  private static final int LAYOUT_NOVELACTIVITYRANKFINISH = 5;

  private static final int LAYOUT_NOVELACTIVITYRANKMALE = 6;

  private static final int LAYOUT_NOVELACTIVITYRANKSTORY = 7;

  private static final int LAYOUT_NOVELACTIVITYTAGCONTENT = 8;

  private static final int LAYOUT_NOVELCLASSIFYFRAGMENT = 9;

  private static final int LAYOUT_NOVELCLASSIFYTABITEM = 10;

  private static final int LAYOUT_NOVELDEFAULTFRAGMENT = 11;

  private static final int LAYOUT_NOVELFRAGMENTCATEGORYLISTLAYOUT = 12;

  private static final int LAYOUT_NOVELFRAGMENTRANK = 13;

  private static final int LAYOUT_NOVELFRAGMENTRANKCLASSICSELECT = 14;

  private static final int LAYOUT_NOVELFRAGMENTRANKCLASSICSELECTV2 = 15;

  private static final int LAYOUT_NOVELFRAGMENTRANKCOMPLETE = 16;

  private static final int LAYOUT_NOVELFRAGMENTRANKRANKSELECT = 17;

  private static final int LAYOUT_NOVELFRAGMENTTAGPAGE = 18;

  private static final int LAYOUT_NOVELITEMHOTTAG = 19;

  private static final int LAYOUT_NOVELLAYOUTCHANGESEXPREFERENCE = 20;

  private static final int LAYOUT_NOVELLAYOUTCONTINUEREAD = 21;

  private static final int LAYOUT_NOVELLAYOUTHOTTAG = 22;

  private static final int LAYOUT_NOVELLAYOUTITEMBOOKSHELF = 23;

  private static final int LAYOUT_NOVELLAYOUTITEMINCLUDECONTENT = 24;

  private static final int LAYOUT_NOVELLAYOUTITEMINCLUDEDIVERSION = 25;

  private static final int LAYOUT_NOVELLAYOUTITEMINCLUDERECOMMENTBOOK = 26;

  private static final int LAYOUT_NOVELLAYOUTITEMINCLUDERECOMMENTTITLE = 27;

  private static final int LAYOUT_NOVELLAYOUTRANKCLASSICGRIDITEM = 28;

  private static final int LAYOUT_NOVELLAYOUTRANKITEMBOOKCONTENT = 29;

  private static final int LAYOUT_NOVELLAYOUTRANKITEMRANKTITLE = 30;

  private static final int LAYOUT_NOVELLAYOUTSEXPREFERENCEGRIDITEM = 31;

  private static final int LAYOUT_NOVELLAYOUTTABITEM = 32;

  private static final int LAYOUT_NOVELLAYOUTTABWHITEITEM = 33;

  private static final int LAYOUT_NOVELLAYOUTTAGLABLEITEM = 34;

  private static final int LAYOUT_NOVELLAYOUTTAGLISTITEM = 35;

  private static final int LAYOUT_NOVELMAINFRAGMENT = 36;

  private static final int LAYOUT_NOVELRANKCOMPLETETABITEM = 37;

  private static final int LAYOUT_NOVELTAGBOTTOMPOP = 38;

  /**
   * Highest index, equal to the entry count; both tables below are sized 39 to match it.
   */
  private static final int LAYOUT_NOVELTAGBOTTOMPOPITEM = 39;

  /**
   * Keys are R.layout resource ids and values are the private indices above. It is public and
   * mutable, so a put made from elsewhere would change which layouts getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each put pairs one layout resource with its index. The switch in getDataBinder only reaches
    // a case if its layout was registered here, so a layout missing from this block is never bound
    // by this mapper, even when it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_classify_detail, LAYOUT_NOVELACTIVITYCLASSIFYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_classify_holder, LAYOUT_NOVELACTIVITYCLASSIFYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_rank_complete, LAYOUT_NOVELACTIVITYRANKCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_rank_female, LAYOUT_NOVELACTIVITYRANKFEMALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_rank_finish, LAYOUT_NOVELACTIVITYRANKFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_rank_male, LAYOUT_NOVELACTIVITYRANKMALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_rank_story, LAYOUT_NOVELACTIVITYRANKSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_activity_tag_content, LAYOUT_NOVELACTIVITYTAGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_classify_fragment, LAYOUT_NOVELCLASSIFYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_classify_tab_item, LAYOUT_NOVELCLASSIFYTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_default_fragment, LAYOUT_NOVELDEFAULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_category_list_layout, LAYOUT_NOVELFRAGMENTCATEGORYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_rank, LAYOUT_NOVELFRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_rank_classic_select, LAYOUT_NOVELFRAGMENTRANKCLASSICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_rank_classic_select_v2, LAYOUT_NOVELFRAGMENTRANKCLASSICSELECTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_rank_complete, LAYOUT_NOVELFRAGMENTRANKCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_rank_rank_select, LAYOUT_NOVELFRAGMENTRANKRANKSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_fragment_tag_page, LAYOUT_NOVELFRAGMENTTAGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_item_hot_tag, LAYOUT_NOVELITEMHOTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_change_sex_preference, LAYOUT_NOVELLAYOUTCHANGESEXPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_continue_read, LAYOUT_NOVELLAYOUTCONTINUEREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_hot_tag, LAYOUT_NOVELLAYOUTHOTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_item_book_shelf, LAYOUT_NOVELLAYOUTITEMBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_item_include_content, LAYOUT_NOVELLAYOUTITEMINCLUDECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_item_include_diversion, LAYOUT_NOVELLAYOUTITEMINCLUDEDIVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_item_include_recomment_book, LAYOUT_NOVELLAYOUTITEMINCLUDERECOMMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_item_include_recomment_title, LAYOUT_NOVELLAYOUTITEMINCLUDERECOMMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_rank_classic_grid_item, LAYOUT_NOVELLAYOUTRANKCLASSICGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_rank_item_book_content, LAYOUT_NOVELLAYOUTRANKITEMBOOKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_rank_item_rank_title, LAYOUT_NOVELLAYOUTRANKITEMRANKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_sex_preference_grid_item, LAYOUT_NOVELLAYOUTSEXPREFERENCEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_tab_item, LAYOUT_NOVELLAYOUTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_tab_white_item, LAYOUT_NOVELLAYOUTTABWHITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_tag_lable_item, LAYOUT_NOVELLAYOUTTAGLABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_layout_tag_list_item, LAYOUT_NOVELLAYOUTTAGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_main_fragment, LAYOUT_NOVELMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_rank_complete_tab_item, LAYOUT_NOVELRANKCOMPLETETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_tag_bottom_pop, LAYOUT_NOVELTAGBOTTOMPOP);
    // Final registration; the table now holds 39 entries, one per index from 1 to 39.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_tag_bottom_pop_item, LAYOUT_NOVELTAGBOTTOMPOPITEM);
  }

  /**
   * Returns the mappers of the libraries and sibling modules whose layouts this module may
   * include. The data-binding runtime can then search them for any layout id this class does not
   * know. A fresh list with new mapper instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Mapper for the data-binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    // Last dependency. Adding or removing a module that has its own bound layouts means changing
    // this list and the capacity above.
    result.add(new com.zennora.reader.jinshu.module_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The caller passes the resource id of the layout
   * that produced the view. Returns null when the id is not one of this module's 39 layouts, so
   * another mapper can handle it. Throws when the id is known but the view's tag is missing or not
   * the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key. For example, R.layout.novel_fragment_rank
    // gives 13, while a layout from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices belong to this module. With 0 the whole switch is skipped and the
    // method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag on the root view records which layout file it came from. It is the only check here
      // that the view really matches the layout id given.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as a hard error rather than a miss, so the
      // caller does not silently get null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and builds exactly one binding class. When the
      // tag differs, the case throws instead of falling through to the next one.
      switch(localizedLayoutId) {
        // Trace: layoutId = R.layout.novel_activity_classify_detail, lookup gives 1, and this case
        // runs. Only the tag string below yields a NovelActivityClassifyDetailBindingImpl.
        case  LAYOUT_NOVELACTIVITYCLASSIFYDETAIL: {
          // The literal goes first, so equals is called on a non-null string. The tag was already
          // checked for null above, and the call also copes with a tag of any type: a non-String
          // tag simply does not match.
          if ("layout/novel_activity_classify_detail_0".equals(tag)) {
            // The binding constructor gets the same component and view the caller passed; nothing
            // else is kept by this mapper.
            return new NovelActivityClassifyDetailBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout than
          // the id claims can be traced back to where it came from.
          throw new IllegalArgumentException("The tag for novel_activity_classify_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELACTIVITYCLASSIFYHOLDER: {
          if ("layout/novel_activity_classify_holder_0".equals(tag)) {
            return new NovelActivityClassifyHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_classify_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELACTIVITYRANKCOMPLETE: {
          if ("layout/novel_activity_rank_complete_0".equals(tag)) {
            return new NovelActivityRankCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_rank_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELACTIVITYRANKFEMALE: {
          if ("layout/novel_activity_rank_female_0".equals(tag)) {
            return new NovelActivityRankFemaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_rank_female is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELACTIVITYRANKFINISH: {
          if ("layout/novel_activity_rank_finish_0".equals(tag)) {
            return new NovelActivityRankFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_rank_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELACTIVITYRANKMALE: {
          if ("layout/novel_activity_rank_male_0".equals(tag)) {
            return new NovelActivityRankMaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_rank_male is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELACTIVITYRANKSTORY: {
          if ("layout/novel_activity_rank_story_0".equals(tag)) {
            return new NovelActivityRankStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_rank_story is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELACTIVITYTAGCONTENT: {
          if ("layout/novel_activity_tag_content_0".equals(tag)) {
            return new NovelActivityTagContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_tag_content is invalid. Received: " + tag);
        }
        // Index 9, the first fragment-level layout in this table; it follows the same tag check as
        // every other case.
        case  LAYOUT_NOVELCLASSIFYFRAGMENT: {
          if ("layout/novel_classify_fragment_0".equals(tag)) {
            return new NovelClassifyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_classify_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELCLASSIFYTABITEM: {
          if ("layout/novel_classify_tab_item_0".equals(tag)) {
            return new NovelClassifyTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_classify_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELDEFAULTFRAGMENT: {
          if ("layout/novel_default_fragment_0".equals(tag)) {
            return new NovelDefaultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_default_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELFRAGMENTCATEGORYLISTLAYOUT: {
          if ("layout/novel_fragment_category_list_layout_0".equals(tag)) {
            return new NovelFragmentCategoryListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_category_list_layout is invalid. Received: " + tag);
        }
        // Trace: R.layout.novel_fragment_rank maps to 13 and lands here. The tag
        // "layout/novel_fragment_rank_0" returns NovelFragmentRankBindingImpl. Any other tag, even
        // another layout's valid tag, throws IllegalArgumentException.
        case  LAYOUT_NOVELFRAGMENTRANK: {
          if ("layout/novel_fragment_rank_0".equals(tag)) {
            return new NovelFragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELFRAGMENTRANKCLASSICSELECT: {
          if ("layout/novel_fragment_rank_classic_select_0".equals(tag)) {
            return new NovelFragmentRankClassicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_rank_classic_select is invalid. Received: " + tag);
        }
        // A separate layout with its own index 15, tag and binding class, distinct from index 14
        // above. A view of one cannot be bound with the other's layout id.
        case  LAYOUT_NOVELFRAGMENTRANKCLASSICSELECTV2: {
          if ("layout/novel_fragment_rank_classic_select_v2_0".equals(tag)) {
            return new NovelFragmentRankClassicSelectV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_rank_classic_select_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELFRAGMENTRANKCOMPLETE: {
          if ("layout/novel_fragment_rank_complete_0".equals(tag)) {
            return new NovelFragmentRankCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_rank_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELFRAGMENTRANKRANKSELECT: {
          if ("layout/novel_fragment_rank_rank_select_0".equals(tag)) {
            return new NovelFragmentRankRankSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_rank_rank_select is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELFRAGMENTTAGPAGE: {
          if ("layout/novel_fragment_tag_page_0".equals(tag)) {
            return new NovelFragmentTagPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_tag_page is invalid. Received: " + tag);
        }
        // Index 19. Its layout name, tag and binding class differ from index 22
        // (novel_layout_hot_tag), so the two cannot be swapped.
        case  LAYOUT_NOVELITEMHOTTAG: {
          if ("layout/novel_item_hot_tag_0".equals(tag)) {
            return new NovelItemHotTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_hot_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTCHANGESEXPREFERENCE: {
          if ("layout/novel_layout_change_sex_preference_0".equals(tag)) {
            return new NovelLayoutChangeSexPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_change_sex_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTCONTINUEREAD: {
          if ("layout/novel_layout_continue_read_0".equals(tag)) {
            return new NovelLayoutContinueReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_continue_read is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTHOTTAG: {
          if ("layout/novel_layout_hot_tag_0".equals(tag)) {
            return new NovelLayoutHotTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_hot_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTITEMBOOKSHELF: {
          if ("layout/novel_layout_item_book_shelf_0".equals(tag)) {
            return new NovelLayoutItemBookShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_item_book_shelf is invalid. Received: " + tag);
        }
        // Indices 24 to 27 each have their own tag and binding class, and each is checked
        // separately like every other case.
        case  LAYOUT_NOVELLAYOUTITEMINCLUDECONTENT: {
          if ("layout/novel_layout_item_include_content_0".equals(tag)) {
            return new NovelLayoutItemIncludeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_item_include_content is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTITEMINCLUDEDIVERSION: {
          if ("layout/novel_layout_item_include_diversion_0".equals(tag)) {
            return new NovelLayoutItemIncludeDiversionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_item_include_diversion is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTITEMINCLUDERECOMMENTBOOK: {
          if ("layout/novel_layout_item_include_recomment_book_0".equals(tag)) {
            return new NovelLayoutItemIncludeRecommentBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_item_include_recomment_book is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTITEMINCLUDERECOMMENTTITLE: {
          if ("layout/novel_layout_item_include_recomment_title_0".equals(tag)) {
            return new NovelLayoutItemIncludeRecommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_item_include_recomment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTRANKCLASSICGRIDITEM: {
          if ("layout/novel_layout_rank_classic_grid_item_0".equals(tag)) {
            return new NovelLayoutRankClassicGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_rank_classic_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTRANKITEMBOOKCONTENT: {
          if ("layout/novel_layout_rank_item_book_content_0".equals(tag)) {
            return new NovelLayoutRankItemBookContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_rank_item_book_content is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTRANKITEMRANKTITLE: {
          if ("layout/novel_layout_rank_item_rank_title_0".equals(tag)) {
            return new NovelLayoutRankItemRankTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_rank_item_rank_title is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTSEXPREFERENCEGRIDITEM: {
          if ("layout/novel_layout_sex_preference_grid_item_0".equals(tag)) {
            return new NovelLayoutSexPreferenceGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_sex_preference_grid_item is invalid. Received: " + tag);
        }
        // Indices 32 and 33 are separate layouts with separate binding classes; the tag decides
        // which one is built.
        case  LAYOUT_NOVELLAYOUTTABITEM: {
          if ("layout/novel_layout_tab_item_0".equals(tag)) {
            return new NovelLayoutTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTTABWHITEITEM: {
          if ("layout/novel_layout_tab_white_item_0".equals(tag)) {
            return new NovelLayoutTabWhiteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_tab_white_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTTAGLABLEITEM: {
          if ("layout/novel_layout_tag_lable_item_0".equals(tag)) {
            return new NovelLayoutTagLableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_tag_lable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELLAYOUTTAGLISTITEM: {
          if ("layout/novel_layout_tag_list_item_0".equals(tag)) {
            return new NovelLayoutTagListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_layout_tag_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELMAINFRAGMENT: {
          if ("layout/novel_main_fragment_0".equals(tag)) {
            return new NovelMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELRANKCOMPLETETABITEM: {
          if ("layout/novel_rank_complete_tab_item_0".equals(tag)) {
            return new NovelRankCompleteTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_rank_complete_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELTAGBOTTOMPOP: {
          if ("layout/novel_tag_bottom_pop_0".equals(tag)) {
            return new NovelTagBottomPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_tag_bottom_pop is invalid. Received: " + tag);
        }
        // Last case, index 39. An index with no case would skip the switch and return null even
        // though the layout was registered.
        case  LAYOUT_NOVELTAGBOTTOMPOPITEM: {
          if ("layout/novel_tag_bottom_pop_item_0".equals(tag)) {
            return new NovelTagBottomPopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_tag_bottom_pop_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in this module's table. A null here tells the caller to
    // try another mapper.
    return null;
  }

  /**
   * Overload for layouts whose inflation produces several root views. It looks up the layout and
   * checks the first view's tag, but no case here builds a binding, so every path ends in return
   * null or a thrown exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id to index translation as the single-view overload; 0 means the layout is not
    // one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check only applies to this module's layouts; foreign ids skip straight to null.
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as the single-view path: a known layout with an untagged first root throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the checks above ends here with null, whether the layout is known
    // or not.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: it turns a tag string into the R.layout id it
   * belongs to. For example, "layout/novel_main_fragment_0" gives R.layout.novel_main_fragment.
   * Passing that id back into getDataBinder maps it to index 36 and accepts the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, which acts as "no layout", instead of being used as a map key.
    if (tag == null) {
      return 0;
    }
    // A HashMap lookup on the exact string; a tag from another module or with a different suffix
    // is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns 0 rather than null, so unboxing never meets a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its variable name for the data-binding runtime, using the
   * table in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index with no entry. For example, 27 gives "vm", while
    // 28 or any negative index gives null, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the variable names used by this module's bindings, keyed by index. The indices run from
   * 0 to 27 with no gaps, in alphabetical order of name.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 28 equals the number of names put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Index 0 is the "_all" entry, which comes before the variable names at 1 and above.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bannerClickListener");
      sKeys.put(3, "click");
      sKeys.put(4, "data");
      sKeys.put(5, "defaultPageClickListener");
      sKeys.put(6, "filterAdapter");
      sKeys.put(7, "filterLayoutManager");
      sKeys.put(8, "itemDecoration");
      sKeys.put(9, "itemShowListener");
      sKeys.put(10, "layoutManager");
      sKeys.put(11, "listAdapter");
      sKeys.put(12, "listLayoutManager");
      // Several entries hold listener-type names. Each name gets only the index put here, and
      // convertBrIdToString returns exactly these strings.
      sKeys.put(13, "listener");
      sKeys.put(14, "mRecyclerViewItemShowListener");
      sKeys.put(15, "maxLength");
      sKeys.put(16, "onGridClick");
      sKeys.put(17, "onItemShownListener");
      sKeys.put(18, "pageChangeCallback");
      sKeys.put(19, "pageListener");
      sKeys.put(20, "radioButtonListener");
      sKeys.put(21, "resIdHotIcon");
      sKeys.put(22, "scrollListener");
      sKeys.put(23, "tabList");
      sKeys.put(24, "tagAdapter");
      sKeys.put(25, "textChangeListener");
      sKeys.put(26, "tllistener");
      // Index 27, the last entry. A new variable name means adding it here and adjusting the
      // capacity above.
      sKeys.put(27, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id, for getLayoutId. It holds the same 39 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, and each string is the same one the matching getDataBinder case
   * compares against.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Public and mutable like the other tables. A change here changes what getLayoutId reports but
     * not what getDataBinder accepts, so the two tables must be kept in step.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0", the same literal the
      // matching getDataBinder case checks. If the two differ, a view with a valid tag would be
      // rejected.
      sKeys.put("layout/novel_activity_classify_detail_0", R.layout.novel_activity_classify_detail);
      sKeys.put("layout/novel_activity_classify_holder_0", R.layout.novel_activity_classify_holder);
      sKeys.put("layout/novel_activity_rank_complete_0", R.layout.novel_activity_rank_complete);
      sKeys.put("layout/novel_activity_rank_female_0", R.layout.novel_activity_rank_female);
      sKeys.put("layout/novel_activity_rank_finish_0", R.layout.novel_activity_rank_finish);
      sKeys.put("layout/novel_activity_rank_male_0", R.layout.novel_activity_rank_male);
      sKeys.put("layout/novel_activity_rank_story_0", R.layout.novel_activity_rank_story);
      sKeys.put("layout/novel_activity_tag_content_0", R.layout.novel_activity_tag_content);
      sKeys.put("layout/novel_classify_fragment_0", R.layout.novel_classify_fragment);
      sKeys.put("layout/novel_classify_tab_item_0", R.layout.novel_classify_tab_item);
      sKeys.put("layout/novel_default_fragment_0", R.layout.novel_default_fragment);
      sKeys.put("layout/novel_fragment_category_list_layout_0", R.layout.novel_fragment_category_list_layout);
      sKeys.put("layout/novel_fragment_rank_0", R.layout.novel_fragment_rank);
      sKeys.put("layout/novel_fragment_rank_classic_select_0", R.layout.novel_fragment_rank_classic_select);
      // The v2 layout gets its own key here, in step with its separate case in getDataBinder.
      sKeys.put("layout/novel_fragment_rank_classic_select_v2_0", R.layout.novel_fragment_rank_classic_select_v2);
      sKeys.put("layout/novel_fragment_rank_complete_0", R.layout.novel_fragment_rank_complete);
      sKeys.put("layout/novel_fragment_rank_rank_select_0", R.layout.novel_fragment_rank_rank_select);
      sKeys.put("layout/novel_fragment_tag_page_0", R.layout.novel_fragment_tag_page);
      sKeys.put("layout/novel_item_hot_tag_0", R.layout.novel_item_hot_tag);
      sKeys.put("layout/novel_layout_change_sex_preference_0", R.layout.novel_layout_change_sex_preference);
      sKeys.put("layout/novel_layout_continue_read_0", R.layout.novel_layout_continue_read);
      sKeys.put("layout/novel_layout_hot_tag_0", R.layout.novel_layout_hot_tag);
      sKeys.put("layout/novel_layout_item_book_shelf_0", R.layout.novel_layout_item_book_shelf);
      sKeys.put("layout/novel_layout_item_include_content_0", R.layout.novel_layout_item_include_content);
      sKeys.put("layout/novel_layout_item_include_diversion_0", R.layout.novel_layout_item_include_diversion);
      sKeys.put("layout/novel_layout_item_include_recomment_book_0", R.layout.novel_layout_item_include_recomment_book);
      sKeys.put("layout/novel_layout_item_include_recomment_title_0", R.layout.novel_layout_item_include_recomment_title);
      sKeys.put("layout/novel_layout_rank_classic_grid_item_0", R.layout.novel_layout_rank_classic_grid_item);
      sKeys.put("layout/novel_layout_rank_item_book_content_0", R.layout.novel_layout_rank_item_book_content);
      sKeys.put("layout/novel_layout_rank_item_rank_title_0", R.layout.novel_layout_rank_item_rank_title);
      sKeys.put("layout/novel_layout_sex_preference_grid_item_0", R.layout.novel_layout_sex_preference_grid_item);
      sKeys.put("layout/novel_layout_tab_item_0", R.layout.novel_layout_tab_item);
      sKeys.put("layout/novel_layout_tab_white_item_0", R.layout.novel_layout_tab_white_item);
      sKeys.put("layout/novel_layout_tag_lable_item_0", R.layout.novel_layout_tag_lable_item);
      sKeys.put("layout/novel_layout_tag_list_item_0", R.layout.novel_layout_tag_list_item);
      sKeys.put("layout/novel_main_fragment_0", R.layout.novel_main_fragment);
      sKeys.put("layout/novel_rank_complete_tab_item_0", R.layout.novel_rank_complete_tab_item);
      sKeys.put("layout/novel_tag_bottom_pop_0", R.layout.novel_tag_bottom_pop);
      // Final tag mapping, pairing with index 39 in getDataBinder. The count here should stay
      // equal to the 39 entries in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/novel_tag_bottom_pop_item_0", R.layout.novel_tag_bottom_pop_item);
    }
  }
}
