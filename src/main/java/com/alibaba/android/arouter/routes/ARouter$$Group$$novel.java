/*
 * Registers the "novel" group's thirteen routes: seven activities, five fragments and one
 * provider. Keys are matched whole, so the V1 and V2 endings in /novel/rankSelectV1 and
 * /novel/classicSelectV2 are part of the key, and nothing maps one onto the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "novel", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$novel implements IRouteGroup {
  /**
   * Insertion order carries no meaning, because atlas is read by key, so the entries can be
   * reordered freely.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/novel/classicSelectV2", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragmentV2.class, "/novel/classicSelectV2", "novel", null, -1, -2147483648));
    atlas.put("/novel/classify", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.NovelClassifyActivity.class, "/novel/classify", "novel", null, -1, -2147483648));
    atlas.put("/novel/classifyDetail", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity.class, "/novel/classifyDetail", "novel", null, -1, -2147483648));
    atlas.put("/novel/classifyFirst", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.class, "/novel/classifyFirst", "novel", null, -1, -2147483648));
    // novelTabBean is typed 8, a String, so ?novelTabBean=abc reaches the fragment's arguments as
    // the text "abc".
    atlas.put("/novel/container", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment.class, "/novel/container", "novel", new java.util.HashMap<String, Integer>(){{put("novelTabBean", 8); }}, -1, -2147483648));
    // A PROVIDER route: ARouter creates the implementation on first request, calls its init with a
    // Context, caches it, and returns that same instance on later navigations to this path.
    atlas.put("/novel/moduleApiImpl", RouteMeta.build(RouteType.PROVIDER, com.zennora.reader.jinshu.module_novel.router.NovelApiImpl.class, "/novel/moduleApiImpl", "novel", null, -1, -2147483648));
    // The four /novel/rank/ routes share a prefix by naming only; each is its own key and needs
    // its full path to navigate.
    atlas.put("/novel/rank/complete", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity.class, "/novel/rank/complete", "novel", null, -1, -2147483648));
    atlas.put("/novel/rank/finish", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.NovelRankFinishActivity.class, "/novel/rank/finish", "novel", null, -1, -2147483648));
    atlas.put("/novel/rank/male", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.RankMaleActivity.class, "/novel/rank/male", "novel", null, -1, -2147483648));
    atlas.put("/novel/rank/story", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.RankStoryActivity.class, "/novel/rank/story", "novel", null, -1, -2147483648));
    atlas.put("/novel/rankSelectV1", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_novel.fragment.NovelRankRankSelectFragment.class, "/novel/rankSelectV1", "novel", null, -1, -2147483648));
    // /novel/ranks differs from the /novel/rank/ paths by one character yet points to a fragment,
    // so navigation returns an object here instead of starting an activity.
    atlas.put("/novel/ranks", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_novel.fragment.NovelItemRankViewpageFragment.class, "/novel/ranks", "novel", null, -1, -2147483648));
    atlas.put("/novel/tag/content", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_novel.activity.NovelTagContentActivity.class, "/novel/tag/content", "novel", null, -1, -2147483648));
  }
}
