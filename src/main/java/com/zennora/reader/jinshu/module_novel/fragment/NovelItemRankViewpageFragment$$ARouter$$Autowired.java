package com.zennora.reader.jinshu.module_novel.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies route arguments into the fragment. rankItemBean has no fallback and is null when its key
 * is absent; the other two keep their current values.
 */
public class NovelItemRankViewpageFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NovelItemRankViewpageFragment substitute = (NovelItemRankViewpageFragment) object;
        substitute.rankItemBean = (com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean) substitute.getArguments().getSerializable("novel_item_rank_bean");
        substitute.classicSelectKey = substitute.getArguments().getString("novel_classic_select_key", substitute.classicSelectKey);
        substitute.rankChannelKey = substitute.getArguments().getInt("novel_rank_channel_key", substitute.rankChannelKey);
    }
}
