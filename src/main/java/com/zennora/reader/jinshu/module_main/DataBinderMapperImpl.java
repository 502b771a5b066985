/*
 * Connects each data-binding layout of this module to its binding class for the AndroidX data
 * binding runtime, and answers the runtime's reverse lookups. Three static tables are filled once,
 * when the class loads. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local number from 1
 * to 99. InnerLayoutIdLookup turns a root tag such as "layout/benefit_pop_0" back into the
 * R.layout id, and InnerBrLookup turns a BR number into a property name. getDataBinder uses the
 * local number to choose a switch case, checks the root tag and builds the binding;
 * collectDependencies names the other mappers that resolve ids not listed here.
 */
package com.zennora.reader.jinshu.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_main.databinding.ActivityChargeCenterBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.ActivityUserDetailCoverLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.ActivityVipWebViewBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.BenefitPopBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.DlgVipReadyExpireLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.DlgVipVersionNotificationLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.HistoryAdapterTypeGridBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.HistoryAdapterTypeListBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.HistoryAdapterTypeTitleBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.HomepageCommonChangePreferencePopBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.HomepagePopChangeSexBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.HomepagePreferenceItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.ItemChargeCenterLeverBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.ItemHomeRecommendPopBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.ItemPersonalCommentBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.ItemUserDetailCoverLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.ItemVipPagerLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.ItemVipPrevilegesBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainActivityGuideInfoBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainActivityRenewManagerBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainAdapterFloatListBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainAdapterTopBannerBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainAdaptrGuideInfoListBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainBenefitFloatBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainDialogExperienceVipLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainDialogVipRenewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainFragmentFavoriteParentFavoriteBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainFragmentHomeBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainFragmentMainFavoriteBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainFragmentMainSilverFragmentBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainFragmentRankVideoTabBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainLayoutCollectionLockSuccessBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainLayoutHomeCardItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainLayoutItemHomeCollectBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainLayoutMineSettingBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainLayoutMobileNetworkRemidBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainPopRenewCancelBottomBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainPopRenewCancelSuccessBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainPopRenewReSubmitBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainPreferencePopViewBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainShelfHeaderBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainShelfHeaderFateBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainShelfHeaderSignBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainShelfMoreManagerPopBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainShelfRecommendItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainShelfRecommendPopBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MainSplashOperationBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MineFragmentPersonaclCenterCommentBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MineFragmentPersonalWsBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.MinePersonalUserLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsActivityAdSplashBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsActivityHistoryBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsActivityMainBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsActivityMineBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsActivityOrderHistoryBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsActivitySplashBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsActivityVipNewBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentCommonCardBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentFavoriteParentHistoryBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentHistoryComicBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentHistoryNovelBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentHistoryStoreBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentHistoryVideoBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentMainAudioBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentMainContainerBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentMainFragmentBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentRankBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentRankVideoTagSelectBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentRecommentBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentRecommentVideoPlayBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsFragmentSlideMainContainerBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsHomeRecommendPopLayoutBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutCommonCardItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutContentPopBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutContinueWatchBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutGoCollectionGuideViewBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutItemFavoriteBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutItemFavoriteStoreBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutItemFavoriteTextChainRecommendBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutItemHistoryComicBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutItemHistoryNovelBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutItemHistoryStoreBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutItemHistoryVideoBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutItemOrderBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutLoadingPopBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutMineFavoriteItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutPrivacyPolicyBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutRankVideoTagGridItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutRecommentBottomViewBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutTabItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsLayoutTagTabItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsRankTwoColumnFeedItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsRankTypeFourCoverBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsRankTypeHotBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsRankTypeHotItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsRankTypeRecommendHeaderBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsRankTypeRecommendItemBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsRankTypeSixCoverBindingImpl;
import com.zennora.reader.jinshu.module_main.databinding.WsRankTypeTagVideoSixItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static fields and nested static tables, so instances hold nothing of their
 * own and every instance answers the same way. Each layout appears in four places that must agree:
 * its local constant, its put in INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view
 * getDataBinder, and its tag key in InnerLayoutIdLookup. Adding or renaming a layout means
 * touching all four; leaving one out sends inflation of that layout to null or to an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbering starts at 1 and never uses 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "not a layout of this module". A constant of 0 would
   * therefore make its own layout look foreign and return null.
   */
  public static final int LAYOUT_ACTIVITYCHARGECENTER = 1;

  /**
   * The numbers follow the alphabetical order of the layout names. Nothing depends on that order,
   * since the table is searched by key and the switch matches by value, but every number must stay
   * unique.
   */
  public static final int LAYOUT_ACTIVITYUSERDETAILCOVERLAYOUT = 2;

  /**
   * If two constants shared a value, both would appear as labels in the same switch, which Java
   * rejects as a duplicate case label, so such a slip fails the build instead of misrouting a
   * layout at run time.
   */
  public static final int LAYOUT_ACTIVITYVIPWEBVIEW = 3;

  /**
   * Example: getDataBinder called with R.layout.benefit_pop reads 4 from the lookup table, and 4
   * selects the case that builds BenefitPopBindingImpl.
   */
  public static final int LAYOUT_BENEFITPOP = 4;

  public static final int LAYOUT_DLGVIPREADYEXPIRELAYOUT = 5;

  public static final int LAYOUT_DLGVIPVERSIONNOTIFICATIONLAYOUT = 6;

  public static final int LAYOUT_HISTORYADAPTERTYPEGRID = 7;

  public static final int LAYOUT_HISTORYADAPTERTYPELIST = 8;

  public static final int LAYOUT_HISTORYADAPTERTYPETITLE = 9;

  public static final int LAYOUT_HOMEPAGECOMMONCHANGEPREFERENCEPOP = 10;

  public static final int LAYOUT_HOMEPAGEPOPCHANGESEX = 11;

  public static final int LAYOUT_HOMEPAGEPREFERENCEITEM = 12;

  /**
   * These are compile-time constants, so their values are copied into the case labels and the put
   * calls; a changed value takes effect everywhere only after everything that uses it is
   * recompiled.
   */
  public static final int LAYOUT_ITEMCHARGECENTERLEVER = 13;

  public static final int LAYOUT_ITEMHOMERECOMMENDPOP = 14;

  public static final int LAYOUT_ITEMPERSONALCOMMENT = 15;

  public static final int LAYOUT_ITEMUSERDETAILCOVERLAYOUT = 16;

  public static final int LAYOUT_ITEMVIPPAGERLAYOUT = 17;

  public static final int LAYOUT_ITEMVIPPREVILEGES = 18;

  /**
   * main_activity_guide_info is 19, while main_adaptr_guide_info_list, a different layout with a
   * similar name, is 23; each has its own binding class and tag, so they cannot stand in for each
   * other.
   */
  public static final int LAYOUT_MAINACTIVITYGUIDEINFO = 19;

  public static final int LAYOUT_MAINACTIVITYRENEWMANAGER = 20;

  public static final int LAYOUT_MAINADAPTERFLOATLIST = 21;

  public static final int LAYOUT_MAINADAPTERTOPBANNER = 22;

  public static final int LAYOUT_MAINADAPTRGUIDEINFOLIST = 23;

  public static final int LAYOUT_MAINBENEFITFLOAT = 24;

  public static final int LAYOUT_MAINDIALOGEXPERIENCEVIPLAYOUT = 25;

  public static final int LAYOUT_MAINDIALOGVIPRENEWLAYOUT = 26;

  public static final int LAYOUT_MAINFRAGMENTFAVORITEPARENTFAVORITE = 27;

  /**
   * Worked value: main_fragment_home is 28, the number the lookup table returns for
   * R.layout.main_fragment_home and the label of the case that builds MainFragmentHomeBindingImpl.
   */
  public static final int LAYOUT_MAINFRAGMENTHOME = 28;

  public static final int LAYOUT_MAINFRAGMENTMAINFAVORITE = 29;

  public static final int LAYOUT_MAINFRAGMENTMAINSILVERFRAGMENT = 30;

  public static final int LAYOUT_MAINFRAGMENTRANKVIDEOTAB = 31;

  public static final int LAYOUT_MAINLAYOUTCOLLECTIONLOCKSUCCESS = 32;

  public static final int LAYOUT_MAINLAYOUTHOMECARDITEM = 33;

  public static final int LAYOUT_MAINLAYOUTITEMHOMECOLLECT = 34;

  public static final int LAYOUT_MAINLAYOUTMINESETTING = 35;

  public static final int LAYOUT_MAINLAYOUTMOBILENETWORKREMID = 36;

  public static final int LAYOUT_MAINPOPRENEWCANCELBOTTOM = 37;

  public static final int LAYOUT_MAINPOPRENEWCANCELSUCCESS = 38;

  public static final int LAYOUT_MAINPOPRENEWRESUBMIT = 39;

  public static final int LAYOUT_MAINPREFERENCEPOPVIEW = 40;

  public static final int LAYOUT_MAINSHELFHEADER = 41;

  public static final int LAYOUT_MAINSHELFHEADERFATE = 42;

  public static final int LAYOUT_MAINSHELFHEADERSIGN = 43;

  public static final int LAYOUT_MAINSHELFMOREMANAGERPOP = 44;

  public static final int LAYOUT_MAINSHELFRECOMMENDITEM = 45;

  public static final int LAYOUT_MAINSHELFRECOMMENDPOP = 46;

  public static final int LAYOUT_MAINSPLASHOPERATION = 47;

  public static final int LAYOUT_MINEFRAGMENTPERSONACLCENTERCOMMENT = 48;

  public static final int LAYOUT_MINEFRAGMENTPERSONALWS = 49;

  public static final int LAYOUT_MINEPERSONALUSERLAYOUT = 50;

  /**
   * 51 is the first of the ws_ layouts. The numbers run on without a gap from the m names, so the
   * whole range from 1 to 99 is used.
   */
  public static final int LAYOUT_WSACTIVITYADSPLASH = 51;

  public static final int LAYOUT_WSACTIVITYHISTORY = 52;

  public static final int LAYOUT_WSACTIVITYMAIN = 53;

  public static final int LAYOUT_WSACTIVITYMINE = 54;

  public static final int LAYOUT_WSACTIVITYORDERHISTORY = 55;

  public static final int LAYOUT_WSACTIVITYSPLASH = 56;

  public static final int LAYOUT_WSACTIVITYVIPNEW = 57;

  public static final int LAYOUT_WSFRAGMENTCOMMONCARD = 58;

  public static final int LAYOUT_WSFRAGMENTFAVORITEPARENTHISTORY = 59;

  public static final int LAYOUT_WSFRAGMENTHISTORYCOMIC = 60;

  public static final int LAYOUT_WSFRAGMENTHISTORYNOVEL = 61;

  public static final int LAYOUT_WSFRAGMENTHISTORYSTORE = 62;

  public static final int LAYOUT_WSFRAGMENTHISTORYVIDEO = 63;

  public static final int LAYOUT_WSFRAGMENTMAINAUDIO = 64;

  /**
   * ws_fragment_main_container (65) and ws_fragment_slide_main_container (71) are separate
   * entries; matching is on the full name, so one never resolves to the other.
   */
  public static final int LAYOUT_WSFRAGMENTMAINCONTAINER = 65;

  public static final int LAYOUT_WSFRAGMENTMAINFRAGMENT = 66;

  public static final int LAYOUT_WSFRAGMENTRANK = 67;

  public static final int LAYOUT_WSFRAGMENTRANKVIDEOTAGSELECT = 68;

  public static final int LAYOUT_WSFRAGMENTRECOMMENT = 69;

  public static final int LAYOUT_WSFRAGMENTRECOMMENTVIDEOPLAY = 70;

  public static final int LAYOUT_WSFRAGMENTSLIDEMAINCONTAINER = 71;

  public static final int LAYOUT_WSHOMERECOMMENDPOPLAYOUT = 72;

  public static final int LAYOUT_WSLAYOUTCOMMONCARDITEM = 73;

  public static final int LAYOUT_WSLAYOUTCONTENTPOP = 74;

  public static final int LAYOUT_WSLAYOUTCONTINUEWATCH = 75;

  public static final int LAYOUT_WSLAYOUTGOCOLLECTIONGUIDEVIEW = 76;

  public static final int LAYOUT_WSLAYOUTITEMFAVORITE = 77;

  public static final int LAYOUT_WSLAYOUTITEMFAVORITESTORE = 78;

  public static final int LAYOUT_WSLAYOUTITEMFAVORITETEXTCHAINRECOMMEND = 79;

  public static final int LAYOUT_WSLAYOUTITEMHISTORYCOMIC = 80;

  public static final int LAYOUT_WSLAYOUTITEMHISTORYNOVEL = 81;

  public static final int LAYOUT_WSLAYOUTITEMHISTORYSTORE = 82;

  public static final int LAYOUT_WSLAYOUTITEMHISTORYVIDEO = 83;

  public static final int LAYOUT_WSLAYOUTITEMORDER = 84;

  public static final int LAYOUT_WSLAYOUTLOADINGPOP = 85;

  public static final int LAYOUT_WSLAYOUTMINEFAVORITEITEM = 86;

  public static final int LAYOUT_WSLAYOUTPRIVACYPOLICY = 87;

  public static final int LAYOUT_WSLAYOUTRANKVIDEOTAGGRIDITEM = 88;

  public static final int LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEW = 89;

  public static final int LAYOUT_WSLAYOUTTABITEM = 90;

  public static final int LAYOUT_WSLAYOUTTAGTABITEM = 91;

  public static final int LAYOUT_WSRANKTWOCOLUMNFEEDITEM = 92;

  public static final int LAYOUT_WSRANKTYPEFOURCOVER = 93;

  public static final int LAYOUT_WSRANKTYPEHOT = 94;

  public static final int LAYOUT_WSRANKTYPEHOTITEM = 95;

  public static final int LAYOUT_WSRANKTYPERECOMMENDHEADER = 96;

  public static final int LAYOUT_WSRANKTYPERECOMMENDITEM = 97;

  public static final int LAYOUT_WSRANKTYPESIXCOVER = 98;

  /**
   * 99 is both the highest local number and the number of layouts. The initial capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are 99 as well; both containers still
   * grow if more entries are added, so those figures only size the first allocation.
   */
  public static final int LAYOUT_WSRANKTYPETAGVIDEOSIXITEM = 99;

  /**
   * Keys are R.layout resource ids and values are the local constants. SparseIntArray keeps both
   * as primitive ints in key-sorted arrays and finds a key by binary search, so a lookup in
   * getDataBinder does no boxing. With capacity 99 all entries fit without growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // The static block runs once, when the class is first initialized, so the table is complete
    // before any method can read it. Entries are put in name order, and SparseIntArray places each
    // key in resource-id order as it is inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_center, LAYOUT_ACTIVITYCHARGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail_cover_layout, LAYOUT_ACTIVITYUSERDETAILCOVERLAYOUT);
    // Each put pairs a resource id with the constant of the same name. Pairing an id with another
    // layout's constant would send that layout into the wrong case, where its tag would not match
    // and IllegalArgumentException would follow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_web_view, LAYOUT_ACTIVITYVIPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.benefit_pop, LAYOUT_BENEFITPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_vip_ready_expire_layout, LAYOUT_DLGVIPREADYEXPIRELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_vip_version_notification_layout, LAYOUT_DLGVIPVERSIONNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_adapter_type_grid, LAYOUT_HISTORYADAPTERTYPEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_adapter_type_list, LAYOUT_HISTORYADAPTERTYPELIST);
    // If two puts used the same resource id, SparseIntArray would keep only the later value, and
    // the earlier layout would resolve to the other layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_adapter_type_title, LAYOUT_HISTORYADAPTERTYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_common_change_preference_pop, LAYOUT_HOMEPAGECOMMONCHANGEPREFERENCEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_pop_change_sex, LAYOUT_HOMEPAGEPOPCHANGESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_preference_item, LAYOUT_HOMEPAGEPREFERENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_center_lever, LAYOUT_ITEMCHARGECENTERLEVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend_pop, LAYOUT_ITEMHOMERECOMMENDPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_comment, LAYOUT_ITEMPERSONALCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_detail_cover_layout, LAYOUT_ITEMUSERDETAILCOVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_pager_layout, LAYOUT_ITEMVIPPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_previleges, LAYOUT_ITEMVIPPREVILEGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_guide_info, LAYOUT_MAINACTIVITYGUIDEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_renew_manager, LAYOUT_MAINACTIVITYRENEWMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adapter_float_list, LAYOUT_MAINADAPTERFLOATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adapter_top_banner, LAYOUT_MAINADAPTERTOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adaptr_guide_info_list, LAYOUT_MAINADAPTRGUIDEINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_benefit_float, LAYOUT_MAINBENEFITFLOAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_experience_vip_layout, LAYOUT_MAINDIALOGEXPERIENCEVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_vip_renew_layout, LAYOUT_MAINDIALOGVIPRENEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_favorite_parent_favorite, LAYOUT_MAINFRAGMENTFAVORITEPARENTFAVORITE);
    // Trace: this stores key R.layout.main_fragment_home with value 28; getDataBinder(component,
    // view, R.layout.main_fragment_home) reads 28 back and enters the main_fragment_home case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home, LAYOUT_MAINFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_main_favorite, LAYOUT_MAINFRAGMENTMAINFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_main_silver_fragment, LAYOUT_MAINFRAGMENTMAINSILVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_rank_video_tab, LAYOUT_MAINFRAGMENTRANKVIDEOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_collection_lock_success, LAYOUT_MAINLAYOUTCOLLECTIONLOCKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_home_card_item, LAYOUT_MAINLAYOUTHOMECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_item_home_collect, LAYOUT_MAINLAYOUTITEMHOMECOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_mine_setting, LAYOUT_MAINLAYOUTMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_layout_mobile_network_remid, LAYOUT_MAINLAYOUTMOBILENETWORKREMID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pop_renew_cancel_bottom, LAYOUT_MAINPOPRENEWCANCELBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pop_renew_cancel_success, LAYOUT_MAINPOPRENEWCANCELSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pop_renew_re_submit, LAYOUT_MAINPOPRENEWRESUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_preference_pop_view, LAYOUT_MAINPREFERENCEPOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shelf_header, LAYOUT_MAINSHELFHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shelf_header_fate, LAYOUT_MAINSHELFHEADERFATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shelf_header_sign, LAYOUT_MAINSHELFHEADERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shelf_more_manager_pop, LAYOUT_MAINSHELFMOREMANAGERPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shelf_recommend_item, LAYOUT_MAINSHELFRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shelf_recommend_pop, LAYOUT_MAINSHELFRECOMMENDPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_splash_operation, LAYOUT_MAINSPLASHOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_personacl_center_comment, LAYOUT_MINEFRAGMENTPERSONACLCENTERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_personal_ws, LAYOUT_MINEFRAGMENTPERSONALWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_personal_user_layout, LAYOUT_MINEPERSONALUSERLAYOUT);
    // ws_activity_ad_splash maps to 51. An R.layout id that is never put here, for instance one
    // from another module, reads back as 0, and getDataBinder then returns null without looking at
    // the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_ad_splash, LAYOUT_WSACTIVITYADSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_history, LAYOUT_WSACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_main, LAYOUT_WSACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_mine, LAYOUT_WSACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_order_history, LAYOUT_WSACTIVITYORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_splash, LAYOUT_WSACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_vip_new, LAYOUT_WSACTIVITYVIPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_common_card, LAYOUT_WSFRAGMENTCOMMONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_favorite_parent_history, LAYOUT_WSFRAGMENTFAVORITEPARENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_history_comic, LAYOUT_WSFRAGMENTHISTORYCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_history_novel, LAYOUT_WSFRAGMENTHISTORYNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_history_store, LAYOUT_WSFRAGMENTHISTORYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_history_video, LAYOUT_WSFRAGMENTHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_main_audio, LAYOUT_WSFRAGMENTMAINAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_main_container, LAYOUT_WSFRAGMENTMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_main_fragment, LAYOUT_WSFRAGMENTMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_rank, LAYOUT_WSFRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_rank_video_tag_select, LAYOUT_WSFRAGMENTRANKVIDEOTAGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_recomment, LAYOUT_WSFRAGMENTRECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_recomment_video_play, LAYOUT_WSFRAGMENTRECOMMENTVIDEOPLAY);
    // Values stay in order but keys are whatever the resource ids happen to be, so nothing here
    // depends on ids being contiguous or sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_slide_main_container, LAYOUT_WSFRAGMENTSLIDEMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_home_recommend_pop_layout, LAYOUT_WSHOMERECOMMENDPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_common_card_item, LAYOUT_WSLAYOUTCOMMONCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_content_pop, LAYOUT_WSLAYOUTCONTENTPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_continue_watch, LAYOUT_WSLAYOUTCONTINUEWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_go_collection_guide_view, LAYOUT_WSLAYOUTGOCOLLECTIONGUIDEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_favorite, LAYOUT_WSLAYOUTITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_favorite_store, LAYOUT_WSLAYOUTITEMFAVORITESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_favorite_text_chain_recommend, LAYOUT_WSLAYOUTITEMFAVORITETEXTCHAINRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_history_comic, LAYOUT_WSLAYOUTITEMHISTORYCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_history_novel, LAYOUT_WSLAYOUTITEMHISTORYNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_history_store, LAYOUT_WSLAYOUTITEMHISTORYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_history_video, LAYOUT_WSLAYOUTITEMHISTORYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_item_order, LAYOUT_WSLAYOUTITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_loading_pop, LAYOUT_WSLAYOUTLOADINGPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_mine_favorite_item, LAYOUT_WSLAYOUTMINEFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_privacy_policy, LAYOUT_WSLAYOUTPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_rank_video_tag_grid_item, LAYOUT_WSLAYOUTRANKVIDEOTAGGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_recomment_bottom_view, LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_tab_item, LAYOUT_WSLAYOUTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_layout_tag_tab_item, LAYOUT_WSLAYOUTTAGTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_two_column_feed_item, LAYOUT_WSRANKTWOCOLUMNFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_four_cover, LAYOUT_WSRANKTYPEFOURCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_hot, LAYOUT_WSRANKTYPEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_hot_item, LAYOUT_WSRANKTYPEHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_recommend_header, LAYOUT_WSRANKTYPERECOMMENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_recommend_item, LAYOUT_WSRANKTYPERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_six_cover, LAYOUT_WSRANKTYPESIXCOVER);
    // Last put, value 99; after the block the table holds 99 keys, one per constant declared
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_rank_type_tag_video_six_item, LAYOUT_WSRANKTYPETAGVIDEOSIXITEM);
  }

  /**
   * Builds the binding for a single inflated root view. It maps layoutId to a local number,
   * requires the root to carry a tag, and in the chosen case accepts only the one tag listed for
   * that layout, the "_0" form, before calling the binding's constructor with the given component
   * and view. An id not in the table gives null without reading the tag; a known id with a null
   * tag throws RuntimeException, and a known id with any other tag throws IllegalArgumentException
   * that names the received value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0. Every stored value is between 1 and 99, so a positive result means
    // both that the id belongs here and that one of the cases below will match it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so this method never requires a
      // tag on views of other modules' layouts; those calls leave through the final return null.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag at all ends here with a plain RuntimeException, before the switch, so
        // the message cannot say which layout was expected; a wrong but present tag is reported
        // inside the matching case instead.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value that passes the positive test is one of the 99
      // constants, each has a case, and each case either returns or throws, so control never falls
      // out of the switch for an id in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHARGECENTER: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply fails the comparison and reaches the throw below instead of causing a
          // ClassCastException.
          if ("layout/activity_charge_center_0".equals(tag)) {
            // The component argument is handed to the binding constructor unchanged, whether or
            // not it is null; this mapper adds nothing to it.
            return new ActivityChargeCenterBindingImpl(component, view);
          }
          // String concatenation puts the received tag into the message, so the log shows the
          // actual value, for example "layout/activity_charge_center_1" if a root with that tag
          // were passed with this layout id.
          throw new IllegalArgumentException("The tag for activity_charge_center is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.activity_user_detail_cover_layout gives 2, which lands here; a
        // root tagged "layout/activity_user_detail_cover_layout_0" gets a new
        // ActivityUserDetailCoverLayoutBindingImpl, and any other tag is rejected.
        case  LAYOUT_ACTIVITYUSERDETAILCOVERLAYOUT: {
          if ("layout/activity_user_detail_cover_layout_0".equals(tag)) {
            return new ActivityUserDetailCoverLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail_cover_layout is invalid. Received: " + tag);
        }
        // Each case body sits in its own braces and ends in return or throw, so no case can fall
        // through into the next one even though no break is written.
        case  LAYOUT_ACTIVITYVIPWEBVIEW: {
          if ("layout/activity_vip_web_view_0".equals(tag)) {
            return new ActivityVipWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_web_view is invalid. Received: " + tag);
        }
        // The tag tested here is the same string that InnerLayoutIdLookup maps back to
        // R.layout.benefit_pop, so getLayoutId and this case agree on which tag identifies the
        // layout.
        case  LAYOUT_BENEFITPOP: {
          if ("layout/benefit_pop_0".equals(tag)) {
            return new BenefitPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for benefit_pop is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive over the whole string:
        // "Layout/dlg_vip_ready_expire_layout_0", or the same text with a trailing space, fails
        // and throws.
        case  LAYOUT_DLGVIPREADYEXPIRELAYOUT: {
          if ("layout/dlg_vip_ready_expire_layout_0".equals(tag)) {
            return new DlgVipReadyExpireLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_vip_ready_expire_layout is invalid. Received: " + tag);
        }
        // A tag belonging to another layout of this module also fails here: a root tagged
        // "layout/benefit_pop_0" but passed with this layout's id throws, because each case
        // accepts only its own tag.
        case  LAYOUT_DLGVIPVERSIONNOTIFICATIONLAYOUT: {
          if ("layout/dlg_vip_version_notification_layout_0".equals(tag)) {
            return new DlgVipVersionNotificationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_vip_version_notification_layout is invalid. Received: " + tag);
        }
        // The three history_adapter_type layouts have their own numbers, 7, 8 and 9, and their own
        // binding classes, so a root inflated from the grid layout but passed with the list id is
        // rejected by its tag.
        case  LAYOUT_HISTORYADAPTERTYPEGRID: {
          if ("layout/history_adapter_type_grid_0".equals(tag)) {
            return new HistoryAdapterTypeGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_adapter_type_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYADAPTERTYPELIST: {
          if ("layout/history_adapter_type_list_0".equals(tag)) {
            return new HistoryAdapterTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_adapter_type_list is invalid. Received: " + tag);
        }
        // Getting this far means the lookup returned 9; the tag check that follows is the only
        // thing left between the call and a HistoryAdapterTypeTitleBindingImpl.
        case  LAYOUT_HISTORYADAPTERTYPETITLE: {
          if ("layout/history_adapter_type_title_0".equals(tag)) {
            return new HistoryAdapterTypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_adapter_type_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGECOMMONCHANGEPREFERENCEPOP: {
          if ("layout/homepage_common_change_preference_pop_0".equals(tag)) {
            return new HomepageCommonChangePreferencePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_common_change_preference_pop is invalid. Received: " + tag);
        }
        // Constructing the binding is the first allocation on this path; the lookup, the tag read
        // and the string comparison before it create no objects.
        case  LAYOUT_HOMEPAGEPOPCHANGESEX: {
          if ("layout/homepage_pop_change_sex_0".equals(tag)) {
            return new HomepagePopChangeSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_pop_change_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEPREFERENCEITEM: {
          if ("layout/homepage_preference_item_0".equals(tag)) {
            return new HomepagePreferenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for homepage_preference_item is invalid. Received: " + tag);
        }
        // The literal keeps the layout name exactly as the resource spells it,
        // item_charge_center_lever; the tag, the put and the InnerLayoutIdLookup key must all use
        // that same spelling or the layout stops binding.
        case  LAYOUT_ITEMCHARGECENTERLEVER: {
          if ("layout/item_charge_center_lever_0".equals(tag)) {
            return new ItemChargeCenterLeverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_center_lever is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDPOP: {
          if ("layout/item_home_recommend_pop_0".equals(tag)) {
            return new ItemHomeRecommendPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend_pop is invalid. Received: " + tag);
        }
        // The constructor receives the root view itself, not a copy or a child, so the binding
        // works on the view that was passed in.
        case  LAYOUT_ITEMPERSONALCOMMENT: {
          if ("layout/item_personal_comment_0".equals(tag)) {
            return new ItemPersonalCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERDETAILCOVERLAYOUT: {
          if ("layout/item_user_detail_cover_layout_0".equals(tag)) {
            return new ItemUserDetailCoverLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_detail_cover_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPAGERLAYOUT: {
          if ("layout/item_vip_pager_layout_0".equals(tag)) {
            return new ItemVipPagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_pager_layout is invalid. Received: " + tag);
        }
        // Value 18: a root tagged "layout/item_vip_previleges_0" passed with
        // R.layout.item_vip_previleges returns ItemVipPrevilegesBindingImpl; a root with the right
        // tag but another layout's id goes to that layout's case and throws there.
        case  LAYOUT_ITEMVIPPREVILEGES: {
          if ("layout/item_vip_previleges_0".equals(tag)) {
            return new ItemVipPrevilegesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_previleges is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYGUIDEINFO: {
          if ("layout/main_activity_guide_info_0".equals(tag)) {
            return new MainActivityGuideInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_guide_info is invalid. Received: " + tag);
        }
        // A new binding object is built on every call; this mapper keeps no cache, so two calls
        // for the same root return two distinct bindings.
        case  LAYOUT_MAINACTIVITYRENEWMANAGER: {
          if ("layout/main_activity_renew_manager_0".equals(tag)) {
            return new MainActivityRenewManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_renew_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINADAPTERFLOATLIST: {
          if ("layout/main_adapter_float_list_0".equals(tag)) {
            return new MainAdapterFloatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adapter_float_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINADAPTERTOPBANNER: {
          if ("layout/main_adapter_top_banner_0".equals(tag)) {
            return new MainAdapterTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adapter_top_banner is invalid. Received: " + tag);
        }
        // Renaming main_adaptr_guide_info_list means changing this literal, the put, the
        // constant's partner and the InnerLayoutIdLookup key together; if the literal alone is
        // left behind, every inflation of the layout throws here.
        case  LAYOUT_MAINADAPTRGUIDEINFOLIST: {
          if ("layout/main_adaptr_guide_info_list_0".equals(tag)) {
            return new MainAdaptrGuideInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adaptr_guide_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINBENEFITFLOAT: {
          if ("layout/main_benefit_float_0".equals(tag)) {
            return new MainBenefitFloatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_benefit_float is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDIALOGEXPERIENCEVIPLAYOUT: {
          if ("layout/main_dialog_experience_vip_layout_0".equals(tag)) {
            return new MainDialogExperienceVipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_experience_vip_layout is invalid. Received: " + tag);
        }
        // Value 26 comes right after main_dialog_experience_vip_layout at 25; the two dialog
        // layouts have distinct tags, so neither root can be bound as the other.
        case  LAYOUT_MAINDIALOGVIPRENEWLAYOUT: {
          if ("layout/main_dialog_vip_renew_layout_0".equals(tag)) {
            return new MainDialogVipRenewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_vip_renew_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTFAVORITEPARENTFAVORITE: {
          if ("layout/main_fragment_favorite_parent_favorite_0".equals(tag)) {
            return new MainFragmentFavoriteParentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_favorite_parent_favorite is invalid. Received: " + tag);
        }
        // Trace with 28 from the lookup: a root tagged "layout/main_fragment_home_0" yields
        // MainFragmentHomeBindingImpl; a null tag would already have thrown RuntimeException
        // before the switch was reached.
        case  LAYOUT_MAINFRAGMENTHOME: {
          if ("layout/main_fragment_home_0".equals(tag)) {
            return new MainFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMAINFAVORITE: {
          if ("layout/main_fragment_main_favorite_0".equals(tag)) {
            return new MainFragmentMainFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_main_favorite is invalid. Received: " + tag);
        }
        // The exception is IllegalArgumentException, unlike the RuntimeException for a missing
        // tag, so a caller can tell a wrong tag from an absent one by the exception type.
        case  LAYOUT_MAINFRAGMENTMAINSILVERFRAGMENT: {
          if ("layout/main_fragment_main_silver_fragment_0".equals(tag)) {
            return new MainFragmentMainSilverFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_main_silver_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTRANKVIDEOTAB: {
          if ("layout/main_fragment_rank_video_tab_0".equals(tag)) {
            return new MainFragmentRankVideoTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_rank_video_tab is invalid. Received: " + tag);
        }
        // Value 32. The case has two exits, return or throw, and neither reaches the return null
        // at the end of the method.
        case  LAYOUT_MAINLAYOUTCOLLECTIONLOCKSUCCESS: {
          if ("layout/main_layout_collection_lock_success_0".equals(tag)) {
            return new MainLayoutCollectionLockSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout_collection_lock_success is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLAYOUTHOMECARDITEM: {
          if ("layout/main_layout_home_card_item_0".equals(tag)) {
            return new MainLayoutHomeCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout_home_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLAYOUTITEMHOMECOLLECT: {
          if ("layout/main_layout_item_home_collect_0".equals(tag)) {
            return new MainLayoutItemHomeCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout_item_home_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINLAYOUTMINESETTING: {
          if ("layout/main_layout_mine_setting_0".equals(tag)) {
            return new MainLayoutMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout_mine_setting is invalid. Received: " + tag);
        }
        // The tag literal repeats the layout name with the "layout/" prefix and the "_0" suffix;
        // main_layout_mobile_network_remid is used exactly as the resource names it.
        case  LAYOUT_MAINLAYOUTMOBILENETWORKREMID: {
          if ("layout/main_layout_mobile_network_remid_0".equals(tag)) {
            return new MainLayoutMobileNetworkRemidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_layout_mobile_network_remid is invalid. Received: " + tag);
        }
        // The renew pop layouts have numbers 37, 38 and 39; each case checks only its own tag, so
        // passing one of them with another's id throws instead of building a binding of the wrong
        // shape.
        case  LAYOUT_MAINPOPRENEWCANCELBOTTOM: {
          if ("layout/main_pop_renew_cancel_bottom_0".equals(tag)) {
            return new MainPopRenewCancelBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_pop_renew_cancel_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPOPRENEWCANCELSUCCESS: {
          if ("layout/main_pop_renew_cancel_success_0".equals(tag)) {
            return new MainPopRenewCancelSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_pop_renew_cancel_success is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPOPRENEWRESUBMIT: {
          if ("layout/main_pop_renew_re_submit_0".equals(tag)) {
            return new MainPopRenewReSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_pop_renew_re_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPREFERENCEPOPVIEW: {
          if ("layout/main_preference_pop_view_0".equals(tag)) {
            return new MainPreferencePopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_preference_pop_view is invalid. Received: " + tag);
        }
        // main_shelf_header, main_shelf_header_fate and main_shelf_header_sign have numbers 41 to
        // 43. Their tags share a prefix but are compared in full, so "layout/main_shelf_header_0"
        // matches only this case.
        case  LAYOUT_MAINSHELFHEADER: {
          if ("layout/main_shelf_header_0".equals(tag)) {
            return new MainShelfHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shelf_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSHELFHEADERFATE: {
          if ("layout/main_shelf_header_fate_0".equals(tag)) {
            return new MainShelfHeaderFateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shelf_header_fate is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSHELFHEADERSIGN: {
          if ("layout/main_shelf_header_sign_0".equals(tag)) {
            return new MainShelfHeaderSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shelf_header_sign is invalid. Received: " + tag);
        }
        // The message prints the layout name without the prefix or suffix, while the comparison
        // uses the full tag; reading a log line means adding "layout/" and "_0" to get the
        // expected value.
        case  LAYOUT_MAINSHELFMOREMANAGERPOP: {
          if ("layout/main_shelf_more_manager_pop_0".equals(tag)) {
            return new MainShelfMoreManagerPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shelf_more_manager_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSHELFRECOMMENDITEM: {
          if ("layout/main_shelf_recommend_item_0".equals(tag)) {
            return new MainShelfRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shelf_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSHELFRECOMMENDPOP: {
          if ("layout/main_shelf_recommend_pop_0".equals(tag)) {
            return new MainShelfRecommendPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shelf_recommend_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSPLASHOPERATION: {
          if ("layout/main_splash_operation_0".equals(tag)) {
            return new MainSplashOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_splash_operation is invalid. Received: " + tag);
        }
        // Value 48; the literal carries mine_fragment_personacl_center_comment exactly as the
        // layout is named, and any difference in spelling would make every inflation of it throw.
        case  LAYOUT_MINEFRAGMENTPERSONACLCENTERCOMMENT: {
          if ("layout/mine_fragment_personacl_center_comment_0".equals(tag)) {
            return new MineFragmentPersonaclCenterCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_personacl_center_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTPERSONALWS: {
          if ("layout/mine_fragment_personal_ws_0".equals(tag)) {
            return new MineFragmentPersonalWsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_personal_ws is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPERSONALUSERLAYOUT: {
          if ("layout/mine_personal_user_layout_0".equals(tag)) {
            return new MinePersonalUserLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_personal_user_layout is invalid. Received: " + tag);
        }
        // 51 is the first ws_ case; from here to the end of the switch every case follows the same
        // check-then-construct pattern as the ones above.
        case  LAYOUT_WSACTIVITYADSPLASH: {
          if ("layout/ws_activity_ad_splash_0".equals(tag)) {
            return new WsActivityAdSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_ad_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_WSACTIVITYHISTORY: {
          if ("layout/ws_activity_history_0".equals(tag)) {
            return new WsActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_history is invalid. Received: " + tag);
        }
        // Trace: R.layout.ws_activity_main gives 53; tag "layout/ws_activity_main_0" returns
        // WsActivityMainBindingImpl, and tag "layout/ws_activity_mine_0" throws here even though
        // it names a neighbouring layout.
        case  LAYOUT_WSACTIVITYMAIN: {
          if ("layout/ws_activity_main_0".equals(tag)) {
            return new WsActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WSACTIVITYMINE: {
          if ("layout/ws_activity_mine_0".equals(tag)) {
            return new WsActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_WSACTIVITYORDERHISTORY: {
          if ("layout/ws_activity_order_history_0".equals(tag)) {
            return new WsActivityOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_WSACTIVITYSPLASH: {
          if ("layout/ws_activity_splash_0".equals(tag)) {
            return new WsActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_splash is invalid. Received: " + tag);
        }
        // The check happens before the constructor, so a rejected tag never leaves a half-built
        // binding behind; the exception is thrown with nothing created.
        case  LAYOUT_WSACTIVITYVIPNEW: {
          if ("layout/ws_activity_vip_new_0".equals(tag)) {
            return new WsActivityVipNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_vip_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTCOMMONCARD: {
          if ("layout/ws_fragment_common_card_0".equals(tag)) {
            return new WsFragmentCommonCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_common_card is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTFAVORITEPARENTHISTORY: {
          if ("layout/ws_fragment_favorite_parent_history_0".equals(tag)) {
            return new WsFragmentFavoriteParentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_favorite_parent_history is invalid. Received: " + tag);
        }
        // The four ws_fragment_history fragments, 60 to 63, each have their own case, tag and
        // binding class; none of them shares an entry with the ws_layout_item_history items, 80 to
        // 83.
        case  LAYOUT_WSFRAGMENTHISTORYCOMIC: {
          if ("layout/ws_fragment_history_comic_0".equals(tag)) {
            return new WsFragmentHistoryComicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_history_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTHISTORYNOVEL: {
          if ("layout/ws_fragment_history_novel_0".equals(tag)) {
            return new WsFragmentHistoryNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_history_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTHISTORYSTORE: {
          if ("layout/ws_fragment_history_store_0".equals(tag)) {
            return new WsFragmentHistoryStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_history_store is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTHISTORYVIDEO: {
          if ("layout/ws_fragment_history_video_0".equals(tag)) {
            return new WsFragmentHistoryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_history_video is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTMAINAUDIO: {
          if ("layout/ws_fragment_main_audio_0".equals(tag)) {
            return new WsFragmentMainAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_main_audio is invalid. Received: " + tag);
        }
        // Value 65; the tag "layout/ws_fragment_main_container_0" is not a prefix match for
        // "layout/ws_fragment_slide_main_container_0" or the other way round, because equals
        // compares whole strings.
        case  LAYOUT_WSFRAGMENTMAINCONTAINER: {
          if ("layout/ws_fragment_main_container_0".equals(tag)) {
            return new WsFragmentMainContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_main_container is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTMAINFRAGMENT: {
          if ("layout/ws_fragment_main_fragment_0".equals(tag)) {
            return new WsFragmentMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTRANK: {
          if ("layout/ws_fragment_rank_0".equals(tag)) {
            return new WsFragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTRANKVIDEOTAGSELECT: {
          if ("layout/ws_fragment_rank_video_tag_select_0".equals(tag)) {
            return new WsFragmentRankVideoTagSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_rank_video_tag_select is invalid. Received: " + tag);
        }
        // Names sharing a prefix are matched in full, so "layout/ws_fragment_recomment_0" does not
        // satisfy the ws_fragment_recomment_video_play case at 70, nor the reverse.
        case  LAYOUT_WSFRAGMENTRECOMMENT: {
          if ("layout/ws_fragment_recomment_0".equals(tag)) {
            return new WsFragmentRecommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_recomment is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTRECOMMENTVIDEOPLAY: {
          if ("layout/ws_fragment_recomment_video_play_0".equals(tag)) {
            return new WsFragmentRecommentVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_recomment_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTSLIDEMAINCONTAINER: {
          if ("layout/ws_fragment_slide_main_container_0".equals(tag)) {
            return new WsFragmentSlideMainContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_slide_main_container is invalid. Received: " + tag);
        }
        case  LAYOUT_WSHOMERECOMMENDPOPLAYOUT: {
          if ("layout/ws_home_recommend_pop_layout_0".equals(tag)) {
            return new WsHomeRecommendPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_home_recommend_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTCOMMONCARDITEM: {
          if ("layout/ws_layout_common_card_item_0".equals(tag)) {
            return new WsLayoutCommonCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_common_card_item is invalid. Received: " + tag);
        }
        // The cases are ordered by constant value, but the switch picks its case from the value
        // alone, so reordering the case blocks would not change behaviour.
        case  LAYOUT_WSLAYOUTCONTENTPOP: {
          if ("layout/ws_layout_content_pop_0".equals(tag)) {
            return new WsLayoutContentPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_content_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTCONTINUEWATCH: {
          if ("layout/ws_layout_continue_watch_0".equals(tag)) {
            return new WsLayoutContinueWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_continue_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTGOCOLLECTIONGUIDEVIEW: {
          if ("layout/ws_layout_go_collection_guide_view_0".equals(tag)) {
            return new WsLayoutGoCollectionGuideViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_go_collection_guide_view is invalid. Received: " + tag);
        }
        // ws_layout_item_favorite (77), ws_layout_item_favorite_store (78) and
        // ws_layout_item_favorite_text_chain_recommend (79) are three separate layouts; a root
        // from one passed with another's id throws rather than binding.
        case  LAYOUT_WSLAYOUTITEMFAVORITE: {
          if ("layout/ws_layout_item_favorite_0".equals(tag)) {
            return new WsLayoutItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTITEMFAVORITESTORE: {
          if ("layout/ws_layout_item_favorite_store_0".equals(tag)) {
            return new WsLayoutItemFavoriteStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_favorite_store is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTITEMFAVORITETEXTCHAINRECOMMEND: {
          if ("layout/ws_layout_item_favorite_text_chain_recommend_0".equals(tag)) {
            return new WsLayoutItemFavoriteTextChainRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_favorite_text_chain_recommend is invalid. Received: " + tag);
        }
        // Trace: R.layout.ws_layout_item_history_comic gives 80 and lands here; the sibling item
        // layouts for novel, store and video follow at 81, 82 and 83, each with its own tag check.
        case  LAYOUT_WSLAYOUTITEMHISTORYCOMIC: {
          if ("layout/ws_layout_item_history_comic_0".equals(tag)) {
            return new WsLayoutItemHistoryComicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_history_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTITEMHISTORYNOVEL: {
          if ("layout/ws_layout_item_history_novel_0".equals(tag)) {
            return new WsLayoutItemHistoryNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_history_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTITEMHISTORYSTORE: {
          if ("layout/ws_layout_item_history_store_0".equals(tag)) {
            return new WsLayoutItemHistoryStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_history_store is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTITEMHISTORYVIDEO: {
          if ("layout/ws_layout_item_history_video_0".equals(tag)) {
            return new WsLayoutItemHistoryVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_history_video is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTITEMORDER: {
          if ("layout/ws_layout_item_order_0".equals(tag)) {
            return new WsLayoutItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_item_order is invalid. Received: " + tag);
        }
        // Value 85. As in every case, the view must already be the inflated root carrying the
        // layout's tag; this method does not inflate anything itself.
        case  LAYOUT_WSLAYOUTLOADINGPOP: {
          if ("layout/ws_layout_loading_pop_0".equals(tag)) {
            return new WsLayoutLoadingPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_loading_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTMINEFAVORITEITEM: {
          if ("layout/ws_layout_mine_favorite_item_0".equals(tag)) {
            return new WsLayoutMineFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_mine_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTPRIVACYPOLICY: {
          if ("layout/ws_layout_privacy_policy_0".equals(tag)) {
            return new WsLayoutPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTRANKVIDEOTAGGRIDITEM: {
          if ("layout/ws_layout_rank_video_tag_grid_item_0".equals(tag)) {
            return new WsLayoutRankVideoTagGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_rank_video_tag_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTRECOMMENTBOTTOMVIEW: {
          if ("layout/ws_layout_recomment_bottom_view_0".equals(tag)) {
            return new WsLayoutRecommentBottomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_recomment_bottom_view is invalid. Received: " + tag);
        }
        // ws_layout_tab_item (90) and ws_layout_tag_tab_item (91) differ by a single letter in the
        // name; since equals compares whole strings, that letter is enough to tell the two tags
        // apart.
        case  LAYOUT_WSLAYOUTTABITEM: {
          if ("layout/ws_layout_tab_item_0".equals(tag)) {
            return new WsLayoutTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WSLAYOUTTAGTABITEM: {
          if ("layout/ws_layout_tag_tab_item_0".equals(tag)) {
            return new WsLayoutTagTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_layout_tag_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WSRANKTWOCOLUMNFEEDITEM: {
          if ("layout/ws_rank_two_column_feed_item_0".equals(tag)) {
            return new WsRankTwoColumnFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_two_column_feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WSRANKTYPEFOURCOVER: {
          if ("layout/ws_rank_type_four_cover_0".equals(tag)) {
            return new WsRankTypeFourCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_four_cover is invalid. Received: " + tag);
        }
        // ws_rank_type_hot (94) and ws_rank_type_hot_item (95) are distinct:
        // "layout/ws_rank_type_hot_0" matches only here, and the item tag is checked only in the
        // next case.
        case  LAYOUT_WSRANKTYPEHOT: {
          if ("layout/ws_rank_type_hot_0".equals(tag)) {
            return new WsRankTypeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_WSRANKTYPEHOTITEM: {
          if ("layout/ws_rank_type_hot_item_0".equals(tag)) {
            return new WsRankTypeHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_hot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WSRANKTYPERECOMMENDHEADER: {
          if ("layout/ws_rank_type_recommend_header_0".equals(tag)) {
            return new WsRankTypeRecommendHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_recommend_header is invalid. Received: " + tag);
        }
        case  LAYOUT_WSRANKTYPERECOMMENDITEM: {
          if ("layout/ws_rank_type_recommend_item_0".equals(tag)) {
            return new WsRankTypeRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WSRANKTYPESIXCOVER: {
          if ("layout/ws_rank_type_six_cover_0".equals(tag)) {
            return new WsRankTypeSixCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_six_cover is invalid. Received: " + tag);
        }
        // Last case, value 99, the highest constant; a new layout added later needs its own case
        // with a new number beyond this one.
        case  LAYOUT_WSRANKTYPETAGVIDEOSIXITEM: {
          if ("layout/ws_rank_type_tag_video_six_item_0".equals(tag)) {
            return new WsRankTypeTagVideoSixItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_rank_type_tag_video_six_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case returns or throws. Null tells the
    // data binding runtime that this mapper has no binding for the id, so it can ask the mappers
    // listed by collectDependencies.
    return null;
  }

  /**
   * Variant called with an array of root views instead of one. It repeats the lookup and the tag
   * check on the first view, but for every layout of this module its result is null; the only
   * other outcome is the RuntimeException for a null tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as in the single-view method: 0 for an id that is not listed here, otherwise a
    // value from 1 to 99.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the remaining views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check here, so once the first view has a tag the method returns
    // null for this module's layouts, just as it does for ids that are not in the table.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given a root tag it returns the R.layout id whose
   * case accepts that tag, or 0 when nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched; 0 is never a value stored in
    // InnerLayoutIdLookup, so callers can treat it as "unknown".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked before it is unboxed, because unboxing null would throw
    // NullPointerException. Example: "layout/benefit_pop_0" returns R.layout.benefit_pop, while
    // "layout/benefit_pop_1" or "benefit_pop" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR property number into its name through InnerBrLookup; for example 10 gives "bean"
   * and 119 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so numbers 0 to 119 give names and
    // anything else, negative or 120 and above, gives null, which is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules and libraries this module's bindings rely on, so the
   * runtime can resolve layout ids and BR numbers that are not in this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity, 19, equals the number of add calls that follow; adding a twentieth dependency
    // still works but makes the list grow once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    // A fresh instance of each mapper is created on every call, and they appear in the list in the
    // order of these add calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each mapper is written with its full package name because every one of these classes has the
    // same simple name, DataBinderMapperImpl, as this class, so an import would clash.
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zalroro.ad.yzz.DataBinderMapperImpl());
    // The mappers from here on belong to sibling modules of the same application, each package
    // holding its own DataBinderMapperImpl for its own layouts.
    result.add(new com.zennora.reader.jinshu.homepage.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_ad.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_benefits.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_category.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_comic.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_login.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_mine.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_reader.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_search.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_share.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_shelf.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_tts.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_webview.DataBinderMapperImpl());
    // The list is built new on each call, so a caller that changes it does not affect later calls.
    return result;
  }

  /**
   * Maps BR numbers to property names for convertBrIdToString. Its keys are 0 to 119 with no gaps,
   * and its contents are fixed once the static block has run.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 120 equals the number of keys, 0 through 119, so the array holds every entry
     * without growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(120);

    static {
      // Number 0 is the "_all" entry, which sits outside the ordering of the other names; from 1
      // upward the names follow case-sensitive character order, capitals first.
      sKeys.put(0, "_all");
      // "View" gets 1 because a capital letter sorts before every lowercase one, which puts it
      // ahead of "adBannerListener".
      sKeys.put(1, "View");
      sKeys.put(2, "adBannerListener");
      // "adCEBListener" comes before "adInsertListener" and "adapter" because the comparison is
      // character by character and case-sensitive, and 'C' sorts before both 'I' and 'a'.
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
      // "textSmsCodeChangeListener", its 2 form and its 3 form are separate properties with
      // numbers 110, 111 and 112; each resolves only to its own name.
      sKeys.put(23, "clickListener");
      sKeys.put(24, "commonCard");
      sKeys.put(25, "context");
      // "tlListener" (113) and "tllistener" (114) differ only in the case of one letter, and each
      // has its own number, so a caller that ignores case would confuse two distinct properties.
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
      // "vm" holds the highest number, 119; convertBrIdToString(119) returns "vm" and
      // convertBrIdToString(120) returns null.
      sKeys.put(119, "vm");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. It holds the same 99 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the exact tags the getDataBinder cases accept.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap lookups box the result as an Integer, which is why getLayoutId checks the value for
     * null before returning it as an int.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same string tested in
      // the matching getDataBinder case; a key that differs from that literal would make the
      // reverse lookup and the forward check disagree.
      sKeys.put("layout/activity_charge_center_0", com.zennora.reader.jinshu.module_main.R.layout.activity_charge_center);
      sKeys.put("layout/activity_user_detail_cover_layout_0", com.zennora.reader.jinshu.module_main.R.layout.activity_user_detail_cover_layout);
      // The value is written with the full R class name of this module, so the id comes from this
      // module's own resources even where other modules have layouts with similar names.
      sKeys.put("layout/activity_vip_web_view_0", com.zennora.reader.jinshu.module_main.R.layout.activity_vip_web_view);
      sKeys.put("layout/benefit_pop_0", com.zennora.reader.jinshu.module_main.R.layout.benefit_pop);
      sKeys.put("layout/dlg_vip_ready_expire_layout_0", com.zennora.reader.jinshu.module_main.R.layout.dlg_vip_ready_expire_layout);
      sKeys.put("layout/dlg_vip_version_notification_layout_0", com.zennora.reader.jinshu.module_main.R.layout.dlg_vip_version_notification_layout);
      sKeys.put("layout/history_adapter_type_grid_0", com.zennora.reader.jinshu.module_main.R.layout.history_adapter_type_grid);
      sKeys.put("layout/history_adapter_type_list_0", com.zennora.reader.jinshu.module_main.R.layout.history_adapter_type_list);
      sKeys.put("layout/history_adapter_type_title_0", com.zennora.reader.jinshu.module_main.R.layout.history_adapter_type_title);
      sKeys.put("layout/homepage_common_change_preference_pop_0", com.zennora.reader.jinshu.module_main.R.layout.homepage_common_change_preference_pop);
      sKeys.put("layout/homepage_pop_change_sex_0", com.zennora.reader.jinshu.module_main.R.layout.homepage_pop_change_sex);
      sKeys.put("layout/homepage_preference_item_0", com.zennora.reader.jinshu.module_main.R.layout.homepage_preference_item);
      sKeys.put("layout/item_charge_center_lever_0", com.zennora.reader.jinshu.module_main.R.layout.item_charge_center_lever);
      sKeys.put("layout/item_home_recommend_pop_0", com.zennora.reader.jinshu.module_main.R.layout.item_home_recommend_pop);
      sKeys.put("layout/item_personal_comment_0", com.zennora.reader.jinshu.module_main.R.layout.item_personal_comment);
      sKeys.put("layout/item_user_detail_cover_layout_0", com.zennora.reader.jinshu.module_main.R.layout.item_user_detail_cover_layout);
      sKeys.put("layout/item_vip_pager_layout_0", com.zennora.reader.jinshu.module_main.R.layout.item_vip_pager_layout);
      sKeys.put("layout/item_vip_previleges_0", com.zennora.reader.jinshu.module_main.R.layout.item_vip_previleges);
      sKeys.put("layout/main_activity_guide_info_0", com.zennora.reader.jinshu.module_main.R.layout.main_activity_guide_info);
      sKeys.put("layout/main_activity_renew_manager_0", com.zennora.reader.jinshu.module_main.R.layout.main_activity_renew_manager);
      sKeys.put("layout/main_adapter_float_list_0", com.zennora.reader.jinshu.module_main.R.layout.main_adapter_float_list);
      sKeys.put("layout/main_adapter_top_banner_0", com.zennora.reader.jinshu.module_main.R.layout.main_adapter_top_banner);
      sKeys.put("layout/main_adaptr_guide_info_list_0", com.zennora.reader.jinshu.module_main.R.layout.main_adaptr_guide_info_list);
      sKeys.put("layout/main_benefit_float_0", com.zennora.reader.jinshu.module_main.R.layout.main_benefit_float);
      sKeys.put("layout/main_dialog_experience_vip_layout_0", com.zennora.reader.jinshu.module_main.R.layout.main_dialog_experience_vip_layout);
      sKeys.put("layout/main_dialog_vip_renew_layout_0", com.zennora.reader.jinshu.module_main.R.layout.main_dialog_vip_renew_layout);
      sKeys.put("layout/main_fragment_favorite_parent_favorite_0", com.zennora.reader.jinshu.module_main.R.layout.main_fragment_favorite_parent_favorite);
      // Round trip: "layout/main_fragment_home_0" maps here to R.layout.main_fragment_home, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 28, whose case accepts exactly this tag again.
      sKeys.put("layout/main_fragment_home_0", com.zennora.reader.jinshu.module_main.R.layout.main_fragment_home);
      sKeys.put("layout/main_fragment_main_favorite_0", com.zennora.reader.jinshu.module_main.R.layout.main_fragment_main_favorite);
      sKeys.put("layout/main_fragment_main_silver_fragment_0", com.zennora.reader.jinshu.module_main.R.layout.main_fragment_main_silver_fragment);
      sKeys.put("layout/main_fragment_rank_video_tab_0", com.zennora.reader.jinshu.module_main.R.layout.main_fragment_rank_video_tab);
      sKeys.put("layout/main_layout_collection_lock_success_0", com.zennora.reader.jinshu.module_main.R.layout.main_layout_collection_lock_success);
      sKeys.put("layout/main_layout_home_card_item_0", com.zennora.reader.jinshu.module_main.R.layout.main_layout_home_card_item);
      sKeys.put("layout/main_layout_item_home_collect_0", com.zennora.reader.jinshu.module_main.R.layout.main_layout_item_home_collect);
      sKeys.put("layout/main_layout_mine_setting_0", com.zennora.reader.jinshu.module_main.R.layout.main_layout_mine_setting);
      sKeys.put("layout/main_layout_mobile_network_remid_0", com.zennora.reader.jinshu.module_main.R.layout.main_layout_mobile_network_remid);
      sKeys.put("layout/main_pop_renew_cancel_bottom_0", com.zennora.reader.jinshu.module_main.R.layout.main_pop_renew_cancel_bottom);
      sKeys.put("layout/main_pop_renew_cancel_success_0", com.zennora.reader.jinshu.module_main.R.layout.main_pop_renew_cancel_success);
      sKeys.put("layout/main_pop_renew_re_submit_0", com.zennora.reader.jinshu.module_main.R.layout.main_pop_renew_re_submit);
      sKeys.put("layout/main_preference_pop_view_0", com.zennora.reader.jinshu.module_main.R.layout.main_preference_pop_view);
      sKeys.put("layout/main_shelf_header_0", com.zennora.reader.jinshu.module_main.R.layout.main_shelf_header);
      sKeys.put("layout/main_shelf_header_fate_0", com.zennora.reader.jinshu.module_main.R.layout.main_shelf_header_fate);
      sKeys.put("layout/main_shelf_header_sign_0", com.zennora.reader.jinshu.module_main.R.layout.main_shelf_header_sign);
      sKeys.put("layout/main_shelf_more_manager_pop_0", com.zennora.reader.jinshu.module_main.R.layout.main_shelf_more_manager_pop);
      sKeys.put("layout/main_shelf_recommend_item_0", com.zennora.reader.jinshu.module_main.R.layout.main_shelf_recommend_item);
      sKeys.put("layout/main_shelf_recommend_pop_0", com.zennora.reader.jinshu.module_main.R.layout.main_shelf_recommend_pop);
      sKeys.put("layout/main_splash_operation_0", com.zennora.reader.jinshu.module_main.R.layout.main_splash_operation);
      sKeys.put("layout/mine_fragment_personacl_center_comment_0", com.zennora.reader.jinshu.module_main.R.layout.mine_fragment_personacl_center_comment);
      sKeys.put("layout/mine_fragment_personal_ws_0", com.zennora.reader.jinshu.module_main.R.layout.mine_fragment_personal_ws);
      sKeys.put("layout/mine_personal_user_layout_0", com.zennora.reader.jinshu.module_main.R.layout.mine_personal_user_layout);
      // A repeated key would make HashMap keep only the later id; each tag here is unique because
      // each layout name is unique.
      sKeys.put("layout/ws_activity_ad_splash_0", com.zennora.reader.jinshu.module_main.R.layout.ws_activity_ad_splash);
      sKeys.put("layout/ws_activity_history_0", com.zennora.reader.jinshu.module_main.R.layout.ws_activity_history);
      sKeys.put("layout/ws_activity_main_0", com.zennora.reader.jinshu.module_main.R.layout.ws_activity_main);
      sKeys.put("layout/ws_activity_mine_0", com.zennora.reader.jinshu.module_main.R.layout.ws_activity_mine);
      sKeys.put("layout/ws_activity_order_history_0", com.zennora.reader.jinshu.module_main.R.layout.ws_activity_order_history);
      sKeys.put("layout/ws_activity_splash_0", com.zennora.reader.jinshu.module_main.R.layout.ws_activity_splash);
      sKeys.put("layout/ws_activity_vip_new_0", com.zennora.reader.jinshu.module_main.R.layout.ws_activity_vip_new);
      sKeys.put("layout/ws_fragment_common_card_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_common_card);
      sKeys.put("layout/ws_fragment_favorite_parent_history_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_favorite_parent_history);
      sKeys.put("layout/ws_fragment_history_comic_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_history_comic);
      sKeys.put("layout/ws_fragment_history_novel_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_history_novel);
      sKeys.put("layout/ws_fragment_history_store_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_history_store);
      sKeys.put("layout/ws_fragment_history_video_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_history_video);
      sKeys.put("layout/ws_fragment_main_audio_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_main_audio);
      sKeys.put("layout/ws_fragment_main_container_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_main_container);
      sKeys.put("layout/ws_fragment_main_fragment_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_main_fragment);
      sKeys.put("layout/ws_fragment_rank_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_rank);
      sKeys.put("layout/ws_fragment_rank_video_tag_select_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_rank_video_tag_select);
      sKeys.put("layout/ws_fragment_recomment_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_recomment);
      sKeys.put("layout/ws_fragment_recomment_video_play_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_recomment_video_play);
      sKeys.put("layout/ws_fragment_slide_main_container_0", com.zennora.reader.jinshu.module_main.R.layout.ws_fragment_slide_main_container);
      sKeys.put("layout/ws_home_recommend_pop_layout_0", com.zennora.reader.jinshu.module_main.R.layout.ws_home_recommend_pop_layout);
      sKeys.put("layout/ws_layout_common_card_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_common_card_item);
      // "layout/ws_layout_content_pop_0" maps to R.layout.ws_layout_content_pop; getLayoutId gives
      // that id only for this exact string, with no partial or case-insensitive matching.
      sKeys.put("layout/ws_layout_content_pop_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_content_pop);
      sKeys.put("layout/ws_layout_continue_watch_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_continue_watch);
      sKeys.put("layout/ws_layout_go_collection_guide_view_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_go_collection_guide_view);
      sKeys.put("layout/ws_layout_item_favorite_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_item_favorite);
      sKeys.put("layout/ws_layout_item_favorite_store_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_item_favorite_store);
      sKeys.put("layout/ws_layout_item_favorite_text_chain_recommend_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_item_favorite_text_chain_recommend);
      sKeys.put("layout/ws_layout_item_history_comic_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_item_history_comic);
      sKeys.put("layout/ws_layout_item_history_novel_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_item_history_novel);
      sKeys.put("layout/ws_layout_item_history_store_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_item_history_store);
      sKeys.put("layout/ws_layout_item_history_video_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_item_history_video);
      sKeys.put("layout/ws_layout_item_order_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_item_order);
      sKeys.put("layout/ws_layout_loading_pop_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_loading_pop);
      sKeys.put("layout/ws_layout_mine_favorite_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_mine_favorite_item);
      sKeys.put("layout/ws_layout_privacy_policy_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_privacy_policy);
      sKeys.put("layout/ws_layout_rank_video_tag_grid_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_rank_video_tag_grid_item);
      sKeys.put("layout/ws_layout_recomment_bottom_view_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_recomment_bottom_view);
      sKeys.put("layout/ws_layout_tab_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_tab_item);
      sKeys.put("layout/ws_layout_tag_tab_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_layout_tag_tab_item);
      sKeys.put("layout/ws_rank_two_column_feed_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_rank_two_column_feed_item);
      sKeys.put("layout/ws_rank_type_four_cover_0", com.zennora.reader.jinshu.module_main.R.layout.ws_rank_type_four_cover);
      sKeys.put("layout/ws_rank_type_hot_0", com.zennora.reader.jinshu.module_main.R.layout.ws_rank_type_hot);
      sKeys.put("layout/ws_rank_type_hot_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_rank_type_hot_item);
      sKeys.put("layout/ws_rank_type_recommend_header_0", com.zennora.reader.jinshu.module_main.R.layout.ws_rank_type_recommend_header);
      sKeys.put("layout/ws_rank_type_recommend_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_rank_type_recommend_item);
      sKeys.put("layout/ws_rank_type_six_cover_0", com.zennora.reader.jinshu.module_main.R.layout.ws_rank_type_six_cover);
      // Last entry; after the block the map holds 99 tags, one for each layout constant and each
      // getDataBinder case above.
      sKeys.put("layout/ws_rank_type_tag_video_six_item_0", com.zennora.reader.jinshu.module_main.R.layout.ws_rank_type_tag_video_six_item);
    }
  }
}
