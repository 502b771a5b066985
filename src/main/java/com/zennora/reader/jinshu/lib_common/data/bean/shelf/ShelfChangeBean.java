package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

import java.util.List;

public class ShelfChangeBean {
    /** The ids of the entries that changed. */
    public List<Integer> ids;
    public int tabType;
    public int changeType;
}
