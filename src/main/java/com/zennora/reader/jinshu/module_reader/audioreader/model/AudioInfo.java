package com.zennora.reader.jinshu.module_reader.audioreader.model;

/**
 * One chapter of a book to be read aloud: the book, the chapter and the cover the player shows.
 * needStartWithServiceConnected asks the audio service to start it as soon as it is connected.
 */
public class AudioInfo {
    public int bookId;
    public int chapterId;
    public String cover;
    public boolean needStartWithServiceConnected;

    public int getBookId() {
        return bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getCover() {
        return cover;
    }

    public boolean isNeedStartWithServiceConnected() {
        return needStartWithServiceConnected;
    }

    public static class Builder {
        private final AudioInfo audioInfo = new AudioInfo();

        public Builder bookid(int bookId) {
            audioInfo.bookId = bookId;
            return this;
        }

        public Builder chapterid(int chapterId) {
            audioInfo.chapterId = chapterId;
            return this;
        }

        public Builder cover(String cover) {
            audioInfo.cover = cover;
            return this;
        }

        public Builder needStartWithServiceConnected(boolean needStartWithServiceConnected) {
            audioInfo.needStartWithServiceConnected = needStartWithServiceConnected;
            return this;
        }

        public AudioInfo build() {
            return audioInfo;
        }
    }
}
