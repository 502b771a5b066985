/*
 * Registers the "reader" group's twenty routes: thirteen activities, six fragments and one
 * provider, none with a typed parameter map. Several screens come in pairs, an activity path and a
 * fragment path, such as /reader/container with /reader/main/container. Navigating the activity
 * path starts the screen and returns null, while navigating the fragment path returns an instance
 * for the caller to attach.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * ARouter route table of group "reader", in the form the ARouter compiler generates from the @Route
 * annotations. RouterManager registers it with ARouter.addRouteGroup.
 */
public class ARouter$$Group$$reader implements IRouteGroup {
  /**
   * With every paramsType null, URI query values are not converted for any route here, so
   * arguments must be set on the postcard before navigation.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/reader/audio/autoVoice", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.voice.activity.VoicePackActivity.class, "/reader/audio/autoVoice", "reader", null, -1, -2147483648));
    atlas.put("/reader/audio/autoVoiceResult", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.voice.activity.AiCreateResultWxActivity.class, "/reader/audio/autoVoiceResult", "reader", null, -1, -2147483648));
    atlas.put("/reader/audio/container", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.AudioReaderActivity.class, "/reader/audio/container", "reader", null, -1, -2147483648));
    // The Activity and Fragment suffixes are only text; the RouteType argument, not the path,
    // decides whether navigation starts a screen or returns an object.
    atlas.put("/reader/bookDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.BookDetailActivity.class, "/reader/bookDetailActivity", "reader", null, -1, -2147483648));
    atlas.put("/reader/bookDetailFragment", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment.class, "/reader/bookDetailFragment", "reader", null, -1, -2147483648));
    atlas.put("/reader/bookReviewActivity", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.BookReviewActivity.class, "/reader/bookReviewActivity", "reader", null, -1, -2147483648));
    atlas.put("/reader/bookReviewDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.BookReviewDetailActivity.class, "/reader/bookReviewDetailActivity", "reader", null, -1, -2147483648));
    // The path and class names differ here; callers must use the path string, since the class name
    // is never a key.
    atlas.put("/reader/bookReviewPublishActivity", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.ReaderReviewPublishActivity.class, "/reader/bookReviewPublishActivity", "reader", null, -1, -2147483648));
    // navigation() on this path returns an Object that the caller casts to the interface the
    // implementation has, and a wrong cast fails with ClassCastException at the call site.
    atlas.put("/reader/moduleApiImpl", RouteMeta.build(RouteType.PROVIDER, com.zennora.reader.jinshu.module_reader.router.ReaderApiImpl.class, "/reader/moduleApiImpl", "reader", null, -1, -2147483648));
    // Paragraph reviews pair this activity with the /reader/paragraphReviewListFragment route; the
    // two are registered independently, so removing one leaves the other navigable.
    atlas.put("/reader/paragraphReviewActivity", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.ParagraphReviewActivity.class, "/reader/paragraphReviewActivity", "reader", null, -1, -2147483648));
    atlas.put("/reader/paragraphReviewListFragment", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_reader.ui.fragment.ParagraphReviewListFragment.class, "/reader/paragraphReviewListFragment", "reader", null, -1, -2147483648));
    atlas.put("/reader/chapterReviewActivity", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.ChapterReviewActivity.class, "/reader/chapterReviewActivity", "reader", null, -1, -2147483648));
    atlas.put("/reader/chapterReviewListFragment", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_reader.ui.fragment.ChapterReviewListFragment.class, "/reader/chapterReviewListFragment", "reader", null, -1, -2147483648));
    atlas.put("/reader/shortStoryActivity", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.ShortStoryActivity.class, "/reader/shortStoryActivity", "reader", null, -1, -2147483648));
    atlas.put("/reader/shortStoryFragment", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_reader.ui.fragment.ShortStoryFragment.class, "/reader/shortStoryFragment", "reader", null, -1, -2147483648));
    // /reader/container is the fragment and /reader/main/container is the activity, and only the
    // "main" segment tells them apart. /readerPureness/container is in another group, since its
    // first segment is readerPureness, not reader.
    atlas.put("/reader/container", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment.class, "/reader/container", "reader", null, -1, -2147483648));
    atlas.put("/reader/main/container", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity.class, "/reader/main/container", "reader", null, -1, -2147483648));
    atlas.put("/reader/localContainer", RouteMeta.build(RouteType.FRAGMENT, com.zennora.reader.jinshu.module_reader.ui.fragment.LocalReadBookFragment.class, "/reader/localContainer", "reader", null, -1, -2147483648));
    atlas.put("/reader/main/localContainer", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.LocalReadBookActivity.class, "/reader/main/localContainer", "reader", null, -1, -2147483648));
    // A three-segment path is still one key; the group is reader, and the rest, last/page, only
    // makes the string unique.
    atlas.put("/reader/last/page", RouteMeta.build(RouteType.ACTIVITY, com.zennora.reader.jinshu.module_reader.ui.ReadLastPageActivity.class, "/reader/last/page", "reader", null, -1, -2147483648));
  }
}
