package com.zennora.reader.wangshu.data.bean;

/**
 * The answer to an account deletion request: the server's message to show.
 */
public class AccountDeleteBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
