/*
 * Registers the "mine" group's thirty-one routes, twenty-nine activities and two fragments. Each
 * is only a class reference, so no screen is created while this runs; ARouter instantiates a
 * target when a postcard for its path is navigated. Every path starts with "/mine/" because
 * ARouter by default takes the group from a path's first segment, and a path filed here under
 * another prefix would be looked up in another group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "mine", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A FRAGMENT route: navigation() builds a new fragment, passes the postcard's extras as its
    // arguments and returns it, and the caller must attach it.
    atlas.put("/mine/LoginFragment", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.class, "/mine/LoginFragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/activity/cash", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.CashActivity.class, "/mine/activity/cash", "mine", null, -1, -2147483648));
    // There are three ints (3) and key_user_id as a long (4), so a URI ending
    // ?key_selected_index=1&key_user_id=900 yields int 1 and long 900.
    atlas.put("/mine/activity/my/friend", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MyFriendActivity.class, "/mine/activity/my/friend", "mine", new java.util.HashMap<String, Integer>() {{put("key_fans_count", 3); put("key_follow_count", 3); put("key_selected_index", 3); put("key_user_id", 4); }}, -1, -2147483648));
    atlas.put("/mine/activity/my/myMedal", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MyMedalActivity.class, "/mine/activity/my/myMedal", "mine", null, -1, -2147483648));
    atlas.put("/mine/activity/taskquare", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.TaskSquareActivity.class, "/mine/activity/taskquare", "mine", null, -1, -2147483648));
    atlas.put("/mine/activity/gift_list", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MyGiftListActivity.class, "/mine/activity/gift_list", "mine", null, -1, -2147483648));
    atlas.put("/mine/activity/bookSquare", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.BookSquareActivity.class, "/mine/activity/bookSquare", "mine", null, -1, -2147483648));
    // /mine/activity/certificate and /mine/certificate are distinct keys bound to distinct
    // classes; lookup uses the whole string, so neither is an alias of the other.
    atlas.put("/mine/activity/certificate", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MyCertificateActivity.class, "/mine/activity/certificate", "mine", null, -1, -2147483648));
    // key_beans is type 10, a Parcelable that the caller sets on the postcard in code;
    // key_current_level and key_select_position are ints (3), and key_share_qrcode is a String
    // (8).
    atlas.put("/mine/certificate", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.CertificateDetailActivity.class, "/mine/certificate", "mine", new java.util.HashMap<String, Integer>() {{put("key_beans", 10); put("key_current_level", 3); put("key_select_position", 3); put("key_share_qrcode", 8); }}, -1, -2147483648));
    atlas.put("/mine/coinCash", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MineCoinCashActivity.class, "/mine/coinCash", "mine", null, -1, -2147483648));
    // This activity path and the fragment path /mine/page/authorCenter are separate routes, and
    // only the fragment declares a typed authorId.
    atlas.put("/mine/container/author", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.AuthorCenterActivity.class, "/mine/container/author", "mine", null, -1, -2147483648));
    // authorId is a long (4), so ?authorId=123 becomes the long 123 in the fragment's arguments.
    atlas.put("/mine/page/authorCenter", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_mine.ui.fragment.AuthorCenterFragment.class, "/mine/page/authorCenter", "mine", new java.util.HashMap<String, Integer>() {{put("authorId", 4); }}, -1, -2147483648));
    atlas.put("/mine/container/edit", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity.class, "/mine/container/edit", "mine", null, -1, -2147483648));
    // The segment after the group means nothing to ARouter; "container" here and "activity"
    // elsewhere are just characters of the key.
    atlas.put("/mine/container/gtcpopup", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.LoginHolderActivity.class, "/mine/container/gtcpopup", "mine", null, -1, -2147483648));
    atlas.put("/mine/container/message", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.message.NewMessageActivity.class, "/mine/container/message", "mine", null, -1, -2147483648));
    atlas.put("/mine/container/personal", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.PersonalCenterActivity.class, "/mine/container/personal", "mine", null, -1, -2147483648));
    atlas.put("/mine/container/setting", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.AccountSettingActivity.class, "/mine/container/setting", "mine", null, -1, -2147483648));
    // A null parameter map gives ARouter no types to convert URI query values with, so data for
    // this screen has to be set on the postcard with its with* calls.
    atlas.put("/mine/propertyDetail", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MinePropertyActivity.class, "/mine/propertyDetail", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/about", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAboutActivity.class, "/mine/setting/about", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/account", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountActivity.class, "/mine/setting/account", "mine", null, -1, -2147483648));
    // Deeper paths are flat keys too: registering /mine/setting/account does not make
    // /mine/setting/account/delete/confirm reachable, and each needs its own put.
    atlas.put("/mine/setting/account/delete/confirm", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteActivity.class, "/mine/setting/account/delete/confirm", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/account/delete/verify", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingAccountDeleteVerifyActivity.class, "/mine/setting/account/delete/verify", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/dark", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingDarkModeActivity.class, "/mine/setting/dark", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/notification", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingNotificationActivity.class, "/mine/setting/notification", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/permission", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingPermissionActivity.class, "/mine/setting/permission", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/protect", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingProtectionActivity.class, "/mine/setting/protect", "mine", null, -1, -2147483648));
    atlas.put("/mine/setting/second", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.setting.SettingSecondSecretActivity.class, "/mine/setting/second", "mine", null, -1, -2147483648));
    atlas.put("/mine/summaryList", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MineSummaryListActivity.class, "/mine/summaryList", "mine", null, -1, -2147483648));
    atlas.put("/mine/teenager/open", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerOpenActivity.class, "/mine/teenager/open", "mine", null, -1, -2147483648));
    atlas.put("/mine/teenager/password", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerPasswordActivity.class, "/mine/teenager/password", "mine", null, -1, -2147483648));
    // /mine/teenager/password and this path open different activities, so a path that loses its
    // last segment silently opens the shorter one. If two puts here shared a path, Map.put would
    // keep the later one; all thirty-one paths differ.
    atlas.put("/mine/teenager/password/reset", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerPasswordResetActivity.class, "/mine/teenager/password/reset", "mine", null, -1, -2147483648));
  }
}
