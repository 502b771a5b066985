package com.zennora.reader.jinshu.lib_common.appstarter;

public interface IAppTask {
}
