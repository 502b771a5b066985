/*
 * Fills WsVipActivity's newItemId and newItemActionType from the int extras "ws_new_item_id" and
 * "ws_new_item_action_type" of the Intent that started it. A missing extra keeps the field's
 * current value, so the declared defaults -1 and 0 stand.
 */
package com.zennora.reader.wangshu.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WsVipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WsVipActivity substitute = (WsVipActivity)target;
    substitute.newItemId = substitute.getIntent().getIntExtra("ws_new_item_id", substitute.newItemId);
    substitute.newItemActionType = substitute.getIntent().getIntExtra("ws_new_item_action_type", substitute.newItemActionType);
  }
}
