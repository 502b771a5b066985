package com.zennora.reader.jinshu.lib_common.fit;

public class FitTextApi {
}
