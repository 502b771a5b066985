package com.weltadex.cqadsdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a single param string, which is null until set. Only a getter is provided here.
 */
public class TraceInfo {

    @SerializedName("param")
    private String param;

    public String getParam() {
        return param;
    }
}
