package com.zennora.reader.jinshu.module_reader.audioreader.model;

/**
 * A sleep-timer choice of the audio reader: status 0 off, 1 stop at the end of the chapter being
 * read, 2 stop after millisInFuture.
 */
public class CountDownModel {
    private final int id;
    private final int status;
    private final long millisInFuture;

    public CountDownModel(int id, int status, long millisInFuture) {
        this.id = id;
        this.status = status;
        this.millisInFuture = millisInFuture;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getMillisInFuture() {
        return millisInFuture;
    }
}
