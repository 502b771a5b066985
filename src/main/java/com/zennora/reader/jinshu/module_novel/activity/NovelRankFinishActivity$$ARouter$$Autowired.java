/*
 * Reads the rank_id and novel_rank_first_finish_tab int extras from the target activity's
 * launching Intent into rankId and firstFinishTab. When an extra is missing, the field's current
 * value is passed as the default, so the field stays unchanged.
 */
package com.zennora.reader.jinshu.module_novel.activity;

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
    substitute.firstFinishTab = substitute.getIntent().getIntExtra("novel_rank_first_finish_tab", substitute.firstFinishTab);
  }
}
