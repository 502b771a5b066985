/*
 * Gson model whose list key fills a list of ShortVideoBean, null when the key is absent.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_ui.data.bean.ShortVideoBean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoBean {

    @SerializedName("list")
    public List<ShortVideoBean>mShortVideoBean;
}
