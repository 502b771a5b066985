/*
 * Fills ShortStoryActivity.storyId from the story_id extra when the router injects it, and keeps
 * the current value when the intent has no extras bundle.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortStoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortStoryActivity substitute = (ShortStoryActivity)target;
    // A bundle without story_id also keeps the current value, because that value is passed as the
    // default.
    substitute.storyId = substitute.getIntent().getExtras() == null ? substitute.storyId : substitute.getIntent().getExtras().getString("story_id", substitute.storyId);
  }
}
