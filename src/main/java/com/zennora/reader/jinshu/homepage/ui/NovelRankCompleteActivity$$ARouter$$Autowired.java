/*
 * Copies the rank_id, channel_id and tags_id int extras from the launching Intent of a
 * NovelRankCompleteActivity into its fields of the same purpose, so the activity can read them as
 * plain fields once inject has run.
 */
package com.zennora.reader.jinshu.homepage.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelRankCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NovelRankCompleteActivity substitute = (NovelRankCompleteActivity)target;
    // The field's own value is the fallback, so an absent extra leaves the field unchanged, 0
    // unless it was set before.
    substitute.rankId = substitute.getIntent().getIntExtra("rank_id", substitute.rankId);
    substitute.channelId = substitute.getIntent().getIntExtra("channel_id", substitute.channelId);
    substitute.tagsId = substitute.getIntent().getIntExtra("tags_id", substitute.tagsId);
  }
}
