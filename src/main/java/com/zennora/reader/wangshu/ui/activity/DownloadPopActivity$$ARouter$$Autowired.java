/*
 * Fills DownloadPopActivity's @Autowired fields from its launch intent, using the names given in
 * the annotations as extra keys. Each field keeps its current value when its key is absent. For
 * the two String fields, a null extras bundle also leaves them unchanged.
 */
package com.zennora.reader.wangshu.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadPopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadPopActivity substitute = (DownloadPopActivity)target;
    // getSerializableExtra returns null when the key is missing, so downloadConfig can be null
    // after injection.
    substitute.downloadConfig = (DownloadConfigBean)substitute.getIntent().getSerializableExtra("novelDownloadBean");
    substitute.bookId = substitute.getIntent().getLongExtra("book_id", substitute.bookId);
    substitute.bookCover = substitute.getIntent().getExtras() == null ? substitute.bookCover : substitute.getIntent().getExtras().getString("book_cover", substitute.bookCover);
    substitute.sourceId = substitute.getIntent().getExtras() == null ? substitute.sourceId : substitute.getIntent().getExtras().getString("ext_sourceId", substitute.sourceId);
  }
}
