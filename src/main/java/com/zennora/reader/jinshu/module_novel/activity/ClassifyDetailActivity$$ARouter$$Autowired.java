/*
 * Copies the Intent extras into the public fields of ClassifyDetailActivity. When a key is absent,
 * each field keeps its current value as the default. It also fetches a SerializationService
 * through ARouter.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ClassifyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassifyDetailActivity substitute = (ClassifyDetailActivity)target;
    substitute.cateId = substitute.getIntent().getIntExtra("novel_classify_cate_id", substitute.cateId);
    // The string fields go through getExtras() with a null guard, while the int fields use
    // getIntExtra, which returns the given default on its own when there are no extras.
    substitute.cateName = substitute.getIntent().getExtras() == null ? substitute.cateName : substitute.getIntent().getExtras().getString("novel_classify_cate_name", substitute.cateName);
    substitute.cateDesc = substitute.getIntent().getExtras() == null ? substitute.cateDesc : substitute.getIntent().getExtras().getString("novel_classify_cate_des", substitute.cateDesc);
    substitute.typeId = substitute.getIntent().getIntExtra("novel_classify_type_id", substitute.typeId);
    substitute.channelId = substitute.getIntent().getIntExtra("novel_classify_channel_id", substitute.channelId);
    substitute.channelIdReal = substitute.getIntent().getIntExtra("novel_classify_channel_id_real", substitute.channelIdReal);
  }
}
