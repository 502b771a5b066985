package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A saved reading note: its id.
 */
public class SummarySaveResultBean {
    public String id;
}
