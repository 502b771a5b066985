/*
 * Plain holder of the last watched collection. The constructor sets every field at once and the
 * getters read them back. There are no setters, so changes go through the public fields.
 */
package com.zennora.reader.wangshu.data.bean;

/**
 * The collection last watched in the landing slide feed, kept in MMKV so it can be offered again
 * after the app was killed.
 */
public class WsLandSlideLocalBean {
    public long feedId;
    public long collectionId;
    public int positionOrder;
    public int unlockMaxSeqid;
    public int episodeTotalNumber;
    public String coverUrl;
    public String collectionTitle;

    public WsLandSlideLocalBean(long feedId, long collectionId, int positionOrder, int unlockMaxSeqid,
                                int episodeTotalNumber, String coverUrl, String collectionTitle) {
        this.feedId = feedId;
        this.collectionId = collectionId;
        this.positionOrder = positionOrder;
        this.unlockMaxSeqid = unlockMaxSeqid;
        this.episodeTotalNumber = episodeTotalNumber;
        this.coverUrl = coverUrl;
        this.collectionTitle = collectionTitle;
    }

    public long getFeedId() {
        return feedId;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public int getPositionOrder() {
        return positionOrder;
    }

    /**
     * Returns unlockMaxSeqid under a different name; episodeTotalNumber has no getter and is read
     * from its field.
     */
    public int getUnLockNumber() {
        return unlockMaxSeqid;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCollectionTitle() {
        return collectionTitle;
    }
}
