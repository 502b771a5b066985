package com.zennora.reader.wangshu.data.bean;

import java.io.Serializable;

import k2.c_2;

/**
 * Same fields as CollectionTagsBean and VideoTagBean; this one can be serialized.
 */
public class CommonRankItemTagBean implements Serializable {

    @c_2("id")
    public int id;

    @c_2("tag_name")
    public String tagName;

}
