package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "cartoon", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$cartoon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cartoon/choiceList", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.CartoonChoiceActivity.class, "/cartoon/choiceList", "cartoon", null, -1, -2147483648));
    atlas.put("/cartoon/list", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.CartoonHotRecommendActivity.class, "/cartoon/list", "cartoon", null, -1, -2147483648));
  }
}
