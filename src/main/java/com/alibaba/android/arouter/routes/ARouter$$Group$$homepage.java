package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "homepage", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$homepage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/homepage/default", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageDefaultFragment.class, "/homepage/default", "homepage", null, -1, -2147483648));
    atlas.put("/homepage/voiceAction", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.homepage.ui.VoiceActionActivity.class, "/homepage/voiceAction", "homepage", null, -1, -2147483648));
  }
}
