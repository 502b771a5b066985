/*
 * Copies the "userId" string and "long_userId" long from a MinePersonalCenterFragment's arguments
 * into its matching fields. Each field keeps its current value when its key is absent, so a
 * missing key leaves the field's default in place.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MinePersonalCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MinePersonalCenterFragment substitute = (MinePersonalCenterFragment)target;
    substitute.userId = substitute.getArguments().getString("userId", substitute.userId);
    substitute.longUserId = substitute.getArguments().getLong("long_userId", substitute.longUserId);
  }
}
