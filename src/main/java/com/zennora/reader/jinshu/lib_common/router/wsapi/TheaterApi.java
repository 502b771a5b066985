package com.zennora.reader.jinshu.lib_common.router.wsapi;

public interface TheaterApi extends com.alibaba.android.arouter.facade.template.IProvider {
}
