/*
 * Copies the rank_id and novel_rank_first_finish_tab int extras from the launching Intent into a
 * NovelRankFinishActivity's fields. When an extra is absent, the field keeps its current value,
 * which by default is 0.
 */
package com.zennora.reader.jinshu.homepage.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelRankFinishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NovelRankFinishActivity substitute = (NovelRankFinishActivity)target;
    substitute.rankId = substitute.getIntent().getIntExtra("rank_id", substitute.rankId);
    // firstFinishTab is later read by getDataBindingConfig as the tab to select first.
    substitute.firstFinishTab = substitute.getIntent().getIntExtra("novel_rank_first_finish_tab", substitute.firstFinishTab);
  }
}
