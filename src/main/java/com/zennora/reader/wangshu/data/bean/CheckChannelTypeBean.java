package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the home feed check for a channel's feed id: the content to open on first launch.
 */
public class CheckChannelTypeBean extends BaseResponse<CheckChannelTypeBean> {

    @SerializedName("open_feed")
    public RecommentContentBean open_feed;

    public RecommentContentBean getOpen_feed() {
        return open_feed;
    }
}
