package com.zennora.reader.jinshu.module_reader.audioreader.model;

/**
 * A book recommended on the audio reader: audio_flag 1 (or 0 with its own listening edition,
 * audio_book_id) opens it for listening, anything else opens its detail page.
 */
public class BookInfoBean {
    private int id;
    private String name;
    private String cover;
    private int audio_flag;
    private int audio_book_id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getAudio_flag() {
        return audio_flag;
    }

    public int getAudio_book_id() {
        return audio_book_id;
    }
}
