/*
 * Envelope for the ad-configuration response, which Gson maps from code, msg and data; the payload
 * is AdConfigEntity.
 */
package com.weltadex.cqadsdk.entity;

import com.google.gson.annotations.SerializedName;

public class AdConfigData {
    /**
     * Callers compare getCode with this value. A response with no "code" key also deserializes to
     * 0.
     */
    public static final int DEFAULT_SUCCESS_CODE = 0;

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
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
