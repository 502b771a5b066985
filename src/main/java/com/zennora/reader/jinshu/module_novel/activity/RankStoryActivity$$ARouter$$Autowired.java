/*
 * Reads the novel_rank_channel_key int extra from the RankStoryActivity's launching Intent into
 * channelId. A missing extra keeps the field's current value, which is passed as the default. The
 * cast requires the target to be a RankStoryActivity.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RankStoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankStoryActivity substitute = (RankStoryActivity)target;
    substitute.channelId = substitute.getIntent().getIntExtra("novel_rank_channel_key", substitute.channelId);
  }
}
