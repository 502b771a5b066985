package com.zennora.reader.wangshu.data.bean;

import k2.c_2;

/**
 * Same fields as CommonRankItemTagBean, but not Serializable.
 */
public class CollectionTagsBean {
    @c_2("id")
    public int id;
    @c_2("tag_name")
    public String tagName;
}
