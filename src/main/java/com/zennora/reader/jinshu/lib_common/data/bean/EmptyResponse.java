package com.zennora.reader.jinshu.lib_common.data.bean;

public class EmptyResponse {
    public int code;

    public boolean isOk() {
        return code == 0;
    }
}
