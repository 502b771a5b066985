package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * A result with no payload: only the code tells success (0) from failure.
 */
public class EmptyResponse {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return code == 0;
    }
}
