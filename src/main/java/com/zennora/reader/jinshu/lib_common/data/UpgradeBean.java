package com.zennora.reader.jinshu.lib_common.data;

public class UpgradeBean {
    public int isForce;

    public static class JsonKey {
    }
}
