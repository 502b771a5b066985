package com.zennora.reader.jinshu.lib_common.listener;

public interface PayCallBackListener {
}
