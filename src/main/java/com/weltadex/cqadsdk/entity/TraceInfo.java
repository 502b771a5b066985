package com.weltadex.cqadsdk.entity;

import k2.c_2;

/**
 * Holds a single param string, which is null until set. Only a getter is provided here.
 */
public class TraceInfo {

    @c_2("param")
    private String param;

    public String getParam() {
        return param;
    }
}
