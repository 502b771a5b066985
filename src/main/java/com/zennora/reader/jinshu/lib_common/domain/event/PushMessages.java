package com.zennora.reader.jinshu.lib_common.domain.event;

public class PushMessages {
}
