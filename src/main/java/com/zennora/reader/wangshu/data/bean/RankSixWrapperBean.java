/*
 * Wraps a CollectionRankPageBean with a page index starting at 0, a channelKey and a viewType.
 */
package com.zennora.reader.wangshu.data.bean;

public class RankSixWrapperBean {
    public CollectionRankPageBean data;
    public int page = 0;
    public int channelKey;
    public int viewType;
}
