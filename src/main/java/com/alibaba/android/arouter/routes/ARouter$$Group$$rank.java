package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "rank", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$rank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rank/videoTagSelect", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.wangshu.ui.fragment.RankVideoTagSixSelectFragment.class, "/rank/videoTagSelect", "rank", null, -1, -2147483648));
  }
}
