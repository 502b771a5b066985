package com.zennora.reader.jinshu.module_novel.data.bean;

/**
 * One option of the classify detail page's filter and sort rows: the key sent with the query
 * (the button's tag) and the name the button shows.
 */
public class CateRankOptionsBean {

    private final String key;
    private final String name;

    public CateRankOptionsBean(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
