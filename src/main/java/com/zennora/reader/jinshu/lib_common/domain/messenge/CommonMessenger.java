package com.zennora.reader.jinshu.lib_common.domain.messenge;

public class CommonMessenger {
}
