package com.zennora.reader.jinshu.lib_ui.data.bean;

/**
 * A book-mall block (CommonRankBean) wrapped for the list, its class picks the row's style.
 */
public class RankBannerWrapperBean {
    public CommonRankBean data;
    public int channelKey;
}
