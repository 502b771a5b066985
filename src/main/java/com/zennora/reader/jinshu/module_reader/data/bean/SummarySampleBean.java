package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * How many reading notes were taken on a passage of a chapter; seq is "start:end".
 */
public class SummarySampleBean {
    public String seq;
    public int cnt;

    public String getSeq() {
        return seq;
    }

    public int getCnt() {
        return cnt;
    }
}
