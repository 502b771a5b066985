/*
 * Holds feed and collection ids plus three strings (upack, cpack and key), each read back through
 * its own getter.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class VideoSingleBean {
    public int feedId;
    public int collectId;
    public String upack;
    public String cpack;
    public String key;

    public int getFeedId() {
        return feedId;
    }

    public int getCollectId() {
        return collectId;
    }

    public String getUpack() {
        return upack;
    }

    public String getCpack() {
        return cpack;
    }

    public String getKey() {
        return key;
    }
}
