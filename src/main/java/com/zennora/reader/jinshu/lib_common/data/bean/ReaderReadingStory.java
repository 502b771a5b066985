package com.zennora.reader.jinshu.lib_common.data.bean;

public class ReaderReadingStory {
    public int storyId;
    public CoverUrlBean coverUrl;
    public String storyName;

    public int getStoryId() {
        return storyId;
    }

    public CoverUrlBean getCoverUrl() {
        return coverUrl;
    }

    public String getStoryName() {
        return storyName;
    }

    public static class CoverUrlBean {
    }
}
