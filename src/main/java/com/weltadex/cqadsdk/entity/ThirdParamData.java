package com.weltadex.cqadsdk.entity;

import k2.c_2;

/**
 * Holds a code, a msg and a nested ThirdParam. getThirdParam returns null and code is 0 until they
 * are set.
 */
public class ThirdParamData {

    @c_2("code")
    private int code;
    @c_2("msg")
    private String msg;
    @c_2("data")
    private ThirdParam thirdParam;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ThirdParam getThirdParam() {
        return thirdParam;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setThirdParam(ThirdParam thirdParam) {
        this.thirdParam = thirdParam;
    }
}
