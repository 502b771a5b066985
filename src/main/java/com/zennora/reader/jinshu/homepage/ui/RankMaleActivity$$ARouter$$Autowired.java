/*
 * Copies the novel_rank_channel_key int extra from the launching Intent into a RankMaleActivity's
 * channelKey, keeping the field's current value, 0 by default, when the extra is absent.
 */
package com.zennora.reader.jinshu.homepage.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankMaleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankMaleActivity substitute = (RankMaleActivity)target;
    substitute.channelKey = substitute.getIntent().getIntExtra("novel_rank_channel_key", substitute.channelKey);
  }
}
