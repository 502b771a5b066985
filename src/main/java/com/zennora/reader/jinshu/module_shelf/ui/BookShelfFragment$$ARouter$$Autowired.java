/*
 * Copies the launch arguments into BookShelfFragment's tabType and showRecommend fields when
 * ARouter injects the page. A field keeps its current value when its key is missing.
 */
package com.zennora.reader.jinshu.module_shelf.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BookShelfFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookShelfFragment substitute = (BookShelfFragment)target;
    // The key names must match the @Autowired names on the fields and the keys that newInstance
    // writes.
    substitute.tabType = substitute.getArguments().getInt("key_favorite_tab_type", substitute.tabType);
    substitute.showRecommend = substitute.getArguments().getBoolean("key_favorite_show_recommend", substitute.showRecommend);
  }
}
