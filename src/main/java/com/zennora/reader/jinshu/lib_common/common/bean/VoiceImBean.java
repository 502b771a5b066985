package com.zennora.reader.jinshu.lib_common.common.bean;

public class VoiceImBean {
}
