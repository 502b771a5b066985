/*
 * Holds the last story's id, name and cover, set by the three-argument constructor in that order.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * The short story last read, kept under mmkv_key_reading_story.
 */
public class ReaderReadingStory {
    public int storyId;
    public String storyName;
    public String coverUrl;

    /**
     * Leaves storyId at 0 and both strings null until the fields are assigned.
     */
    public ReaderReadingStory() {
    }

    public ReaderReadingStory(int storyId, String storyName, String coverUrl) {
        this.storyId = storyId;
        this.storyName = storyName;
        this.coverUrl = coverUrl;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryName() {
        return storyName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
