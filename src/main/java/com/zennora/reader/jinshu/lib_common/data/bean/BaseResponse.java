package com.zennora.reader.jinshu.lib_common.data.bean;

public class BaseResponse {
    public String result;
    public long server_time;

    public String getResult() {
        return result;
    }

    public long getServer_time() {
        return server_time;
    }
}
