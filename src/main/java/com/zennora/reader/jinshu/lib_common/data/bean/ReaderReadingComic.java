package com.zennora.reader.jinshu.lib_common.data.bean;

public class ReaderReadingComic {
    public int comicId;
    public CoverUrlBean coverUrl;
    public String comicName;
    public int comicSeqId;

    public int getComicId() {
        return comicId;
    }

    public CoverUrlBean getCoverUrl() {
        return coverUrl;
    }

    public String getComicName() {
        return comicName;
    }

    public int getComicSeqId() {
        return comicSeqId;
    }

    public static class CoverUrlBean {
    }
}
