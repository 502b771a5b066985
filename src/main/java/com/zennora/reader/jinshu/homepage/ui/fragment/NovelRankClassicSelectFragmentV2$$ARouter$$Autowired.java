/*
 * Copies the fragment's route arguments into its fields when ARouter injects it: the tag bean, the
 * books JSON, the select key and the channel id. Each value is read from the fragment's argument
 * bundle under its route key.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelRankClassicSelectFragmentV2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NovelRankClassicSelectFragmentV2 substitute = (NovelRankClassicSelectFragmentV2)target;
    // Unlike the string and int reads below, this read has no fallback, so a missing key leaves
    // tagBean null.
    substitute.tagBean = (com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean) substitute.getArguments().getParcelable("novel_tag_bean");
    substitute.booksJson = substitute.getArguments().getString("novel_classic_select_books",substitute.booksJson);
    // Writes this instance's key; an absent key keeps the field's current value.
    substitute.classicSelectKey = substitute.getArguments().getString("novel_classic_select_key",substitute.classicSelectKey);
    substitute.channelId = substitute.getArguments().getInt("novel_rank_channel_key",substitute.channelId);
  }
}
