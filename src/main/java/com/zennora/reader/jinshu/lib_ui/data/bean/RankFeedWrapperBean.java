package com.zennora.reader.jinshu.lib_ui.data.bean;

/**
 * One feed entry of the book mall with its position in the feed and the channel it shows in.
 */
public class RankFeedWrapperBean {
    public CommonRankItemBean data;
    public int index;
    public int channelKey;
}
