/*
 * Copies a fragment's route arguments into it: channel_id as an int and param_from_type as a
 * string, each keeping the field's current value when its key is absent. The fragment must already
 * have an arguments Bundle when inject runs.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class NovelClassifyFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NovelClassifyFragment substitute = (NovelClassifyFragment) object;
        substitute.channelId = substitute.getArguments().getInt("channel_id", substitute.channelId);
        substitute.paramFromType = substitute.getArguments().getString("param_from_type", substitute.paramFromType);
    }
}
