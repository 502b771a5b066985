/*
 * Copies the launching intent's "channel_id" int extra into NovelClassifyActivity.channelId. The
 * field's current value is passed as the default, so it stays unchanged when the extra is missing.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NovelClassifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched from the router on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NovelClassifyActivity substitute = (NovelClassifyActivity)target;
    substitute.channelId = substitute.getIntent().getIntExtra("channel_id", substitute.channelId);
  }
}
