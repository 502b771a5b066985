/*
 * Puts the three activity routes of group "category" into the map ARouter passes in, keyed by
 * path. A put with a path already in the map replaces that entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "category", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$category implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each route passes the same trailing arguments: its own path, the group name "category", a
    // null parameter-type map, priority -1 and the same extra value.
    atlas.put("/category/classify", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_category.ui.activity.NovelClassifyActivity.class, "/category/classify", "category", null, -1, -2147483648));
    atlas.put("/category/classifyDetail", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_category.ui.activity.ClassifyDetailActivity.class, "/category/classifyDetail", "category", null, -1, -2147483648));
    atlas.put("/category/videoClassifyDetail", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_category.ui.activity.VideoClassifyDetailActivity.class, "/category/videoClassifyDetail", "category", null, -1, -2147483648));
  }
}
