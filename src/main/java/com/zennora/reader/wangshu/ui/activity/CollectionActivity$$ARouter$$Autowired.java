/*
 * Copies the launch intent extras collection_id and is_show_selections into the CollectionActivity
 * passed to inject, for ARouter's Autowired injection.
 */
package com.zennora.reader.wangshu.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CollectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectionActivity substitute = (CollectionActivity)target;
    // The current field values serve as defaults, so a missing extra leaves the field unchanged (0
    // on a fresh activity).
    substitute.collectionId = substitute.getIntent().getLongExtra("collection_id", substitute.collectionId);
    substitute.showSelections = substitute.getIntent().getIntExtra("is_show_selections", substitute.showSelections);
  }
}
