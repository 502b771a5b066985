package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import k2.c_2;

/**
 * Reply of the home feed check for a channel's feed id: the content to open on first launch.
 */
public class CheckChannelTypeBean extends BaseResponse<CheckChannelTypeBean> {

    @c_2("open_feed")
    public RecommentContentBean open_feed;

    public RecommentContentBean getOpen_feed() {
        return open_feed;
    }
}
