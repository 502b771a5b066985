package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * How long (seconds) the user listened without VIP.
 */
public class UnlockListenTimeRequest {
    public long duration;

    public UnlockListenTimeRequest(long duration) {
        this.duration = duration;
    }
}
