/*
 * Fills the route map with the "main" group's six routes, five activities and one fragment, each
 * keyed by its full path so that navigating that exact string finds the target class. Two routes
 * carry a parameter-type map whose values are ARouter TypeKind ordinals, and ARouter uses them to
 * convert URI query strings into typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "main", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Type 3 is int, so ?main_tab_id=2 reaches MainActivity as the int 2 rather than the text "2".
    atlas.put("/main/activity/container/new", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.wangshu.ui.activity.MainActivity.class, "/main/activity/container/new", "main", new java.util.HashMap<String, Integer>(){{put("main_tab_id", 3); put("secondary_tab_id", 3); }}, -1, -2147483648));
    atlas.put("/main/chargeCenter", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.wangshu.ui.activity.charge.ChargeCenterActivity.class, "/main/chargeCenter", "main", null, -1, -2147483648));
    atlas.put("/main/activity/feedback", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.wangshu.ui.activity.MineFeedbackActivity.class, "/main/activity/feedback", "main", null, -1, -2147483648));
    atlas.put("/main/activity/vip_recharge_history", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.wangshu.ui.OrderHistoryActivity.class, "/main/activity/vip_recharge_history", "main", null, -1, -2147483648));
    atlas.put("/main/activity/history", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity.class, "/main/activity/history", "main", null, -1, -2147483648));
    // userId is typed 8, a String, and long_userId is typed 4, a long, so the same digits "15"
    // arrive as "15" and as 15L.
    atlas.put("/main/fragment/person", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment.class, "/main/fragment/person", "main", new java.util.HashMap<String, Integer>(){{put("userId", 8); put("long_userId", 4); }}, -1, -2147483648));
  }
}
