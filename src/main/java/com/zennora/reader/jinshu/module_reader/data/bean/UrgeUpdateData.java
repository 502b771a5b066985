package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The answer to urging an author to update: how many readers urged.
 */
public class UrgeUpdateData {
    public int urge_count;
}
