/*
 * Copies routing arguments from the fragment's argument Bundle into its annotated fields when
 * inject is given a NovelItemRankViewpageFragment. It reads a serializable bean, then a string and
 * an int, and the last two fall back to each field's current value.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;

public class NovelItemRankViewpageFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NovelItemRankViewpageFragment substitute = (NovelItemRankViewpageFragment) target;
        // getSerializable takes no default, so a missing key leaves rankItemBean null.
        substitute.rankItemBean = (CommonRankItemBean) substitute.getArguments().getSerializable("novel_item_rank_bean");
        // The default is the current field value, so an absent key keeps the empty default.
        substitute.classicSelectKey = substitute.getArguments().getString("novel_classic_select_key", substitute.classicSelectKey);
        // An absent key keeps the field's current value, which is 0 unless set earlier.
        substitute.channel = substitute.getArguments().getInt("novel_rank_channel_key", substitute.channel);
    }
}
