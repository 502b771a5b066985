package com.zennora.reader.jinshu.lib_ui.data.bean;

/**
 * One story of the unfolding story feed with its position and the block's title and key.
 */
public class RankStoryFeedWrapperBean {
    public CommonRankItemBean data;
    public int index;
    public String title;
    public String key;
}
