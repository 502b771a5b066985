/*
 * Records the audio book last listened to: the book and chapter ids, the chapter sequence, cover,
 * name and listen time, all set at once by the six-argument constructor.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * The audio book last listened to, kept under mmkv_key_reading_audio.
 */
public class ReaderReadingAudio {
    public int audio_book_id;
    public int chapterId;
    public String coverUrl;
    public String book_name;
    public int chapterSeqId;
    /**
     * listenTime has no getter, so callers read the field directly.
     */
    public long listenTime;

    public ReaderReadingAudio() {
    }

    /**
     * Parameters map in order, with audioBookId going to audio_book_id and bookName to book_name.
     */
    public ReaderReadingAudio(int audioBookId, int chapterId, String coverUrl, String bookName, int chapterSeqId, long listenTime) {
        this.audio_book_id = audioBookId;
        this.chapterId = chapterId;
        this.coverUrl = coverUrl;
        this.book_name = bookName;
        this.chapterSeqId = chapterSeqId;
        this.listenTime = listenTime;
    }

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
