/*
 * Pairs a tag's display name with its numeric id.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class NovelTagBean {
    public String tagName;
    public int tagId;
}
