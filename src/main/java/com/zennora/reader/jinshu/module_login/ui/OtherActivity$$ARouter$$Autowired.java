/*
 * Copies the "isReBindM" boolean intent extra into an OtherActivity's reBindMode field when the
 * router's inject step runs on that activity.
 */
package com.zennora.reader.jinshu.module_login.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OtherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OtherActivity substitute = (OtherActivity)target;
    // A missing extra keeps the field's current value as the default.
    substitute.reBindMode = substitute.getIntent().getBooleanExtra("isReBindM", substitute.reBindMode);
  }
}
