/*
 * Fills NovelRankCompleteActivity's rankId, channelId and tagsId from the launching intent's
 * rank_id, channel_id and tags_id int extras. Each falls back to the field's current value when
 * its extra is missing.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NovelRankCompleteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NovelRankCompleteActivity, or this cast throws ClassCastException.
    NovelRankCompleteActivity substitute = (NovelRankCompleteActivity)target;
    substitute.rankId = substitute.getIntent().getIntExtra("rank_id", substitute.rankId);
    substitute.channelId = substitute.getIntent().getIntExtra("channel_id", substitute.channelId);
    substitute.tagsId = substitute.getIntent().getIntExtra("tags_id", substitute.tagsId);
  }
}
