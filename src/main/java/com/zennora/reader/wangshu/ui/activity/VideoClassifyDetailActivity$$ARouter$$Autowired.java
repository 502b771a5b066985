/*
 * Copies launch-Intent extras into the annotated fields of a VideoClassifyDetailActivity and keeps
 * each field's current value when its key is absent. Integer fields are read straight from the
 * Intent, while string fields go through its extras Bundle.
 */
package com.zennora.reader.wangshu.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class VideoClassifyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoClassifyDetailActivity substitute = (VideoClassifyDetailActivity)target;
    substitute.cateId = substitute.getIntent().getIntExtra("novel_classify_cate_id", substitute.cateId);
    // getExtras() may return null, so each string field is read only when a Bundle exists;
    // otherwise the field keeps its declared default.
    substitute.cateName = substitute.getIntent().getExtras() == null ? substitute.cateName : substitute.getIntent().getExtras().getString("novel_classify_cate_name", substitute.cateName);
    substitute.cateDescription = substitute.getIntent().getExtras() == null ? substitute.cateDescription : substitute.getIntent().getExtras().getString("novel_classify_cate_des", substitute.cateDescription);
    substitute.typeId = substitute.getIntent().getIntExtra("novel_classify_type_id", substitute.typeId);
    substitute.channelId = substitute.getIntent().getIntExtra("novel_classify_channel_id", substitute.channelId);
    substitute.channelIdReal = substitute.getIntent().getIntExtra("novel_classify_channel_id_real", substitute.channelIdReal);
  }
}
