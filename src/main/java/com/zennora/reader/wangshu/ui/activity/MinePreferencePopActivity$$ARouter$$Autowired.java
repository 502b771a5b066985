/*
 * Fills pageCode on a MinePreferencePopActivity from the launching intent's
 * "novel_channel_page_code" extra and keeps the field's current value when the intent has no
 * extras or no such key; it also looks up ARouter's SerializationService.
 */
package com.zennora.reader.wangshu.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MinePreferencePopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MinePreferencePopActivity substitute = (MinePreferencePopActivity)target;
    substitute.pageCode = substitute.getIntent().getExtras() == null ? substitute.pageCode : substitute.getIntent().getExtras().getString("novel_channel_page_code", substitute.pageCode);
  }
}
