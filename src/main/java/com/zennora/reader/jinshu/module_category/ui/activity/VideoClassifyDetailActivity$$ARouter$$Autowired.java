/*
 * Fills the routing fields of a VideoClassifyDetailActivity from its launch intent through
 * ARouter's ISyringe hook. Each field keeps its current value when its extra is absent, so the
 * defaults declared on the activity survive.
 */
package com.zennora.reader.jinshu.module_category.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoClassifyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoClassifyDetailActivity substitute = (VideoClassifyDetailActivity)target;
    // getIntExtra takes the field's current value as the fallback, so cateId stays -1 when the
    // extra is missing.
    substitute.cateId = substitute.getIntent().getIntExtra("novel_classify_cate_id", substitute.cateId);
    // String extras are read through getExtras(), which can be null when the intent carries no
    // extras; in that case the field is left unchanged.
    substitute.cateName = null == substitute.getIntent().getExtras() ? substitute.cateName : substitute.getIntent().getExtras().getString("novel_classify_cate_name", substitute.cateName);
    substitute.cateDes = null == substitute.getIntent().getExtras() ? substitute.cateDes : substitute.getIntent().getExtras().getString("novel_classify_cate_des", substitute.cateDes);
    substitute.typeId = substitute.getIntent().getIntExtra("novel_classify_type_id", substitute.typeId);
    substitute.channelId = substitute.getIntent().getIntExtra("novel_classify_channel_id", substitute.channelId);
    substitute.channelIdReal = substitute.getIntent().getIntExtra("novel_classify_channel_id_real", substitute.channelIdReal);
  }
}
