package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The free listening time the server grants: the first grant and the regular one, in seconds.
 */
public class ListenTimeReportBean {
    public Long tts_free_duration_first;
    public Long tts_free_duration;

    public Long getTts_free_duration_first() {
        return tts_free_duration_first;
    }

    public Long getTts_free_duration() {
        return tts_free_duration;
    }
}
