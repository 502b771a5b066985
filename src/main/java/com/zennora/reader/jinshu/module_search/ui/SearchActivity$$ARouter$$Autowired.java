/*
 * Copies the "search_key" and "hint_key" extras from the launching intent of a SearchActivity into
 * its searchKey and hintKey fields. Each field keeps its current value when the intent carries no
 * extras bundle or lacks that key.
 */
package com.zennora.reader.jinshu.module_search.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.searchKey = substitute.getIntent().getExtras() == null ? substitute.searchKey : substitute.getIntent().getExtras().getString("search_key", substitute.searchKey);
    substitute.hintKey = substitute.getIntent().getExtras() == null ? substitute.hintKey : substitute.getIntent().getExtras().getString("hint_key", substitute.hintKey);
  }
}
