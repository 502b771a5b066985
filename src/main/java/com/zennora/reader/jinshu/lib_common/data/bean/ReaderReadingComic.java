/*
 * Holds the last comic's id, name, cover and sequence id. With no explicit constructor, callers
 * set the public fields directly and read them back through getters.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * The comic last read, kept under mmkv_key_reading_comic.
 */
public class ReaderReadingComic {
    public int comicId;
    public String comicName;
    public String coverUrl;
    public int comicSeqId;

    public int getComicId() {
        return comicId;
    }

    public String getComicName() {
        return comicName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getComicSeqId() {
        return comicSeqId;
    }
}
