package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "preference", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$preference implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/preference/pop", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.wangshu.ui.activity.MinePreferencePopActivity.class, "/preference/pop", "preference", null, -1, -2147483648));
  }
}
