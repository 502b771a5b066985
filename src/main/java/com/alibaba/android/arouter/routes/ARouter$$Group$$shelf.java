package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "shelf", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$shelf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shelf/activity/bookShelfGroup", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_shelf.ui.ShelfGroupActivity.class, "/shelf/activity/bookShelfGroup", "shelf", null, -1, -2147483648));
  }
}
