package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "webview", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webview/activity/main", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_webview.WebViewActivity.class, "/webview/activity/main", "webview", null, -1, -2147483648));
    atlas.put("/webview/fragment/common", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_webview.WebViewFragment.class, "/webview/fragment/common", "webview", null, -1, -2147483648));
  }
}
