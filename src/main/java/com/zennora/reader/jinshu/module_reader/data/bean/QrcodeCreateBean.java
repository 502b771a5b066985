package com.zennora.reader.jinshu.module_reader.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A made WeChat code: the url drawn into the QR image.
 */
public class QrcodeCreateBean {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
