/*
 * Turns the layout resource ids and root-view tag strings of this module's data-bound layouts into
 * concrete binding objects for the data binding runtime. Three static tables work together:
 * INTERNAL_LAYOUT_ID_LOOKUP maps an R.layout id to a dense local number from 1 to 95,
 * InnerLayoutIdLookup maps a tag string back to an R.layout id, and InnerBrLookup maps a variable
 * id to its name. getDataBinder switches on the local number, checks the root view's tag against
 * the one string its layout expects, and constructs the matching BindingImpl. collectDependencies
 * supplies the mappers of other packages for ids this one answers with null or 0. Static
 * initializers fill every table once, and nothing in this class writes to them afterwards.
 */
package com.zennora.reader.jinshu.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.databinding.ActivityCostDetailBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.ActivityCouponListBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMedalDetailBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMedalShareBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMinePropertyBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMineSummaryListBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMyFriendBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.ActivityMyMedalBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.FragmentFriendsBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.FriendsTabItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.LoginHolderActivityBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityAboutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityCashBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityJinshuAvatarBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityLicenseBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityNewMessageBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityNoticeMessageDetailBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityPersonalBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityPictureBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityPreferenceBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityPreferencePopBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityProfileEditBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingAboutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingAccountDeleteBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingAccountDeleteVerifyBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingDarkModeBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingNotificationBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingPermissionBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivitySettingSecondSecretBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTaskSquareBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerNewActivityBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerOpenBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerOpenNewBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerPasswordBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerPasswordForgetBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerPasswordResetBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAdapterAuthorDetailBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAdapterCoinCashBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAdapterTeenagerContentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAuthorBookItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAuthorBookTitleBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAuthorCenterBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAuthorCenterCellingBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAuthorSayItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineAuthorSayTitleBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineCollectionListTabItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineCollectionTypeAudioBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineCollectionTypeNovelBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineDeleteCollectionPopViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineDeleteFollowPopViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentAuthorCenterBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentCostDetailBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentFeedbackBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentMedalListBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentMineNewBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentNoticeBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentTaskSquareBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarContentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarEmptyBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarFirstTipBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemAvatarTitleBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemCostListBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareHorContentPictureBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareHorPictureBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemTasksquareSquarePictureBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineLayoutItemNoticeFootBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineLayoutItemNoticeOperationBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineLayoutItemNoticeSystemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineLoginPopViewLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineManageTabItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineMedalLinearItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineMedalTabLayoutBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineMessageFragmentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineMessageItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineNewMessageTabItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MinePopAuthorUnFollowBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MinePopSummaryMoreBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MinePreferenceAdapterBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineShareActivityBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineSummaryContentItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineSummaryEmptyItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineSummaryMoreItemBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineTeenagerBookItemNewBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.MineTeenagerItemNewBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.SummaryListItemBookDetailBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.SummaryListItemContentBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.SummaryListItemHeaderBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.WsActivityAccountDeleteVerifyBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.WsActivityAccountSettingBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.WsActivityAccountSettingNewBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.WsActivitySettingAccountDeleteBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.WsFragmentMineBindingImpl;
import com.zennora.reader.jinshu.module_mine.databinding.WsSexPreferenceItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one question: which binding fits a view, which layout a tag names, which
 * name a variable id has, and which other mappers exist. The class has no instance fields, so
 * every instance behaves the same and reads the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as a layout outside this module. A constant set to 0 could not
   * be told apart from an unknown layout, so its binding would never be built.
   */
  public static final int LAYOUT_ACTIVITYCOSTDETAIL = 1;

  /**
   * The numbers run densely from 1 to 95 in the alphabetical order of the layout file names. They
   * only have to be distinct and positive, because they are used only as switch labels and as
   * table values. Adding a layout takes four matching edits: a constant, a put in the static
   * block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  public static final int LAYOUT_ACTIVITYCOUPONLIST = 2;

  public static final int LAYOUT_ACTIVITYMEDALDETAIL = 3;

  public static final int LAYOUT_ACTIVITYMEDALSHARE = 4;

  public static final int LAYOUT_ACTIVITYMINEPROPERTY = 5;

  public static final int LAYOUT_ACTIVITYMINESUMMARYLIST = 6;

  public static final int LAYOUT_ACTIVITYMYFRIEND = 7;

  public static final int LAYOUT_ACTIVITYMYMEDAL = 8;

  /**
   * Names starting with fragment_ and friends_ sort between the activity_ layouts and
   * login_holder_activity. That is why this fragment gets 9, ahead of the mine_fragment_ layouts
   * that sit in the 53 to 59 range.
   */
  public static final int LAYOUT_FRAGMENTFRIENDS = 9;

  public static final int LAYOUT_FRIENDSTABITEM = 10;

  public static final int LAYOUT_LOGINHOLDERACTIVITY = 11;

  /**
   * Numbers 12 to 38 cover the mine_activity_ layouts. Several differ only by a suffix, such as
   * setting and setting_about, or teenager_open and teenager_open_new, and each of these variants
   * has its own number, case and binding class.
   */
  public static final int LAYOUT_MINEACTIVITYABOUT = 12;

  public static final int LAYOUT_MINEACTIVITYCASH = 13;

  public static final int LAYOUT_MINEACTIVITYJINSHUAVATAR = 14;

  public static final int LAYOUT_MINEACTIVITYLICENSE = 15;

  public static final int LAYOUT_MINEACTIVITYNEWMESSAGE = 16;

  public static final int LAYOUT_MINEACTIVITYNOTICEMESSAGEDETAIL = 17;

  public static final int LAYOUT_MINEACTIVITYPERSONAL = 18;

  public static final int LAYOUT_MINEACTIVITYPICTURE = 19;

  public static final int LAYOUT_MINEACTIVITYPREFERENCE = 20;

  public static final int LAYOUT_MINEACTIVITYPREFERENCEPOP = 21;

  public static final int LAYOUT_MINEACTIVITYPROFILEEDIT = 22;

  /**
   * mine_activity_setting gets 23 and mine_activity_setting_about gets 24. The files sort this way
   * because the shorter name is a prefix of the longer one, and the two stay separate layouts
   * throughout the lookups.
   */
  public static final int LAYOUT_MINEACTIVITYSETTING = 23;

  public static final int LAYOUT_MINEACTIVITYSETTINGABOUT = 24;

  public static final int LAYOUT_MINEACTIVITYSETTINGACCOUNTDELETE = 25;

  public static final int LAYOUT_MINEACTIVITYSETTINGACCOUNTDELETEVERIFY = 26;

  public static final int LAYOUT_MINEACTIVITYSETTINGDARKMODE = 27;

  public static final int LAYOUT_MINEACTIVITYSETTINGNOTIFICATION = 28;

  public static final int LAYOUT_MINEACTIVITYSETTINGPERMISSION = 29;

  public static final int LAYOUT_MINEACTIVITYSETTINGSECONDSECRET = 30;

  public static final int LAYOUT_MINEACTIVITYTASKSQUARE = 31;

  /**
   * Seven teenager layouts follow, numbered 32 to 38. They are told apart only by the exact tag
   * string, so a view from one of them is rejected by the case of any other.
   */
  public static final int LAYOUT_MINEACTIVITYTEENAGER = 32;

  public static final int LAYOUT_MINEACTIVITYTEENAGERNEWACTIVITY = 33;

  public static final int LAYOUT_MINEACTIVITYTEENAGEROPEN = 34;

  public static final int LAYOUT_MINEACTIVITYTEENAGEROPENNEW = 35;

  public static final int LAYOUT_MINEACTIVITYTEENAGERPASSWORD = 36;

  public static final int LAYOUT_MINEACTIVITYTEENAGERPASSWORDFORGET = 37;

  public static final int LAYOUT_MINEACTIVITYTEENAGERPASSWORDRESET = 38;

  /**
   * Numbers 39 to 41 are the mine_adapter_ layouts. They are placed after the mine_activity_ group
   * because "adapter" sorts after "activity".
   */
  public static final int LAYOUT_MINEADAPTERAUTHORDETAIL = 39;

  public static final int LAYOUT_MINEADAPTERCOINCASH = 40;

  public static final int LAYOUT_MINEADAPTERTEENAGERCONTENT = 41;

  public static final int LAYOUT_MINEAUTHORBOOKITEM = 42;

  public static final int LAYOUT_MINEAUTHORBOOKTITLE = 43;

  public static final int LAYOUT_MINEAUTHORCENTER = 44;

  public static final int LAYOUT_MINEAUTHORCENTERCELLING = 45;

  public static final int LAYOUT_MINEAUTHORSAYITEM = 46;

  public static final int LAYOUT_MINEAUTHORSAYTITLE = 47;

  public static final int LAYOUT_MINECOLLECTIONLISTTABITEM = 48;

  public static final int LAYOUT_MINECOLLECTIONTYPEAUDIO = 49;

  public static final int LAYOUT_MINECOLLECTIONTYPENOVEL = 50;

  public static final int LAYOUT_MINEDELETECOLLECTIONPOPVIEWLAYOUT = 51;

  public static final int LAYOUT_MINEDELETEFOLLOWPOPVIEWLAYOUT = 52;

  /**
   * Numbers 53 to 59 are the mine_fragment_ layouts. They are separate from fragment_friends (9),
   * whose name has no mine_ prefix.
   */
  public static final int LAYOUT_MINEFRAGMENTAUTHORCENTER = 53;

  public static final int LAYOUT_MINEFRAGMENTCOSTDETAIL = 54;

  public static final int LAYOUT_MINEFRAGMENTFEEDBACK = 55;

  public static final int LAYOUT_MINEFRAGMENTMEDALLIST = 56;

  public static final int LAYOUT_MINEFRAGMENTMINENEW = 57;

  public static final int LAYOUT_MINEFRAGMENTNOTICE = 58;

  public static final int LAYOUT_MINEFRAGMENTTASKSQUARE = 59;

  /**
   * Numbers 60 to 67 are the mine_item_ layouts. These include three tasksquare variants,
   * hor_content_picture, hor_picture and square_picture, each with its own number.
   */
  public static final int LAYOUT_MINEITEMAVATARCONTENT = 60;

  public static final int LAYOUT_MINEITEMAVATAREMPTY = 61;

  public static final int LAYOUT_MINEITEMAVATARFIRSTTIP = 62;

  public static final int LAYOUT_MINEITEMAVATARTITLE = 63;

  public static final int LAYOUT_MINEITEMCOSTLIST = 64;

  public static final int LAYOUT_MINEITEMTASKSQUAREHORCONTENTPICTURE = 65;

  public static final int LAYOUT_MINEITEMTASKSQUAREHORPICTURE = 66;

  public static final int LAYOUT_MINEITEMTASKSQUARESQUAREPICTURE = 67;

  public static final int LAYOUT_MINELAYOUTITEMNOTICEFOOT = 68;

  public static final int LAYOUT_MINELAYOUTITEMNOTICEOPERATION = 69;

  public static final int LAYOUT_MINELAYOUTITEMNOTICESYSTEM = 70;

  public static final int LAYOUT_MINELOGINPOPVIEWLAYOUT = 71;

  public static final int LAYOUT_MINEMANAGETABITEM = 72;

  public static final int LAYOUT_MINEMEDALLINEARITEM = 73;

  public static final int LAYOUT_MINEMEDALTABLAYOUT = 74;

  /**
   * mine_message_fragment (75) and mine_message_item (76) share a prefix but are separate layouts.
   * The tag check in getDataBinder keeps a view of one from being bound as the other.
   */
  public static final int LAYOUT_MINEMESSAGEFRAGMENT = 75;

  public static final int LAYOUT_MINEMESSAGEITEM = 76;

  public static final int LAYOUT_MINENEWMESSAGETABITEM = 77;

  public static final int LAYOUT_MINEPOPAUTHORUNFOLLOW = 78;

  public static final int LAYOUT_MINEPOPSUMMARYMORE = 79;

  public static final int LAYOUT_MINEPREFERENCEADAPTER = 80;

  public static final int LAYOUT_MINESHAREACTIVITY = 81;

  public static final int LAYOUT_MINESUMMARYCONTENTITEM = 82;

  public static final int LAYOUT_MINESUMMARYEMPTYITEM = 83;

  public static final int LAYOUT_MINESUMMARYMOREITEM = 84;

  public static final int LAYOUT_MINETEENAGERBOOKITEMNEW = 85;

  public static final int LAYOUT_MINETEENAGERITEMNEW = 86;

  /**
   * The summary_list_item_ layouts have no mine_ prefix. They therefore sort after every mine_
   * name and take 87 to 89.
   */
  public static final int LAYOUT_SUMMARYLISTITEMBOOKDETAIL = 87;

  public static final int LAYOUT_SUMMARYLISTITEMCONTENT = 88;

  public static final int LAYOUT_SUMMARYLISTITEMHEADER = 89;

  /**
   * Numbers 90 to 95 are the ws_ layouts, which sort last. ws_activity_account_setting (91) and
   * ws_activity_account_setting_new (92) are distinct layouts with distinct bindings.
   */
  public static final int LAYOUT_WSACTIVITYACCOUNTDELETEVERIFY = 90;

  public static final int LAYOUT_WSACTIVITYACCOUNTSETTING = 91;

  public static final int LAYOUT_WSACTIVITYACCOUNTSETTINGNEW = 92;

  public static final int LAYOUT_WSACTIVITYSETTINGACCOUNTDELETE = 93;

  public static final int LAYOUT_WSFRAGMENTMINE = 94;

  /**
   * This is the highest local number, and it equals the count of layouts. It therefore matches the
   * initial capacity of 95 given to both INTERNAL_LAYOUT_ID_LOOKUP and the InnerLayoutIdLookup
   * map.
   */
  public static final int LAYOUT_WSSEXPREFERENCEITEM = 95;

  /**
   * Maps each R.layout id of the module to its local number. The switch in getDataBinder runs on
   * these local numbers, which are compile-time constants, so the resource values never appear as
   * case labels. SparseIntArray keeps its int keys sorted and finds one by binary search without
   * boxing. The capacity of 95 equals the number of puts below, so filling it needs no regrowth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // Runs once, when the class is initialized, before any method can read the table. A second put
    // with the same R.layout key would silently replace the earlier value, so each layout must be
    // put exactly once. Here every key is a different layout resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cost_detail, LAYOUT_ACTIVITYCOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, LAYOUT_ACTIVITYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_share, LAYOUT_ACTIVITYMEDALSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_property, LAYOUT_ACTIVITYMINEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_summary_list, LAYOUT_ACTIVITYMINESUMMARYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_friend, LAYOUT_ACTIVITYMYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_medal, LAYOUT_ACTIVITYMYMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friends_tab_item, LAYOUT_FRIENDSTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_holder_activity, LAYOUT_LOGINHOLDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_about, LAYOUT_MINEACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_cash, LAYOUT_MINEACTIVITYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_jinshu_avatar, LAYOUT_MINEACTIVITYJINSHUAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_license, LAYOUT_MINEACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_new_message, LAYOUT_MINEACTIVITYNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_notice_message_detail, LAYOUT_MINEACTIVITYNOTICEMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_personal, LAYOUT_MINEACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_picture, LAYOUT_MINEACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_preference, LAYOUT_MINEACTIVITYPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_preference_pop, LAYOUT_MINEACTIVITYPREFERENCEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_profile_edit, LAYOUT_MINEACTIVITYPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    // The lookup is keyed by the exact resource id, so sharing the mine_activity_setting prefix
    // with the line above has no effect. This layout gets 24 and the other gets 23.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting_about, LAYOUT_MINEACTIVITYSETTINGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting_account_delete, LAYOUT_MINEACTIVITYSETTINGACCOUNTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting_account_delete_verify, LAYOUT_MINEACTIVITYSETTINGACCOUNTDELETEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting_dark_mode, LAYOUT_MINEACTIVITYSETTINGDARKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting_notification, LAYOUT_MINEACTIVITYSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting_permission, LAYOUT_MINEACTIVITYSETTINGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting_second_secret, LAYOUT_MINEACTIVITYSETTINGSECONDSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_task_square, LAYOUT_MINEACTIVITYTASKSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_teenager, LAYOUT_MINEACTIVITYTEENAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_teenager_new_activity, LAYOUT_MINEACTIVITYTEENAGERNEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_teenager_open, LAYOUT_MINEACTIVITYTEENAGEROPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_teenager_open_new, LAYOUT_MINEACTIVITYTEENAGEROPENNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_teenager_password, LAYOUT_MINEACTIVITYTEENAGERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_teenager_password_forget, LAYOUT_MINEACTIVITYTEENAGERPASSWORDFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_teenager_password_reset, LAYOUT_MINEACTIVITYTEENAGERPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_adapter_author_detail, LAYOUT_MINEADAPTERAUTHORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_adapter_coin_cash, LAYOUT_MINEADAPTERCOINCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_adapter_teenager_content, LAYOUT_MINEADAPTERTEENAGERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_author_book_item, LAYOUT_MINEAUTHORBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_author_book_title, LAYOUT_MINEAUTHORBOOKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_author_center, LAYOUT_MINEAUTHORCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_author_center_celling, LAYOUT_MINEAUTHORCENTERCELLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_author_say_item, LAYOUT_MINEAUTHORSAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_author_say_title, LAYOUT_MINEAUTHORSAYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_collection_list_tab_item, LAYOUT_MINECOLLECTIONLISTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_collection_type_audio, LAYOUT_MINECOLLECTIONTYPEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_collection_type_novel, LAYOUT_MINECOLLECTIONTYPENOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_delete_collection_pop_view_layout, LAYOUT_MINEDELETECOLLECTIONPOPVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_delete_follow_pop_view_layout, LAYOUT_MINEDELETEFOLLOWPOPVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_author_center, LAYOUT_MINEFRAGMENTAUTHORCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_cost_detail, LAYOUT_MINEFRAGMENTCOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_feedback, LAYOUT_MINEFRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_medal_list, LAYOUT_MINEFRAGMENTMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine_new, LAYOUT_MINEFRAGMENTMINENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_notice, LAYOUT_MINEFRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_task_square, LAYOUT_MINEFRAGMENTTASKSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_avatar_content, LAYOUT_MINEITEMAVATARCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_avatar_empty, LAYOUT_MINEITEMAVATAREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_avatar_first_tip, LAYOUT_MINEITEMAVATARFIRSTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_avatar_title, LAYOUT_MINEITEMAVATARTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_cost_list, LAYOUT_MINEITEMCOSTLIST);
    // The three tasksquare layouts get 65, 66 and 67. Their case branches in getDataBinder differ
    // only in the tag literal and the binding class they construct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_tasksquare_hor_content_picture, LAYOUT_MINEITEMTASKSQUAREHORCONTENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_tasksquare_hor_picture, LAYOUT_MINEITEMTASKSQUAREHORPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_tasksquare_square_picture, LAYOUT_MINEITEMTASKSQUARESQUAREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_layout_item_notice_foot, LAYOUT_MINELAYOUTITEMNOTICEFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_layout_item_notice_operation, LAYOUT_MINELAYOUTITEMNOTICEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_layout_item_notice_system, LAYOUT_MINELAYOUTITEMNOTICESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_login_pop_view_layout, LAYOUT_MINELOGINPOPVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_manage_tab_item, LAYOUT_MINEMANAGETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_medal_linear_item, LAYOUT_MINEMEDALLINEARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_medal_tab_layout, LAYOUT_MINEMEDALTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_message_fragment, LAYOUT_MINEMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_message_item, LAYOUT_MINEMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_new_message_tab_item, LAYOUT_MINENEWMESSAGETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_pop_author_un_follow, LAYOUT_MINEPOPAUTHORUNFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_pop_summary_more, LAYOUT_MINEPOPSUMMARYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_preference_adapter, LAYOUT_MINEPREFERENCEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_share_activity, LAYOUT_MINESHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_summary_content_item, LAYOUT_MINESUMMARYCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_summary_empty_item, LAYOUT_MINESUMMARYEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_summary_more_item, LAYOUT_MINESUMMARYMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_teenager_book_item_new, LAYOUT_MINETEENAGERBOOKITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_teenager_item_new, LAYOUT_MINETEENAGERITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_list_item_book_detail, LAYOUT_SUMMARYLISTITEMBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_list_item_content, LAYOUT_SUMMARYLISTITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.summary_list_item_header, LAYOUT_SUMMARYLISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_account_delete_verify, LAYOUT_WSACTIVITYACCOUNTDELETEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_account_setting, LAYOUT_WSACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_account_setting_new, LAYOUT_WSACTIVITYACCOUNTSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_setting_account_delete, LAYOUT_WSACTIVITYSETTINGACCOUNTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_mine, LAYOUT_WSFRAGMENTMINE);
    // This last put brings the table to 95 entries, matching its capacity. A layout that had a
    // case in getDataBinder but no put here would come back as 0 from the lookup, so the method
    // would return null without ever reaching its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_sex_preference_item, LAYOUT_WSSEXPREFERENCEITEM);
  }

  /**
   * Builds the binding for a single inflated root view. layoutId is the R.layout id that was
   * inflated, and view must be that layout's root, carrying the exact tag string the layout
   * expects. The method returns a new BindingImpl on a match and null when layoutId is not one of
   * this module's layouts. It throws when the root has no tag or carries the tag of a different
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into a local number, and an id from another module, or any
    // unknown value, comes back as 0. For example, R.layout.mine_activity_cash gives 13, while a
    // layout id that belongs to a dependency gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number marks a layout of this module. Unknown ids skip reading the tag and
    // fall through to return null, so an untagged view from another module never triggers the
    // missing-tag exception here.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so every branch compares against the same value.
      // Each BindingImpl constructor is reached only after this tag has matched its layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked. It therefore fails with a
      // RuntimeException instead of returning null, which would be mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below follows one pattern: compare the tag with the single string for its
      // layout, construct that layout's binding when they are equal, otherwise throw. Each case
      // ends in a return or a throw, so none falls through. The braces only scope each case.
      switch(localizedLayoutId) {
        // The literal is on the left of equals, so a tag that is not a String, such as an Integer,
        // compares unequal and leads to the IllegalArgumentException rather than a
        // ClassCastException.
        case  LAYOUT_ACTIVITYCOSTDETAIL: {
          if ("layout/activity_cost_detail_0".equals(tag)) {
            // component and view are passed through unchanged. A new binding object is created on
            // every call, and nothing is cached in this mapper.
            return new ActivityCostDetailBindingImpl(component, view);
          }
          // The message includes the received tag, which names the layout the view actually came
          // from. Example: a root tagged layout/activity_coupon_list_0 passed with
          // R.layout.activity_cost_detail produces "The tag for activity_cost_detail is invalid.
          // Received: layout/activity_coupon_list_0".
          throw new IllegalArgumentException("The tag for activity_cost_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONLIST: {
          if ("layout/activity_coupon_list_0".equals(tag)) {
            return new ActivityCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALDETAIL: {
          if ("layout/activity_medal_detail_0".equals(tag)) {
            return new ActivityMedalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALSHARE: {
          if ("layout/activity_medal_share_0".equals(tag)) {
            return new ActivityMedalShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEPROPERTY: {
          if ("layout/activity_mine_property_0".equals(tag)) {
            return new ActivityMinePropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESUMMARYLIST: {
          if ("layout/activity_mine_summary_list_0".equals(tag)) {
            return new ActivityMineSummaryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_summary_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFRIEND: {
          if ("layout/activity_my_friend_0".equals(tag)) {
            return new ActivityMyFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMEDAL: {
          if ("layout/activity_my_medal_0".equals(tag)) {
            return new ActivityMyMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDSTABITEM: {
          if ("layout/friends_tab_item_0".equals(tag)) {
            return new FriendsTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for friends_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHOLDERACTIVITY: {
          if ("layout/login_holder_activity_0".equals(tag)) {
            return new LoginHolderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_holder_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYABOUT: {
          if ("layout/mine_activity_about_0".equals(tag)) {
            return new MineActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: " + tag);
        }
        // Trace: R.layout.mine_activity_cash maps to 13 in the lookup, so the switch lands here. A
        // root tagged layout/mine_activity_cash_0 then yields a MineActivityCashBindingImpl. The
        // same root passed with any other known layout id throws from that other case instead.
        case  LAYOUT_MINEACTIVITYCASH: {
          if ("layout/mine_activity_cash_0".equals(tag)) {
            return new MineActivityCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYJINSHUAVATAR: {
          if ("layout/mine_activity_jinshu_avatar_0".equals(tag)) {
            return new MineActivityJinshuAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_jinshu_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYLICENSE: {
          if ("layout/mine_activity_license_0".equals(tag)) {
            return new MineActivityLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_license is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYNEWMESSAGE: {
          if ("layout/mine_activity_new_message_0".equals(tag)) {
            return new MineActivityNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_new_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYNOTICEMESSAGEDETAIL: {
          if ("layout/mine_activity_notice_message_detail_0".equals(tag)) {
            return new MineActivityNoticeMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_notice_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPERSONAL: {
          if ("layout/mine_activity_personal_0".equals(tag)) {
            return new MineActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPICTURE: {
          if ("layout/mine_activity_picture_0".equals(tag)) {
            return new MineActivityPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPREFERENCE: {
          if ("layout/mine_activity_preference_0".equals(tag)) {
            return new MineActivityPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPREFERENCEPOP: {
          if ("layout/mine_activity_preference_pop_0".equals(tag)) {
            return new MineActivityPreferencePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_preference_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPROFILEEDIT: {
          if ("layout/mine_activity_profile_edit_0".equals(tag)) {
            return new MineActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_profile_edit is invalid. Received: " + tag);
        }
        // Matching uses whole-string equality. The tag layout/mine_activity_setting_about_0
        // therefore never satisfies this case even though it begins with the same text; it is
        // matched by case 24 just below.
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTINGABOUT: {
          if ("layout/mine_activity_setting_about_0".equals(tag)) {
            return new MineActivitySettingAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting_about is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTINGACCOUNTDELETE: {
          if ("layout/mine_activity_setting_account_delete_0".equals(tag)) {
            return new MineActivitySettingAccountDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting_account_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTINGACCOUNTDELETEVERIFY: {
          if ("layout/mine_activity_setting_account_delete_verify_0".equals(tag)) {
            return new MineActivitySettingAccountDeleteVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting_account_delete_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTINGDARKMODE: {
          if ("layout/mine_activity_setting_dark_mode_0".equals(tag)) {
            return new MineActivitySettingDarkModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting_dark_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTINGNOTIFICATION: {
          if ("layout/mine_activity_setting_notification_0".equals(tag)) {
            return new MineActivitySettingNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTINGPERMISSION: {
          if ("layout/mine_activity_setting_permission_0".equals(tag)) {
            return new MineActivitySettingPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTINGSECONDSECRET: {
          if ("layout/mine_activity_setting_second_secret_0".equals(tag)) {
            return new MineActivitySettingSecondSecretBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting_second_secret is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTASKSQUARE: {
          if ("layout/mine_activity_task_square_0".equals(tag)) {
            return new MineActivityTaskSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_task_square is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTEENAGER: {
          if ("layout/mine_activity_teenager_0".equals(tag)) {
            return new MineActivityTeenagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teenager is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTEENAGERNEWACTIVITY: {
          if ("layout/mine_activity_teenager_new_activity_0".equals(tag)) {
            return new MineActivityTeenagerNewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teenager_new_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTEENAGEROPEN: {
          if ("layout/mine_activity_teenager_open_0".equals(tag)) {
            return new MineActivityTeenagerOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teenager_open is invalid. Received: " + tag);
        }
        // A root inflated from mine_activity_teenager_open carries
        // layout/mine_activity_teenager_open_0. That string lacks the _new part, so it fails this
        // check and the call throws.
        case  LAYOUT_MINEACTIVITYTEENAGEROPENNEW: {
          if ("layout/mine_activity_teenager_open_new_0".equals(tag)) {
            return new MineActivityTeenagerOpenNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teenager_open_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTEENAGERPASSWORD: {
          if ("layout/mine_activity_teenager_password_0".equals(tag)) {
            return new MineActivityTeenagerPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teenager_password is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTEENAGERPASSWORDFORGET: {
          if ("layout/mine_activity_teenager_password_forget_0".equals(tag)) {
            return new MineActivityTeenagerPasswordForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teenager_password_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYTEENAGERPASSWORDRESET: {
          if ("layout/mine_activity_teenager_password_reset_0".equals(tag)) {
            return new MineActivityTeenagerPasswordResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_teenager_password_reset is invalid. Received: " + tag);
        }
        // The adapter layouts, cases 39 to 41, are handled the same way as the activities. Only
        // the tag literal and the binding class differ.
        case  LAYOUT_MINEADAPTERAUTHORDETAIL: {
          if ("layout/mine_adapter_author_detail_0".equals(tag)) {
            return new MineAdapterAuthorDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_adapter_author_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEADAPTERCOINCASH: {
          if ("layout/mine_adapter_coin_cash_0".equals(tag)) {
            return new MineAdapterCoinCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_adapter_coin_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEADAPTERTEENAGERCONTENT: {
          if ("layout/mine_adapter_teenager_content_0".equals(tag)) {
            return new MineAdapterTeenagerContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_adapter_teenager_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEAUTHORBOOKITEM: {
          if ("layout/mine_author_book_item_0".equals(tag)) {
            return new MineAuthorBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_author_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEAUTHORBOOKTITLE: {
          if ("layout/mine_author_book_title_0".equals(tag)) {
            return new MineAuthorBookTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_author_book_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEAUTHORCENTER: {
          if ("layout/mine_author_center_0".equals(tag)) {
            return new MineAuthorCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_author_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEAUTHORCENTERCELLING: {
          if ("layout/mine_author_center_celling_0".equals(tag)) {
            return new MineAuthorCenterCellingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_author_center_celling is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEAUTHORSAYITEM: {
          if ("layout/mine_author_say_item_0".equals(tag)) {
            return new MineAuthorSayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_author_say_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEAUTHORSAYTITLE: {
          if ("layout/mine_author_say_title_0".equals(tag)) {
            return new MineAuthorSayTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_author_say_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOLLECTIONLISTTABITEM: {
          if ("layout/mine_collection_list_tab_item_0".equals(tag)) {
            return new MineCollectionListTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_collection_list_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOLLECTIONTYPEAUDIO: {
          if ("layout/mine_collection_type_audio_0".equals(tag)) {
            return new MineCollectionTypeAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_collection_type_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECOLLECTIONTYPENOVEL: {
          if ("layout/mine_collection_type_novel_0".equals(tag)) {
            return new MineCollectionTypeNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_collection_type_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDELETECOLLECTIONPOPVIEWLAYOUT: {
          if ("layout/mine_delete_collection_pop_view_layout_0".equals(tag)) {
            return new MineDeleteCollectionPopViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_delete_collection_pop_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDELETEFOLLOWPOPVIEWLAYOUT: {
          if ("layout/mine_delete_follow_pop_view_layout_0".equals(tag)) {
            return new MineDeleteFollowPopViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_delete_follow_pop_view_layout is invalid. Received: " + tag);
        }
        // The mine_fragment_ cases, 53 to 59, follow. Each requires its own tag, so a view of one
        // fragment layout cannot be bound through another fragment's id.
        case  LAYOUT_MINEFRAGMENTAUTHORCENTER: {
          if ("layout/mine_fragment_author_center_0".equals(tag)) {
            return new MineFragmentAuthorCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_author_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTCOSTDETAIL: {
          if ("layout/mine_fragment_cost_detail_0".equals(tag)) {
            return new MineFragmentCostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_cost_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTFEEDBACK: {
          if ("layout/mine_fragment_feedback_0".equals(tag)) {
            return new MineFragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMEDALLIST: {
          if ("layout/mine_fragment_medal_list_0".equals(tag)) {
            return new MineFragmentMedalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINENEW: {
          if ("layout/mine_fragment_mine_new_0".equals(tag)) {
            return new MineFragmentMineNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTNOTICE: {
          if ("layout/mine_fragment_notice_0".equals(tag)) {
            return new MineFragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTTASKSQUARE: {
          if ("layout/mine_fragment_task_square_0".equals(tag)) {
            return new MineFragmentTaskSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_task_square is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMAVATARCONTENT: {
          if ("layout/mine_item_avatar_content_0".equals(tag)) {
            return new MineItemAvatarContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_avatar_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMAVATAREMPTY: {
          if ("layout/mine_item_avatar_empty_0".equals(tag)) {
            return new MineItemAvatarEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_avatar_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMAVATARFIRSTTIP: {
          if ("layout/mine_item_avatar_first_tip_0".equals(tag)) {
            return new MineItemAvatarFirstTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_avatar_first_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMAVATARTITLE: {
          if ("layout/mine_item_avatar_title_0".equals(tag)) {
            return new MineItemAvatarTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_avatar_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMCOSTLIST: {
          if ("layout/mine_item_cost_list_0".equals(tag)) {
            return new MineItemCostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_cost_list is invalid. Received: " + tag);
        }
        // The hor_content_picture and hor_picture tags differ only by the content_ part. Equality
        // keeps them apart, so each view gets only its own binding class.
        case  LAYOUT_MINEITEMTASKSQUAREHORCONTENTPICTURE: {
          if ("layout/mine_item_tasksquare_hor_content_picture_0".equals(tag)) {
            return new MineItemTasksquareHorContentPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_tasksquare_hor_content_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMTASKSQUAREHORPICTURE: {
          if ("layout/mine_item_tasksquare_hor_picture_0".equals(tag)) {
            return new MineItemTasksquareHorPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_tasksquare_hor_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMTASKSQUARESQUAREPICTURE: {
          if ("layout/mine_item_tasksquare_square_picture_0".equals(tag)) {
            return new MineItemTasksquareSquarePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_tasksquare_square_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELAYOUTITEMNOTICEFOOT: {
          if ("layout/mine_layout_item_notice_foot_0".equals(tag)) {
            return new MineLayoutItemNoticeFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_layout_item_notice_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELAYOUTITEMNOTICEOPERATION: {
          if ("layout/mine_layout_item_notice_operation_0".equals(tag)) {
            return new MineLayoutItemNoticeOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_layout_item_notice_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELAYOUTITEMNOTICESYSTEM: {
          if ("layout/mine_layout_item_notice_system_0".equals(tag)) {
            return new MineLayoutItemNoticeSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_layout_item_notice_system is invalid. Received: " + tag);
        }
        case  LAYOUT_MINELOGINPOPVIEWLAYOUT: {
          if ("layout/mine_login_pop_view_layout_0".equals(tag)) {
            return new MineLoginPopViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_login_pop_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMANAGETABITEM: {
          if ("layout/mine_manage_tab_item_0".equals(tag)) {
            return new MineManageTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_manage_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMEDALLINEARITEM: {
          if ("layout/mine_medal_linear_item_0".equals(tag)) {
            return new MineMedalLinearItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_medal_linear_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMEDALTABLAYOUT: {
          if ("layout/mine_medal_tab_layout_0".equals(tag)) {
            return new MineMedalTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_medal_tab_layout is invalid. Received: " + tag);
        }
        // Case 75 accepts only the fragment's tag. A message item root, tagged
        // layout/mine_message_item_0, is rejected here and is accepted only by case 76 below.
        case  LAYOUT_MINEMESSAGEFRAGMENT: {
          if ("layout/mine_message_fragment_0".equals(tag)) {
            return new MineMessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEMESSAGEITEM: {
          if ("layout/mine_message_item_0".equals(tag)) {
            return new MineMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINENEWMESSAGETABITEM: {
          if ("layout/mine_new_message_tab_item_0".equals(tag)) {
            return new MineNewMessageTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_new_message_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPOPAUTHORUNFOLLOW: {
          if ("layout/mine_pop_author_un_follow_0".equals(tag)) {
            return new MinePopAuthorUnFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_pop_author_un_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPOPSUMMARYMORE: {
          if ("layout/mine_pop_summary_more_0".equals(tag)) {
            return new MinePopSummaryMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_pop_summary_more is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEPREFERENCEADAPTER: {
          if ("layout/mine_preference_adapter_0".equals(tag)) {
            return new MinePreferenceAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_preference_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESHAREACTIVITY: {
          if ("layout/mine_share_activity_0".equals(tag)) {
            return new MineShareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_share_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESUMMARYCONTENTITEM: {
          if ("layout/mine_summary_content_item_0".equals(tag)) {
            return new MineSummaryContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_summary_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESUMMARYEMPTYITEM: {
          if ("layout/mine_summary_empty_item_0".equals(tag)) {
            return new MineSummaryEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_summary_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESUMMARYMOREITEM: {
          if ("layout/mine_summary_more_item_0".equals(tag)) {
            return new MineSummaryMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_summary_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETEENAGERBOOKITEMNEW: {
          if ("layout/mine_teenager_book_item_new_0".equals(tag)) {
            return new MineTeenagerBookItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_teenager_book_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MINETEENAGERITEMNEW: {
          if ("layout/mine_teenager_item_new_0".equals(tag)) {
            return new MineTeenagerItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_teenager_item_new is invalid. Received: " + tag);
        }
        // The summary_list_item_ cases, 87 to 89, follow. They have no mine_ prefix in either the
        // tag or the binding class name.
        case  LAYOUT_SUMMARYLISTITEMBOOKDETAIL: {
          if ("layout/summary_list_item_book_detail_0".equals(tag)) {
            return new SummaryListItemBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_list_item_book_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SUMMARYLISTITEMCONTENT: {
          if ("layout/summary_list_item_content_0".equals(tag)) {
            return new SummaryListItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_list_item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SUMMARYLISTITEMHEADER: {
          if ("layout/summary_list_item_header_0".equals(tag)) {
            return new SummaryListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for summary_list_item_header is invalid. Received: " + tag);
        }
        // The ws_ cases, 90 to 95, are the last group. Their tags begin with layout/ws_, matching
        // the ws_ layout names.
        case  LAYOUT_WSACTIVITYACCOUNTDELETEVERIFY: {
          if ("layout/ws_activity_account_delete_verify_0".equals(tag)) {
            return new WsActivityAccountDeleteVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_account_delete_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_WSACTIVITYACCOUNTSETTING: {
          if ("layout/ws_activity_account_setting_0".equals(tag)) {
            return new WsActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_account_setting is invalid. Received: " + tag);
        }
        // The tag must include _new. A root of ws_activity_account_setting, tagged without it,
        // fails here and throws.
        case  LAYOUT_WSACTIVITYACCOUNTSETTINGNEW: {
          if ("layout/ws_activity_account_setting_new_0".equals(tag)) {
            return new WsActivityAccountSettingNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_account_setting_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WSACTIVITYSETTINGACCOUNTDELETE: {
          if ("layout/ws_activity_setting_account_delete_0".equals(tag)) {
            return new WsActivitySettingAccountDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_activity_setting_account_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_WSFRAGMENTMINE: {
          if ("layout/ws_fragment_mine_0".equals(tag)) {
            return new WsFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_fragment_mine is invalid. Received: " + tag);
        }
        // This is the final case, local number 95. After it the switch has covered every number
        // from 1 to 95.
        case  LAYOUT_WSSEXPREFERENCEITEM: {
          if ("layout/ws_sex_preference_item_0".equals(tag)) {
            return new WsSexPreferenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_sex_preference_item is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the local number was 0, because every case returns or throws
    // and each number from 1 to 95 has a case. Returning null signals that the layout is not one
    // of this module's.
    return null;
  }

  /**
   * Variant for a layout whose inflation produces several root views, and it consults only the tag
   * of views[0]. The switch here has no cases, so once the checks pass, every call returns null,
   * including for layouts the lookup knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. This guard also keeps the views[0]
    // read below from throwing a NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for any id not put in the static block,
    // otherwise a number from 1 to 95.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The other entries of the array are not examined.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag still throws here, before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local number has a case in this switch, so control leaves it for every value and
      // reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    // This null is returned for unknown layouts and for known ones alike once the tag check has
    // passed.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. A null tag and an unknown tag
   * both give 0, the same miss value the local table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map holds no null key, so a lookup of null would also miss. The early return simply
    // reaches the same 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/ws_fragment_mine_0" returns R.layout.ws_fragment_mine.
    // "layout/ws_fragment_mine_1", or a tag from another module, returns null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException. That is why null is tested
    // before the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name. Ids 0 to 35 are known, and any other id, negative ones
   * included, gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Examples: 6 gives "click", 35 gives "vm", and 36 gives null. Reading sKeys also triggers
    // InnerBrLookup's static initializer on first use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other packages whose ids this one does not hold, so a layout or variable
   * id that gives null or 0 here can be looked up by them. Every call builds a fresh list and
   * fresh mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten adds below, so the list never regrows. An eleventh entry would
    // cost only one internal array copy.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // This first entry is the data binding library's own base adapters mapper. All ten entries are
    // listed in alphabetical order of their package names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    result.add(new com.zalroro.ad.yzz.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_common.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.lib_ui.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_ad.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_login.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_share.DataBinderMapperImpl());
    result.add(new com.zennora.reader.jinshu.module_webview.DataBinderMapperImpl());
    // The ArrayList is mutable, so a caller can add to it. That does not affect later calls, which
    // build a new list each time.
    return result;
  }

  /**
   * Name table for variable ids. As a nested class it is initialized on its first use, through
   * convertBrIdToString, rather than when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 36 equals the ids 0 to 35 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Id 0 is stored like any other, so convertBrIdToString(0) returns "_all" and not null.
      sKeys.put(0, "_all");
      // The ids are assigned in sorted order of name, starting at 1 after _all. The sort is by
      // character code, so an uppercase letter sorts before a lowercase one.
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "bindViewCallBack");
      sKeys.put(4, "cellingListener");
      sKeys.put(5, "checkChange");
      sKeys.put(6, "click");
      sKeys.put(7, "defaultPageClickListener");
      sKeys.put(8, "editChanged");
      sKeys.put(9, "fragment");
      sKeys.put(10, "friendItemDecoration");
      sKeys.put(11, "gridListener");
      sKeys.put(12, "introduceChangeListener");
      sKeys.put(13, "layoutManager");
      // Sorting by character code places listener (15) after likeAnimListener (14): the first
      // difference is at the second character, 'i' against 'i', and then 'k' against 's', with 'k'
      // lower.
      sKeys.put(14, "likeAnimListener");
      sKeys.put(15, "listener");
      sKeys.put(16, "maxLength");
      sKeys.put(17, "nameChangeListener");
      sKeys.put(18, "onScrollListener");
      sKeys.put(19, "recyclerViewItemShowListener");
      sKeys.put(20, "refreshListener");
      sKeys.put(21, "resIdHotIcon");
      sKeys.put(22, "resultAdapter");
      sKeys.put(23, "resultLM");
      sKeys.put(24, "scrollListener");
      sKeys.put(25, "smartlistener");
      // Character order makes tabSelectListener (26) sort before tabSelectedListener (27): after
      // "tabSelect", uppercase 'L' has a lower code than lowercase 'e'.
      sKeys.put(26, "tabSelectListener");
      sKeys.put(27, "tabSelectedListener");
      // For the same reason, textChangeListener (28) precedes textChanged (29): 'L' sorts below
      // 'd'.
      sKeys.put(28, "textChangeListener");
      sKeys.put(29, "textChanged");
      // The three SMS code listener names are distinct entries, 30, 31 and 32. The trailing digits
      // sort after the bare name because it is a prefix of them.
      sKeys.put(30, "textSmsCodeChangeListener");
      sKeys.put(31, "textSmsCodeChangeListener2");
      sKeys.put(32, "textSmsCodeChangeListener3");
      sKeys.put(33, "tllistener");
      sKeys.put(34, "viewpageAdapter");
      // This is the highest id, 35. Any id of 36 or more has no name in this table.
      sKeys.put(35, "vm");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, nested so that it is built only when getLayoutId
   * first runs. It covers the same 95 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key is exactly
   * the literal its case in getDataBinder compares against, so a view whose tag resolves here also
   * passes that case's check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 95, a HashMap rounds its table up to 128 buckets with a resize
     * threshold of 96 at the default load factor of 0.75. All 95 entries below therefore fit
     * without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(95);

    static {
      // Each key is "layout/", then the layout file name, then "_0". getLayoutId matches the whole
      // string, so a tag without that suffix, or with a different one, returns 0.
      sKeys.put("layout/activity_cost_detail_0", R.layout.activity_cost_detail);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_medal_detail_0", R.layout.activity_medal_detail);
      sKeys.put("layout/activity_medal_share_0", R.layout.activity_medal_share);
      sKeys.put("layout/activity_mine_property_0", R.layout.activity_mine_property);
      sKeys.put("layout/activity_mine_summary_list_0", R.layout.activity_mine_summary_list);
      sKeys.put("layout/activity_my_friend_0", R.layout.activity_my_friend);
      sKeys.put("layout/activity_my_medal_0", R.layout.activity_my_medal);
      sKeys.put("layout/fragment_friends_0", R.layout.fragment_friends);
      sKeys.put("layout/friends_tab_item_0", R.layout.friends_tab_item);
      sKeys.put("layout/login_holder_activity_0", R.layout.login_holder_activity);
      sKeys.put("layout/mine_activity_about_0", R.layout.mine_activity_about);
      sKeys.put("layout/mine_activity_cash_0", R.layout.mine_activity_cash);
      sKeys.put("layout/mine_activity_jinshu_avatar_0", R.layout.mine_activity_jinshu_avatar);
      sKeys.put("layout/mine_activity_license_0", R.layout.mine_activity_license);
      sKeys.put("layout/mine_activity_new_message_0", R.layout.mine_activity_new_message);
      sKeys.put("layout/mine_activity_notice_message_detail_0", R.layout.mine_activity_notice_message_detail);
      sKeys.put("layout/mine_activity_personal_0", R.layout.mine_activity_personal);
      sKeys.put("layout/mine_activity_picture_0", R.layout.mine_activity_picture);
      sKeys.put("layout/mine_activity_preference_0", R.layout.mine_activity_preference);
      sKeys.put("layout/mine_activity_preference_pop_0", R.layout.mine_activity_preference_pop);
      sKeys.put("layout/mine_activity_profile_edit_0", R.layout.mine_activity_profile_edit);
      // This key and the one on the next line share their beginning but are distinct strings. Each
      // therefore resolves to its own layout id: setting and setting_about.
      sKeys.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
      sKeys.put("layout/mine_activity_setting_about_0", R.layout.mine_activity_setting_about);
      sKeys.put("layout/mine_activity_setting_account_delete_0", R.layout.mine_activity_setting_account_delete);
      sKeys.put("layout/mine_activity_setting_account_delete_verify_0", R.layout.mine_activity_setting_account_delete_verify);
      sKeys.put("layout/mine_activity_setting_dark_mode_0", R.layout.mine_activity_setting_dark_mode);
      sKeys.put("layout/mine_activity_setting_notification_0", R.layout.mine_activity_setting_notification);
      sKeys.put("layout/mine_activity_setting_permission_0", R.layout.mine_activity_setting_permission);
      sKeys.put("layout/mine_activity_setting_second_secret_0", R.layout.mine_activity_setting_second_secret);
      sKeys.put("layout/mine_activity_task_square_0", R.layout.mine_activity_task_square);
      sKeys.put("layout/mine_activity_teenager_0", R.layout.mine_activity_teenager);
      sKeys.put("layout/mine_activity_teenager_new_activity_0", R.layout.mine_activity_teenager_new_activity);
      sKeys.put("layout/mine_activity_teenager_open_0", R.layout.mine_activity_teenager_open);
      sKeys.put("layout/mine_activity_teenager_open_new_0", R.layout.mine_activity_teenager_open_new);
      sKeys.put("layout/mine_activity_teenager_password_0", R.layout.mine_activity_teenager_password);
      sKeys.put("layout/mine_activity_teenager_password_forget_0", R.layout.mine_activity_teenager_password_forget);
      sKeys.put("layout/mine_activity_teenager_password_reset_0", R.layout.mine_activity_teenager_password_reset);
      sKeys.put("layout/mine_adapter_author_detail_0", R.layout.mine_adapter_author_detail);
      sKeys.put("layout/mine_adapter_coin_cash_0", R.layout.mine_adapter_coin_cash);
      sKeys.put("layout/mine_adapter_teenager_content_0", R.layout.mine_adapter_teenager_content);
      sKeys.put("layout/mine_author_book_item_0", R.layout.mine_author_book_item);
      sKeys.put("layout/mine_author_book_title_0", R.layout.mine_author_book_title);
      sKeys.put("layout/mine_author_center_0", R.layout.mine_author_center);
      sKeys.put("layout/mine_author_center_celling_0", R.layout.mine_author_center_celling);
      sKeys.put("layout/mine_author_say_item_0", R.layout.mine_author_say_item);
      sKeys.put("layout/mine_author_say_title_0", R.layout.mine_author_say_title);
      sKeys.put("layout/mine_collection_list_tab_item_0", R.layout.mine_collection_list_tab_item);
      sKeys.put("layout/mine_collection_type_audio_0", R.layout.mine_collection_type_audio);
      sKeys.put("layout/mine_collection_type_novel_0", R.layout.mine_collection_type_novel);
      sKeys.put("layout/mine_delete_collection_pop_view_layout_0", R.layout.mine_delete_collection_pop_view_layout);
      sKeys.put("layout/mine_delete_follow_pop_view_layout_0", R.layout.mine_delete_follow_pop_view_layout);
      sKeys.put("layout/mine_fragment_author_center_0", R.layout.mine_fragment_author_center);
      sKeys.put("layout/mine_fragment_cost_detail_0", R.layout.mine_fragment_cost_detail);
      sKeys.put("layout/mine_fragment_feedback_0", R.layout.mine_fragment_feedback);
      sKeys.put("layout/mine_fragment_medal_list_0", R.layout.mine_fragment_medal_list);
      sKeys.put("layout/mine_fragment_mine_new_0", R.layout.mine_fragment_mine_new);
      sKeys.put("layout/mine_fragment_notice_0", R.layout.mine_fragment_notice);
      sKeys.put("layout/mine_fragment_task_square_0", R.layout.mine_fragment_task_square);
      sKeys.put("layout/mine_item_avatar_content_0", R.layout.mine_item_avatar_content);
      sKeys.put("layout/mine_item_avatar_empty_0", R.layout.mine_item_avatar_empty);
      sKeys.put("layout/mine_item_avatar_first_tip_0", R.layout.mine_item_avatar_first_tip);
      sKeys.put("layout/mine_item_avatar_title_0", R.layout.mine_item_avatar_title);
      sKeys.put("layout/mine_item_cost_list_0", R.layout.mine_item_cost_list);
      // The three tasksquare keys differ in their middle part. Each resolves to its own layout id,
      // mirroring the separate cases 65 to 67 in getDataBinder.
      sKeys.put("layout/mine_item_tasksquare_hor_content_picture_0", R.layout.mine_item_tasksquare_hor_content_picture);
      sKeys.put("layout/mine_item_tasksquare_hor_picture_0", R.layout.mine_item_tasksquare_hor_picture);
      sKeys.put("layout/mine_item_tasksquare_square_picture_0", R.layout.mine_item_tasksquare_square_picture);
      sKeys.put("layout/mine_layout_item_notice_foot_0", R.layout.mine_layout_item_notice_foot);
      sKeys.put("layout/mine_layout_item_notice_operation_0", R.layout.mine_layout_item_notice_operation);
      sKeys.put("layout/mine_layout_item_notice_system_0", R.layout.mine_layout_item_notice_system);
      sKeys.put("layout/mine_login_pop_view_layout_0", R.layout.mine_login_pop_view_layout);
      sKeys.put("layout/mine_manage_tab_item_0", R.layout.mine_manage_tab_item);
      sKeys.put("layout/mine_medal_linear_item_0", R.layout.mine_medal_linear_item);
      sKeys.put("layout/mine_medal_tab_layout_0", R.layout.mine_medal_tab_layout);
      sKeys.put("layout/mine_message_fragment_0", R.layout.mine_message_fragment);
      sKeys.put("layout/mine_message_item_0", R.layout.mine_message_item);
      sKeys.put("layout/mine_new_message_tab_item_0", R.layout.mine_new_message_tab_item);
      sKeys.put("layout/mine_pop_author_un_follow_0", R.layout.mine_pop_author_un_follow);
      sKeys.put("layout/mine_pop_summary_more_0", R.layout.mine_pop_summary_more);
      sKeys.put("layout/mine_preference_adapter_0", R.layout.mine_preference_adapter);
      sKeys.put("layout/mine_share_activity_0", R.layout.mine_share_activity);
      sKeys.put("layout/mine_summary_content_item_0", R.layout.mine_summary_content_item);
      sKeys.put("layout/mine_summary_empty_item_0", R.layout.mine_summary_empty_item);
      sKeys.put("layout/mine_summary_more_item_0", R.layout.mine_summary_more_item);
      sKeys.put("layout/mine_teenager_book_item_new_0", R.layout.mine_teenager_book_item_new);
      sKeys.put("layout/mine_teenager_item_new_0", R.layout.mine_teenager_item_new);
      sKeys.put("layout/summary_list_item_book_detail_0", R.layout.summary_list_item_book_detail);
      sKeys.put("layout/summary_list_item_content_0", R.layout.summary_list_item_content);
      sKeys.put("layout/summary_list_item_header_0", R.layout.summary_list_item_header);
      sKeys.put("layout/ws_activity_account_delete_verify_0", R.layout.ws_activity_account_delete_verify);
      sKeys.put("layout/ws_activity_account_setting_0", R.layout.ws_activity_account_setting);
      // The _new key resolves to ws_activity_account_setting_new. The line above resolves to the
      // layout without _new, and the two never collide.
      sKeys.put("layout/ws_activity_account_setting_new_0", R.layout.ws_activity_account_setting_new);
      sKeys.put("layout/ws_activity_setting_account_delete_0", R.layout.ws_activity_setting_account_delete);
      sKeys.put("layout/ws_fragment_mine_0", R.layout.ws_fragment_mine);
      // This last entry brings the map to 95 keys, one for each local number from 1 to 95. A
      // layout missing from this map would make getLayoutId return 0 for its tag even though
      // getDataBinder could still bind it by resource id.
      sKeys.put("layout/ws_sex_preference_item_0", R.layout.ws_sex_preference_item);
    }
  }
}
