/*
 * Pairs one RankItemVideoData item from CollectionRankPageBean with a String key.
 */
package com.zennora.reader.wangshu.data.bean;

public class RankColumnVideoFeedWrapperBean{
    public CollectionRankPageBean.RankItemVideoData data;
    public String key;
}
