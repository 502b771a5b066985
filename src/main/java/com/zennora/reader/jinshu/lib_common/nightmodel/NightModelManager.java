package com.zennora.reader.jinshu.lib_common.nightmodel;

public class NightModelManager {
}
