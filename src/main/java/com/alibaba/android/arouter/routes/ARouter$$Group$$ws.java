/*
 * Registers the "ws" group: two activities with typed int and long parameters, one fragment and
 * one provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "ws", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$ws implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // collection_id is a long (4) and is_show_selections is an int (3), not a boolean, so
    // ?is_show_selections=1 gives int 1, while =true cannot be parsed as an int.
    atlas.put("/ws/collection/container", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.wangshu.ui.activity.CollectionActivity.class, "/ws/collection/container", "ws", new java.util.HashMap<String, Integer>(){{put("collection_id", 4); put("is_show_selections", 3); }}, -1, -2147483648));
    // Both extras are ints (3), so ?ws_new_item_id=5&ws_new_item_action_type=2 gives 5 and 2.
    atlas.put("/ws/vip/container", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.wangshu.ui.WsVipActivity.class, "/ws/vip/container", "ws", new java.util.HashMap<String, Integer>(){{put("ws_new_item_id", 3); put("ws_new_item_action_type", 3); }}, -1, -2147483648));
    atlas.put("/ws/recomment/video/play", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.wangshu.ui.fragment.VideoPlayFragment.class, "/ws/recomment/video/play", "ws", null, -1, -2147483648));
    // The group is ws even though the path mentions theater, because only the first segment, /ws/,
    // picks the group.
    atlas.put("/ws/theater/moduleApiImpl", RouteMeta.build(RouteType.PROVIDER, com.zennora.reader.wangshu.router.TheaterApiImpl.class, "/ws/theater/moduleApiImpl", "ws", null, -1, -2147483648));
  }
}
