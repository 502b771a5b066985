package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A row of a review list: its type (1 the book, 2 the title, 3 a comment, 4 the empty state) and
 * what it shows.
 */
public class BookReviewListBean {
    private int itemType;
    private Object itemObj;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Object getItemObj() {
        return itemObj;
    }

    public void setItemObj(Object itemObj) {
        this.itemObj = itemObj;
    }
}
