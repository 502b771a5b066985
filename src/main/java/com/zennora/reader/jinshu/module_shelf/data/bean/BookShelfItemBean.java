package com.zennora.reader.jinshu.module_shelf.data.bean;

/**
 * One row of the shelf list: its type (see BookShelfAdapter) and what it shows, a shelf entry,
 * a group, a recommended book or, for a grid row, the list of its cells. selected is its check
 * mark in edit mode.
 */
public class BookShelfItemBean {
    public int itemType;
    public Object itemObj;
    public boolean selected;

    public BookShelfItemBean(int itemType, Object itemObj, boolean selected) {
        this.itemType = itemType;
        this.itemObj = itemObj;
        this.selected = selected;
    }

    public int getItemType() {
        return itemType;
    }

    public Object getItemObj() {
        return itemObj;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
