package com.zennora.reader.jinshu.module_reader.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of v3/userfree/genwxcode: the scene the WeChat code carries.
 */
public class QrcodeCreateRequestBean {

    @SerializedName("scene")
    private final String scene;

    public QrcodeCreateRequestBean(String scene) {
        this.scene = scene;
    }
}
