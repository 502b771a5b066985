/*
 * Holds a CollectionRankPageBean in its only field, data, and has no further state.
 */
package com.zennora.reader.wangshu.data.bean;

public class RankHotWrapperBean{
    public CollectionRankPageBean data;
}
