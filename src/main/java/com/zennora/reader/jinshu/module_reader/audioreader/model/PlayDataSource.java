package com.zennora.reader.jinshu.module_reader.audioreader.model;

/**
 * What a player plays for a chapter and where in it to start.
 */
public class PlayDataSource {
    public long offset;

    public long getOffset() {
        return offset;
    }
}
