package com.zennora.reader.jinshu.module_shelf.data.bean;

import java.util.List;

/**
 * Books one import page added to the shelf, told to the other page: tag is the simple name of the
 * page that added them.
 */
public class LocalBookScanCheckChangeBean {
    private final String tag;
    private final List<LocalTxtInfo> addList;

    public LocalBookScanCheckChangeBean(String tag, List<LocalTxtInfo> addList) {
        this.tag = tag;
        this.addList = addList;
    }

    public String getTag() {
        return tag;
    }

    public List<LocalTxtInfo> getAddList() {
        return addList;
    }
}
