package com.zennora.reader.wangshu.data.bean;

/**
 * One episode in the episode list: its number, cover, and whether it is locked or playing.
 */
public class CollectionExpisoBean {
    public int expisoNumber;
    public String coverUrl;
    public boolean lock;
    public boolean play;

    public int getExpisoNumber() {
        return expisoNumber;
    }

    public void setExpisoNumber(int expisoNumber) {
        this.expisoNumber = expisoNumber;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
