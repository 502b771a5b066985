package com.zennora.reader.jinshu.lib_common.router.novelapi;

public interface NovelApi extends com.alibaba.android.arouter.facade.template.IProvider {
}
