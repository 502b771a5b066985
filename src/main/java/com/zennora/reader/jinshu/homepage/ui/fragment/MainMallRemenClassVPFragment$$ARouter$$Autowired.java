/*
 * Copies a fragment's argument bundle into its @Autowired fields under the same keys. String and
 * int fields keep their current value as default when a key is absent, while tagBean becomes null.
 * The arguments bundle must be set before inject runs.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMRemenClassBean;

public class MainMallRemenClassVPFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainMallRemenClassVPFragment substitute = (MainMallRemenClassVPFragment)target;
    substitute.selectBooks = substitute.getArguments().getString("novel_classic_select_books", substitute.selectBooks);
    substitute.tagBean = (MMRemenClassBean.MMTagBean) substitute.getArguments().getSerializable("novel_classic_name");
    // selectKey is static, so injecting any instance changes the value every instance reads.
    MainMallRemenClassVPFragment.selectKey = substitute.getArguments().getString("novel_classic_select_key", MainMallRemenClassVPFragment.selectKey);
    substitute.channelId = substitute.getArguments().getInt("novel_rank_channel_key", substitute.channelId);
  }
}
