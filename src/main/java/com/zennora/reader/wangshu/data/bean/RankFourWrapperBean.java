/*
 * Wraps a CollectionRankPageBean in a single public data field with no other state.
 */
package com.zennora.reader.wangshu.data.bean;

public class RankFourWrapperBean {
    public CollectionRankPageBean data;
}
