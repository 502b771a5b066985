package com.zennora.reader.jinshu.lib_common.proxy;

public class AppWholeManage {
}
