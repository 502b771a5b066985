package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "bookShelf", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$bookShelf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bookShelf/moduleApiImpl", RouteMeta.build(RouteType.PROVIDER, com.zennora.reader.wangshu.router.BookShelfApiImpl.class, "/bookShelf/moduleApiImpl", "bookShelf", null, -1, -2147483648));
  }
}
