/*
 * Copies route arguments from the fragment's argument Bundle into its fields when inject runs. The
 * tag bean is read directly, while both strings and the channel int keep the field's current value
 * when their key is absent. This means a field initializer, such as the empty classicSelectKey,
 * survives a missing argument.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class NovelRankClassicSelectFragmentV2$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;
    
    @Override
    public void inject(final Object o) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        final NovelRankClassicSelectFragmentV2 novelRankClassicSelectFragmentV2 = (NovelRankClassicSelectFragmentV2)o;
        // Requires non-null arguments. A missing tag key sets tagBean to null, which blocks
        // loading in initObserver.
        novelRankClassicSelectFragmentV2.tagBean = (NovelTagBean) novelRankClassicSelectFragmentV2.getArguments().getParcelable("novel_tag_bean");
        String classicSelectBooks;
        if ((classicSelectBooks = novelRankClassicSelectFragmentV2.getArguments().getString("novel_classic_select_books")) == null) {
            classicSelectBooks = novelRankClassicSelectFragmentV2.classicSelectBooks;
        }
        novelRankClassicSelectFragmentV2.classicSelectBooks = classicSelectBooks;
        // The local variable is reused for the key argument. A null result falls back to the
        // field's initial value rather than overwriting it.
        classicSelectBooks = novelRankClassicSelectFragmentV2.getArguments().getString("novel_classic_select_key");
        if (classicSelectBooks == null) {
            classicSelectBooks = novelRankClassicSelectFragmentV2.classicSelectKey;
        }
        novelRankClassicSelectFragmentV2.classicSelectKey = classicSelectBooks;
        // The current rankChannel is passed as the default, so a missing key leaves the field
        // unchanged, which is 0 unless it was set earlier.
        novelRankClassicSelectFragmentV2.rankChannel = novelRankClassicSelectFragmentV2.getArguments().getInt("novel_rank_channel_key", novelRankClassicSelectFragmentV2.rankChannel);
    }
}
