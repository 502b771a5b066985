/*
 * Holds book_id, seq_id and limit, each set through its setter; any left unset stays 0.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class BookBatchDownloadReqBean {
    public int book_id;
    public int seq_id;
    public int limit;

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setSeq_id(int seq_id) {
        this.seq_id = seq_id;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
