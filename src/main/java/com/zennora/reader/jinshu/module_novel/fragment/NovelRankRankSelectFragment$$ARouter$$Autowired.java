/*
 * Copies routing arguments from a NovelRankRankSelectFragment's argument Bundle into its annotated
 * public fields when inject is called with that fragment. Each string and int read passes the
 * field's current value as the fallback, so an absent key keeps initializers such as the empty
 * classicSelectKey. The parcelable tag bean has no fallback and becomes null when missing.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelRankRankSelectFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and the reads below need
    // getArguments() to be non-null.
    NovelRankRankSelectFragment substitute = (NovelRankRankSelectFragment)target;
    substitute.tagBean = substitute.getArguments().getParcelable("novel_tag_bean");
    substitute.rankSelectBooks = substitute.getArguments().getString("novel_rank_select_books",substitute.rankSelectBooks);
    substitute.classicSelectKey = substitute.getArguments().getString("novel_classic_select_key",substitute.classicSelectKey);
    substitute.classicSelectRankId = substitute.getArguments().getInt("novel_classic_select_rank_id",substitute.classicSelectRankId);
    substitute.rankChannelId = substitute.getArguments().getInt("novel_rank_channel_key",substitute.rankChannelId);
    substitute.rankItemType = substitute.getArguments().getString("novel_rank_item_type",substitute.rankItemType);
  }
}
