package com.zennora.reader.jinshu.module_reader.audioreader.model;

import java.util.HashMap;
import java.util.Map;

/**
 * What a player plays for a chapter and where in it to start (milliseconds of a recording).
 */
public class PlayDataSource {
    public PlayData playData;
    public long offset;
    public final Map<String, String> headMap = new HashMap<>();

    public static PlayDataSource create(PlayData playData, long offset) {
        PlayDataSource source = new PlayDataSource();
        source.playData = playData;
        source.offset = offset;
        return source;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getCurrentUrl() {
        return playData == null ? null : playData.url;
    }

    public String getCurrentLocalMp3Path() {
        return playData == null ? null : playData.localMp3Path;
    }

    public String getTtsVoiceType() {
        return playData == null ? null : playData.ttsVoiceType;
    }

    /** Request headers sent with the recording's address. */
    public Map<String, String> getHeadMap() {
        return headMap;
    }

    /** A chapter plays once. */
    public boolean isLooping() {
        return false;
    }
}
