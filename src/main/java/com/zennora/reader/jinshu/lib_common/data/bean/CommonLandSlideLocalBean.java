/*
 * Holds a source code, feed, collection and book ids, and a book type.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class CommonLandSlideLocalBean {
    public int fromSource;
    public int feedId;
    public int collectionId;
    public int bookId;
    public int bookType;

    public CommonLandSlideLocalBean() {
    }

    /**
     * The casts keep only the low 32 bits, so a feedId of 4294967297L becomes 1; bookId and
     * bookType stay 0.
     */
    public CommonLandSlideLocalBean(int fromSource, long feedId, long collectionId) {
        this.fromSource = fromSource;
        this.feedId = (int) feedId;
        this.collectionId = (int) collectionId;
    }
}
