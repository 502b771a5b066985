package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "favoriteInternal", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$favoriteInternal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/favoriteInternal/moduleApiImpl", RouteMeta.build(RouteType.PROVIDER, com.zennora.reader.wangshu.router.ShelfInternalApiImpl.class, "/favoriteInternal/moduleApiImpl", "favoriteInternal", null, -1, -2147483648));
  }
}
