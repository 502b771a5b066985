package com.weltadex.cqadsdk.entity;

import k2.c_2;

public class AdConfigData {
    public static final int DEFAULT_SUCCESS_CODE = 0;

    @c_2("code")
    private int code;

    @c_2("msg")
    private String msg;

    @c_2("data")
    private AdConfigEntity data;

    public int getCode() {
        return code;
    }

    public AdConfigEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(AdConfigEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
