package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * Whether the user asked to be told when a coming-soon audio book is out.
 */
public class ComingSoonStatusData {
    public int status;

    public int getStatus() {
        return status;
    }
}
