package com.zennora.reader.jinshu.module_reader.data.bean;

/** A page of a short story's text and how many pages the story has. */
public class StoryReadBean {
    private String content;
    private int total_page;

    public String getContentStr() {
        return content;
    }

    public int getTotal_page() {
        return total_page;
    }
}
