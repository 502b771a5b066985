/*
 * Wraps a single integer type, read through getType.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class TopicPopBean {
    public int type;

    public int getType() {
        return type;
    }
}
