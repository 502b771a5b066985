/*
 * Copies the "userId" string and "long_userId" long from the target fragment's arguments bundle
 * into its fields. When a key is absent, the field keeps its current value as the default. It also
 * looks up a serialization service before casting the target.
 */
package com.zennora.reader.wangshu.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MinePersonalCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class); MinePersonalCenterFragment substitute = (MinePersonalCenterFragment)target;
    substitute.userId = substitute.getArguments().getString("userId", substitute.userId);
    substitute.longUserId = substitute.getArguments().getLong("long_userId", substitute.longUserId);
  }
}
