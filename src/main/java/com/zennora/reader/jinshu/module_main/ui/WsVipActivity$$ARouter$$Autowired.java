/*
 * Copies three integer extras from the launching Intent into WsVipActivity's fields under the keys
 * ws_new_item_id, ws_new_item_action_type and vip_id. Each read passes the field's current value
 * as its default, so a missing extra keeps the initializer value (-1, 0, 0).
 */
package com.zennora.reader.jinshu.module_main.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WsVipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
     // The cast throws ClassCastException if target is not a WsVipActivity.
     WsVipActivity substitute = (WsVipActivity)target;
    substitute.newItemId = substitute.getIntent().getIntExtra("ws_new_item_id", substitute.newItemId);
    substitute.newItemActionType = substitute.getIntent().getIntExtra("ws_new_item_action_type", substitute.newItemActionType);
    substitute.vipId = substitute.getIntent().getIntExtra("vip_id", substitute.vipId);
  }
}
