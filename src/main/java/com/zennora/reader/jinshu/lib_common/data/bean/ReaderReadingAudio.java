package com.zennora.reader.jinshu.lib_common.data.bean;

public class ReaderReadingAudio {
    public int audio_book_id;
    public int chapterId;
    public String coverUrl;
    public String book_name;
    public int chapterSeqId;

    public int getAudio_book_id() {
        return audio_book_id;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBook_name() {
        return book_name;
    }

    public int getChapterSeqId() {
        return chapterSeqId;
    }
}
