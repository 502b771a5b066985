package com.weltadex.cqadsdk.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * param and paramType are stored as separate lists. Nothing here keeps their lengths or order in
 * step.
 */
public class ThirdParam {

    @SerializedName("url")
    private String url;
    @SerializedName("method")
    private String method;
    @SerializedName("loadClassName")
    private String loadClassName;
    @SerializedName("param")
    private List<String> param;
    @SerializedName("paramType")
    private List<Integer> paramType;
    @SerializedName("md5")
    private String md5;

    public String getLoadClassName() {
        return loadClassName;
    }

    public String getMd5() {
        return md5;
    }

    public String getMethod() {
        return method;
    }

    public List<String> getParam() {
        return param;
    }

    public List<Integer> getParamType() {
        return paramType;
    }

    public String getUrl() {
        return url;
    }

    public void setLoadClassName(String loadClassName) {
        this.loadClassName = loadClassName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * Stores the given list reference without copying it. Later changes to the caller's list show
     * up here, and null is accepted.
     */
    public void setParam(List<String> param) {
        this.param = param;
    }

    public void setParamType(List<Integer> paramType) {
        this.paramType = paramType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
