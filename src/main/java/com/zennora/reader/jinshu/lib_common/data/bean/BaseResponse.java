package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * The envelope of every API answer: code 0 means success, result holds the payload and
 * server_time the server's clock in seconds.
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T result;
    public long server_time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public long getServer_time() {
        return server_time;
    }

    public boolean isOk() {
        return code == 0;
    }
}
