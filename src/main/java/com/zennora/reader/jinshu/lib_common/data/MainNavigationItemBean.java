package com.zennora.reader.jinshu.lib_common.data;

public class MainNavigationItemBean {
}
