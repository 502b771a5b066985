package com.zennora.reader.jinshu.module_mine.data.bean;

/**
 * One row of the author page's list: its type (1 the author, 2 the book count, 3 a book, 4 the say
 * total, 5 a say) and what the row shows.
 */
public class AuthorCenterBean {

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
