package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

public class ShelfChangeBean {
    public String ids;
    public int tabType;
    public int changeType;
}
