package com.weltadex.cqadsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a code, a msg and a nested ThirdParam. getThirdParam returns null and code is 0 until they
 * are set.
 */
public class ThirdParamData {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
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
