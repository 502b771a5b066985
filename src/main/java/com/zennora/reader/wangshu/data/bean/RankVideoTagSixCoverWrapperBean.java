/*
 * Wraps a CollectionRankPageBean together with an int channelKey.
 */
package com.zennora.reader.wangshu.data.bean;

public class RankVideoTagSixCoverWrapperBean {
    public CollectionRankPageBean data;
    public int channelKey;
}
